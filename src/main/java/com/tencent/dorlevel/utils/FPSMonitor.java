/*
 * Measures frames per second by counting Choreographer frame callbacks over one-second windows.
 * startMonitor resets the counters, reads the display refresh rate and posts a callback that
 * forwards each frame to onDoFrame, which re-posts itself while isMonitoring is true. stopMonitor
 * only clears that flag, so the loop ends after the next frame. All state is static and shared
 * through INSTANCE.
 */
package com.tencent.dorlevel.utils;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.view.Choreographer;
import android.view.Display;

public final class FPSMonitor {
    private static final String TAG = "FPSMonitor";

    public static final FPSMonitor INSTANCE = new FPSMonitor();

    /**
     * 当前帧率
     */
    private static int frameRate;

    /**
     * 监测状态
     */
    private static boolean isMonitoring = false;
    private static Choreographer mChoreographer;
    private static Choreographer.FrameCallback mFrameCallback;

    private static long mFirstFrameStamp = 0;
    private static int mFrameCount = 0;
    /**
     * The screen's refresh
     * sync rate in Hz, in frames per second
     */
    private static int mRefreshRate = 60;

    private FPSMonitor() {
    }

    public final int getFrameRate() {
        return frameRate;
    }

    public final boolean isMonitoring() {
        return isMonitoring;
    }

    /**
     * Setting true here without startMonitor makes a later startMonitor return early without
     * posting any callback.
     */
    public final void setMonitoring(boolean isMonitoring) {
        FPSMonitor.isMonitoring = isMonitoring;
    }

    public final void startMonitor(Context applicationContext) {
        if (isMonitoring) {
            LogUtil.INSTANCE.w(TAG, "fps monitor is running, no need to start again.");
            return;
        }
        LogUtil.INSTANCE.d(TAG, "start fps monitor...");
        isMonitoring = true;
        mFirstFrameStamp = 0;
        mFrameCount = 0;
        mRefreshRate = getRefreshRate(applicationContext);
        // Choreographer.getInstance is per thread, so this must run on a thread with a Looper, and
        // frames are counted for that thread.
        mChoreographer = Choreographer.getInstance();
        mFrameCallback = new Choreographer.FrameCallback() {
            @Override
            public final void doFrame(long frameTimeNanos) {
                INSTANCE.onDoFrame(frameTimeNanos);
            }
        };
        Choreographer choreographer = mChoreographer;
        if (choreographer != null) {
            choreographer.postFrameCallback(mFrameCallback);
        }
    }

    public final void stopMonitor() {
        if (isMonitoring) {
            LogUtil.INSTANCE.d(TAG, "stop fps monitor...");
            isMonitoring = false;
        }
    }

    private final int getRefreshRate(Context context) {
        int refreshRate = 60;
        try {
            Display display = null;
            DisplayManager displayManager = (DisplayManager) ContextUtil.getSystemService(context, "display");
            // Display 0 is the default display; a missing manager or display keeps the 60
            // fallback, and a rate such as 59.94 truncates to 59.
            if (!(displayManager == null || (display = displayManager.getDisplay(0)) == null)) {
               refreshRate = (int) display.getRefreshRate();
            }
            return refreshRate;
        } catch (Exception e) {
            LogUtil.INSTANCE.e(TAG, "get refresh rate error. " + e.getMessage() + '.');
            return 60;
        }
    }

    /**
     * The first frame of a window sets the stamp and counts as 1; later frames under one second
     * (1,000,000,000 ns) increment the count.
     */
    final void onDoFrame(long frameTimeNanos) {
        if (mFirstFrameStamp == 0) {
            mFirstFrameStamp = frameTimeNanos;
            mFrameCount = 1;
        } else if (frameTimeNanos - mFirstFrameStamp < 1000000000) {
            mFrameCount++;
        } else {
            // Publishes the finished window capped at 60, so 75 frames on a faster display reports
            // 60; the frame that closes the window opens the next with count 1.
            int i = mFrameCount;
            frameRate = i > 60 ? 60 : i;
            LogUtil.INSTANCE.i(TAG, "fps = " + frameRate);
            mFirstFrameStamp = frameTimeNanos;
            mFrameCount = 1;
        }
        if (isMonitoring) {
            Choreographer choreographer = mChoreographer;
            if (choreographer != null) {
                choreographer.postFrameCallback(mFrameCallback);
            }
        }
    }
}
