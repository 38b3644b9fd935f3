/*
 * Binds an image post into a list cell: it inflates the item layout, fills in the title and
 * counts, and sizes and loads the cover image. boundDataToItem runs the base binding first, then,
 * for post types 1 and 6 only, calls bindMedia. bindMedia scales the image to screen width and
 * clamps its shown height. It picks a decode-height hint and then sets rounding, focus point,
 * placeholder and click handling. The placeholder drawable is kept in the image view's tag, so a
 * recycled view reuses it.
 */
package com.tencent.nijigen.view.builder

import android.content.Context
import android.graphics.PointF
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.caster.lib.StringOptimizer
import com.tencent.nijigen.R
import com.tencent.nijigen.fresco.drawable.AdaptableScaleDrawable.ScaleType
import com.tencent.nijigen.utils.ImageLoader
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.nijigen.utils.view.limit
import com.tencent.nijigen.view.ItemStyle
import com.tencent.dorlevel.view.OnViewClickListener
import com.tencent.nijigen.view.data.PostData
import com.tencent.dorlevel.view.helper.PlaceHolderHelper
import com.tencent.dorlevel.widget.LaputaViewHolder
import com.tencent.dorlevel.widget.drawable.AdaptablePlaceHolderDrawable
import kotlin.math.max
import org.jetbrains.anko.dip

class WaterfallImageItemBuilder : WaterfallBaseItemBuilder() {

    override fun getItemView(context: Context, parent: ViewGroup): View {
        return LayoutInflater.from(context).inflate(R.layout.item_waterfall_image, parent, false)
    }

    override fun boundDataToItem(context: Context, holder: LaputaViewHolder, data: PostData,
                                 mOnViewClickListener: OnViewClickListener?,
                                 mRVScrollListen: RecyclerView.OnScrollListener?,
                                 businessId: Int, tabName: String,
                                 third_id: String, itemStyle: ItemStyle?) {
        super.boundDataToItem(context, holder, data, mOnViewClickListener, mRVScrollListen, businessId, tabName, third_id, itemStyle)
        // Other post types keep only what the base builder bound, with no media, title or counts
        // set here.
        if (data.type == 1 || data.type == 6) {
            bindMedia(holder, data, mOnViewClickListener)
            holder.findView<TextView>(R.id.post_title).let { title ->
                title.text = if (data.title.isBlank()) {
                    data.content
                } else {
                    data.title
                }
            }
            holder.findView<TextView>(R.id.post_view_count).text = data.viewCount.toString()
            holder.findView<TextView>(R.id.post_image_count).text = data.images.size.toString()
        }
    }

    private fun bindMedia(holder: LaputaViewHolder, data: PostData, onViewClickListener: OnViewClickListener?) {
        holder.findView<SimpleDraweeView>(R.id.waterfall_image).also { view ->
            data.imageInfo?.let { image ->
                getScaledImageSize(image.width, image.height).let { imageSize ->
                    val scaledWidth = imageSize.first
                    val scaledHeight = imageSize.second
                    view.layoutParams.let { layoutParams ->
                        layoutParams.width = scaledWidth
                        // The height is clamped into minImageHeight()..screenHeight() while the
                        // width stays the full scaled width. The same clamped height is passed to
                        // bindImageView below.
                        layoutParams.height = limit(scaledHeight, minImageHeight()..screenHeight())
                        view.layoutParams = layoutParams
                    }
                    bindImageView(view, holder, limit(scaledHeight, minImageHeight()..screenHeight()), scaledWidth, data, onViewClickListener)
                    // This tests the unclamped height. For example, with a screen 1300 px high the
                    // threshold is 1000, so an image scaled to 1200 px high counts as long and is
                    // loaded adaptably from its top.
                    val isLongImage = scaledHeight > screenHeight() / 1.3f
                    // The ratio comes from the clamped layout size, so a clamped long image gets a
                    // wider ratio than its source.
                    val aspectRatio = view.layoutParams.width.toFloat() / view.layoutParams.height
                    val mPredict = if (isLongImage) {
                        getMaxBitmapSize(scaledHeight)
                    } else {
                        // A short image's predicted height is its larger laid-out side plus 200
                        // px.
                        max(view.layoutParams.width, view.layoutParams.height).toFloat() + 200f
                    }
                    val url = image.url
                    val builder = StringOptimizer.obtainStringBuilder().append("post:").append(data)
                            .append("  waterfall:").append(image)
                    StringOptimizer.recycleStringBuilder(builder)
                    LogUtil.debug(TAG, builder.toString())
                    ImageLoader.load(view, Uri.parse(url), view.layoutParams.width, view.layoutParams.height, isAdaptable = isLongImage, aspectRatio = aspectRatio,
                            predictedActualHeight = mPredict, adaptScaleType = ScaleType.FROM_START)
                }
            }
        }.also {
            it.hierarchy.roundingParams = RoundingParams.fromCornersRadius(it.context.dip(4).toFloat())
        }.also {
            // A focus point at the top center keeps the top of a cropped image visible.
            it.hierarchy.actualImageFocusPoint = PointF(0.5f, 0f)
        }.apply {
            // Reuse the placeholder drawable cached in the view's tag
            val tag = tag
            // A view that already holds the drawable in its tag reuses it instead of building a
            // new placeholder bitmap.
            if (tag is AdaptablePlaceHolderDrawable) {
                tag
            } else {
                AdaptablePlaceHolderDrawable(PlaceHolderHelper.getAdaptablePlaceHolderBitmap()).let {
                    setTag(it)
                    it
                }
            }.also {
                hierarchy.placeholderImage = it
            }
        }.let { view ->
            view.setOnClickListener {
                // The position is read when the click happens, not at bind time, so it follows any
                // later moves of the item.
                onViewClickListener?.onViewClick(view, data, holder.layoutPosition)
            }
        }
    }

    // Long images are requested at least 2048 px high, otherwise one pixel above their scaled height
    private fun getMaxBitmapSize(scaledHeight: Int) = when {
        // For example, a scaled height of 1500 gives 2048, and 3000 gives 3001.
        scaledHeight < 2048f -> 2048f
        else -> scaledHeight.toFloat() + 1
    }

    /**
     * A zero or negative dimension gives (0, 0), and its height is later clamped up to
     * minImageHeight(). Otherwise the width becomes the screen width and the height keeps the
     * aspect ratio. For example, a 540x900 image on a screen 1080 px wide scales by 2 to (1080,
     * 1800).
     */
    private fun getScaledImageSize(width: Int, height: Int) = Pair(0, 0).let {
        when {
            width <= 0 || height <= 0 -> it
            else -> Pair(screenWidth(), (height * (screenWidth().toFloat() / width)).toInt())
        }
    }

    companion object {
        private const val TAG = "WaterfallImageItemBuilder"
    }
}
