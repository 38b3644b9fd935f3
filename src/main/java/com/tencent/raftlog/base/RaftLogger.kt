package com.tencent.raftlog.base

/**
 * The SDK's own log lines, written through the engine (0 verbose, 1 debug, 2 info, 3 warn, 4 error).
 */
object RaftLogger {
    @JvmStatic
    fun log(tag: String, msg: String?) = RaftLogEngine.getInstance().log(tag, 1, msg)

    @JvmStatic
    fun debug(tag: String, msg: String?) = d(tag, msg)

    @JvmStatic
    fun info(tag: String, msg: String?) = i(tag, msg)

    @JvmStatic
    fun error(tag: String, msg: String?) = e(tag, msg)

    @JvmStatic
    fun d(tag: String, msg: String?) = RaftLogEngine.getInstance().log(tag, 1, msg)

    @JvmStatic
    fun i(tag: String, msg: String?) = RaftLogEngine.getInstance().log(tag, 2, msg)

    @JvmStatic
    fun w(tag: String, msg: String?) = RaftLogEngine.getInstance().log(tag, 3, msg)

    @JvmStatic
    @JvmOverloads
    fun e(tag: String, msg: String?, t: Throwable? = null) = RaftLogEngine.getInstance().log(tag, 4, msg, t)
}
