/*
 * Holds the WNS client and config shared with RFLPushService and recognises debug pushes by their
 * decoded title. Pushes whose app id matches the configured one are forwarded to the message
 * center as a key/value map.
 */
package com.tencent.raftlog.wns

import com.qq.jce.wup.UniAttribute
import com.tencent.raftlog.base.RaftLogger
import com.tencent.raftlog.base.message.RFLMessageCenter
import com.tencent.wns.WnsClient
import com.tencent.wns.data.PushData

object RFLWnsManager {

    internal var wns: WnsClient? = null
    internal var wnsConfig = RFLWnsConfig()

    @JvmStatic
    fun setWnsAppId(wnsAppId: Int) {
        wnsConfig.appId = wnsAppId
    }

    @JvmStatic
    fun canHandlePushMessage(pushData: PushData, attribute: UniAttribute? = null): Boolean {
        val packet = attribute ?: UniAttribute()
        packet.setEncodeName("utf-8")
        packet.decode(pushData.data)
        val title: String = packet.get("title", "")
        return title == "VasDebug"
    }

    @JvmStatic
    fun handlePushMessage(pushData: UniAttribute?) {
        if (pushData == null) {
            RaftLogger.e("raftlog_RFLWnsManager", "handlePushMessage data error")
            return
        }
        val map = HashMap<String, Any>()
        // Every value is read with an empty-string default.
        for (key in pushData.keySet()) {
            val value = pushData.get(key, "")
            map[key] = value
        }
        val appId = wnsConfig.appId.toString()
        val pushAppId = map["int32_appid"]?.toString()
        // Both ids are compared as text: an appId of 123 becomes "123" and must equal the push's
        // int32_appid. A missing key gives null and is rejected.
        if (appId != pushAppId) {
            RaftLogger.e(
                "raftlog_RFLWnsManager", "handlePushMessage appId error , wnsAppId = $appId, " +
                        "pushAppId = $pushAppId"
            )
            return
        }
        RFLMessageCenter.getMessageHandler().handleMessage(map)
    }
}
