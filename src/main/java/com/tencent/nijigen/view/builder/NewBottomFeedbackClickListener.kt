package com.tencent.nijigen.view.builder

import android.view.View

import com.tencent.nijigen.view.OnViewClickListener
import com.tencent.nijigen.view.data.ComicFeedItemData
import com.tencent.nijigen.widget.LaputaViewHolder

/**
 * Handles the negative feedback button. The listener tells it apart from other clicks by the view
 * passed in.
 */
class NewBottomFeedbackClickListener(private val listener: OnViewClickListener?, private val data: ComicFeedItemData, private val holder: LaputaViewHolder) : View.OnClickListener {
    override fun onClick(view: View) {
        listener?.onViewClick(view, data, holder.layoutPosition)
    }
}
