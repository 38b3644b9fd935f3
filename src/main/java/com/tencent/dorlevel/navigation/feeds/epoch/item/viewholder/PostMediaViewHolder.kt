package com.tencent.dorlevel.navigation.feeds.epoch.item.viewholder

import android.view.View
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.feeds.BaseFeedViewHolder
import com.tencent.dorlevel.list.framework.behavior.IListLifecycleBehavior
import com.tencent.dorlevel.navigation.feeds.epoch.singlerow.behavior.PostItemClickBehavior
import com.tencent.dorlevel.report.data.PvExposureParam
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.utils.ImageLoader
import com.tencent.dorlevel.view.data.PostData

/**
 * A video or picture post of the recommend list (view type 2019, a PostMediaItemView): its cover (the
 * video's cover, else its first picture), the video's length on the cover, its title (the subtitle
 * when the title is blank) and its author's avatar and name.
 */
class PostMediaViewHolder(itemView: View) : BaseFeedViewHolder<PostData>(itemView) {
    /** Set when a tap on the row opened the post's detail page. */
    var clickedToDetail = false

    override fun onBindData(data: PostData?) {
        if (data == null) return
        val video = data.videoList.firstOrNull()
        val cover = video?.coverUrl ?: (data.imgList.firstOrNull() ?: data.coverImgList.firstOrNull())?.url
        ImageLoader.loadImg(findView<SimpleDraweeView>(R.id.media_cover), cover)
        findView<TextView>(R.id.count).text = if (video != null) ConvertUtil.duration2StringBySec(video.duration) else ""
        findView<TextView>(R.id.post_title).text = if (data.postTitle.isBlank()) data.subtitle else data.postTitle
        ImageLoader.loadImg(findView<SimpleDraweeView>(R.id.head), data.postAuthor.head)
        findView<TextView>(R.id.post_author).text = data.postAuthor.nick
    }

    /** A tap on the card (its cover included) opens the post as PostItemClickBehavior does. */
    override fun onRegisterLifecycleBehavior(behaviors: MutableList<IListLifecycleBehavior>?) {
        super.onRegisterLifecycleBehavior(behaviors)
        behaviors?.add(PostItemClickBehavior(this))
    }

    override fun getExposureParam(): PvExposureParam? {
        val data = data2 ?: return null
        return PvExposureParam("30003", objType = data.reportObjType, retId = data.reportRetId,
                thirdId = data.reportSecondId, toUin = data.reportToUin, objPos = data.reportPosition, ext5 = data.ext5)
    }
}
