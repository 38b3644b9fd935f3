package com.tencent.dorlevel.utils

/**
 * Short logging calls of the image, reader, thread and util code; each one goes to [LogUtil].
 */
object Logger2 {
    @JvmStatic
    val instance: LogUtil
        get() = LogUtil

    @JvmStatic
    fun isEnabled(): Boolean = LogUtil.isNeedLog()

    @JvmStatic
    fun isDebug(): Boolean = LogUtil.isNeedLog()

    @JvmStatic
    fun isDebugEnabled(): Boolean = LogUtil.isNeedLog()

    @JvmStatic
    fun log(tag: String?, msg: String?) = LogUtil.info(tag, msg)

    @JvmStatic
    fun log(tag: String?, msg: String?, tr: Throwable?) = LogUtil.info(tag, if (tr == null) msg else "$msg: $tr")

    @JvmStatic
    fun d(tag: String?, msg: String?) = LogUtil.debug(tag, msg)

    @JvmStatic
    fun i(tag: String?, msg: String?) = LogUtil.info(tag, msg)

    @JvmStatic
    fun w(tag: String?, msg: String?) = LogUtil.warn(tag, msg)

    @JvmStatic
    fun e(tag: String?, msg: String?) = LogUtil.error(tag, msg)

    @JvmStatic
    fun e(tag: String?, msg: String?, tr: Throwable?) = LogUtil.error(tag, msg, tr)

    @JvmStatic
    fun debug(tag: String?, msg: String?) = LogUtil.debug(tag, msg)

    @JvmStatic
    fun info(tag: String?, msg: String?) = LogUtil.info(tag, msg)

    @JvmStatic
    fun warn(tag: String?, msg: String?) = LogUtil.warn(tag, msg)

    @JvmStatic
    fun error(tag: String?, msg: String?) = LogUtil.error(tag, msg)

    @JvmStatic
    fun error(tag: String?, msg: String?, tr: Throwable?) = LogUtil.error(tag, msg, tr)
}
