/*
 * Binds a video post into a feed row: it sizes the media area to a 16:9 box, loads the first
 * video's cover, and styles the cover only after the image has loaded. bindContainer drives the
 * order: it hides the media area and stops if there is no video; otherwise it sizes the box,
 * re-shows it, and binds the cover. It then shows either the marquee, when the video URL is
 * non-empty, or the decoding placeholder, when it is empty. Subclasses may override bindTvMarquee
 * and bindVideoView.
 */
package com.tencent.dorlevel.view.builder

import android.content.Context
import android.graphics.drawable.Animatable
import android.os.Build
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.drawable.ScalingUtils.ScaleType
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.image.ImageInfo
import com.tencent.hybrid.util.DpUtils
import com.tencent.dorlevel.R
import com.tencent.dorlevel.navigation.feeds.epoch.singlerow.helper.PostVideoBindHelper
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.utils.ImageLoader
import com.tencent.dorlevel.utils.ImageUrlUtils
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.view.getAppResources
import com.tencent.dorlevel.utils.view.setVisible
import com.tencent.dorlevel.view.ItemStyle
import com.tencent.dorlevel.view.OnViewClickListener
import com.tencent.dorlevel.view.data.PostData
import com.tencent.dorlevel.view.helper.PlaceHolderHelper
import com.tencent.dorlevel.widget.LaputaViewHolder

/**
 * 视频类型帖子的 item 构建
 */
open class PostVideoTypeItemBuilder : BasePostItemBuilder<PostData>() {

    /**
     * Only its getVideoWidth is used here, to give the media box width in bindContainer.
     */
    private val videoSizeBindHelper = PostVideoBindHelper(null)

    override fun getContentLayoutId() = R.layout.post_video_item

    override fun bindContainer(context: Context, holder: LaputaViewHolder, data: PostData,
                               mOnViewClickListener: OnViewClickListener?,
                               mRVScrollListen: RecyclerView.OnScrollListener?,
                               businessId: Int,
                               tabName: String,
                               thirdId: String,
                               itemStyle: ItemStyle?) {
        // With no video, the whole media area is set GONE and nothing else in the row is rebound;
        // the next bind with a video makes it visible again.
        val video = data.videos.firstOrNull() ?: run {
            holder.findView<View>(R.id.media_wrapper).setVisibility(View.GONE)
            LogUtil.error(TAG, "video == null")
            return
        }
        val viewWidth = videoSizeBindHelper.getVideoWidth()
        // 0.5625 is 9/16, so the box is 16:9; a width of 1000 gives 562, since toInt truncates
        // 562.5.
        val viewHeight = (viewWidth * 0.5625f).toInt()
        updateCoverSize(holder, viewHeight, viewWidth)

        // 绑定视频内容
        bindBaseInfo(holder, data)
        bindVideoView(context, holder, data, mOnViewClickListener)

        val containerView = holder.findView<View>(R.id.video_decoding_container)
        // Reset to hidden on every bind so a recycled holder does not keep the placeholder from an
        // earlier post.
        containerView.setVisibility(View.INVISIBLE)

        // An empty URL skips the marquee and instead shows the container with the
        // bg_video_decoding placeholder and the decoding view.
        if (video.videoUrl.isNotEmpty()) {
            bindTvMarquee(holder, video, data)
        } else {
            containerView.setVisibility(View.VISIBLE)
            val decodingView = holder.findView<View>(R.id.video_decoding)
            containerView.background = PlaceHolderHelper.getPlaceHolder(R.drawable.bg_video_decoding)
            decodingView.setVisibility(View.VISIBLE)
        }
    }

    /** Shows the media area again: a recycled holder may have hidden it for a post without video. */
    private fun bindBaseInfo(holder: LaputaViewHolder, data: PostData) {
        holder.findView<View>(R.id.media_wrapper).setVisibility(View.VISIBLE)
    }

    /**
     * INVISIBLE rather than GONE keeps the marquee's space in the layout, so the row height does
     * not change with dubProductType.
     */
    open fun bindTvMarquee(holder: LaputaViewHolder, video: PostData.Video, data: PostData) {
        LogUtil.debug(TAG, "${video.videoWidth} ${video.videoHeight}")
        val marqueeTextView = holder.findView<View>(R.id.tv_marquee)
        val dubProductExtInfo = data.dubProductExtInfo
        if (dubProductExtInfo != null && dubProductExtInfo.dubProductType == 1) { //dubProductType 为 1 时显示跑马灯
            marqueeTextView.setVisibility(View.VISIBLE)
        } else {
            marqueeTextView.setVisibility(View.INVISIBLE)
        }
    }

    /**
     * 绑定的时候一并把时间显示了
     */
    private fun bindAudioVideoDuration(holder: LaputaViewHolder, video: PostData.Video) {
        val durationView = holder.findView(R.id.audio_video_duration) as TextView
        durationView.setVisibility(View.VISIBLE)
        // The view is forced visible on each bind, and its text is built from video.duration by
        // ConvertUtil.
        durationView.text = ConvertUtil.duration2StringBySec(video.duration)
    }

