package com.tencent.raftlog.xlog

import android.util.Log

/**
 * Used when the config brings no log implementation: prints to logcat and keeps no files.
 */
class DefaultLog : ILog {
    private var level = 1

    override fun initialize(logConfig: LogConfig) {
        level = logConfig.logLevel
    }

    override fun setLogLevel(level: Int) {
        this.level = level
    }

    override fun log(tag: String, level: Int, message: String?) {
        log(tag, level, message, null)
    }

    override fun log(tag: String, level: Int, message: String?, throwable: Throwable?) {
        if (level < this.level) {
            return
        }
        val msg = if (throwable == null) message ?: "" else "${message ?: ""}\n${Log.getStackTraceString(throwable)}"
        when (level) {
            0 -> Log.v(tag, msg)
            1 -> Log.d(tag, msg)
            2 -> Log.i(tag, msg)
            3 -> Log.w(tag, msg)
            else -> Log.e(tag, msg)
        }
    }

    override fun getLogFile(day: String, beginHour: Int, endHour: Int): List<String> = emptyList()

    override fun isDeleteLogFileAfterZipped(): Boolean = false
}
