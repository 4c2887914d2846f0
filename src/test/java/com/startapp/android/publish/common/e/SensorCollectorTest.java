/*
 * Checks when the callback given to b_2 receives its JSON array and what c() returns, using
 * Robolectric's sensor manager as the device. Each test adds a light and a gravity sensor, builds
 * b_2 with handed::add as its callback and calls a(). Readings are then sent to every registered
 * listener. The arrays the callback gets collect in handed, so the size of handed counts how many
 * times it ran.
 */
package com.startapp.android.publish.common.e;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.startapp.android.publish.common.metaData.MetaData;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

@RunWith(RobolectricTestRunner.class)
public class SensorCollectorTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final ShadowSensorManager sensors = shadowOf((SensorManager) context.getSystemService(Context.SENSOR_SERVICE));
    private final List<JSONArray> handed = new ArrayList<>();
    private final Sensor light = ShadowSensor.newInstance(Sensor.TYPE_LIGHT);
    private final Sensor gravity = ShadowSensor.newInstance(Sensor.TYPE_GRAVITY);

    /**
     * The sensors are added before b_2 is built, so they are present when a() runs.
     */
    private b_2 collecting() {
        sensors.addSensor(light);
        sensors.addSensor(gravity);
        b_2 collector = new b_2(context, handed::add);
        collector.a();
        return collector;
    }

    private void report(Sensor sensor, float... values) {
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, values).build());
    }

    @Test
    public void handsOnEveryRegisteredSensorsReadingOnceAllHaveReported() {
        b_2 collector = collecting();
        // Two light readings arrive before gravity. a_2 keeps one entry per type, so the later 80
        // replaces 120.
        report(light, 120f);
        report(light, 80f);
        assertEquals(0, handed.size());

        report(gravity, 0f, 9.5f);
        // Light comes first because a_2 keeps the types in insertion order in a LinkedHashMap; 5
        // and 9 are the platform's TYPE_LIGHT and TYPE_GRAVITY.
        assertEquals("[[{\"type\":5,\"values\":[80]},{\"type\":9,\"values\":[0,9.5]}]]", handed.toString());
        assertEquals(handed.get(0).toString(), collector.c().toString());
        // No listener is left registered once the data has been handed on.
        assertEquals(0, sensors.getListeners().size());
    }

    @Test
    public void aDisabledOrAbsentSensorIsNotWaitedFor() throws Exception {
        // The field is private and has no setter, so it is switched by reflection on the shared
        // MetaData instance. The finally block restores it, because that instance outlives this
        // test.
        Field collected = com.startapp.android.publish.common.metaData.a_2.class.getDeclaredField("enabled");
        collected.setAccessible(true);
        collected.setBoolean(MetaData.getInstance().getSensorsConfig().e(), false);
        try {
            // Light is off in the configuration, and the device has no other sensor but gravity.
            collecting();
            // A single gravity reading is enough while light is off.
            report(gravity, 1f);
            assertEquals(1, handed.size());
        } finally {
            collected.setBoolean(MetaData.getInstance().getSensorsConfig().e(), true);
        }
    }

    @Test
    public void stoppingEndsTheReadings() {
        b_2 collector = collecting();
        // After b() the listener list is empty and c() is an empty array, so the light reading
        // that follows is not kept.
        collector.b();
        report(light, 1f);
        assertEquals(0, sensors.getListeners().size());
        assertEquals(0, collector.c().length());
    }

    @Test
    public void aReadingThatIsNotANumberGivesNoData() {
        b_2 collector = collecting();
        // a_2's JSON building throws on NaN, as JSONArray rejects numbers that are not finite. The
        // callback still runs once, with null, and c() returns null as well.
        report(light, Float.NaN);
        report(gravity, 1f);
        assertEquals(1, handed.size());
        assertNull(handed.get(0));
        assertNull(collector.c());
    }
}
