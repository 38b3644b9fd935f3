package com.tencent.dorlevel.view.builder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.router.Router
import com.tencent.dorlevel.view.ItemStyle
import com.tencent.dorlevel.view.OnViewClickListener
import com.tencent.dorlevel.widget.LaputaViewHolder
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.view.data.PostToBottomExtendData
import com.tencent.dorlevel.view.data.PostToBottomHintData

/**
 * The hint row at the end of a list (types 10, PostToBottomHintData, and 63, PostToBottomExtendData):
 * "nothing here" when the list is empty (bottomHintType NO_MORE_HINT_EMPTY), else "no more".
 */
class BottomHintItemBuilder : BaseItemBuilder<BaseData>() {

    override fun getItemView(context: Context, parent: ViewGroup): View {
        return LayoutInflater.from(context).inflate(R.layout.uikit_item_hint, parent, false)
    }

    override fun boundDataToItem(
        context: Context,
        holder: LaputaViewHolder,
        data: BaseData,
        mOnViewClickListener: OnViewClickListener?,
        mRVScrollListen: RecyclerView.OnScrollListener?,
        businessId: Int,
        tabName: String,
        third_id: String,
        itemStyle: ItemStyle?
    ) {
        val hintType = when (data) {
            is PostToBottomHintData -> data.bottomHintType
            is PostToBottomExtendData -> data.bottomHintType
            else -> PostToBottomExtendData.NO_MORE_HINT
        }
        holder.findView<TextView>(R.id.uikit_item_hint).setText(
            if (hintType == PostToBottomExtendData.NO_MORE_HINT_EMPTY) R.string.uikit_bottom_hint_empty
            else R.string.uikit_bottom_hint_no_more
        )
    }
}
