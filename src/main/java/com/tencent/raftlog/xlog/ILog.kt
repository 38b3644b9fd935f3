package com.tencent.raftlog.xlog

/**
 * A log implementation the engine writes through (levels 0 verbose to 5 fatal).
 */
interface ILog {
    fun initialize(logConfig: LogConfig)

    fun setLogLevel(level: Int)

    fun log(tag: String, level: Int, message: String?)

    fun log(tag: String, level: Int, message: String?, throwable: Throwable?)

    /** Paths of the log files of the given day and hours. */
    fun getLogFile(day: String, beginHour: Int, endHour: Int): List<String>

    fun isDeleteLogFileAfterZipped(): Boolean

    fun flushLog() {}

    fun closeLog() {}
}
