/*
 * Keeps one a_2 per sensor type that may be collected, each built with the platform SDK level of
 * Build.VERSION_CODES as its minimum, and hands them out through one-letter getters. MetaData
 * holds a single instance of this class, so each a_2 returned here is shared by all callers, and a
 * change made to one is seen everywhere, as SensorCollectorTest does through e().
 */
package com.startapp.android.publish.common.metaData;

import android.os.Build;

/**
 * Sensors configuration: one item for each sensor type that may be collected, each from the SDK
 * level that added it.
 */
public class e {

	private a_2 ambientTemperature = new a_2(Build.VERSION_CODES.ICE_CREAM_SANDWICH);
	private a_2 gravity = new a_2(Build.VERSION_CODES.GINGERBREAD);
	private a_2 light = new a_2(Build.VERSION_CODES.CUPCAKE);
	private a_2 linearAcceleration = new a_2(Build.VERSION_CODES.GINGERBREAD);
	private a_2 magneticField = new a_2(Build.VERSION_CODES.CUPCAKE);
	private a_2 pressure = new a_2(Build.VERSION_CODES.GINGERBREAD);
	private a_2 relativeHumidity = new a_2(Build.VERSION_CODES.ICE_CREAM_SANDWICH);
	private a_2 rotationVector = new a_2(Build.VERSION_CODES.GINGERBREAD);
	private a_2 uncalibratedGyroscope = new a_2(Build.VERSION_CODES.JELLY_BEAN_MR2);

	/**
	 * The getters run from c() to k() in field order, so e() returns light, not anything named e.
	 */
	public a_2 c() {
		return ambientTemperature;
	}

	public a_2 d() {
		return gravity;
	}

	public a_2 e() {
		return light;
	}

	public a_2 f() {
		return linearAcceleration;
	}

	public a_2 g() {
		return magneticField;
	}

	public a_2 h() {
		return pressure;
	}

	public a_2 i() {
		return relativeHumidity;
	}

	public a_2 j() {
		return rotationVector;
	}

	public a_2 k() {
		return uncalibratedGyroscope;
	}
}
