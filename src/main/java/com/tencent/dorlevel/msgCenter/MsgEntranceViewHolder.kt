package com.tencent.dorlevel.msgCenter

import android.view.View
import com.tencent.dorlevel.R
import com.tencent.dorlevel.feeds.BaseFeedViewHolder
import com.tencent.dorlevel.report.data.PvExposureParam
import com.tencent.dorlevel.view.data.MsgEntranceData
import com.tencent.dorlevel.view.helper.MsgEntranceBindHelper
import com.tencent.dorlevel.widget.LaputaViewHolder

/**
 * The message tab's header (item type 47, layout layout_msg_tab_header): the interactions, private chats and
 * system notices entries with their unread counts, bound by [MsgEntranceBindHelper].
 */
class MsgEntranceViewHolder(itemView: View) : BaseFeedViewHolder<MsgEntranceData>(itemView) {

    private val bindHelper = MsgEntranceBindHelper().apply {
        setInteractIcon(R.drawable.gray_interact_icon)
        setChatIcon(R.drawable.gray_chat_icon)
        setNoticeIcon(R.drawable.gray_notice_icon)
    }

    override fun onBindData(data: MsgEntranceData?) {
        data ?: return
        bindHelper.bindData(LaputaViewHolder(itemView), data, null)
    }

    override fun getExposureParam(): PvExposureParam? = null
}
