/*
 * Forwards a tap on the new-style bottom bar's comic entry button to the feed listener, with the
 * view, item data and layout position. A null listener does nothing.
 */
package com.tencent.nijigen.view.builder

import android.view.View

import com.tencent.dorlevel.view.OnViewClickListener
import com.tencent.dorlevel.view.data.ComicFeedItemData
import com.tencent.dorlevel.widget.LaputaViewHolder

class NewBottomClickListener(private val listener: OnViewClickListener?, private val data: ComicFeedItemData, private val holder: LaputaViewHolder) : View.OnClickListener {
    override fun onClick(view: View) {
        listener?.onViewClick(view, data, holder.layoutPosition)
    }
}
