/*
 * Builds the three splash-screen views in code, each sized for a FrameLayout parent. They are a
 * full-screen background image, a full-screen ad view, and a round skip button near the bottom-end
 * corner. Each view gets a fixed resource id.
 */
package com.tencent.dorlevel.splash

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.utils.ConvertUtil
import org.jetbrains.anko.textColor

object SplashFactory {

    fun createBackgroundView(context: Context): ImageView {
        return ImageView(context).apply {
            layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            // The drawable is set as the background, and a background stretches to the view's
            // bounds whatever the scale type.
            scaleType = ImageView.ScaleType.FIT_XY
            setBackgroundResource(R.drawable.splash_background)
            id = R.id.splash_background
        }
    }

    fun createAdView(context: Context): SimpleDraweeView {
        return SimpleDraweeView(context).apply {
            layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            // CENTER_CROP fills the whole screen and keeps the ad image's aspect ratio, trimming
            // what overflows.
            scaleType = ImageView.ScaleType.CENTER_CROP
            id = R.id.splash_ad_view
        }
    }

    fun createJumpView(context: Context): TextView {
        return TextView(context).apply {
            // The button is 45 dp square, converted to pixels. END follows the layout direction,
            // so the 20 dp margin applies on the right in left-to-right layouts.
            layoutParams = FrameLayout.LayoutParams(ConvertUtil.dp2px(45f), ConvertUtil.dp2px(45f)).apply {
                gravity = Gravity.END or Gravity.BOTTOM
                setMargins(0, 0, ConvertUtil.dp2px(20f), ConvertUtil.dp2px(20f))
            }
            // This gravity centres the text inside the circle, while the layout gravity above
            // places the button itself.
            gravity = Gravity.CENTER
            background = ContextCompat.getDrawable(context, R.drawable.shape_skip_round_btn)
            text = "跳过"
            textSize = 14f
            this.textColor = ContextCompat.getColor(context, R.color.white)
            id = R.id.splash_jump_view
        }
    }
}
