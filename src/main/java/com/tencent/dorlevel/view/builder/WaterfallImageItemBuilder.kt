/*
 * Binds image posts into a two-column waterfall feed. getItemView inflates the cell, and
 * boundDataToItem runs the base binding first. For post type 1 it then sizes the cover to the
 * column width with getScaledImageSize and loads it through FrescoUtil at that size. Next it
 * styles the drawee hierarchy, fills the title, author, read-count and image-count texts, and
 * wires the click handlers. The placeholder drawable is kept on the image view's tag, so a
 * recycled holder reuses the same instance.
 */
package com.tencent.dorlevel.view.builder

import android.content.Context
import android.graphics.PointF
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.R
import com.tencent.dorlevel.list.plugins.defaultHorizontalWidth
import com.tencent.dorlevel.utils.FrescoUtil
import com.tencent.dorlevel.utils.load
import com.tencent.dorlevel.utils.ViewUtil
import com.tencent.dorlevel.utils.extensions.limit
import com.tencent.dorlevel.view.ItemStyle
import com.tencent.dorlevel.view.OnViewClickListener
import com.tencent.dorlevel.view.data.PostData
import com.tencent.dorlevel.view.firstImage
import com.tencent.dorlevel.view.getRawSize
import com.tencent.dorlevel.view.helper.PlaceHolderHelper
import com.tencent.dorlevel.widget.LaputaViewHolder
import com.tencent.dorlevel.widget.drawable.AdaptablePlaceHolderDrawable

import org.jetbrains.anko.dip

class WaterfallImageItemBuilder : WaterfallBaseItemBuilder() {

	companion object {
		private const val TAG = "WaterfallImageItemBuilder"
		/**
		 * Screen width minus three horizontal margins, halved for two columns, and computed once
		 * when the class loads; e.g. screen 1080 px and margin 30 px give (1080 - 30 - 60) / 2 =
		 * 495 px.
		 */
		private val targetViewWidth = (ViewUtil.getScreenWidth() - defaultHorizontalWidth() - defaultHorizontalWidth() * 2) / 2
		private const val MIN_WATERFALL_FEED_HEIGHT = 65
		private const val MAX_WATERFALL_FEED_HEIGHT = 408
		/**
		 * Both height bounds are converted from dip to pixels once, using the application context.
		 */
		private val imageMinHeight = BaseApplicationLike.getBaseApplication().application.dip(MIN_WATERFALL_FEED_HEIGHT)
		private val imageMaxHeight = BaseApplicationLike.getBaseApplication().application.dip(MAX_WATERFALL_FEED_HEIGHT)
	}

	override fun getItemView(context: Context, parent: ViewGroup): View {
		return LayoutInflater.from(context).inflate(R.layout.item_waterfall_image, parent, false)
	}

	override fun boundDataToItem(context: Context, holder: LaputaViewHolder, data: PostData, mOnViewClickListener: OnViewClickListener?, mRVScrollListen: RecyclerView.OnScrollListener?, businessId: Int, tabName: String, third_id: String, itemStyle: ItemStyle?) {
		super.boundDataToItem(context, holder, data, mOnViewClickListener, mRVScrollListen, businessId, tabName, third_id, itemStyle)
		// Only post type 1 gets the image-cell binding; any other type keeps just what the base
		// builder bound.
		if (data.getPostType() == 1) {
			val view = holder.findView<SimpleDraweeView>(R.id.waterfall_image)
			val image = data.firstImage()

			image?.let {
				val (imageWidth, imageHeight) = it.getRawSize()
				val (width, height) = getScaledImageSize(imageWidth, imageHeight)

				view.layoutParams = view.layoutParams.apply {
					this.width = width
					// Width stays the column width, while the height is passed through limit with
					// the pixel range imageMinHeight..imageMaxHeight.
					this.height = height.limit(imageMinHeight..imageMaxHeight)
				}

				// Tall images are decoded by region, clipped from the top
				val isLongImage = (height > imageMaxHeight/1.3f)
				// isLongImage compares the unclamped scaled height, not the laid-out one, against
				// imageMaxHeight / 1.3.
				val maxSize = if (isLongImage) getMaxBitmapSize(height) else Math.max(view.layoutParams.width, view.layoutParams.height) + 200f
				val imageUrl = it.url
				// No region-clipping decoder stands in the tree: the image is loaded resized to the
				// view (isLongImage and maxSize would drive the clip).
				FrescoUtil.load(
					simpleDraweeView = view,
					url = Uri.parse(imageUrl),
					desiredWidth = view.layoutParams.width,
					desiredHeight = view.layoutParams.height,
					listener = null,
					notifyListener = false
				)
			}

			with(view.hierarchy) {
				// Corners are rounded by 4 dp, and a focus point of (0.5, 0) keeps the top centre
				// of the image when it is cropped to the view.
				roundingParams = RoundingParams.fromCornersRadius(
					view.context.dip(4).toFloat()
				)
				setActualImageFocusPoint(PointF(0.5f, 0f))
				// Reusing the tagged drawable avoids building a new placeholder on every bind of a
				// recycled view.
				var adaptablePlaceHolderDrawable = view.tag as? AdaptablePlaceHolderDrawable
				if (adaptablePlaceHolderDrawable == null) {
					adaptablePlaceHolderDrawable = AdaptablePlaceHolderDrawable(PlaceHolderHelper.adaptablePlaceHolderBitmap)
					view.tag = adaptablePlaceHolderDrawable
				}
				setPlaceholderImage(adaptablePlaceHolderDrawable)
			}

			// The holder's layout position is read at click time, not at bind time.
			view.setOnClickListener { mOnViewClickListener?.onViewClick(view, data, holder.getLayoutPosition()) }

			val titleView = holder.findView(R.id.waterfall_text) as TextView
			// A blank title falls back to the post content.
			titleView.text = if (data.getPostTitle().isBlank()) data.getPostContent() else data.getPostTitle()

			val authorView = holder.findView(R.id.post_author) as TextView
			authorView.text = data.getPostAuthor().getNick()

			val viewCountView = holder.findView(R.id.post_view_count) as TextView
			viewCountView.text = data.getReadCount().toString()

			val imageCountView = holder.findView(R.id.post_image_count) as TextView
			imageCountView.text = data.getImgList().size.toString()

			val negativeFeedBack = holder.findView(R.id.btn_negative) as ImageView
			negativeFeedBack.setOnClickListener {
				// The negative-feedback button reports itself as the clicked view, so the listener
				// can tell it apart from an image click.
				mOnViewClickListener?.onViewClick(negativeFeedBack, data, holder.getLayoutPosition())
			}
		}
	}

	private fun getScaledImageSize(realWidth: Int, realHeight: Int): Pair<Int, Int> {
		// Missing or non-positive dimensions yield (0, 0) rather than dividing by zero.
		if (realWidth <= 0 || realHeight <= 0) {
			return Pair(0, 0)
		}
		val radio = targetViewWidth.toFloat() / realWidth
		// Aspect ratio is kept and the height truncated; e.g. column 495 and raw 1000x2000 give a
		// ratio of 0.495 and a size of (495, 990).
		val targetHeight = (realHeight * radio).toInt()
		return Pair(targetViewWidth, targetHeight)
	}

	private fun getMaxBitmapSize(scaledHeight : Int) : Float {
		// Heights under 2048 get a floor of 2048; taller ones get one pixel more, e.g. 3000 gives
		// 3001.
		return  if (scaledHeight < 2048f) 2048f else scaledHeight + 1f
	}
}
