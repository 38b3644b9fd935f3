package com.tencent.dorlevel.cio;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Looper;

import com.tencent.dorlevel.AppStart;
import com.tencent.dorlevel.navigation.NavigationActivity;
import com.tencent.dorlevel.search.SearchActivity;
import com.tencent.dorlevel.splash.SplashJumpUtil;
import com.tencent.dorlevel.zip.CIOSubmitActivity;
import com.tencent.dorlevel.zip.ShakeDetector;
import com.tencent.dorlevel.zip.ShakeLogger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = AppStart.HostApplication.class)
// The screen capture draws the shown screen as a device does.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShakeFromStartTest {

    /** Shaking the phone on a screen captures it and opens the log report screen with the capture. */
    @Test
    public void shakeOpensLogReport() throws Exception {
        // The phone has an accelerometer.
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        ShadowSensorManager shadowSensors = shadowOf(sensors);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowSensors.addSensor(accelerometer);
        NavigationActivity home = AppStart.home();
        // The search screen opened from home listens to the accelerometer while it is shown (on a device the screens
        // left behind are paused and stop listening; this host keeps them resumed, so the shown screen's listener
        // gets the samples).
        List<SensorEventListener> before = new ArrayList<>(shadowSensors.getListeners());
        SplashJumpUtil.Companion.toActivePage(home, "boodo://dorlevel.tencent.com/search");
        AppStart.idle();
        Activity search = Robolectric.buildActivity(SearchActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        AppStart.idle();
        List<SensorEventListener> shown = new ArrayList<>(shadowSensors.getListeners());
        shown.removeAll(before);
        assertEquals(1, shown.size());
        // Back and forth along all axes, a sample every 40 ms.
        for (int i = 0; i < 6; i++) {
            float v = i % 2 == 0 ? 30f : -30f;
            shown.get(0).onSensorChanged(SensorEventBuilder.newBuilder()
                    .setSensor(accelerometer).setValues(new float[] {v, v, v}).build());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40));
            Thread.sleep(40);
        }
        // The capture is saved on a sub thread, which then opens the report screen.
        Intent report = null;
        for (int i = 0; i < 50 && report == null; i++) {
            AppStart.idle();
            for (Intent next; (next = shadowOf(search).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null && CIOSubmitActivity.class.getName().equals(next.getComponent().getClassName())) {
                    report = next;
                }
            }
        }
        assertNotNull("shake seen: " + !ShakeUtils.isAllowShake(), report);
        assertTrue(new File(report.getStringExtra(CIOSubmitActivity.Companion.getCAPTURE_PATH_KEY())).length() > 0);
    }

    /** A shake detector, once registered, hears the accelerometer and reports a shake. */
    @Test
    public void registeredShakeDetectorReportsAShake() throws Exception {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        ShadowSensorManager shadowSensors = shadowOf(sensors);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowSensors.addSensor(accelerometer);
        AppStart.home();
        ShakeLogger.enable();
        List<SensorEventListener> before = new ArrayList<>(shadowSensors.getListeners());
        List<String> shakes = new ArrayList<>();
        new ShakeDetector(() -> shakes.add("shake")).register();
        List<SensorEventListener> added = new ArrayList<>(shadowSensors.getListeners());
        added.removeAll(before);
        assertEquals(1, added.size());
        for (int i = 0; i < 6; i++) {
            float v = i % 2 == 0 ? 30f : -30f;
            added.get(0).onSensorChanged(SensorEventBuilder.newBuilder()
                    .setSensor(accelerometer).setValues(new float[] {v, v, v}).build());
            Thread.sleep(40);
        }
        assertEquals("[shake]", shakes.toString());
    }
}
