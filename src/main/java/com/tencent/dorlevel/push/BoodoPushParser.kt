package com.tencent.dorlevel.push

import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.event.rxbus.RxBus
import com.tencent.dorlevel.msgCenter.interact.InteractUnReadEvent
import com.tencent.dorlevel.navigation.attention.ImNavigator
import com.tencent.dorlevel.report.reporters.PushReporter
import com.tencent.dorlevel.router.RouterActivity
import com.tencent.dorlevel.utils.LogUtil
import org.json.JSONException
import org.json.JSONObject

object BoodoPushParser {

    private const val LOG_TAG = "BoodoPushParser"
    fun parsePushMessage(title:String?, content : String?): BoodoPushMessage {
        // Content starts as "" so a payload without a usable "content" field still yields a
        // non-null message.
        val pushMessage = BoodoPushMessage(title, "")
        if (!TextUtils.isEmpty(content)) {
            // TextUtils.isEmpty has already excluded null, so the elvis fallback only satisfies
            // the non-null parameter type.
            priseJsonMessage(content ?: "", pushMessage)
        }
        return pushMessage
    }

    private fun priseJsonMessage(jsonStr : String, pushMessage : BoodoPushMessage) {
        try {
            var jsonObject = JSONObject(jsonStr)
            // A "content" field may hold a second JSON document. If it parses, title, content and
            // business are all read from that inner object instead of the outer one.
            if (jsonObject.has("content")) {
                try {
                    jsonObject = JSONObject(jsonObject.optString("content"))
                    LogUtil.info(LOG_TAG, "[push] parse nested content: $jsonObject")
                } catch (e : JSONException) {
                    LogUtil.info(LOG_TAG, "[push] parse nested content failed: $jsonStr", e)
                }
            }
            // The title passed in survives only when the key is absent.
            pushMessage.title = jsonObject.optString("title", pushMessage.title)
            pushMessage.content = jsonObject.optString("content", pushMessage.content)
            // This is "" when the key is absent.
            pushMessage.business = jsonObject.optString("business")
        } catch (e: JSONException) {
            LogUtil.debug(LOG_TAG, "[push] parse push message error: ${e.message}")
        }
    }

    fun getNotificationAction(routeUrl:String): PendingIntent? {
        return if (routeUrl.isNotBlank()) {
            val application = BaseApplicationLike.getBaseApplication().application
            val intent = Intent(application, RouterActivity::class.java).setData(Uri.parse(routeUrl))
            // The PendingIntent is keyed on the intent's data URI with request code 0, so the same
            // route URL reuses and updates one PendingIntent, while different URLs get separate
            // ones.
            PendingIntent.getActivity(application, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        } else {
            LogUtil.error(LOG_TAG, "[push] get pending intent error, action is empty.")
            PushReporter.reportException("1")
            null
        }
    }

    /**
     * Nothing is subscribed for an empty payload. The event is only ever posted with true, and
     * only when something is unread.
     */
    fun sendUnReadEvent(content : String?) {
        if (!TextUtils.isEmpty(content)) {
            LogUtil.info(LOG_TAG, "has a new notification or text message")
            // Once the unread total is fetched, notify listeners if anything is unread
            ImNavigator.subscribeUnread {
                if (ImNavigator.unreadCount > 0) {
                    RxBus.post(InteractUnReadEvent(true))
                }
            }
        }

    }
}
