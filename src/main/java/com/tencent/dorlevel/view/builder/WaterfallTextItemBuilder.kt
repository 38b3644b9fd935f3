/*
 * Binds a text-only PostData into the item_waterfall_text row. It builds on
 * WaterfallBaseItemBuilder: all arguments are passed to the base binding first, and only then are
 * the title and content filled in. After that, the row's container gets a negative-feedback
 * long-click through the inherited bindNegativeLongClick.
 */
package com.tencent.dorlevel.view.builder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.utils.view.setVisibility
import com.tencent.dorlevel.view.ItemStyle
import com.tencent.dorlevel.view.OnViewClickListener
import com.tencent.dorlevel.view.data.PostData
import com.tencent.dorlevel.widget.LaputaViewHolder

class WaterfallTextItemBuilder : WaterfallBaseItemBuilder() {

    override fun getItemView(context: Context, parent: ViewGroup): View {
        return LayoutInflater.from(context).inflate(R.layout.item_waterfall_text, parent, false)
    }

    override fun boundDataToItem(context: Context, holder: LaputaViewHolder, data: PostData
                                 , mOnViewClickListener: OnViewClickListener?
                                 , mRVScrollListen: RecyclerView.OnScrollListener?
                                 , businessId: Int, tabName: String, third_id: String
                                 , itemStyle: ItemStyle?) {
        // The base binding runs before this class's own fields are set, so anything here overrides
        // what it sets on the shared views.
        super.boundDataToItem(context, holder, data, mOnViewClickListener, mRVScrollListen, businessId, tabName, third_id, itemStyle)
        //显示数据
        val title = holder.findView(R.id.post_title) as TextView
        title.text = data.title
        // true is passed only when the title has non-whitespace text.
        title.setVisibility(!data.title.isBlank())
        val content = holder.findView(R.id.post_content) as TextView
        // The content is always assigned, with no visibility check, even when it is empty.
        content.text = data.content

        val container = holder.findView(R.id.container) as LinearLayout
        // height and width are read when the row is bound, so they reflect the last layout of this
        // view. On a view that has not been laid out yet, both are 0.
        bindNegativeLongClick(container, holder, container.height, container.width, data, mOnViewClickListener)

    }
}
