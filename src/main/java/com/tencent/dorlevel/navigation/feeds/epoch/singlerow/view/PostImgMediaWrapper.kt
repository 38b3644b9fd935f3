/*
 * Builds a horizontal row of three equal Fresco image views with ids left, middle and right, each
 * styled the same by initDraweeView as a square, centre-cropped, rounded tile.
 */
package com.tencent.dorlevel.navigation.feeds.epoch.singlerow.view

import android.content.Context
import android.widget.LinearLayout
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.dorlevel.R
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip

class PostImgMediaWrapper(context: Context) : _LinearLayout(context) {
    init {
        // PostImgItem anchors its mask and hint rules to this id.
        id = R.id.post_img_container
        orientation = LinearLayout.HORIZONTAL

        // Zero width with weight 1 splits space evenly after the two 3dp gaps: a 300dp row gives
        // each cell 98dp.
        ankoView({ SimpleDraweeView(it) }, theme = 0) {
            id = R.id.post_img_left

            initDraweeView(this)
        }.lparams(width = 0, height = LinearLayout.LayoutParams.MATCH_PARENT, weight = 1f) {}

        ankoView({ SimpleDraweeView(it) }, theme = 0) {
            id = R.id.post_img_middle

            initDraweeView(this)
        }.lparams(width = 0, height = LinearLayout.LayoutParams.MATCH_PARENT, weight = 1f) {
            marginStart = dip(3)
        }

        ankoView({ SimpleDraweeView(it) }, theme = 0) {
            id = R.id.post_img_right

            initDraweeView(this)
        }.lparams(width = 0, height = LinearLayout.LayoutParams.MATCH_PARENT, weight = 1f) {
            marginStart = dip(3)
        }
    }

    private fun initDraweeView(draweeView: SimpleDraweeView) {
        draweeView.hierarchy.actualImageScaleType = ScalingUtils.ScaleType.CENTER_CROP
        draweeView.hierarchy.roundingParams = RoundingParams().apply {
            setCornersRadius(draweeView.dip(5).toFloat())
            // Without resources the border colour falls back to 0, which is fully transparent.
            setBorder(draweeView.resources?.getColor(R.color.feeds_image_border) ?: 0, draweeView.dip(0.5f).toFloat())
        }
        // Height follows width, so cells are square and the row is as tall as one cell is wide.
        draweeView.aspectRatio = 1.0f
    }

    companion object
}
