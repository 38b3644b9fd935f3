/*
 * Turns a raw push payload into a BoodoPushMessage and builds the PendingIntent that a
 * notification tap uses. parsePushMessage reads the display text, the notify flag and the report
 * values repT and repV from the JSON. getNotificationAction then takes the message's action URL,
 * adds route_from=push and those report values, and opens it through RouterActivity, where router
 * interceptors can see where the route came from.
 */
package com.tencent.dorlevel.push

import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.hybrid.urlconfig.UrlHelper
import com.tencent.dorlevel.report.impl.BoodoPushReporter
import com.tencent.dorlevel.router.RouterActivity
import com.tencent.dorlevel.utils.LogUtil
import org.json.JSONException
import org.json.JSONObject

object BoodoPushUtil {

    private const val TAG = "BoodoPushUtil"

    /**
     * 解析推送消息体，content 字段可能嵌套一层 JSON
     */
    fun parsePushMessage(msgId: String?, msgType: String?, json: String?): BoodoPushMessage {
        val msg = BoodoPushMessage(msgId, "")

        // For a null or empty payload, the message keeps only its id and its constructor defaults.
        if (TextUtils.isEmpty(json)) return msg

        try {
            var jo = JSONObject(json!!)
            // content might be nested, we should parse it out
            if (jo.has("content")) {
                try {
                    jo = JSONObject(jo.optString("content"))
                    LogUtil.i(TAG, "[push] parse nested content: $jo")
                } catch (e: JSONException) {
                    LogUtil.e(TAG, "[push] parse nested content failed: $json", e)
                }
            }
            // Absent keys keep the current values; for example, inner {"title":"A"} gives title A
            // and leaves content as the constructor set it.
            msg.title = jo.optString("title", msg.title)
            msg.content = jo.optString("content", msg.content)
            msg.notify = jo.optBoolean("notify", false)
            msg.type = jo.optString("type")

            msg.action = jo.optString("action")

            msg.rightIcon = jo.optString("rightIcon")

            msg.repT = jo.optString("repT")
            msg.repV = jo.optString("repV")
        } catch (e: JSONException) {
            LogUtil.d(TAG, "[push] parse push message error: ${e.message}")
        }
        return msg
    }

    /**
     * 构建通知栏查看详情跳转所需要的PendingIntent
     */
    fun getNotificationAction(message: BoodoPushMessage): PendingIntent? {
        var pendingIntent: PendingIntent? = null
        val action = message.action
        // A null or blank action leaves nothing to open, so the exception is reported and null is
        // returned.
        if (action.isNullOrBlank()) {
            LogUtil.e(TAG, "[push] get pending intent error, action is empty.")
            BoodoPushReporter.reportException("1")
            return pendingIntent
        }

        val baseApplication = BaseApplicationLike.getBaseApplication()

        val context = baseApplication.application

        // BoodoExtraWorkInterceptor checks the route_from=push added here when the router handles
        // this URL.
        val jumpUrl = UrlHelper.addUrlParams(action,
                "route_from" to "push",
                "repT" to message.repT,
                "repV" to message.repV)

        val intent = Intent(context, RouterActivity::class.java)
                .setData(Uri.parse(jumpUrl))

        // Request code 0 with FLAG_UPDATE_CURRENT means intents with the same data URI share and
        // update one PendingIntent, while different URIs yield separate ones.
        pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)

        return pendingIntent
    }
}
