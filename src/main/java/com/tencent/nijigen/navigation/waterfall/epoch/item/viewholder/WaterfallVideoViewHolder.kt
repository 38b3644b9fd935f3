/*
 * Binds posts of type 3 into a waterfall cell that shows a video cover, a title and a view count.
 * onBindData picks a cover size, writes it to the layout params and passes it to bindMedia.
 * bindMedia loads the first video's cover URL or a bundled default image, rounds the corners by
 * 4dp and sets a failure placeholder that is cached in the view's tag.
 */
package com.tencent.nijigen.navigation.waterfall.epoch.item.viewholder

import android.net.Uri
import android.view.View
import android.widget.TextView
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.nijigen.R
import com.tencent.dorlevel.utils.ImageLoader
import com.tencent.dorlevel.utils.ViewUtil
import com.tencent.dorlevel.utils.view.limit
import com.tencent.dorlevel.view.builder.WaterfallBaseItemBuilder
import com.tencent.dorlevel.view.data.PostData
import com.tencent.dorlevel.view.helper.PlaceHolderHelper
import com.tencent.dorlevel.widget.drawable.AdaptablePlaceHolderDrawable
import org.jetbrains.anko.dip

class WaterfallVideoViewHolder(itemView: View) : BaseWaterfallViewHolder(itemView) {
    override fun onBindData(data: PostData?) {
        super.onBindData(data)
        if (data?.type == 3) {
            val cover = findView(R.id.video_cover) as SimpleDraweeView
            val video = data.videoList.firstOrNull()
            var imageWidth = cover.width
            var imageHeight = cover.height
            // Before the cover is laid out, its width and height are 0, so the width falls back to
            // half the screen and the height to 9:16 of that width, for example 1080 / 2 = 540 and
            // 540 * 0.5625 = 303.
            if (imageWidth <= 0 || imageHeight <= 0) {
                imageWidth = ViewUtil.screenWidth / 2
                imageHeight = (imageWidth * 0.5625).toInt()
            }
            if (video != null) {
                // When there is a video entry, the height follows that video's aspect ratio and
                // replaces the fallback height, while the width is kept.
                imageHeight = getResizeHeight(video, imageWidth)
            }
            bindItemClick(cover, data)
            cover.layoutParams.apply {
                width = imageWidth
                height = imageHeight
            }.also {
                cover.layoutParams = it
            }
            // Called after the layout params are set, with the same size that is used to load the
            // cover.
            bindMedia(video, imageWidth, imageHeight, cover)
            val waterfallTitle = findView(R.id.post_title) as TextView

            waterfallTitle.text = if (data.title.isNullOrBlank()) {
                data.content
            } else {
                data.title
            }
            (findView(R.id.post_view_count) as TextView).text = data.listenCount.toString()
        }
    }

    override fun bindClick() {
        super.bindClick()
        bindViewClick(R.id.video_cover)
    }

    private fun bindMedia(video: PostData.Video?, width: Int, height: Int, view: SimpleDraweeView) {
        if (video != null && !video.coverUrl.isNullOrBlank()) {
            ImageLoader.load(view, Uri.parse(video.coverUrl), width, height)
        } else {
            // Used when there is no video entry or its cover URL is null or blank.
            view.setActualImageResource(R.drawable.waterfall_audio_default_cover)
        }
        view.hierarchy.setRoundingParams(RoundingParams.fromCornersRadius(view.context.dip(4).toFloat()))
        // Created only on the first bind of this view, then reused from the tag afterwards.
        val placeHolderDrawable = (view.tag as? AdaptablePlaceHolderDrawable)
                ?: AdaptablePlaceHolderDrawable(PlaceHolderHelper.adaptablePlaceHolderBitmap).also {
                    view.tag = it
                }
        view.hierarchy.setFailureImage(placeHolderDrawable)
    }

    private fun getResizeHeight(video: PostData.Video, width: Int): Int {
        // Uses integer arithmetic, then clamps to min..max. A 1280x720 video at width 540 gives
        // 303 before clamping. A zero video width falls back to the 9:16 height.
        return if (video.videoWidth != 0) {
            (video.videoHeight * width / video.videoWidth).limit(WaterfallBaseItemBuilder.imageMinHeight..WaterfallBaseItemBuilder.imageMaxHeight)
        } else {
            (width * 0.5625).toInt()
        }
    }
}
