/*
 * Writes the post body into the content TextView, first dropping redundant empty lines and then
 * formatting it with FeedImageBinder.formatText using the post's source and creation time. The
 * view is hidden when the formatted text comes out empty, so an empty body takes no space.
 */
package com.tencent.dorlevel.navigation.feeds.epoch.singlerow.helper

import android.view.View
import android.widget.TextView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.feeds.BaseFeedViewHolder
import com.tencent.dorlevel.utils.view.removeRedundantEmptyLines
import com.tencent.dorlevel.view.data.PostData

class PostTextBindHelper : BindHelper<PostData> {
    override fun bindView(data: PostData, holder: BaseFeedViewHolder<out PostData>) {
        val tvTextContent = holder.findView<TextView>(R.id.post_content)
        tvTextContent.text = FeedImageBinder.formatText(data.dataFrom, data.content.removeRedundantEmptyLines(), data.createTime)

        if (tvTextContent.text.isEmpty()) {
            tvTextContent.visibility = View.GONE
        } else {
            tvTextContent.visibility = View.VISIBLE
        }
    }
}
