/*
 * Reports screen size from the application's display metrics and estimates the navigation bar by
 * comparing them with the real display metrics from WindowManager. The display metrics are fetched
 * once, on first access through displayMetrics, and that same object is reused afterwards.
 */
package com.tencent.dorlevel.utils

import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager
import com.tencent.dorlevel.AppHolder

/**
 * Screen related configuration
 */
object ScreenUtil {

    /**
     * Resolved on first use, so AppHolder's application must already be set before any getter here
     * runs.
     */
    private val displayMetricsDelegate = lazy {
        with(AppHolder.AppContextHolder.application) {
            resources.displayMetrics
        }
    }

    fun getScreenWidth(): Int = displayMetrics.widthPixels

    fun getScreenHeight(): Int = displayMetrics.heightPixels

    /**
     * Virtual key height
     */
    fun getVirtualBarHeight(): Int {
        val manager = ContextUtil.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
        val dm = DisplayMetrics()
        // If no WindowManager is available, dm keeps its default heights of 0, so the method
        // returns 0.
        manager?.run {
            defaultDisplay.getRealMetrics(dm)
        }
        // For example, a real height of 2340 and an app height of 2210 give 130; a zero or
        // negative difference gives 0.
        return if (dm.heightPixels - displayMetrics.heightPixels > 0) dm.heightPixels - displayMetrics.heightPixels else 0
    }

    /**
     * Is there a virtual key
     */
    fun isNavigationBarShow(context: Context): Boolean {
        val manager = ContextUtil.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
        return manager?.run {
            val display = defaultDisplay

            val real = DisplayMetrics()
            display.getRealMetrics(real)
            val realHeight = real.heightPixels
            val realWidth = real.widthPixels

            val metrics = DisplayMetrics()
            display.getMetrics(metrics)
            val displayHeight = metrics.heightPixels
            val displayWidth = metrics.widthPixels

            // For devices with a notch screen, the notch height does not count as a virtual key
            if (NotchUtils.hasNotch(context)) {
                val notchHeight = NotchUtils.getNotchHeight(context)
                realHeight - displayHeight > notchHeight || realWidth - displayWidth > notchHeight
            } else {
                // A surplus on either axis counts, so a bar at the side in landscape is also
                // detected.
                realHeight - displayHeight > 0 || realWidth - displayWidth > 0
            }
        } ?: false
    }

    val displayMetrics
        get() = displayMetricsDelegate.value
}
