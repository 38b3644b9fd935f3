/*
 * Binds any non-null post into a text-only waterfall cell. It sets the title, hidden when null or
 * blank, puts the content below it, and makes the container the click target.
 */
package com.tencent.nijigen.navigation.waterfall.epoch.item.viewholder

import android.view.View
import android.widget.TextView
import com.tencent.nijigen.R
import com.tencent.dorlevel.utils.view.setVisibility
import com.tencent.dorlevel.view.data.PostData

class WaterfallTextViewHolder(itemView: View) : BaseWaterfallViewHolder(itemView) {

    override fun onBindData(data: PostData?) {
        super.onBindData(data)
        if (data != null) {
            val waterfallTitle = findView(R.id.post_title) as TextView

            waterfallTitle.text = data.title
            waterfallTitle.setVisibility(!data.title.isNullOrBlank())
            (findView(R.id.post_content) as TextView).text = data.content
            bindItemClick(findView(R.id.container), data)
        }
    }

    override fun bindClick() {
        super.bindClick()
        // Registers the container for clicks, in addition to the base class's handling.
        bindViewClick(R.id.container)
    }
}
