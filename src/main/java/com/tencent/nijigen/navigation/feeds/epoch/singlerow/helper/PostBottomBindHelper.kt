package com.tencent.nijigen.navigation.feeds.epoch.singlerow.helper

import android.widget.TextView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.feeds.BaseFeedViewHolder
import com.tencent.dorlevel.navigation.feeds.epoch.singlerow.helper.BindHelper
import com.tencent.dorlevel.view.data.PostData

/** The post's bottom bar: its comment and like counts. */
class PostBottomBindHelper : BindHelper<PostData> {
    override fun bindView(data: PostData, holder: BaseFeedViewHolder<out PostData>) {
        holder.findView<TextView>(R.id.comments).text = data.commentCount.toString()
        holder.findView<TextView>(R.id.prise).text = data.priseCount.toString()
    }
}
