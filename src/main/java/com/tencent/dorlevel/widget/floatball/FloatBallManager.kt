package com.tencent.dorlevel.widget.floatball

import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.view.Gravity
import android.view.WindowManager
import com.tencent.dorlevel.utils.PerformanceMonitor

/**
 * The performance monitor's floating ball: a [FloatBall] over the app's windows (the overlay
 * permission is the user's) showing the figures the monitor hands it.
 */
class FloatBallManager(private val context: Context) : PerformanceMonitor.DataCallback {
    private val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    private var floatBall: FloatBall? = null

    fun showFloatBall(showCPU: Boolean) {
        if (floatBall != null) return
        val type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        else @Suppress("DEPRECATION") WindowManager.LayoutParams.TYPE_PHONE
        val params = WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                type, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT)
        params.gravity = Gravity.TOP or Gravity.START
        floatBall = FloatBall(context, showCPU).also { windowManager.addView(it, params) }
    }

    fun removeFloatBall() {
        floatBall?.let { windowManager.removeView(it) }
        floatBall = null
    }

    override fun onFPSBack(fps: Int) {
        floatBall?.setFPSValue(fps.toString())
    }

    override fun onMemoryBack(mem: Long) {
        floatBall?.setMemValue(mem)
    }

    override fun onCPUBack(cpu: Float) {
        floatBall?.setCPUValue(cpu)
    }

    override fun onThreadBack(thr: Int) {
        floatBall?.setThreadValue(thr)
    }

    companion object
}
