package com.tencent.dorlevel.utils

import android.os.SystemClock
import java.util.concurrent.ConcurrentHashMap

/**
 * Times named spans of the launch and of pages ("application", "app_launch", "tab-feed-recommend"...):
 * [start] marks the beginning, [end] logs the time since then. [begin] starts a new launch, dropping
 * the spans of an earlier one.
 */
object PageTracker {
    private const val TAG = "PageTracker"
    private val starts = ConcurrentHashMap<String, Long>()

    @Volatile
    private var currentPage: String = ""

    @JvmStatic
    fun begin() {
        starts.clear()
    }

    @JvmStatic
    fun start(name: String) {
        starts[name] = SystemClock.elapsedRealtime()
    }

    /**
     * Logs and returns the span's time in ms, or -1 when it was not started. With [once] the span
     * is removed, so a second end of it logs nothing.
     */
    @JvmStatic
    @JvmOverloads
    fun end(name: String, once: Boolean = false): Long {
        val begin = (if (once) starts.remove(name) else starts[name]) ?: return -1
        val cost = SystemClock.elapsedRealtime() - begin
        LogUtil.info(TAG, "[$name] cost $cost ms, page=$currentPage")
        return cost
    }

    @JvmStatic
    fun beginTrace(name: String) = start(name)

    @JvmStatic
    fun endTrace(name: String) = end(name, true)

    /** Logs the time since [name] started without ending it. */
    @JvmStatic
    fun track(name: String, once: Boolean) {
        end(name, once)
    }

    @JvmStatic
    fun setCurrentPage(name: String) {
        currentPage = name
    }
}
