/*
 * Detects a shake from accelerometer events by collecting change samples into a window. A window
 * resets after a gap of more than 5 s, after 10 counted samples, or once it fires. It fires when
 * the summed axis change exceeds 200 after at least 3 counted samples and the peak scaled
 * acceleration is above 20. It also needs the shared ShakeLogger flag to be on. Firing vibrates,
 * clears that flag and calls OnShakeListener. The listener therefore fires once until
 * ShakeLogger.enable is called again. Call register to start, unregister to stop and release last.
 */
package com.tencent.dorlevel.zip;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.os.Vibrator;

import com.tencent.dorlevel.utils.ContextUtil;

public class ShakeDetector implements android.hardware.SensorEventListener
{
    /**
     * Compared against shakeForce, the sum of absolute x, y and z changes between accepted samples
     * in one window.
     */
    private static final float SHAKE_FORCE = 200f;
    //最少的晃动的间隔(ms)
    private static final int A_SHAKE_TIME_INTERVAL = 30;
    //超过该间隔(ms)则重新计算
    private static final long SHAKE_RESET_TIME = 5000;
    //触发所需的最少摇晃次数
    private static final int SHAKE_COUNT = 3;

    private SensorManager sensorManager;
    //传感器控制器
    private Vibrator vibrator;
    //震动控制器
    private float lastX;
    //最后的X值
    private float lastY;
    //最后的Y值
    private float lastZ;
    //最后的Z值
    private long lastShakeTime;
    //控制变量1: 最后一次摇晃的时间戳
    private float shakeForce;
    //控制变量2：摇晃一下累计的增量
    private int shakeCount;
    //控制变量3：摇晃的次数
    private double peakAcceleration;
    //控制变量4：记录到的最大加速度
    private OnShakeListener listener;
    //外部监听器

    public ShakeDetector(OnShakeListener listener) {
        this.listener = listener;
        // Both services are fetched once here; register and unregister go through sensorManager
        // only.
        sensorManager = (SensorManager) ContextUtil.getSystemService(Context.SENSOR_SERVICE);
        vibrator = (Vibrator) ContextUtil.getSystemService(Context.VIBRATOR_SERVICE);
    }

    public void register() {
        if (sensorManager != null) {
            // Listens to the default accelerometer at the normal delay; does nothing if the sensor
            // service was unavailable.
            sensorManager.registerListener(this, sensorManager
                            .getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                    SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    public void release() {
        listener = null;
        // Once this is null, unregister can no longer remove the listener, so unregister must run
        // before release.
        sensorManager = null;
        vibrator = null;
    }

    public void unregister() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            float x = event.values[0];
            float y = event.values[1];
            float z = event.values[2];
            long now = System.currentTimeMillis();
            // lastShakeTime starts at 0, so the first event always takes the reset branch and only
            // sets the window's start time.
            long duration = now - lastShakeTime;
            //使用加速度 和 晃动次数来判断是否晃动了
            if (duration > SHAKE_RESET_TIME) {
                //隔断时间比较久，重新算
                resetShake(now);
                return;
            }

            // A skipped sample leaves lastShakeTime unchanged, so the next sample is measured from
            // the same earlier time.
            if (duration <= A_SHAKE_TIME_INTERVAL) {
                //时间间隔太短也不行
                return;
            }

            double acce = 0;
            float deltaX = Math.abs(x - lastX);
            float deltaY = Math.abs(y - lastY);
            float deltaZ = Math.abs(z - lastZ);
            //首次没有可对比的值，不计算
            if (lastX != 0 || lastY != 0 || lastZ != 0) {
                // After a reset, the first sample only records a baseline; from the next sample
                // on, acce is the change magnitude per millisecond times 100, e.g. deltas 3, 4 and
                // 0 over 50 ms give 5 / 50 * 100 = 10.
                shakeForce += (deltaX + deltaY + deltaZ);
                //求平均的加速度
                acce = Math.sqrt(deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ) / duration * 100.0;
            }
            //累计震动的增量和次数
            //先记录值
            lastX = x;
            lastY = y;
            lastZ = z;
            // Every sample that gets here becomes the new baseline, whether or not it was added to
            // the totals.
            lastShakeTime = now;
            // Needs total change above 200 after at least 3 counted samples. resetShake clears
            // peakAcceleration, so each window has its own peak.
            if (shakeForce > SHAKE_FORCE && shakeCount >= SHAKE_COUNT) {
                //达到震动的条件，触发事件
                if (ShakeLogger.isEnabled()) {
                    // The peak must be above 20 by more than 1e-8. Otherwise the window is reset
                    // without vibrating.
                    if (peakAcceleration - 20 > 1e-8) {
                        vibrator.vibrate(300);
                        if (listener != null && ShakeLogger.isEnabled()) {
                            // The flag is cleared before the callback, so later events see
                            // isEnabled false and cannot fire again.
                            ShakeLogger.disable();
                            listener.onShake();
                        }
                    }
                }
                // Resets after the threshold is met even if nothing fired.
                resetShake(now);
            } else if (shakeCount < 10) {
                // The threshold check above sees the count before this increment. The baseline
                // sample is counted too, though it adds no force.
                shakeCount += 1;
                // Keeps the largest acce seen in the window.
                if (peakAcceleration - acce < 1e-8) {
                    peakAcceleration = acce;
                }
            } else {
                // Ten counted samples without reaching the threshold start a new window.
                resetShake(now);
            }
        }
    }

    /**
     * 重置摇晃属性
     *
     * @param now
     */
    private void resetShake(long now) {
        lastShakeTime = now;
        lastX = 0;
        lastY = 0;
        lastZ = 0;
        shakeForce = 0;
        shakeCount = 0;
        peakAcceleration = 0;
    }

    public interface OnShakeListener {
        public void onShake();
    }
}
