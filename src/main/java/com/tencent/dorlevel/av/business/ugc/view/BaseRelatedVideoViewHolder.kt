/*
 * Binds a PostData to a related-video item by showing the first video's duration, sizing and
 * loading that video's cover, and choosing the title text. The cover width comes from the subclass
 * through getVideoCoverWidth, and the height is derived from that width. The same size is passed
 * to ImageLoader as the target size. One placeholder drawable is kept in the cover's tag and
 * reused each time the view is bound again. Exposure reporting is turned off by returning null.
 */
package com.tencent.dorlevel.av.business.ugc.view

import android.view.View
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.feeds.BaseFeedViewHolder
import com.tencent.dorlevel.report.data.PvExposureParam
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.utils.ImageLoader
import com.tencent.dorlevel.utils.ImageUrlUtils
import com.tencent.dorlevel.view.data.PostData
import com.tencent.dorlevel.view.helper.PlaceHolderHelper
import com.tencent.dorlevel.widget.drawable.AdaptablePlaceHolderDrawable

abstract class BaseRelatedVideoViewHolder(itemView: View) : BaseFeedViewHolder<PostData>(itemView) {

    companion object {}

    override fun onBindData(data: PostData?) {
        data ?: return

        val duration = itemView.findViewById<TextView>(R.id.duration)
        // With no video the label is still rewritten, from a duration of 0, so text from a
        // recycled item is not left in place.
        duration.text = ConvertUtil.duration2StringBySec(data.videos.getOrNull(0)?.duration ?: 0L)

        val image = itemView.findViewById<SimpleDraweeView>(R.id.media_cover)
        val video = data.videos.firstOrNull()
        var placeHolder: AdaptablePlaceHolderDrawable?
        if (video != null) {
            val videoCoverWidth = getVideoCoverWidth()
            val videoCoverHeight = getVideoCoverHeight()
            image.layoutParams.width = videoCoverWidth
            image.layoutParams.height = videoCoverHeight
            // Assigning the same params object back makes the view request a new layout with the
            // changed size.
            image.layoutParams = image.layoutParams
            // The tag holds the placeholder set on an earlier bind, so a recycled view does not
            // allocate another drawable.
            placeHolder = image.tag as? AdaptablePlaceHolderDrawable
            if (placeHolder == null) {
                placeHolder = AdaptablePlaceHolderDrawable(PlaceHolderHelper.adaptablePlaceHolderBitmap)
                image.tag = placeHolder
            }
            image.hierarchy.setPlaceholderImage(placeHolder)
            image.hierarchy.setBackgroundImage(placeHolder)
            ImageLoader.load(image,
                    ImageUrlUtils.getUri(video.coverUrl),
                    videoCoverWidth,
                    videoCoverHeight)
        }
        val title = itemView.findViewById<TextView>(R.id.post_title)
        // A title that is empty or only whitespace falls back to the subtitle.
        title.text = if (data.title.isBlank()) data.subtitle else data.title
    }

    override fun getExposureParam(): PvExposureParam? = null

    /**
     * Truncated to an Int: a width of 1000 px gives a height of 568 px.
     */
    protected fun getVideoCoverHeight() = (getVideoCoverWidth() * 0.568f).toInt()

    protected abstract fun getVideoCoverWidth(): Int
}
