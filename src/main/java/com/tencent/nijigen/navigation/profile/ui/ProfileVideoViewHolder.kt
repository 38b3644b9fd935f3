/*
 * Binds one profile post with a video into a list row: it sizes the cover, loads the first video's
 * cover image, and fills in the duration, title and view count. onBindData does nothing for null
 * data; otherwise it calls bindMedia for the cover and then bindClick for the click targets. Taps
 * are registered on the cover and title views, while click handling and exposure reporting come
 * from behaviors added at registration. getExposureParam builds the report parameters from the
 * bound data.
 */
package com.tencent.nijigen.navigation.profile.ui

import android.net.Uri
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.TextView
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.nijigen.R
import com.tencent.dorlevel.feeds.BaseFeedViewHolder
import com.tencent.dorlevel.list.framework.behavior.IListLifecycleBehavior
import com.tencent.dorlevel.navigation.profile.data.ProfileDynamicItemData
import com.tencent.dorlevel.report.data.PvExposureParam
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.utils.ImageLoader
import com.tencent.dorlevel.utils.ResourceUtil
import com.tencent.dorlevel.utils.VerticalImageSpan
import com.tencent.dorlevel.utils.ViewUtil
import com.tencent.dorlevel.utils.view.getResources2
import com.tencent.dorlevel.view.data.PostData
import com.tencent.dorlevel.view.helper.PlaceHolderHelper
import com.tencent.dorlevel.widget.drawable.AdaptablePlaceHolderDrawable
import org.jetbrains.anko.dip

class ProfileVideoViewHolder(itemView: View) : BaseFeedViewHolder<ProfileDynamicItemData>(itemView) {
    override fun onBindData(data: ProfileDynamicItemData?) {
        data?.let {
            // Only the first video is shown; with no videos, videoData is null, so the default
            // cover is used and the duration shows 0.
            val videoData = it.videos.firstOrNull()
            val coverView = itemView.findViewById<SimpleDraweeView>(R.id.video_cover)
            var imageWidth = coverView.width
            var imageHeight = coverView.height

            // not measured yet: use half the screen width at 16:9
            if (imageWidth <= 0 || imageHeight <= 0) {
                // For example, a 1080 px screen gives 540 px wide and 540 * 0.5625 = 303 px high.
                imageWidth = ViewUtil.instance.getScreenWidth() / 2
                imageHeight = (imageWidth * 0.5625).toInt()
            }

            // The size is written back so the view and the loader request share the same
            // dimensions.
            coverView.layoutParams = coverView.layoutParams.apply {
                width = imageWidth
                height = imageHeight
            }

            bindMedia(videoData, imageWidth, imageHeight, coverView)

            itemView.findViewById<TextView>(R.id.video_time).text = ConvertUtil.duration2StringBySec(videoData?.duration ?: 0L)

            // A blank title falls back to the description, so posts without a title still show
            // text.
            val postTitleText = if (it.title.isBlank()) it.desc else it.title

            // When showDate is true, the title is prefixed with the top-flag string plus a space,
            // and an icon span replaces the flag's characters.
            itemView.findViewById<TextView>(R.id.post_title).text = if (it.showDate) {
                val resources = getResources2()
                val topFlag = resources.getString(R.string.post_top_flag)
                SpannableStringBuilder(topFlag).append(" ").append(postTitleText).apply {
                    val originIcon = ResourceUtil.getDrawable(R.drawable.icon_top_flag)
                    if (originIcon != null) {
                        val intrinsicHeight = originIcon.intrinsicHeight
                        val intrinsicWidth = originIcon.intrinsicWidth
                        // A Drawable has empty bounds until they are set, so the icon gets its
                        // intrinsic size before it goes into the span.
                        originIcon.setBounds(0, 0, intrinsicWidth, intrinsicHeight)
                    }
                    // The span covers only the flag characters, from 0 to topFlag.length; the
                    // space and the title stay plain text.
                    originIcon?.let { setSpan(VerticalImageSpan(it), 0, topFlag.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE) }
                }
            } else {
                postTitleText
            }
            itemView.findViewById<TextView>(R.id.post_view_count).text = it.viewCount.toString()

            bindClick()
        }
    }

    private fun bindClick() {
        bindViewClick(R.id.video_cover)
        bindViewClick(R.id.post_title)
    }

    /**
     * Loads the cover URL, or falls back to the default cover resource when there is no video or
     * the URL is null or blank. It then applies 4 dp rounded corners and a failure image.
     */
    private fun bindMedia(video: PostData.Video?, width: Int, height: Int, view: SimpleDraweeView) {
        if (video != null) {
            val coverUrl = video.coverUrl

            if (!coverUrl.isNullOrBlank()) {
                ImageLoader.load(view, Uri.parse(coverUrl), width, height)
            } else {
                view.setActualImageResource(R.drawable.waterfall_audio_default_cover)
            }
        } else {
            view.setActualImageResource(R.drawable.waterfall_audio_default_cover)
        }

        val hierarchy = view.hierarchy

        hierarchy.setRoundingParams(RoundingParams.fromCornersRadius(view.context.dip(4).toFloat()))

        // The placeholder is cached in the view's tag, so rebinding the same view reuses one
        // drawable. If the tag holds anything else, a new one is created and replaces it.
        val placeHolderDrawable = view.tag as? AdaptablePlaceHolderDrawable ?:
            AdaptablePlaceHolderDrawable(PlaceHolderHelper.adaptablePlaceHolderBitmap).apply { view.tag = this }

        view.hierarchy.setFailureImage(placeHolderDrawable)
    }

    override fun onRegisterLifecycleBehavior(behaviors: MutableList<IListLifecycleBehavior>?) {
        // Super runs first, so the base behaviors come before the click and report behaviors.
        super.onRegisterLifecycleBehavior(behaviors)
        behaviors?.add(ProfileVideoClickBehavior())
        behaviors?.add(ProfileVideoReportBehavior())
    }

    override fun getExposureParam(): PvExposureParam {
        return PvExposureParam("30003",
            toUin = data.reportToUin,
            ext5 = data.extraInfo
        )
    }
}
