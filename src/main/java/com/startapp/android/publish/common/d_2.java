package com.startapp.android.publish.common;

import org.json.JSONArray;

/**
 * Receives the sensor readings once every registered sensor has reported.
 */
public interface d_2 {

	/**
	 * Receives null instead of an array when a reading cannot be encoded, as SensorCollectorTest
	 * expects.
	 */
	void a(JSONArray data);
}
