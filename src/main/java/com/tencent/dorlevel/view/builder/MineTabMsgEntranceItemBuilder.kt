/*
 * Builds a message-entrance row from the mine_tab_msg_center layout and hands all binding to a
 * MsgEntranceBindHelper. The helper is configured once, when the builder is created, with a page
 * id and three gray icons. Every row this builder binds shares that helper and its settings.
 */
package com.tencent.dorlevel.view.builder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.view.ItemStyle
import com.tencent.dorlevel.view.OnViewClickListener
import com.tencent.dorlevel.view.data.MsgEntranceData
import com.tencent.dorlevel.view.helper.MsgEntranceBindHelper
import com.tencent.dorlevel.widget.LaputaViewHolder

class MineTabMsgEntranceItemBuilder :BaseItemBuilder<MsgEntranceData>(){

    /**
     * One helper exists per builder instance. apply configures it before any bind can use it.
     */
    private val bindHelper = MsgEntranceBindHelper().apply {
        setPageId("163")
        setInteractIcon(R.drawable.gray_interact_icon)
        setChatIcon(R.drawable.gray_chat_icon)
        setNoticeIcon(R.drawable.gray_notice_icon)
    }



    override fun boundDataToItem(context: Context, holder: LaputaViewHolder, data: MsgEntranceData, viewClickListener: OnViewClickListener?, scrollListener: RecyclerView.OnScrollListener?, businessId: Int, tabName: String, third_id: String, itemStyle: ItemStyle?) {
        // Only the holder, the data and the click listener reach the helper. The scroll listener,
        // businessId, tabName, third_id and itemStyle are not used.
        bindHelper.bindData(holder,data,viewClickListener)
    }

    override fun getItemView(context: Context, parent: ViewGroup): View {
        // As with other rows, attachToRoot is false so the RecyclerView can attach the view
        // itself.
        return LayoutInflater.from(context).inflate(
                R.layout.mine_tab_msg_center,
                parent,
                false
        )
    }
}
