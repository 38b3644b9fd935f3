/*
 * Detects a shake from accelerometer events and, when ShakeUtils permits it, vibrates for 300 ms
 * and notifies a ShakeCallback. onSensorChanged adds up per-sample movement over a window of up to
 * MAX_SHAKE_COUNT accepted samples. initShake clears that window when a shake threshold is
 * crossed, when the window fills, or when events pause for more than five seconds. Callers pair
 * onResume and onPause with the screen lifecycle to register and unregister the listener, and
 * onDestroy drops the held references.
 */
package com.tencent.dorlevel.cio;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Vibrator;

import com.tencent.dorlevel.utils.ContextUtil;

public class ShakeListener implements SensorEventListener
{
    private static final String TAG = "ShakeListener";

    /**
     * Gaps above this many ms reset the window; gaps of MIN or less are ignored and change no
     * state.
     */
    private static final int MAX_UPDATE_INTERVAL_TIME = 5000;
    private static final int MIN_UPDATE_INTERVAL_TIME = 30;
    /**
     * The peak speed in a window must exceed this, with THRESHOLD as the floating-point tolerance.
     */
    private static final double SPEED_THRESHOLD = 20.0;
    private static final double THRESHOLD = 1e-8;
    /**
     * Minimum summed per-axis change across a window before a shake can fire.
     */
    private static final int TOTAL_THRESHOLD = 200;

    private static final int MIN_SHAKE_COUNT = 3;
    private static final int MAX_SHAKE_COUNT = 10;

    /**
     * Starts at 0, so the first event sees a huge gap and only resets the window.
     */
    private long mLastUpdateTime = 0;
    private float mLastX = 0.0f;
    private float mLastY = 0.0f;
    private float mLastZ = 0.0f;

    private float mTotalShake = 0.0f;

    private ShakeCallback mCallback;
    private SensorManager mSensorManager = null;
    private Vibrator mVibrator = null;

    private double mMaxSpeed = 0.0;
    private int mCnt = 0;

    /**
     * 监听回调
     */
    public interface ShakeCallback
    {
        public void onShake();
    }

    public ShakeListener(ShakeCallback callback)
    {
        this.mCallback = callback;

        mSensorManager = (SensorManager) ContextUtil.getSystemService(Context.SENSOR_SERVICE);
        mVibrator = (Vibrator) ContextUtil.getSystemService(Context.VIBRATOR_SERVICE);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy)
    {
    }

    @Override
    public void onSensorChanged(SensorEvent event)
    {
        if (event.sensor.getType() != Sensor.TYPE_ACCELEROMETER)
        {
            return;
        }

        // get
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];

        long currTime = System.currentTimeMillis();
        // diff time
        long diffTime = currTime - mLastUpdateTime;
        if(diffTime > MAX_UPDATE_INTERVAL_TIME)
        {
            initShake(currTime);
        }
        else if(diffTime > MIN_UPDATE_INTERVAL_TIME)
        {
            float diffX, diffY, diffZ;
            float shake = 0.0f;
            diffX = Math.abs(x - mLastX);
            diffY = Math.abs(y - mLastY);
            diffZ = Math.abs(z - mLastZ);

            double speed = 0.0;
            // Zero last values mean the window was just reset, so the first accepted sample only
            // sets the baseline and adds no shake or speed.
            if (mLastX != 0.0f || mLastY != 0.0f || mLastZ != 0.0f)
            {
                shake = diffX + diffY + diffZ;
                // Example: axis changes of 3, 4 and 0 over 50 ms give shake 7 and speed 5 / 50 *
                // 100 = 10.
                speed = (Math.sqrt(diffX * diffX + diffY * diffY + diffZ * diffZ) / diffTime) * 100;
            }

            mTotalShake += shake;
            // Needs at least three accepted samples, the first of which is only a baseline.
            if (mTotalShake > TOTAL_THRESHOLD && mCnt >= MIN_SHAKE_COUNT)
            {
                if (ShakeUtils.isAllowShake() && (mMaxSpeed - SPEED_THRESHOLD) > THRESHOLD)
                {
                    // 摇动
                    mVibrator.vibrate(300); // 震动300ms
                    // Permission is checked again and then withdrawn before the callback, so later
                    // shakes are ignored until ShakeUtils allows them again.
                    if (this.mCallback != null && ShakeUtils.isAllowShake())
                    {
                        ShakeUtils.disAllowShake();
	                    mCallback.onShake();
	                }
                }

                // Resets after any threshold crossing, whether or not a shake fired, so movement
                // does not keep adding up.
                initShake(currTime);
            }
            else
            {
                if (mCnt < MAX_SHAKE_COUNT)
                {
                    mCnt++;
                    mLastX = x;
                    mLastY = y;
                    mLastZ = z;

                    mLastUpdateTime = currTime;

                    // True when speed is at least the current peak within tolerance, so mMaxSpeed
                    // tracks the window maximum.
                    if ((mMaxSpeed - speed) < THRESHOLD)
                    {
                        mMaxSpeed = speed;
                    }
                }
                else
                {
                    // After ten accepted samples without a shake, the window starts over.
                    initShake(currTime);
                }
            }

        }
    }

    /**
     * 重置上一次数据
     */
    private void initShake(long currTime)
    {
        mLastUpdateTime = currTime;

        mLastX = 0.0f;
        mLastY = 0.0f;
        mLastZ = 0.0f;

        mTotalShake = 0.0f;

        mCnt = 0;
        mMaxSpeed = 0.0;
    }

    /**
     * 界面onResume 同时传感器代理注册监听器
     */
    public void onResume()
    {
        if (mSensorManager != null)
        {
            // SENSOR_DELAY_NORMAL sets the event rate; events within 30 ms of the last accepted
            // one are dropped anyway.
            mSensorManager.registerListener(this,
                    mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                    SensorManager.SENSOR_DELAY_NORMAL);
        }

    }

    /**
     * 界面onPause 同时传感器代理取消注册监听器
     */
    public void onPause()
    {
        if (mSensorManager != null)
        {
            mSensorManager.unregisterListener(this);
        }

    }

    public void onDestroy()
    {
        // After this, onResume and onPause do nothing because the sensor manager is null.
        mCallback = null;
        mSensorManager = null;
        mVibrator = null;
    }
}
