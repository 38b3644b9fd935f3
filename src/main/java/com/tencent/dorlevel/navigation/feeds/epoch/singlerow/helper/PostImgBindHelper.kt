/*
 * Binds up to three post images and a "more images" hint into a feed row, then hands the same data
 * to an optional text helper. bindView compares the image count stored in the container's tag with
 * the new count, so per-image count badges are reset only when the count changes. bindImgs
 * computes one shared cell width and height, then stores the height in maskWidth. bindMoreImgTips
 * reads maskWidth afterwards, so it must run after bindImgs. Subclasses can change the size of
 * each slot through the two open hooks.
 */
package com.tencent.dorlevel.navigation.feeds.epoch.singlerow.helper

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.dorlevel.AppHolder
import com.tencent.dorlevel.R
import com.tencent.dorlevel.feeds.BaseFeedViewHolder
import com.tencent.dorlevel.navigation.feeds.epoch.item.view.Dimen
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.view.data.PostData
import org.jetbrains.anko.dip

open class PostImgBindHelper(private val bindTextHelper: BindHelper<PostData>? = null) : BindHelper<PostData> {
    companion object

    /**
     * Slot views in left-to-right order; bindImgs and getPicHeightAndSetPicProperty index this
     * array directly, so it must keep exactly three ids.
     */
    val draweeViewIdArray by lazy {
        intArrayOf(R.id.post_img_left, R.id.post_img_middle, R.id.post_img_right)
    }

    /**
     * Set by bindImgs and read by bindMoreImgTips as the bottom mask width; it holds the last
     * bound row's cell height.
     */
    var maskWidth = 0

    override fun bindView(data: PostData, holder: BaseFeedViewHolder<out PostData>) {
        // the container's tag remembers the image count of the last bind
        var isNeedChangeImg = false
        val imgsContainer = holder.findView<View>(R.id.post_img_container)
        // The tag is null before the first bind, so the first bind always counts as a change.
        if (imgsContainer.tag != data.images.size) {
            isNeedChangeImg = true
            imgsContainer.tag = data.images.size
        }
        bindImgs(holder, data, isNeedChangeImg)
        bindMoreImgTips(holder, data)
        bindTextHelper?.bindView(data, holder)
    }

    private fun bindImgs(holder: BaseFeedViewHolder<out PostData>, data: PostData, isNeedChangeImg: Boolean) {
        val images = FeedImageBinder.getCoverList(data)
        // leftCount is the number of visible slots and sets how many 3dp gaps are taken from the
        // width.
        var leftCount = if (images.size >= 3) {
            3
        } else {
            images.size
        }

        // With three covers, if screen width minus Dimen.dip24 were 990px and dip(3) were 9px,
        // each cell is (990 - 18) / 3 = 324px wide. With no covers the width falls back to 1, and
        // a single slot's height then rounds down to 0.
        val picWidth = if (images.isNotEmpty()) {
            (ConvertUtil.screenWidth() - Dimen.dip24 - AppHolder.getApplication().dip(3) * (leftCount - 1)) / images.size.coerceAtMost(
                3)
        } else {
            1
        }
        val picHeight = getPicHeightAndSetPicProperty(holder, images, picWidth)
        maskWidth = picHeight

        images.forEachIndexed { index, image ->
            if (index < 3) {
                val imgView = holder.findView<SimpleDraweeView>(draweeViewIdArray[index])
                val validHeight = getPicHeightByIndex(index, picHeight)
                val validWidth = getPicWidthByIndex(index, picWidth)

                // Layout params are set again only when the height differs, which avoids a
                // relayout on every bind.
                if (imgView.layoutParams.height != validHeight) {
                    imgView.layoutParams.height = validHeight
                    // Setting the same params again makes the view take the new height.
                    imgView.layoutParams = imgView.layoutParams
                }
                if (isNeedChangeImg) {
                    FeedImageBinder.setPicCount(data.images.size, imgView)
                }
                FeedImageBinder.loadImage(imgView,
                        FeedImageBinder.FeedImgParams(image.url,
                                validWidth,
                                validHeight,
                                image.imageCrops?.firstOrNull()?.pic_type == "GIF"))
                imgView.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Hook for per-slot sizing; by default every slot gets the shared height.
     */
    open fun getPicHeightByIndex(index: Int, defaultHeight: Int): Int {
        return defaultHeight
    }

    open fun getPicWidthByIndex(index: Int, defaultWidth: Int): Int {
        return defaultWidth
    }

    private fun bindMoreImgTips(holder: BaseFeedViewHolder<out PostData>, data: PostData) {
        val tips = holder.findView<TextView>(R.id.more_img_hint)
        // The bottom mask is only looked up for dataFrom 1; otherwise it stays null and is never
        // touched.
        val maskView = if (data.dataFrom == 1) {
            holder.findView<View>(R.id.bottom_mask)
        } else {
            null
        }
        val size = data.images.size
        // The hint shows the total image count, for example "5", only when there are more than
        // three images and the post is type 6 or a long image.
        if (size > 3 && (data.type == 6 || data.isLongImage)) {
            tips.visibility = View.VISIBLE
            tips.text = size.toString()

            maskView?.run {
                visibility = View.VISIBLE
                (layoutParams as RelativeLayout.LayoutParams).width = maskWidth
                layoutParams = layoutParams
            }
        } else {
            tips.visibility = View.GONE
            maskView?.visibility = View.GONE
        }

    }

    private fun getPicHeightAndSetPicProperty(holder: BaseFeedViewHolder<out PostData>, images: List<PostData.Image>,
            picWidth: Int): Int {
        var picHeight = picWidth
        // Several covers use square cells, so height equals width. A single cover is 1.77:1; for
        // example, width 990 gives height 559.
        if (images.size > 1) {
            holder.findView<SimpleDraweeView>(draweeViewIdArray[0]).aspectRatio = 1f
        } else {
            holder.findView<SimpleDraweeView>(draweeViewIdArray[0]).aspectRatio = 1.77f
            picHeight = (picHeight / 1.77f).toInt()
        }

        // Hides the slots that have no cover; for example, two covers hide only the right slot.
        // With three or more covers the range is empty.
        for (i in images.size until 3) {
            holder.findView<SimpleDraweeView>(draweeViewIdArray[i]).visibility = View.GONE
        }
        return picHeight
    }
}