    /**
     * Does nothing if backgroundBlurView is null. On Lollipop and later, the blurred cover is
     * loaded only for portrait video, with 3 and 12 passed to loadBlurImage unchanged, and the
     * mask is hidden. Below Lollipop, the plain cover is loaded and the mask is shown over it.
     */
    private fun handleBlurBackgroundView(backgroundBlurView: SimpleDraweeView?, isVerticalVideo: Boolean,
                                         video: PostData.Video, viewWidth: Int, viewHeight: Int, maskBlurView: View) {

        if (backgroundBlurView != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (isVerticalVideo) {
                    val imagePath = ImageUrlUtils.getImageUrl(video.coverUrl)
                    ImageLoader.loadBlurImage(backgroundBlurView, imagePath, 3, 12, viewWidth, viewHeight)
                }
                maskBlurView.setVisibility(View.INVISIBLE)
            } else {
                ImageLoader.loadImage(backgroundBlurView, ImageUrlUtils.getImageUrl(video.coverUrl), viewWidth, viewHeight,
                        autoPlayAnimations = false)
                maskBlurView.setVisibility(View.VISIBLE)
            }
        }
    }

    private fun updateCoverSize(holder: LaputaViewHolder, viewHeight: Int, viewWidth: Int) {
        val mediaWrapper = holder.findView<View>(R.id.media_wrapper)
        // The params object is mutated in place, so reassigning it is what triggers a relayout;
        // the size check skips that when nothing changed.
        if (mediaWrapper.layoutParams.height != viewHeight || mediaWrapper.layoutParams.width != viewWidth) {
            mediaWrapper.layoutParams.height = viewHeight
            mediaWrapper.layoutParams.width = viewWidth
            mediaWrapper.layoutParams = mediaWrapper.layoutParams
        }

        // Always shown, which undoes the GONE set for a post without video.
        mediaWrapper.setVisibility(View.VISIBLE)
    }


    /**
     * 绑定视频内容
     * @param context context
     * @param holder holder
     * @param data data
     * @param mOnViewClickListener 点击事件
     */
    open fun bindVideoView(context: Context, holder: LaputaViewHolder, data: PostData, mOnViewClickListener: OnViewClickListener?) {
        // Width is the screen width minus the side margin on both sides; with a 1080 px screen and
        // a 32 px margin it is 1016 px wide and 571 px tall.
        val viewWidth = ConvertUtil.screenWidth() - getAppResources().getDimensionPixelSize(R.dimen.base_feeds_side_margin) * 2
        val viewHeight = (viewWidth * 0.5625f).toInt()

        val draweeView = holder.findView(R.id.post_video_view) as SimpleDraweeView
        // Set before the no-video return, so the cover stays clickable either way; layoutPosition
        // is read at click time, not at bind time.
        draweeView.setOnClickListener {
            mOnViewClickListener?.onViewClick(draweeView, data, holder.layoutPosition)
        }
        val video = data.videos.firstOrNull() ?: return
        // Based on the video's metadata; a square video counts as not vertical.
        val isVerticalVideo = video.videoHeight > video.videoWidth
        val backgroundBlurView = holder.findView(R.id.bg_blur_view) as SimpleDraweeView
        val maskBlurView = holder.findView<View>(R.id.mask_blur)
        val placeHolder = PlaceHolderHelper.getPlaceHolder(R.drawable.native_img_loading_l)
        val failImage = PlaceHolderHelper.getPlaceHolder(R.drawable.native_img_error_l)
        draweeView.hierarchy.setPlaceholderImage(placeHolder)
        draweeView.hierarchy.setFailureImage(failImage)

        // Runs once the cover is decoded. The blurred, fit-center style needs both the metadata
        // and the decoded image to be taller than wide: metadata of 720x1280 with a 1280x720 cover
        // still takes the rounded center-crop branch.
        val callBack = object : BaseControllerListener<ImageInfo>() {
            override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, animatable: Animatable?) {
                imageInfo?.let {
                    // The portrait path keeps square corners; only the crop path rounds them by
                    // ROUND_CORNER_RADIUS_DP converted to pixels.
                    var roundingParams = RoundingParams.fromCornersRadius(0f)
                    val finalScaleType: ScaleType
                    if (isVerticalVideo && it.width < it.height) {
                        backgroundBlurView.setVisibility(View.VISIBLE)
                        handleBlurBackgroundView(backgroundBlurView, isVerticalVideo,
                                video, viewWidth, viewHeight, maskBlurView)
                        finalScaleType = ScaleType.FIT_CENTER
                    } else {
                        roundingParams = RoundingParams.fromCornersRadius(DpUtils.dp2px(context, ROUND_CORNER_RADIUS_DP).toFloat())
                        backgroundBlurView.setVisibility(View.INVISIBLE)
                        finalScaleType = ScaleType.CENTER_CROP
                    }
                    val hierarchy = draweeView.hierarchy
                    hierarchy.setRoundingParams(roundingParams)
                    hierarchy.setActualImageScaleType(finalScaleType)
                    // Resizes the box again with this method's screen-based width and height.
                    updateCoverSize(holder, viewHeight, viewWidth)
                }
            }
        }

        ImageLoader.loadImage(draweeView, ImageUrlUtils.getImageUrl(video.coverUrl), viewWidth, viewHeight,
                autoPlayAnimations = false, controllerListener = callBack)
        val recordingViewTextView = holder.findView<ImageView>(R.id.bg_recording_video_post)
        // The recording badge follows data.isRecording on every bind.
        recordingViewTextView.setVisible(data.isRecording)

        bindAudioVideoDuration(holder, video)
    }


    companion object {
        const val TAG = "PostVideoTypeItemBuilder"
        const val ROUND_CORNER_RADIUS_DP = 4f
    }
}
