package com.tencent.dorlevel.utils

import android.app.Activity
import android.os.SystemClock
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.tencent.dorlevel.report.ReportManager

/**
 * Report hooks a screen adds once its views are laid out (the main screen does, from a post on
 * its container).
 */
object ReportEventHelper {
    private const val TAG = "ReportEventHelper"

    /** Reports that [activity] has been laid out, with the time since its process started (ms). */
    fun addReportEventFunc(activity: Activity) {
        val sinceStart = SystemClock.elapsedRealtime() - android.os.Process.getStartElapsedRealtime()
        LogUtil.d(TAG, "${activity.javaClass.simpleName} shown, ${sinceStart}ms after process start")
        ReportManager.reportStatistics("page", "shown", activity.javaClass.simpleName, sinceStart.toString())
    }

    /** Sends the buffered reports each time [activity] goes to the background. */
    fun addReportEventReportFunc(activity: Activity) {
        (activity as? LifecycleOwner)?.lifecycle?.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_PAUSE) {
                    ReportManager.flush()
                }
            }
        })
    }
}
