/*
 * Measures frame rate by chaining Choreographer frame callbacks. startMonitor resets the counters
 * and posts the first callback. onDoFrame counts frames in one-second windows and reposts itself
 * while isMonitoring stays true. stopMonitor only clears that flag, so the chain ends after the
 * next frame. frameRate holds the count from the last completed window.
 */
package com.tencent.dorlevel.utils

import android.content.Context
import android.hardware.display.DisplayManager
import android.view.Choreographer
import android.view.Display

/**
 * fps监控类
 * 使用方法：
 * FPSMonitor.startMonitor(applicationContext)，开启fps监控
 * FPSMonitor.stopMonitor()，关闭fps监控
 */
object FPSMonitor {
    private const val TAG = "FPSMonitor"
    private var choreographer: Choreographer? = null

    var isMonitoring = false

    private var frameCallback: Choreographer.FrameCallback? = null
    private var firstFrameStamp: Long = 0
    private var frameCount: Int = 0

    private var refreshRate = 60 // 屏幕刷新率
    var frameRate: Int = 0
        private set

    /**
     * 开启fps监控
     */
    fun startMonitor(applicationContext: Context) {
        // This guard stops a second start from posting a parallel callback chain.
        if (isMonitoring) {
            LogUtil.w(TAG, "fps monitor is running, no need to start again.")
            return
        }

        LogUtil.i(TAG, "start fps monitor...")
        isMonitoring = true
        firstFrameStamp = 0
        frameCount = 0

        refreshRate = getRefreshRate(applicationContext)

        choreographer = Choreographer.getInstance()
        frameCallback = Choreographer.FrameCallback { frameTimeNanos -> onDoFrame(frameTimeNanos) }
        choreographer?.postFrameCallback(frameCallback)
    }

    /**
     * 停止fps监控
     */
    fun stopMonitor() {
        // The posted callback is not removed here; it runs once more and then skips reposting.
        if (isMonitoring) {
            LogUtil.i(TAG, "stop fps monitor...")
            isMonitoring = false
        }
    }

    /**
     * 获取屏幕刷新率
     */
    private fun getRefreshRate(context: Context): Int {
        // Both a null service or display and a thrown exception fall back to 60.
        return try {
            (ContextUtil.getSystemService(context, Context.DISPLAY_SERVICE) as DisplayManager?)?.
                    getDisplay(Display.DEFAULT_DISPLAY)?.refreshRate?.toInt() ?: 60
        } catch (e: Exception) {
            LogUtil.e(TAG, "get refresh rate error. ${e.message}.")
            60
        }
    }

    /**
     * fps回调，doFrame实现计算当前手机的fps
     * @param frameTimeNanos 每帧时间
     */
    private fun onDoFrame(frameTimeNanos: Long) {
        // Zero means no window has started, so the first frame opens one and counts as frame 1.
        if (firstFrameStamp == 0L) {
            frameCount = 1
            firstFrameStamp = frameTimeNanos
        } else {
            // Frames under one second after the window start are counted. The first frame at or
            // past one second closes the window: 58 counted frames give frameRate 58, and 75 are
            // capped to 60. That frame then opens the next window.
            if (frameTimeNanos - firstFrameStamp < 1000 * 1000 * 1000) {
                frameCount++
            } else {
                // 最多记为60帧
                frameRate = if (frameCount > 60) 60 else frameCount
                LogUtil.d(TAG, "fps = $frameRate")
                frameCount = 1
                firstFrameStamp = frameTimeNanos
            }
        }

        if (isMonitoring) {
            choreographer?.postFrameCallback(frameCallback)
        }
    }
}
