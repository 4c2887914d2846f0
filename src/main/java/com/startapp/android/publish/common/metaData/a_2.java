package com.startapp.android.publish.common.metaData;

import android.hardware.SensorManager;

/**
 * Configuration of one sensor type.
 */
public class a_2 {

	// sampling delay
	private int a = SensorManager.SENSOR_DELAY_NORMAL;
	// lowest SDK level that has the sensor type
	private int b;
	// whether the sensor type is collected
	private boolean c = true;

	public a_2(int minSdkVersion) {
		b = minSdkVersion;
	}

	public int a() {
		return a;
	}

	public int b() {
		return b;
	}

	public boolean c() {
		return c;
	}
}
