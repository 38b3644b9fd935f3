/*
 * Binds an image post into a row of up to three SimpleDraweeView slots sized to fit the screen
 * width. bindContainer uses the container's tag to tell whether the image count changed since the
 * last bind. bindImgs then splits the width among the covers and derives one height: square for
 * several pictures, 1.77:1 for a single one. It hides unused slots, then resizes, loads and wires
 * each visible slot. A count tip follows for three or more images, and subclasses can reshape
 * single slots through the per-index hooks.
 */
package com.tencent.dorlevel.view.builder

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.navigation.feeds.epoch.item.view.Dimen
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.utils.view.getResources2
import com.tencent.dorlevel.view.ItemStyle
import com.tencent.dorlevel.view.OnViewClickListener
import com.tencent.dorlevel.view.data.PostData
import com.tencent.dorlevel.view.helper.PlaceHolderHelper
import com.tencent.dorlevel.widget.LaputaViewHolder
import kotlin.math.min

open class PostImgItemBuilder : BasePostItemBuilder<PostData>() {

    companion object {
        const val BIG_IMG_RATIO = 1.77f
        const val MAX_COVER_COUNT = 3

        /**
         * Gap in pixels between adjacent pictures, read from resources when the companion is first
         * used; bindImgs subtracts it once per gap between visible slots.
         */
        val offset = getResources2().getDimensionPixelSize(R.dimen.base_feeds_side_margin)
    }

    /**
     * Slot ids from left to right; cover index i goes to slot i, so only indices 0 to 2 may be
     * looked up.
     */
    protected val draweeViewIdArray: IntArray by lazy { intArrayOf(R.id.post_img_left, R.id.post_img_middle, R.id.post_img_right) }

    override fun getContentLayoutId() = R.layout.base_img_post_item

    override fun bindContainer(context: Context, holder: LaputaViewHolder, data: PostData,
                               mOnViewClickListener: OnViewClickListener?, mRVScrollListen: RecyclerView.OnScrollListener?,
                               businessId: Int, tabName: String, thirdId: String, itemStyle: ItemStyle?) {
        var isNeedChangeImg = false
        val view = holder.findView<View>(R.id.post_img_container)
        // The tag holds the image count of the last bind on this recycled view. A first bind (null
        // tag) or a different count forces the placeholder and failure images to be reset; an
        // equal count skips that work.
        if (view.tag != data.images.size) {
            isNeedChangeImg = true
            view.tag = data.images.size
        }
        bindImgs(holder, data, isNeedChangeImg, mOnViewClickListener, businessId, tabName, thirdId)
        bindMoreImgTips(holder, data)
        bindExtra(holder, data)
    }

    private fun changePlaceOrFailureImg(data: PostData, view: SimpleDraweeView) {
        // Sizes follow the image count: large for one, medium for two, small for any other count,
        // including zero.
        val placeRes = when (data.images.size) {
            1 -> {
                R.drawable.native_img_loading_l
            }
            2 -> {
                R.drawable.native_img_loading_m
            }
            else -> {
                R.drawable.native_img_loading_s
            }
        }
        val failureRes = when (data.images.size) {
            1 -> {
                R.drawable.native_img_error_l
            }
            2 -> {
                R.drawable.native_img_error_m
            }
            else -> {
                R.drawable.native_img_error_s
            }
        }
        view.hierarchy.apply {
            setPlaceholderImage(PlaceHolderHelper.getPlaceHolder(placeRes))
            setFailureImage(PlaceHolderHelper.getPlaceHolder(failureRes))
        }
    }

    private fun bindImgs(holder: LaputaViewHolder, data: PostData, isNeedChangeImg: Boolean, mOnViewClickListener: OnViewClickListener?,
                         businessId: Int, tabName: String, thirdId: String) {
        val coverList = getCoverList(data)
        val count = if (coverList.size >= 3) 3 else coverList.size
        // Screen width minus Dimen.dip24 and one offset per gap, split among the visible slots.
        // For example, a 1080 screen with dip24 of 72 and offset of 30 gives (1080-72-60)/3 = 316
        // for three covers. An empty list falls back to 1.
        val picWidth = if (coverList.size > 0) (ConvertUtil.screenWidth() - Dimen.dip24 - (count - 1) *
                PostImgItemBuilder.offset) / min(3, coverList.size) else 1
        val picHeight = getPicHeightAndSetPicProperty(holder, coverList, picWidth)
        coverList.forEachIndexed { index, image ->
            if (index < 3) {
                val view = holder.findView<SimpleDraweeView>(draweeViewIdArray[index])
                val h = getPicHeightByIndex(index, picHeight)
                val w = getPicWidthByIndex(index, picWidth)
                // Only touches the params when the height differs, and reassigns the same object
                // because changing the field alone does not request a new layout.
                if (view.layoutParams.height != h) {
                    view.layoutParams.height = h
                    view.layoutParams = view.layoutParams
                }
                if (isNeedChangeImg) {
                    changePlaceOrFailureImg(data, view)
                }
                // A post counts as GIF only if its first crop says so; missing crops mean not GIF.
                val isGif = image.imageCrops?.firstOrNull()?.pic_type == "GIF"
                loadImg(view, image.url, w, h, isGif)
                val viewContext = view.context
                view.setOnClickListener(getOnImgClickListener(viewContext, holder, data, mOnViewClickListener,
                        businessId, tabName, thirdId, index))
                // Set visible on every bind because an earlier bind with fewer covers may have
                // hidden this slot.
                view.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Per-slot overrides for subclasses; the default gives every slot the shared size.
     */
    open fun getPicHeightByIndex(index: Int, defaultHeight: Int): Int {
        return defaultHeight
    }

    open fun getPicWidthByIndex(index: Int, defaultWidth: Int): Int {
        return defaultWidth
    }

    /**
     * Hook for what a subclass shows besides the images (called after the images and the count
     * tip); the plain image post shows nothing more.
     */
    open fun bindExtra(holder: LaputaViewHolder, data: PostData) {
    }

    private fun bindMoreImgTips(holder: LaputaViewHolder, data: PostData) {
        val moreImgHint = holder.findView<TextView>(R.id.more_img_hint)
        // Counts all images of the post, not only the covers bound above, so the tip can show more
        // than three.
        val imgCount = data.images.size
        // 不少于3张图片且showMoreTips为true，设置多图计数icon
        if (imgCount >= 3 && data.showMoreTips) {
            moreImgHint.visibility = View.VISIBLE
            moreImgHint.text = "$imgCount"
        } else {
            moreImgHint.visibility = View.GONE
        }
    }

    private fun getPicHeightAndSetPicProperty(holder: LaputaViewHolder, coverList: List<PostData.Image>, width: Int): Int {
        // Starts square. For a single cover the height becomes width/1.77, truncated: 1008 wide
        // gives 569. Only the first slot's aspectRatio is set here.
        var picHeight = width
        if (coverList.size > 1) {
            holder.findView<SimpleDraweeView>(draweeViewIdArray[0]).aspectRatio = 1f
        } else {
            holder.findView<SimpleDraweeView>(draweeViewIdArray[0]).aspectRatio = 1.77f
            picHeight = (picHeight / 1.77f).toInt()
        }
        // Hides the slots past the cover count; with three or more covers this range is empty.
        for (i in coverList.size until 3) {
            val view = holder.findView<SimpleDraweeView>(draweeViewIdArray[i])
            view.visibility = View.GONE
        }
        return picHeight
    }
}
