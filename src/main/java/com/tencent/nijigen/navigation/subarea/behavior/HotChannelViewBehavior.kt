/*
 * Dispatches taps inside a hot channel card by view id: the name or icon opens the channel's
 * hybrid page, the more button opens a ranking page built from the channel, and the subscribe
 * button toggles the subscription. Subscription goes through onSubscribeClick, which requires
 * login, reports the action, and asks for confirmation before an unsubscribe. doSubscribeOperate
 * then sends the request. A successful request posts a StateSyncEvent on RxBus, and a failed one
 * shows a toast.
 */
package com.tencent.nijigen.navigation.subarea.behavior

import android.app.Activity
import android.view.View
import com.tencent.nijigen.R
import com.tencent.dorlevel.ReportHelper
import com.tencent.dorlevel.event.rxbus.RxBus
import com.tencent.dorlevel.event.common.StateSyncEvent
import com.tencent.dorlevel.feeds.BaseFeedBehavior
import com.tencent.dorlevel.hybrid.HybridHelper
import com.tencent.dorlevel.login.AccountUtil
import com.tencent.dorlevel.navigation.feeds.FeedsRankingData
import com.tencent.dorlevel.navigation.subarea.channel.ChannelDataHandler
import com.tencent.nijigen.navigation.subarea.data.HotChannelData
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.utils.DialogUtils
import com.tencent.dorlevel.utils.ToastUtil2
import org.json.JSONObject

class HotChannelViewBehavior : BaseFeedBehavior<HotChannelData>() {
    override fun onViewClick(view: View, data: HotChannelData, position: Int, activity: Activity) {
        when (view.id) {
            R.id.channel_name, R.id.icon -> {
                // Only the page opening depends on jumpUrl; the tap report is sent even when the
                // URL is empty.
                if (data.jumpUrl.isNotEmpty()) {
                    HybridHelper.openHybridActivity(activity, data.jumpUrl)
                }

                ReportHelper.ReportSender.report(
                    ReportManager2,
                    pageId = "",
                    actionId = "",
                    subActionId = ""
                )
            }
            R.id.btn_more -> {
                val url = FeedsRankingData.buildUrl(
                    channelId = data.channelId,
                    channelName = if (data.channelId != 0L) {
                        // A channel id of 0 passes an empty channel name to the URL builder
                        // instead of data.channelName.
                        data.channelName
                    } else {
                        ""
                    }
                )
                HybridHelper.openHybridActivity(activity, url)

                ReportHelper.ReportSender.report(
                    ReportManager2,
                    pageId = "",
                    actionId = "",
                    subActionId = "",
                    tabName = data.channelName
                )
            }
            // Any nonzero subscribeState counts as already subscribed, so the tap is handled as an
            // unsubscribe.
            R.id.btn_subscribe -> onSubscribeClick(data.subscribeState != 0, data.channelName, activity)
        }
    }

    /**
     * currentScribed is the state before the tap and picks the command: false gives 1 (subscribe),
     * true gives 2 (unsubscribe).
     */
    fun onSubscribeClick(currentScribed: Boolean, tagName: String, activity: Activity) {
        //未登录时先登录
        if (!AccountUtil.isLogin()) {
            // When the user is not logged in, only the login flow starts and nothing is reported
            // or sent, so the user must tap again after logging in.
            AccountUtil.login(activity)
        } else {
            val newCmd = if (currentScribed) 2 else 1

            //上报
            ReportHelper.ReportSender.report(
                ReportManager2,
                pageId = "",
                actionId = "",
                subActionId = "",
                objId = newCmd.toString(),
                tabName = tagName
            )

            // A subscribe runs at once. An unsubscribe waits for the confirm button of a bottom
            // dialog, and its second report is sent only on confirm.
            if (newCmd == 1) {
                doSubscribeOperate(activity, tagName, newCmd)
            } else {
                //取消订阅，弹窗提示
                DialogUtils.createBottomConfirmDialog(activity, {
                    doSubscribeOperate(activity, tagName, newCmd)

                    //上报
                    ReportHelper.ReportSender.report(
                        ReportManager2,
                        pageId = "",
                        actionId = "",
                        subActionId = ""
                    )
                }, "确认要取消订阅吗( °ー°〃)", "", "")
            }
        }
    }

    /**
     * Sends cmd for tagName through ChannelDataHandler, and the callback's success flag decides
     * between broadcasting the change and showing the error toast.
     */
    private fun doSubscribeOperate(activity: Activity, tagName: String, cmd: Int) {
        ChannelDataHandler.subscribedOperate(tagName, cmd, callback = { success ->
            if (success) {
                // Any cmd other than 1 is broadcast as unSubscribe.
                val action = when (cmd) {
                    1 -> "subscribe"
                    else -> "unSubscribe"
                }
                // The event's JSON payload carries only the tag name, so listeners identify the
                // channel by tagName rather than by an id.
                RxBus.post(StateSyncEvent("subscribeChannel",
                    action,
                    JSONObject().apply {
                       put("tagName", tagName)
                    }))
            } else {
                ToastUtil2.showResource(activity, R.string.subscribe_error)
            }
        })
    }
}
