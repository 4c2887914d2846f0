/*
 * Registers one listener on each sensor type enabled in the MetaData sensors configuration, feeds
 * every event to the readings object and, once the value returned for an event equals the number
 * of sensors registered, unregisters and hands the result of c() to the callback. The constructor
 * builds the configs map, so a() must run after it to start collection; b() and c() are called
 * from the listener itself but are also public. The configs map, sensorCount and the listener are
 * shared between registration and the event handler.
 */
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
	private HashMap<Integer, SensorConfig> configs = null;
	// number of registered sensors
	private int sensorCount;
	private a_2 readings;
	private SensorManager sensorManager;
	
	private d_2 callback;
	
	public b_2(Context context, d_2 callback) {
		readings = new a_2();
		sensorManager = (SensorManager)context.getSystemService(Context.SENSOR_SERVICE);
		this.callback = callback;
		
		sensorCount = 0;
		
		loadConfig();
	}
	
	public void a() {
		// configs is built in loadConfig from the constructor, so it is never null here, only
		// possibly empty, in which case nothing is registered and the callback never fires.
		for (int key : configs.keySet()) {
			SensorConfig config = configs.get(key);
			// A sensor is skipped when the device's SDK level is below the configured minimum,
			// e.g. minimum 21 on a device at 19; a skipped sensor is not counted.
			if (Build.VERSION.SDK_INT >= config.getMinSdkVersion()) {
				Sensor sensor = sensorManager.getDefaultSensor(key);
				if (sensor != null) {
					sensorManager.registerListener(
							listener, 
							sensor, 
							config.getDelay());
					// Only sensors actually registered are counted, so the completion check
					// compares against sensors that can deliver events.
					sensorCount++;
				}
			}
		}
	}
	
	public void b() {
		// Unregistering by listener alone removes it from every sensor it was registered on.
		sensorManager.unregisterListener(listener);
	}
	
	public JSONArray c() {
		JSONArray data = null;
		
		// Any exception while building the array is swallowed and null is returned, so the
		// callback can receive null.
		try {
			data = readings.a();
		} catch (Exception e) {}
		
		return data;
	}
	
	private SensorEventListener listener = new SensorEventListener() {
		
		@Override
		public void onSensorChanged(SensorEvent event) {
			// readings.a(event) returns how many sensors were read so far; once that equals the
			// registered count, collection is finished.
			int readSensors = readings.a(event);
			if (readSensors == sensorCount) {
				// all active sensors were read, we don't need to continue
				// listening anymore
				b();
				
				if (callback != null) {
					callback.a(c());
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
	private void loadConfig() {
		// Sensor types whose config item's c() returns false get no entry, so a() never registers
		// them.
		configs = new HashMap<>();
		
		e config = MetaData.getInstance().getSensorsConfig();
		addConfig(Sensor.TYPE_AMBIENT_TEMPERATURE, config.c());
		addConfig(Sensor.TYPE_GRAVITY, config.d());
		addConfig(Sensor.TYPE_LIGHT, config.e());
		addConfig(Sensor.TYPE_LINEAR_ACCELERATION, config.f());
		addConfig(Sensor.TYPE_MAGNETIC_FIELD, config.g());
		addConfig(Sensor.TYPE_PRESSURE, config.h());
		addConfig(Sensor.TYPE_RELATIVE_HUMIDITY, config.i());
		addConfig(Sensor.TYPE_ROTATION_VECTOR, config.j());
		addConfig(Sensor.TYPE_GYROSCOPE_UNCALIBRATED, config.k());
	}
	
	private void addConfig(int sensorType, com.startapp.android.publish.common.metaData.a_2 configItem) {
		if (configItem.c()) {
			configs.put(
					sensorType, 
					new SensorConfig(configItem.b(), configItem.a()));
		}
	}
	
	/**
	 * Minimum SDK version and sampling delay of a sensor.
	 */
	private class SensorConfig {
		private int minSdkVersion;
		/**
		 * Passed to registerListener as its sampling period argument.
		 */
		private int delay;
		
		public SensorConfig(int minSdkVersion, int delayMicros) {
			this.minSdkVersion = minSdkVersion;
			this.delay = delayMicros;
		}
		
		public int getMinSdkVersion() {
			return minSdkVersion;
		}
		
		public int getDelay() {
			return delay;
		}
	}
	
}
