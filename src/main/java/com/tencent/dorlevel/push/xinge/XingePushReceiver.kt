/*
 * Receives callbacks from the Tencent push SDK and logs each one under the shared TAG. Most
 * callbacks (registration, tag, attribute, account and notification click) only log. Two pass data
 * on: a text message goes to BoodoPushHelper as title and content, and a shown notification has
 * its parameters parsed by BoodoPushHelper before an unread event is sent through BoodoPushParser.
 */
package com.tencent.dorlevel.push.xinge

import android.content.Context
import android.text.TextUtils
import com.tencent.android.tpush.XGPushBaseReceiver
import com.tencent.android.tpush.XGPushClickedResult
import com.tencent.android.tpush.XGPushRegisterResult
import com.tencent.android.tpush.XGPushShowedResult
import com.tencent.android.tpush.XGPushTextMessage
import com.tencent.dorlevel.push.BoodoPushParser
import com.tencent.dorlevel.push.BoodoPushHelper
import com.tencent.dorlevel.utils.LogUtil

class XingePushReceiver : XGPushBaseReceiver() {
    companion object {
        const val TAG = "XingePushReceiver"
    }

    override fun onSetTagResult(context: Context?, errorCode: Int, tagName: String?) {
        LogUtil.debug(TAG, "[push] onSetTagResult: code=$errorCode, tag=$tagName")
    }

    override fun onSetAttributeResult(Context: Context?, errorCode: Int, tagName: String?) {
        LogUtil.debug(TAG, "[push] onSetAttributeResult: code=$errorCode, tag=$tagName")
    }

    override fun onUnregisterResult(context: Context?, errorCode: Int) {
        LogUtil.debug(TAG, "[push] onUnregisterResult: code=$errorCode")
    }

    override fun onDeleteTagResult(context: Context?, errorCode: Int, tagName: String?) {
        LogUtil.debug(TAG, "[push] onDeleteTagResult: code=$errorCode, tag=$tagName")
    }

    override fun onRegisterResult(context: Context?, errorCode: Int, result: XGPushRegisterResult?) {
        LogUtil.debug(TAG, "[push] onRegisterResult: code=$errorCode, result=$result")
    }

    override fun onTextMessage(context: Context?, message: XGPushTextMessage?) {
        LogUtil.debug(TAG, "[push] onTextMessage: message=$message channel=${message?.pushChannel}")
        // A null message is logged and then dropped; context is passed on as received, possibly
        // null.
        if (message == null) return
        BoodoPushHelper.onTextMessage(context, message.title, message.content)
    }

    override fun onNotificationClickedResult(context: Context?, message: XGPushClickedResult?) {
        LogUtil.debug(TAG, "[push] onNotificationClickedResult: message=$message channel=${message?.pushChannel}")
    }

    override fun onDeleteAttributeResult(context: Context?, errorCode: Int, tagName: String?) {
        LogUtil.debug(TAG, "[push] onDeleteAttributeResult: code=$errorCode")
    }

    override fun onDeleteAccountResult(context: Context?, errorCode: Int, account: String?) {
        LogUtil.debug(TAG, "[push] onDeleteAccountResult: code=$errorCode")
    }

    override fun onSetAccountResult(context: Context?, errorCode: Int, account: String?) {
        LogUtil.debug(TAG, "[push] onSetAccountResult: code=$errorCode")
    }

    override fun onNotificationShowedResult(context: Context?, message: XGPushShowedResult?) {
        LogUtil.debug(TAG, "[push] onNotificationShowedResult: message=$message channel=${message?.pushChannel}")
        // TextUtils.isEmpty treats null as empty, so activity wins only when it has text. For
        // example, activity "" with customContent "{a:1}" yields "{a:1}", while activity "x"
        // yields "x" whatever customContent holds.
        val param = if (TextUtils.isEmpty(message?.activity)) message?.customContent else message?.activity
        // A null, empty or whitespace-only param skips parsing.
        if(param?.isNotBlank() == true) {
            BoodoPushHelper.parseNotificationParams(param)
        }
        // Runs for any non-null message, even when no parameters were parsed above.
        message?.let { BoodoPushParser.INSTANCE.sendUnReadEvent(it.content) }
    }

}
