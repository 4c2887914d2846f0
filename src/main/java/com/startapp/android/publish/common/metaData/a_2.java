/*
 * Holds one sensor type's collection settings: a delay set to the platform's normal rate, the
 * lowest SDK level the type needs, and an enabled flag that starts true.
 */
package com.startapp.android.publish.common.metaData;

import android.hardware.SensorManager;

/**
 * Configuration of one sensor type.
 */
public class a_2 {

	private int delay = SensorManager.SENSOR_DELAY_NORMAL;
	private int minSdkVersion;
	private boolean enabled = true;

	public a_2(int minSdkVersion) {
		this.minSdkVersion = minSdkVersion;
	}

	public int a() {
		return delay;
	}

	public int b() {
		return minSdkVersion;
	}

	public boolean c() {
		return enabled;
	}
}
