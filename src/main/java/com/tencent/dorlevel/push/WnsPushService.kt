/*
 * Handles WNS pushes on the handler thread from ThreadManager2, decoding each payload as a UTF-8
 * UniAttribute and merging its fields into one BoodoPushData. Once every payload in a batch is
 * decoded, the merged message goes to BoodoPushNotifier plus an unread event when its type is "1",
 * and to BoodoPushHelper as a text message otherwise. Timer callbacks do nothing, and report
 * always returns false.
 */
package com.tencent.dorlevel.push

import android.annotation.SuppressLint
import android.os.HandlerThread
import com.qq.jce.wup.UniAttribute
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.thread.ThreadManager2
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.raftlog.wns.RFLPushService
import com.tencent.wns.WnsClient
import com.tencent.wns.data.PushData

class WnsPushService : RFLPushService() {

    companion object {
        const val TAG = "WnsPushService"
    }


    @SuppressLint("CreateNewThread")
    override fun getPushHandleThread(): HandlerThread? {
        return ThreadManager2.wnsPushHandler
    }

    override fun onPushReceived(pushDataArray: Array<out PushData>?): Boolean {
        LogUtil.d(TAG, "onPushReceived")
        super.onPushReceived(pushDataArray)
        receivedData(pushDataArray)
        // Returns true whatever the payloads held or whether any arrived.
        return true
    }

    override fun getWnsClient(): WnsClient {
        return WnsClient.INSTANCE
    }

    override fun onWnsTimer(timerName: String?, flag: Boolean) {
    }

    override fun report(pushId: String?, status: String?, statusDesc: String?): Boolean {
        return false
    }

    /**
     * A null or empty array sends nothing. Later payloads overwrite earlier fields only when their
     * value is non-empty, so each field ends with the last non-empty value in the batch.
     */
    private fun receivedData(pushDataArray: Array<out PushData>?) {
        var pushMsg = BoodoPushData()
        pushDataArray?.let {
            if (it.isNotEmpty()) {
                // every push payload is decoded into the same BoodoPushData
                it.forEach {
                    var packet = UniAttribute()
                    packet.setEncodeName("utf-8")
                    packet.decode(it.getData())
                    receivedAction(packet, pushMsg)
                }

                val pushMessageType = pushMsg.messageType
                // Any type other than "1" takes the text path, including the "2" that
                // receivedAction sets when a payload lacks message_type.
                if (pushMessageType == "1") {
                    BoodoPushNotifier.notify(BaseApplicationLike.gApplicationLike.application, pushMsg)
                    BoodoPushParser.INSTANCE.sendUnReadEvent(pushMsg.content)
                } else {
                    LogUtil.d(TAG, "wns push message title:${pushMsg.title} content:${pushMsg.content} ")
                    BoodoPushHelper.onTextMessage(BaseApplicationLike.gApplicationLike.application, pushMsg.title, pushMsg.content)
                }

            }
        }

    }

    private fun receivedAction(uinAttribute: UniAttribute, boodoPushData: BoodoPushData) {
        // A missing message_type becomes "2", so a later payload without it replaces an earlier
        // "1".
        var messageType = uinAttribute.get("message_type", "2") as String
        if (messageType.isNotEmpty()) {
            boodoPushData.messageType = messageType
            LogUtil.d(TAG, "message Type ${messageType}")

        }
        var title = uinAttribute.get("title", "") as String
        if (title.isNotEmpty()) {
            boodoPushData.title = title
            LogUtil.d(TAG, "title ${title}")
        }
        var content = uinAttribute.get("content", "") as String
        if (content.isNotEmpty()) {
            boodoPushData.content = content
            LogUtil.d(TAG, "content ${content}")

        }
        // The schema value is stored as customContent.
        var routeUrl = uinAttribute.get("schema", "") as String
        if (routeUrl.isNotEmpty()) {
            boodoPushData.customContent = routeUrl
            LogUtil.d(TAG, "customContent ${routeUrl}")
        }
        var icon = uinAttribute.get("icon", "") as String
        if (icon.isNotEmpty()) {
            boodoPushData.icon = icon
            LogUtil.d(TAG, "icon ${icon}")

        }

    }
}
