/*
 * Binds a video post into a feed row. With no video the media wrapper is hidden and binding stops.
 * Otherwise the wrapper is sized to a 16:9 box, text binding goes to the optional helper, the
 * duration label is shown and the cover image is loaded. The width comes from the current
 * orientation and the height from that width, and both are passed on as the cover's target size.
 * setVideoCover is open so subclasses can change how the cover is drawn.
 */
package com.tencent.dorlevel.navigation.feeds.epoch.singlerow.helper

import android.content.res.Configuration
import android.view.View
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.R
import com.tencent.dorlevel.feeds.BaseFeedViewHolder
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.utils.ImageLoader
import com.tencent.dorlevel.utils.ImageUrlUtils
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.view.getResources2
import com.tencent.dorlevel.utils.view.logTag
import com.tencent.dorlevel.view.data.PostData
import com.tencent.dorlevel.view.helper.PlaceHolderHelper

open class PostVideoBindHelper(private val bindTextHelper: BindHelper<PostData>?) : BindHelper<PostData> {

    override fun bindView(data: PostData, holder: BaseFeedViewHolder<out PostData>) {
        val video = data.videos.firstOrNull()
        // Returning early leaves the text, duration and cover of this row unbound.
        if (video == null) {
            holder.findView<View>(R.id.media_wrapper).visibility = View.GONE
            LogUtil.error(logTag(), "video == null")
            return
        }
        val viewWidth = getVideoWidth()
        val viewHeight = getVideoHeight(viewWidth)
        updateCoverSize(holder, viewHeight, viewWidth)
        // Without a text helper, this class binds no text.
        bindTextHelper?.bindView(data, holder)
        val videoDurationView = holder.findView(R.id.audio_video_duration) as TextView
        videoDurationView.visibility = View.VISIBLE
        videoDurationView.text = ConvertUtil.duration2StringBySec(video.duration)
        setVideoCover(video, holder, data, viewWidth, viewHeight)
    }


    protected open fun setVideoCover(video: PostData.Video,
                                              holder: BaseFeedViewHolder<out PostData>, data: PostData, viewWidth: Int, viewHeight: Int) {
        val coverUrl = video.coverUrl
        // An empty video cover skips the cover load entirely, even when data.cover is set.
        if (coverUrl.isNotEmpty()) {
            //加载默认封面
            val preLoadingDrawable = PlaceHolderHelper.getPlaceHolder(R.drawable.native_img_loading_l)
            val failDrawable = PlaceHolderHelper.getPlaceHolder(R.drawable.native_img_error_l)
            val sizeInfo = StringOptimizer.obtainStringBuilder().append(video.videoWidth).append(' ').append(video.videoHeight)
            StringOptimizer.recycleStringBuilder(sizeInfo)
            LogUtil.debug(logTag(), sizeInfo.toString())
            val bgImage = holder.findView(R.id.post_video_view) as SimpleDraweeView
            bgImage.hierarchy.setPlaceholderImage(preLoadingDrawable)
            bgImage.hierarchy.setFailureImage(failDrawable)
            // The post's own first cover image is used when it is not blank; an empty list or a
            // blank URL falls back to the video's cover.
            val postCover = data.coverImgList.firstOrNull()?.url ?: ""
            ImageLoader.load(bgImage, ImageUrlUtils.toImageUrl(if (postCover.isNotBlank()) {
                postCover
            } else {
                video.coverUrl
            }), viewWidth, viewHeight, autoPlayAnimations = false)
        }
    }

    fun updateCoverSize(
            holder: BaseFeedViewHolder<out PostData>,
            viewHeight: Int,
            viewWidth: Int
    ) {
        val wrapperView = holder.findView<View>(R.id.media_wrapper)
        // Only reassigns the params when a dimension differs, so rebinding a row of the same size
        // does not request another layout.
        if (wrapperView.layoutParams.height != viewHeight || wrapperView.layoutParams.width != viewWidth) {
            wrapperView.layoutParams.height = viewHeight
            wrapperView.layoutParams.width = viewWidth
            wrapperView.layoutParams = wrapperView.layoutParams
        }
        wrapperView.visibility = View.VISIBLE
    }

    /**
     * Non-portrait orientations measure from the screen height instead of the width, and both side
     * margins are subtracted either way. A 1080-pixel side with 48-pixel margins gives 984, which
     * getVideoHeight turns into 553.
     */
    fun getVideoWidth(): Int {
        val orientation = getResources2().configuration.orientation
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            return ConvertUtil.screenWidth() - getResources2().getDimensionPixelSize(R.dimen.base_feeds_side_margin) * 2
        } else {
            return ConvertUtil.screenHeight() - getResources2().getDimensionPixelSize(R.dimen.base_feeds_side_margin) * 2
        }
    }

    // 16:9 aspect ratio
    fun getVideoHeight(viewWidth: Int): Int = (viewWidth * 0.5625f).toInt()
}
