package com.tencent.dorlevel.navigation.feeds.epoch.item.viewholder

import android.view.View
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.feeds.BaseFeedViewHolder
import com.tencent.dorlevel.report.data.PvExposureParam
import com.tencent.dorlevel.utils.ImageLoader
import com.tencent.dorlevel.view.data.ComicFeedItemData

/**
 * A comic feed of the recommend list (view type 2020, a ComicItemView): its cover, its title (the
 * comic's name when the feed has none), its tags and, when set, the recommend reason.
 */
class ComicViewHolder(itemView: View) : BaseFeedViewHolder<ComicFeedItemData>(itemView) {
    override fun onBindData(data: ComicFeedItemData?) {
        if (data == null) return
        val cover = data.imgList.firstOrNull()?.url ?: data.coverImg
        ImageLoader.loadImg(findView<SimpleDraweeView>(R.id.media_cover), cover)
        findView<TextView>(R.id.comic_title).text = if (data.title.isNotEmpty()) data.title else data.contentName
        findView<TextView>(R.id.subtitleText).text = data.tags
        findView<TextView>(R.id.recommend_reason).apply {
            text = data.recommendReason
            visibility = if (data.recommendReason.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }

    /** The row reports no exposure of its own. */
    override fun getExposureParam(): PvExposureParam? = null
}
