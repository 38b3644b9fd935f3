/*
 * Forwards a tap on the new-style bottom bar's negative-feedback button to the feed listener, with
 * the tapped view, the item data and the layout position read at click time.
 */
package com.tencent.dorlevel.view.builder

import android.view.View

import com.tencent.dorlevel.view.OnViewClickListener
import com.tencent.dorlevel.view.data.ComicFeedItemData
import com.tencent.dorlevel.widget.LaputaViewHolder

class NewBottomFeedbackClickListener(private val listener: OnViewClickListener?, private val data: ComicFeedItemData, private val holder: LaputaViewHolder) : View.OnClickListener {
    override fun onClick(view: View) {
        listener?.onViewClick(view, data, holder.layoutPosition)
    }
}
