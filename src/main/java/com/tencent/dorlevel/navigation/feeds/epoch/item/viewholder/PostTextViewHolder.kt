/*
 * Shows a text-only feed post by writing its content into the post_content view after the base
 * binding; null data leaves it unchanged.
 */
package com.tencent.dorlevel.navigation.feeds.epoch.item.viewholder

import android.view.View
import android.widget.TextView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.view.data.PostData

class PostTextViewHolder(itemView: View) : BasePostViewHolder(itemView) {
    override fun onBindData(data: PostData?) {
        super.onBindData(data)
        if (data == null) return
        findView<TextView>(R.id.post_content).text = data.content
    }
}
