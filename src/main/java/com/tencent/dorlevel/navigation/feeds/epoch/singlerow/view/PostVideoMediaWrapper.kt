/*
 * Builds the media box of a single-row feed post as a frame whose width is the screen width minus
 * both side margins. Children stack back to front, with later children drawn on top: a rounded
 * blurred image, a mask that starts invisible, a recording background, the rounded video cover, an
 * auto-play icon at top-end, a bottom shading strip, a hidden label and a duration text at
 * bottom-right.
 */
package com.tencent.dorlevel.navigation.feeds.epoch.singlerow.view

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.navigation.feeds.epoch.item.view.Dimen
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.utils.view.resources2
import com.tencent.dorlevel.view.helper.PlaceHolderHelper
import org.jetbrains.anko._FrameLayout
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dimen
import org.jetbrains.anko.imageView
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.rightPadding
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textSizeDimen
import org.jetbrains.anko.textView
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

class PostVideoMediaWrapper(context: Context) : _FrameLayout(context) {

    init {
        id = R.id.media_wrapper
        // 16:9 media area spanning the screen width minus both side margins
        val youZiWidth = (ConvertUtil.screenWidth() - resources2.getDimensionPixelSize(R.dimen.base_feeds_side_margin) * 2)
        // 0.5625 is 9/16, and toInt truncates the result. For example, a width of 1000 px gives a
        // height of 562 px.
        val height = (youZiWidth * 0.5625F).toInt()
        // The side margins equal the amount taken off the width above, so the box plus its margins
        // spans the whole screen width. These params are LinearLayout params, which suit a
        // LinearLayout parent.
        layoutParams = LinearLayout.LayoutParams(youZiWidth, height).apply {
            marginStart = dimen(R.dimen.base_feeds_side_margin)
            marginEnd = dimen(R.dimen.base_feeds_side_margin)
            bottomMargin = Dimen.getDip9()
        }
        // With theme 0, Anko adds no theme wrapper. CENTER_CROP fills the 16:9 box and crops any
        // overflow, and the rounding gives the corners the shared feed radius.
        ankoView({ SimpleDraweeView(it) }, theme = 0) {
            id = R.id.bg_blur_view
            hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
            hierarchy.setRoundingParams(RoundingParams().apply {
                setCornersRadius(Dimen.getCornerRadius().toFloat())
            })
        }.lparams(matchParent, matchParent)
        // INVISIBLE keeps the mask's full-size layout while it is not drawn.
        view {
            id = R.id.mask_blur
            visibility = View.INVISIBLE
            backgroundResource = R.drawable.bg_blur_mask
        }.lparams(matchParent, matchParent)
        imageView {
            id = R.id.bg_recording_video_post
            backgroundResource = R.drawable.bg_recording_video_post
        }.lparams(matchParent, matchParent)
        // The cover uses the same scale type and corner radius as the blurred layer beneath it, so
        // their edges line up.
        ankoView({ SimpleDraweeView(it) }, theme = 0) {
            id = R.id.post_video_view
            hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
            hierarchy.setRoundingParams(RoundingParams().apply {
                setCornersRadius(Dimen.getCornerRadius().toFloat())
            })
        }.lparams(matchParent, matchParent)
        imageView {
            id = R.id.icon_video
            setImageDrawable(PlaceHolderHelper.getPlaceHolder(R.drawable.icon_auto_play))
        }.lparams(Dimen.getDip25(), Dimen.getDip25()) {
            gravity = Gravity.TOP or Gravity.END
            topMargin = Dimen.getDip5()
            marginEnd = Dimen.getDip5()
        }
        // This 50dp strip is drawn over the cover but under the label and duration text, which are
        // added after it.
        view {
            backgroundResource = R.drawable.epoch_feed_bottom_mask
        }.lparams(matchParent, Dimen.getDip50()) {
            gravity = Gravity.BOTTOM
        }
        // While GONE, the label takes no space. Its gravity has no horizontal part, so the frame
        // places it at the bottom-left.
        imageView {
            id = R.id.feed_label
            visibility = View.GONE
        }.lparams(Dimen.getDip25(), Dimen.getDip13()) {
            gravity = Gravity.BOTTOM
        }

        // The duration text is 15dp high and centered inside its box. Equal padding on both sides
        // keeps it off the edges of its bottom mask.
        textView {
            id = R.id.audio_video_duration
            gravity = Gravity.CENTER
            textColor = Color.WHITE
            textSizeDimen = R.dimen.textSize11sp
            leftPadding = Dimen.getDurationPadding()
            rightPadding = Dimen.getDurationPadding()
        }.lparams(wrapContent, Dimen.getDip15()) {
            gravity = Gravity.BOTTOM or Gravity.RIGHT
            marginEnd = Dimen.getDip5()
            bottomMargin = Dimen.getDip5()
        }
    }

}
