/*
 * Logs each incoming Xinge notification at debug level and then calls doNotify, so the
 * notification still goes to the SDK's display step after being traced.
 */
package com.tencent.dorlevel.push.xinge

import com.tencent.android.tpush.XGNotifaction
import com.tencent.android.tpush.XGPushNotifactionCallback
import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.utils.LogUtil

class XingeNotifyCallback : XGPushNotifactionCallback {
    override fun handleNotify(xgMsg: XGNotifaction) {
        val builder = StringOptimizer.obtainStringBuilder().append("[push] handleNotify: ").append(xgMsg)
        StringOptimizer.recycleStringBuilder(builder)
        LogUtil.debug(TAG, builder.toString())
        xgMsg.doNotify()
    }

    companion object {
        const val TAG = "XingeNotifyCallback"
    }
}
