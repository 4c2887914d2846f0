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

	/**
	 * Insertion order is kept, so types appear in the order they first reported, and a later
	 * reading of a type replaces its values in place.
	 */
	private Map<Integer, float[]> latestValues = new LinkedHashMap<>();

	/**
	 * Returns how many sensor types have been read so far.
	 */
	public int a(SensorEvent event) {
		// The platform reuses event objects, so the values are copied.
		latestValues.put(event.sensor.getType(), event.values.clone());
		// This counts distinct types, not events: a second reading of the same type leaves the
		// count unchanged.
		return latestValues.size();
	}

	/**
	 * One entry a sensor type with its values; a value that is not a finite number throws.
	 */
	public JSONArray a() throws JSONException {
		JSONArray data = new JSONArray();
		for (Map.Entry<Integer, float[]> entry : latestValues.entrySet()) {
			JSONArray values = new JSONArray();
			for (float value : entry.getValue()) {
				values.put(value);
			}
			// Example: a light reading of 80 gives {"type":5,"values":[80]}.
			data.put(new JSONObject().put("type", entry.getKey()).put("values", values));
		}
		return data;
	}
}
