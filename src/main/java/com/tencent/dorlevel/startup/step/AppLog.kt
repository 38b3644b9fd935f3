package com.tencent.dorlevel.startup.step

import com.tencent.dorlevel.utils.LogUtil
import com.tencent.interfaces.ILog

/** The log the SDKs set up by the steps (WNS, accounts) write to: the app's LogUtil. */
internal object AppLog : ILog {
    override fun d(tag: String?, msg: String?) {
        LogUtil.d(tag, msg)
    }

    override fun e(tag: String?, msg: String?) {
        LogUtil.e(tag, msg)
    }

    override fun e(tag: String?, msg: String?, tr: Throwable?) {
        LogUtil.e(tag, msg, tr)
    }

    override fun error(tag: String?, msg: String?, tr: Throwable?) {
        LogUtil.error(tag, msg, tr)
    }
}
