/*
 * Forwards a tap on the recommendation header's avatar area to the feed listener, with the item
 * data and the header holder's adapterPosition. A null listener ignores it.
 */
package com.tencent.nijigen.view.builder

import android.view.View

import com.tencent.dorlevel.view.OnViewClickListener
import com.tencent.dorlevel.view.data.ComicFeedItemData
import com.tencent.dorlevel.widget.LaputaViewHolder

internal class HeaderClickListener(private val listener: OnViewClickListener?, private val data: ComicFeedItemData, private val headHolder: LaputaViewHolder) : View.OnClickListener {
    override fun onClick(v: View) {
        listener?.onViewClick(v, data, headHolder.adapterPosition)
    }
}
