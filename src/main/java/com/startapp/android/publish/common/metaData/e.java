package com.startapp.android.publish.common.metaData;

import android.os.Build;

/**
 * Sensors configuration: one item for each sensor type that may be collected, each from the SDK
 * level that added it.
 */
public class e {

	// ambient temperature
	private a_2 c = new a_2(Build.VERSION_CODES.ICE_CREAM_SANDWICH);
	// gravity
	private a_2 d = new a_2(Build.VERSION_CODES.GINGERBREAD);
	// light
	private a_2 e = new a_2(Build.VERSION_CODES.CUPCAKE);
	// linear acceleration
	private a_2 f = new a_2(Build.VERSION_CODES.GINGERBREAD);
	// magnetic field
	private a_2 g = new a_2(Build.VERSION_CODES.CUPCAKE);
	// pressure
	private a_2 h = new a_2(Build.VERSION_CODES.GINGERBREAD);
	// relative humidity
	private a_2 i = new a_2(Build.VERSION_CODES.ICE_CREAM_SANDWICH);
	// rotation vector
	private a_2 j = new a_2(Build.VERSION_CODES.GINGERBREAD);
	// uncalibrated gyroscope
	private a_2 k = new a_2(Build.VERSION_CODES.JELLY_BEAN_MR2);

	public a_2 c() {
		return c;
	}

	public a_2 d() {
		return d;
	}

	public a_2 e() {
		return e;
	}

	public a_2 f() {
		return f;
	}

	public a_2 g() {
		return g;
	}

	public a_2 h() {
		return h;
	}

	public a_2 i() {
		return i;
	}

	public a_2 j() {
		return j;
	}

	public a_2 k() {
		return k;
	}
}
