/*
 * Lays out and loads the first image of posts of type 1 or 6 in a waterfall cell, then fills in
 * the title, view count and image count. bindMedia scales the image's raw size to the builder's
 * target width and clamps the height to the builder's min..max range. It writes that size to the
 * layout params and loads the URL at that size. It then sets 4dp rounded corners, a top-centered
 * focus point and a failure placeholder that is created once and cached in the view's tag.
 */
package com.tencent.nijigen.navigation.waterfall.epoch.item.viewholder

import android.graphics.PointF
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.nijigen.R
import com.tencent.dorlevel.utils.ImageLoader
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.view.ClassNameUtils
import com.tencent.dorlevel.utils.view.limit
import com.tencent.dorlevel.view.builder.WaterfallBaseItemBuilder
import com.tencent.dorlevel.view.data.PostData
import com.tencent.dorlevel.view.firstImage
import com.tencent.dorlevel.view.getRawSize
import org.jetbrains.anko.dip
import com.tencent.dorlevel.view.helper.PlaceHolderHelper
import com.tencent.dorlevel.widget.drawable.AdaptablePlaceHolderDrawable
import kotlin.math.max

class WaterfallImgViewHolder(itemView: View) : BaseWaterfallViewHolder(itemView) {
    override fun onBindData(data: PostData?) {
        super.onBindData(data)
        if ((data?.type == 1 || data?.type == 6)) {
            bindMedia(data)
            val waterfallTitle = findView(R.id.post_title) as TextView

            // Falls back to the content when the title is null or blank.
            waterfallTitle.text = if (data.title.isNullOrBlank()) {
                data.content
            } else {
                data.title
            }
            val waterfallViewCount = (findView(R.id.post_view_count) as TextView)
            waterfallViewCount.text = data.listenCount.toString()
            val waterfallPhotoCount = (findView(R.id.post_image_count) as TextView)
            // Shows the total number of images in the post, not only the one displayed.
            waterfallPhotoCount.text = data.imageList.size.toString()
        }
    }

    override fun bindClick() {
        super.bindClick()
        bindViewClick(R.id.waterfall_image)
    }

    private fun bindMedia(data: PostData?) {
        val waterfallImage = findView(R.id.waterfall_image) as SimpleDraweeView
        data?.firstImage()?.apply {
            // getRawSize gives (width, height), and both are rescaled so the width equals
            // targetViewWidth while the aspect ratio is kept.
            val (imageWidth, imageHeight) = getRawSize().let { getScaledImageSize(it.first, it.second) }
            waterfallImage.layoutParams.apply {
                width = imageWidth
                // Only the height is clamped and the width stays at targetViewWidth, so a clamped
                // image no longer matches its raw aspect ratio.
                height = imageHeight.limit(WaterfallBaseItemBuilder.imageMinHeight..WaterfallBaseItemBuilder.imageMaxHeight)
            }.also {
                waterfallImage.layoutParams = it
            }
            bindItemClick(waterfallImage, data)
            val maxRatio = imageHeight > WaterfallBaseItemBuilder.imageMaxHeight / 1.3f
            val maxSize = when {
                maxRatio -> getMaxBitmapSize(imageHeight)
                else -> max(waterfallImage.layoutParams.width, waterfallImage.layoutParams.height).toFloat() + 200f
            }
            LogUtil.debug(ClassNameUtils.getTag(waterfallImage), buildString {
                append("post:")
                append(data)
                append("  waterfall:")
                append(this@apply)
            })
            // Width and height are read back from the layout params set above, so the ratio
            // reflects the clamped height.
            ImageLoader.load(waterfallImage,
                    Uri.parse(url),
                    waterfallImage.layoutParams.width,
                    waterfallImage.layoutParams.height,
                    ratio = waterfallImage.layoutParams.width.toFloat() / waterfallImage.layoutParams.height)
        }
        waterfallImage.hierarchy.setRoundingParams(RoundingParams.fromCornersRadius(waterfallImage.context.dip(4).toFloat()))
        // The focus sits at the horizontal center and the top edge, so the top of the image stays
        // visible when it is cropped.
        waterfallImage.hierarchy.setActualImageFocusPoint(PointF(0.5f, 0f))
        // Reuses the placeholder stored in the tag by an earlier bind, and creates and stores one
        // only the first time.
        val placeHolderDrawable = (waterfallImage.tag as? AdaptablePlaceHolderDrawable)
                ?: AdaptablePlaceHolderDrawable(PlaceHolderHelper.adaptablePlaceHolderBitmap).also {
                    waterfallImage.tag = it
                }
        waterfallImage.hierarchy.setFailureImage(placeHolderDrawable)
    }

    /**
     * Returns at least 2048, and a height of 2048 or more returns that height plus one, so 3000
     * gives 3001.
     */
    private fun getMaxBitmapSize(scaledHeight: Int): Float {
        return if (scaledHeight < 2048f) {
            2048f
        } else {
            scaledHeight.toFloat() + 1
        }
    }

    /**
     * Non-positive sizes give (0, 0). For example, a 1000x1500 image with a targetViewWidth of 500
     * gives (500, 750), with the float result truncated by toInt.
     */
    private fun getScaledImageSize(width: Int, height: Int): Pair<Int, Int> {
        return if (width > 0 && height > 0) {
            val realWidth = WaterfallBaseItemBuilder.targetViewWidth
            val realHeight = (height * (realWidth.toFloat() / width)).toInt()
            Pair(realWidth, realHeight)
        } else {
            Pair(0, 0)
        }
    }
}
