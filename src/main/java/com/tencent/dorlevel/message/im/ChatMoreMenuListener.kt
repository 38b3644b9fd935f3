/*
 * Handles taps in the chat screen's more-menu dialog, working entirely through the activity it is
 * given: opening the peer's profile, switching the block state through the presenter, or starting
 * a report. A report requests the last ten messages from the adapter, converts each with the
 * activity's toReportMessage and serialises them with Gson. That JSON goes to a
 * ChatReportComplainListener attached to a NegativeReportDialog, so the complaint sent later
 * carries the history captured when the item was tapped. An analytics event keyed by the peer
 * identifier is then recorded.
 */
package com.tencent.dorlevel.message.im

import com.google.gson.Gson
import com.tencent.caster.lib.StringOptimizer
import com.tencent.imsdk.TIMMessage
import com.tencent.dorlevel.im.attention.ChatAttentionUtil
import com.tencent.dorlevel.im.conversation.report.ChatMessageReportList
import com.tencent.dorlevel.navigation.profile.ProfileActivity
import com.tencent.dorlevel.navigation.recommend.negativeReport.NegativeReportDialog
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.send
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.view.toLongOrDefault
import com.tencent.dorlevel.widget.ChatMoreMenuDialog

class ChatMoreMenuListener(
    val activity: ChatActivity
) : ChatMoreMenuDialog.OnMenuItemClickListener {
    override fun onMainPageClick() {
        ProfileActivity.openProfileActivity(activity, activity.mIdentify.toLongOrDefault())
    }

    override fun onFirstItemClick() {
        // The first item blocks the user, or lifts the block (ChatActivity.showMoreMenu labels it).
        if (activity.mPresenter.isInBlackList) {
            activity.mPresenter.delFromBlackList()
        } else {
            activity.mPresenter.addToBlackList()
        }
    }

    override fun onSecondItemClick() {
        val tmpMsg: List<TIMMessage>? = activity.mAdapter.getLastNMessages(10)
        val chatMessageReportList = ChatMessageReportList()
        // A null list from the adapter gives a size of zero, so the report then carries an empty
        // record list.
        val size: Int = tmpMsg?.size ?:0
        for (i in 0 until size) {
            chatMessageReportList.chatting_records.add(activity.toReportMessage(tmpMsg?.getOrNull(i)))
        }
        val chatReportListJson: String = Gson().toJson(chatMessageReportList)
        val builder = StringOptimizer.obtainStringBuilder().append("chatReportListJson is ").append(chatReportListJson)
        StringOptimizer.recycleStringBuilder(builder)
        LogUtil.instance.debug("chat.ChatActivity", builder.toString())
        val negativeReportDialog = NegativeReportDialog(activity, 1)
        negativeReportDialog.setOnComplainListener(ChatReportComplainListener(
            negativeReportDialog,
            this,
            chatReportListJson
        ))
        negativeReportDialog.show()
        // Whether the peer is followed decides the button name sent with the event.
        val attention = ChatAttentionUtil.isAttention(activity.mIdentify)
        ReportManager2.send(
            "",
            pageId = "",
            moduleId = "",
            zoneId = activity.mIdentify,
            buttonName = if (attention) "" else ""
        )
    }

    override fun onCancelClick() {}

}
