/*
 * Adds light, gravity and magnetic field sensors to Robolectric's sensor manager, builds b_2 with
 * a callback that prints its array, sends one reading from each sensor in turn and prints c(). The
 * reading for sensor i is {i, i + 0.5, 1}, so the gravity sensor, at i = 1, sends {1, 1.5, 1}.
 */
package com.startapp.android.publish.common.e;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

/**
 * Start of the sensor collector: plays b_2's caller and the device's sensors, and prints what is
 * collected. Run: mvn -q test -Dtest=SensorExample
 */
@RunWith(RobolectricTestRunner.class)
public class SensorExample {

    @Test
    public void run() {
        Context context = RuntimeEnvironment.getApplication();
        ShadowSensorManager device = shadowOf((SensorManager) context.getSystemService(Context.SENSOR_SERVICE));
        int[] types = { Sensor.TYPE_LIGHT, Sensor.TYPE_GRAVITY, Sensor.TYPE_MAGNETIC_FIELD };
        Sensor[] sensors = new Sensor[types.length];
        for (int i = 0; i < types.length; i++) {
            sensors[i] = ShadowSensor.newInstance(types[i]);
            device.addSensor(sensors[i]);
        }

        // The callback prints whatever array it gets, including the null that SensorCollectorTest
        // sees for a reading that is not a number.
        b_2 collector = new b_2(context, data -> System.out.println("The callback is handed " + data));
        collector.a();
        for (int i = 0; i < sensors.length; i++) {
            // Printed before each reading, so any callback line comes right after the reading that
            // caused it.
            System.out.println("The " + sensors[i].getStringType() + " sensor reports");
            device.sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensors[i], new float[] { i, i + 0.5f, 1 }).build());
        }
        // Printed after the loop, once all three readings have been sent.
        System.out.println("c() returns " + collector.c());
    }
}
