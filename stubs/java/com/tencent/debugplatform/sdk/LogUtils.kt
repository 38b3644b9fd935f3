// The debug platform SDK's log helpers, missing from the tree; written from DebugEngine's calls: its log lines
// go to the xlog (com.tencent.mars.xlog) at the Android level given.
package com.tencent.debugplatform.sdk

import com.tencent.mars.xlog.Log
import java.io.File

object LogUtils {
    /** Android's levels (2 verbose .. 7 assert) as xlog's (0 verbose .. 5 fatal). */
    @JvmStatic
    fun logLevel2XLogLevel(level: Int): Int = (level - android.util.Log.VERBOSE).coerceIn(Log.LEVEL_VERBOSE, Log.LEVEL_FATAL)

    /** The level a user's logs are dyed to; no user is dyed here (the platform's server is not in the tree). */
    @JvmStatic
    fun getUserLogLevel(uid: String?): Int = Log.LEVEL_NONE

    @JvmStatic
    fun xLog(tag: String, level: Int, message: String?) {
        when (logLevel2XLogLevel(level)) {
            Log.LEVEL_VERBOSE -> Log.v(tag, message)
            Log.LEVEL_DEBUG -> Log.d(tag, message)
            Log.LEVEL_INFO -> Log.i(tag, message)
            Log.LEVEL_WARNING -> Log.w(tag, message)
            Log.LEVEL_ERROR -> Log.e(tag, message)
            else -> Log.f(tag, message)
        }
    }

    @JvmStatic
    fun xLog(tag: String, level: Int, message: String?, throwable: Throwable?) =
        xLog(tag, level, message + android.util.Log.getStackTraceString(throwable))

    /** The xlog file of the day (yyyyMMdd), or null. */
    @JvmStatic
    fun getLogFile(day: String, beginHour: Int, endHour: Int): File? =
        Log.getPeriodLogs(DebugEngine.DEBUG_SDK_LOG_PREFIX, day, beginHour, endHour, null)
            .takeIf { it.isNotEmpty() }?.let { File(it) }
}
