package com.tencent.dorlevel.account.core

import com.tencent.dorlevel.utils.LogUtil
import com.tencent.interfaces.ILog

/**
 * The account log used when AccountConfig is built without one: the app's LogUtil.
 */
object DefaultLogger : ILog {
    override fun d(tag: String, msg: String) = LogUtil.debug(tag, msg)

    override fun e(tag: String, msg: String) = LogUtil.error(tag, msg)

    override fun e(tag: String, msg: String, tr: Throwable) = LogUtil.error(tag, msg, tr)

    override fun error(tag: String, msg: String, tr: Throwable) = LogUtil.error(tag, msg, tr)
}
