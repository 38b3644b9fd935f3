/*
 * Binds a short text post into its row: the text goes into one view, and a flag decides whether a
 * separate "more" marker shows.
 */
package com.tencent.dorlevel.search.epoch.item.viewholder

import android.view.View
import android.widget.TextView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.view.data.BrevityTextData

class BrevityTextViewHolder(itemView: View) : BrevityPostViewHolder<BrevityTextData>(itemView) {

    override fun onBindData(data: BrevityTextData?) {
        data?.let {
            itemView.findViewById<TextView>(R.id.brevity_text).text = it.text
            // A hidden marker uses INVISIBLE, so it keeps its layout space.
            itemView.findViewById<View>(R.id.brevity_text_more).visibility = if (it.showMore) View.VISIBLE else View.INVISIBLE
        }
    }
}
