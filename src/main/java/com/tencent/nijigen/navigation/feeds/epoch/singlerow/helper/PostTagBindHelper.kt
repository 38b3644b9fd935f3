package com.tencent.nijigen.navigation.feeds.epoch.singlerow.helper

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.feeds.BaseFeedViewHolder
import com.tencent.dorlevel.navigation.feeds.epoch.singlerow.helper.BindHelper
import com.tencent.dorlevel.view.data.PostData

/** The post's tags in the bottom bar's tag row, one text each; the row is hidden when the post has none. */
class PostTagBindHelper : BindHelper<PostData> {
    override fun bindView(data: PostData, holder: BaseFeedViewHolder<out PostData>) {
        val container = holder.findView<ViewGroup>(R.id.tag_container)
        container.removeAllViews()
        data.tags.forEach {
            container.addView(TextView(container.context).apply {
                text = "#${it.name}"
                setPadding(0, 0, 16, 0)
                setTextColor(0xFF2F6F9F.toInt())
            })
        }
        container.visibility = if (data.tags.isEmpty()) View.GONE else View.VISIBLE
    }
}
