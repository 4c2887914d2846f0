package com.startapp.android.publish.common.e;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;

import com.startapp.android.publish.common.d_2;
import com.startapp.android.publish.common.metaData.MetaData;
import com.startapp.android.publish.common.metaData.e;

import java.util.HashMap;

import org.json.JSONArray;

/**
 * Collects data from available sensors.
 */
public class b_2 {

	// sensor type -> sensor configuration
	private HashMap<Integer, a_2> a = null;
	// number of registered sensors
	private int e;
	private com.startapp.android.publish.common.e.a_2 b;
	private SensorManager c;
	
	private d_2 d;
	
	public b_2(Context context, d_2 callback) {
		b = new com.startapp.android.publish.common.e.a_2();
		c = (SensorManager)context.getSystemService(Context.SENSOR_SERVICE);
		d = callback;
		
		e = 0;
		
		d();
	}
	
	public void a() {
		// Only sensor types enabled in the configuration are keys here; each one that is present
		// on the device and allowed on this SDK level adds one to the count the listener waits
		// for.
		for (int key : a.keySet()) {
			a_2 config = a.get(key);
			// The stored minimum SDK is checked first, so types newer than the running platform
			// are never requested.
			if (Build.VERSION.SDK_INT >= config.a()) {
				Sensor sensor = c.getDefaultSensor(key);
				if (sensor != null) {
					c.registerListener(
							f, 
							sensor, 
							config.b());
					// The count rises only after a registration attempt for an existing sensor;
					// the listener compares readings against this total.
					e++;
				}
			}
		}
	}
	
	public void b() {
		// Removes the single shared listener from every sensor it was registered on.
		c.unregisterListener(f);
	}
	
	/**
	 * Any exception while building the array is swallowed, so callers get null instead of an
	 * error.
	 */
	public JSONArray c() {
		JSONArray data = null;
		
		try {
			data = b.a();
		} catch (Exception e) {}
		
		return data;
	}
	
	private SensorEventListener f = new SensorEventListener() {
		
		@Override
		public void onSensorChanged(SensorEvent event) {
			// b.a(event) returns how many sensors have been read so far; once that equals the
			// registered count, collection is finished.
			int readSensors = b.a(event);
			if (readSensors == e) {
				// all active sensors were read, we don't need to continue
				// listening anymore
				b();
				
				// The callback is optional; without it, results stay available through c().
				if (d != null) {
					d.a(c());
				}
			}
		}
		
		@Override
		public void onAccuracyChanged(Sensor sensor, int accuracy) {
			// ignore
		}
	};
	
	/**
	 * Loads sensors configuration from MetaData
	 */
	private void d() {
		// The map is rebuilt on every call, so types dropped from the configuration no longer
		// appear.
		a = new HashMap<Integer, b_2.a_2>();
		
		e config = MetaData.getInstance().getSensorsConfig();
		a(Sensor.TYPE_AMBIENT_TEMPERATURE, config.c());
		a(Sensor.TYPE_GRAVITY, config.d());
		a(Sensor.TYPE_LIGHT, config.e());
		a(Sensor.TYPE_LINEAR_ACCELERATION, config.f());
		a(Sensor.TYPE_MAGNETIC_FIELD, config.g());
		a(Sensor.TYPE_PRESSURE, config.h());
		a(Sensor.TYPE_RELATIVE_HUMIDITY, config.i());
		a(Sensor.TYPE_ROTATION_VECTOR, config.j());
		a(Sensor.TYPE_GYROSCOPE_UNCALIBRATED, config.k());
	}
	
	private void a(int sensorType, com.startapp.android.publish.common.metaData.a_2 configItem) {
		// Only items whose c() flag is true are stored; the others are never registered.
		if (configItem.c()) {
			a.put(
					sensorType, 
					new a_2(configItem.b(), configItem.a()));
		}
	}
	
	/**
	 * Minimum SDK version and sampling delay of a sensor.
	 */
	private class a_2 {
		private int b;
		private int c;
		
		public a_2(int minSdkVersion, int delayMicros) {
			this.b = minSdkVersion;
			this.c = delayMicros;
		}
		
		public int a() {
			return b;
		}
		
		public int b() {
			return c;
		}
	}
	
}
