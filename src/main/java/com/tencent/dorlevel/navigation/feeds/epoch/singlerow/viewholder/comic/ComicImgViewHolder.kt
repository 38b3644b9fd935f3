/*
 * Binds a comic feed item as a row of up to three images, a count badge and an optional title.
 * onBindData lets the base class bind first. It then sizes and loads the image slots through
 * bindImgs and hides the slots past the image count. Finally it calls bindMoreImgTips and
 * bindText. The container's tag keeps the image count from this recycled view's previous bind, so
 * FeedImageBinder.setPicCount runs only when that count changes.
 */
package com.tencent.dorlevel.navigation.feeds.epoch.singlerow.viewholder.comic

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.feeds.BaseFeedViewHolder
import com.tencent.dorlevel.navigation.feeds.epoch.item.view.Dimen
import com.tencent.dorlevel.navigation.feeds.epoch.singlerow.helper.FeedImageBinder
import com.tencent.dorlevel.navigation.feeds.epoch.singlerow.helper.FeedImageBinder.FeedImgParams
import com.tencent.dorlevel.utils.AppStateUtils
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.utils.view.resources
import com.tencent.dorlevel.view.data.ComicFeedItemData
import kotlin.math.min

open class ComicImgViewHolder(itemView: View) : BaseComicViewHolder(itemView) {

    /**
     * Gap in pixels between adjacent images, subtracted once per gap when the row width is
     * divided.
     */
    private val offset = resources.getDimensionPixelSize(R.dimen.search_content_common_space)
    /**
     * Slot views in row order, with indexes 0 to 2 matching image list positions; lists longer
     * than three fill only these three.
     */
    private val draweeViewIdArray: IntArray by lazy {
        intArrayOf(R.id.post_img_left, R.id.post_img_middle, R.id.post_img_right)
    }

    override fun bindClick() {
        super.bindClick()
        bindViewClick(R.id.post_img_left)
        bindViewClick(R.id.post_img_middle)
        bindViewClick(R.id.post_img_right)
    }

    override fun onBindData(data: ComicFeedItemData?) {
        super.onBindData(data)
        if (data == null) {
            return
        }

        var isNeedChangeImg = false
        val container = findView<LinearLayout>(R.id.post_img_container)
        // The tag starts out null, so the first bind always counts as a change, and later binds
        // with the same count skip setPicCount.
        if (container.tag != data.imgList.size) {
            isNeedChangeImg = true
            container.tag = data.imgList.size
        }
        bindImgs(this, data, isNeedChangeImg)
        // Hides the slots from the image count up to index 2. With three or more images the range
        // is empty, and with none all three slots are hidden.
        for (i in data.imgList.size until 3) {
            findView<SimpleDraweeView>(draweeViewIdArray[i]).visibility = View.GONE
        }
        bindMoreImgTips(this, data)
        bindText(this, data)
    }

    private fun bindImgs(holder: BaseFeedViewHolder<ComicFeedItemData>,
                         data: ComicFeedItemData, isNeedChangeImg: Boolean) {
        val imgSize = if (data.imgList.size >= 3) 3 else data.imgList.size
        // Row width minus the fixed inset and the gaps, split evenly. For example, a 1080 px
        // screen with a 72 px inset and a 24 px offset gives three images (1080 - 72 - 48) / 3 =
        // 320 px each. An empty list falls back to 1.
        var imgWidth = if (data.imgList.size > 0) {
            (ConvertUtil.screenWidth() - Dimen.dip24 -
                    (imgSize - 1) * offset) / min(3, data.imgList.size)
        } else {
            1
        }
        // The height depends on the count: square for several images, width / 1.77 for one.
        val imgHeight = setAspectRatio(holder, data, imgWidth)
        var picHeight = imgHeight
        // On tablets a single image is requested at 1.2x its slot size
        if (AppStateUtils.isTablet() && imgSize == 1) {
            picHeight = (imgHeight * 1.2f).toInt()
            imgWidth = (imgWidth * 1.2f).toInt()
        }
        data.imgList.forEachIndexed { index, dayFlowDetail ->
            if (index < 3) {
                val drawView = holder.findView<SimpleDraweeView>(draweeViewIdArray[index])
                if (isNeedChangeImg) {
                    FeedImageBinder.setPicCount(data.imgList.size, drawView)
                }
                // Reassigning layoutParams makes the view lay out again, so this is done only when
                // the height actually differs.
                if (drawView.layoutParams.height != imgHeight) {
                    drawView.layoutParams.height = imgHeight
                    drawView.layoutParams = drawView.layoutParams
                }
                // imgWidth and picHeight are the size requested from the loader, while the slot
                // itself keeps imgHeight.
                FeedImageBinder.loadImage(drawView,
                        FeedImgParams(dayFlowDetail.url, imgWidth, picHeight))
                drawView.visibility = View.VISIBLE
            }
        }

    }

    /**
     * Sets the aspect ratio only on the first slot, and bindImgs applies the returned height to
     * every slot. More than one image gives a square of picSize. One image gives picSize / 1.77,
     * so 1008 becomes 569.
     */
    private fun setAspectRatio(holder: BaseFeedViewHolder<ComicFeedItemData>,
                               data: ComicFeedItemData, picSize : Int): Int {
        return if (data.imgList.size > 1) {
            holder.findView<SimpleDraweeView>(draweeViewIdArray[0]).setAspectRatio(1.0f)
            picSize
        } else {
            holder.findView<SimpleDraweeView>(draweeViewIdArray[0]).setAspectRatio(1.77f)
            (picSize / 1.77f).toInt()
        }

    }

    private fun bindMoreImgTips(holder: BaseFeedViewHolder<ComicFeedItemData>,
                                data: ComicFeedItemData) {
        val moreImgView = holder.findView<TextView>(R.id.more_img_hint)

        val imgSize = data.imgList.size
        // The badge shows the total count, not the hidden remainder, so five images show "5".
        if (imgSize > 3) {
            moreImgView.visibility = View.VISIBLE
            moreImgView.text = imgSize.toString()
        } else {
            moreImgView.visibility = View.GONE
        }
    }

    /**
     * The title is shown only when it is non-blank, and the follow-tab text block is hidden on
     * every bind.
     */
    private fun bindText(holder: BaseFeedViewHolder<ComicFeedItemData>, data: ComicFeedItemData) {
        var visibility = View.GONE
        val descView = holder.findView<TextView>(R.id.post_title)
        if (!data.title.isNullOrBlank()) {
            descView.text = data.title
            visibility = View.VISIBLE
        }
        descView.visibility = visibility
        val textView = holder.findView<View>(R.id.layout_follow_tab_text_content)
        textView.visibility = View.GONE
    }
}
