package com.startapp.android.publish.common.e;

import android.hardware.SensorEvent;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the latest reading of each sensor type.
 */
public class a_2 {

	// sensor type -> values of its latest event
	private Map<Integer, float[]> a = new LinkedHashMap<Integer, float[]>();

	/**
	 * Returns how many sensor types have been read so far.
	 */
	public int a(SensorEvent event) {
		// The platform reuses event objects, so the values are copied.
		a.put(event.sensor.getType(), event.values.clone());
		return a.size();
	}

	/**
	 * One entry a sensor type with its values; a value that is not a finite number throws.
	 */
	public JSONArray a() throws JSONException {
		JSONArray data = new JSONArray();
		for (Map.Entry<Integer, float[]> entry : a.entrySet()) {
			JSONArray values = new JSONArray();
			for (float value : entry.getValue()) {
				values.put(value);
			}
			data.put(new JSONObject().put("type", entry.getKey()).put("values", values));
		}
		return data;
	}
}
