/*
 * Binds a comic feed item that shows up to three images in a row, a count badge when there are
 * more than three, and an optional title. bindContainer drives the flow: it compares the image
 * count against the count cached in the container's tag, then bindImgs sizes and loads each
 * visible image, unused slots are hidden, and the badge and title are bound last. Image width
 * comes from the screen width split by the shown count, and height from adjustImgHeight.
 * Placeholder and failure drawables are swapped only when the count differs from the last bind of
 * this recycled view.
 */
package com.tencent.dorlevel.view.builder

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.navigation.feeds.epoch.item.view.Dimen
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.utils.view.getResources2
import com.tencent.dorlevel.view.ItemStyle
import com.tencent.dorlevel.view.OnViewClickListener
import com.tencent.dorlevel.view.data.ComicFeedItemData
import com.tencent.dorlevel.view.helper.PlaceHolderHelper
import com.tencent.dorlevel.widget.LaputaViewHolder
import kotlin.math.min

class ComicImgItemBuilder : BaseComicItemBuilder() {
    /**
     * Horizontal gap between images, subtracted once per gap when the row width is split.
     */
    private val itemSpacing =
        getResources2().getDimensionPixelSize(R.dimen.search_content_common_space)

    /**
     * Slot ids in left-to-right order; a slot's index in imgList selects its id, so the array
     * bounds every loop below to three slots.
     */
    private val draweeViewIdArray by lazy {
        intArrayOf(R.id.post_img_left, R.id.post_img_middle, R.id.post_img_right)
    }

    override fun getContentLayoutId() = R.layout.base_img_post_item

    override fun bindContainer(
        context: Context, holder: LaputaViewHolder, data:
        ComicFeedItemData,
        onViewClickListener: OnViewClickListener?,
        listener: RecyclerView.OnScrollListener?,
        businessId: Int, tabName: String,
        thirdId: String,
        itemStyle: ItemStyle?
    ) {
        val imgContainer = holder.findView<LinearLayout>(R.id.post_img_container)
        // The container tag caches the image count from the previous bind of this recycled holder,
        // so placeholder and failure drawables are rebuilt only when the count changes. On the
        // first bind the tag is unset, so this is true.
        val isNeedChangeImg = if (imgContainer.tag != data.imgList.size) {
            imgContainer.tag = data.imgList.size
            true
        } else {
            false
        }

        bindImgs(holder, data, onViewClickListener, isNeedChangeImg)

        // Hides the slots past the image count, for example the middle and right slots for one
        // image. With three or more images the range is empty.
        for (i in data.imgList.size until 3) {
            val draweeView = holder.findView<SimpleDraweeView>(draweeViewIdArray[i])
            draweeView.visibility = View.GONE
        }

        bindMoreImgTips(holder, data)
        bindText(holder, data)
    }

    private fun bindImgs(
        holder: LaputaViewHolder,
        data: ComicFeedItemData,
        onViewClickListener: OnViewClickListener?,
        isNeedChangeImg: Boolean
    ) {
        val imgListSize = data.imgList.size
        //单图时宽度直接取较大一把的， 多图时 需要根据图片数量整除
        val picSize = if (imgListSize > 0) {
            (ConvertUtil.screenWidth() - Dimen.dip24 -
                    itemSpacing * (min(3, imgListSize) - 1)) / min(
                3,
                imgListSize
            )
        } else {
            1 //除0
        }
        val imgHeight = adjustImgHeight(holder, data, picSize)
        data.imgList.forEachIndexed { index, imgInfo ->
            if (index < 3) {
                val draweeView = holder.findView<SimpleDraweeView>(draweeViewIdArray[index])
                if (isNeedChangeImg) {
                    changePlaceOrFailureImg(data, draweeView)
                }
                // Only touches layout params when the height differs, which avoids a relayout on
                // every rebind.
                if (draweeView.layoutParams.height != imgHeight) {
                    draweeView.layoutParams.height = imgHeight
                    // Assigning the params back calls setLayoutParams, which requests a new layout
                    // so the changed height takes effect.
                    draweeView.layoutParams = draweeView.layoutParams
                }
                loadImg(
                    draweeView,
                    imgInfo.url,
                    picSize,
                    imgHeight
                )
                draweeView.setOnClickListener(
                    getOnImgClickListener(
                        draweeView.context,
                        holder,
                        data,
                        onViewClickListener
                    )
                )
                // Shows the slot again, because an earlier bind of this recycled holder may have
                // hidden it.
                draweeView.visibility = View.VISIBLE
            }
        }
    }

    private fun changePlaceOrFailureImg(
        data: ComicFeedItemData,
        it: SimpleDraweeView
    ) {
        // Larger drawables are picked for fewer, wider images: one image uses the large set, two
        // the medium set, and three or more the small set.
        val placeholderImg = when (data.imgList.size) {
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

        val failureImg = when (data.imgList.size) {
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

        val genericDraweeHierarchy = it.hierarchy
        genericDraweeHierarchy.setPlaceholderImage(
            PlaceHolderHelper.getPlaceHolder(
                placeholderImg
            )
        )
        genericDraweeHierarchy.setFailureImage(
            PlaceHolderHelper.getPlaceHolder(
                failureImg
            )
        )
    }

    /**
     * Returns the height for every slot. With several images the slots are square, so the height
     * equals picSize. With one image the height is picSize / 1.77, so 1000 gives 564. Only the
     * first slot's aspect ratio is set.
     */
    private fun adjustImgHeight(holder: LaputaViewHolder, data: ComicFeedItemData, picSize: Int): Int {
        var imgHeight = picSize
        if (data.imgList.size > 1) {
            holder.findView<SimpleDraweeView>(draweeViewIdArray[0]).setAspectRatio(1f)
        } else {
            holder.findView<SimpleDraweeView>(draweeViewIdArray[0]).setAspectRatio(1.77f)
            imgHeight = (imgHeight / 1.77f).toInt()
        }
        return imgHeight
    }

    private fun bindMoreImgTips(holder: LaputaViewHolder, data: ComicFeedItemData) {
        val tipsText = holder.findView<TextView>(R.id.more_img_hint)
        val imgListSize = data.imgList.size
        // The badge shows the total image count, and only when some images do not fit in the three
        // slots.
        if (imgListSize > 3) {
            tipsText.visibility = View.VISIBLE
            tipsText.text = "$imgListSize"
        } else {
            tipsText.visibility = View.GONE
        }
    }

    private fun bindText(holder: LaputaViewHolder, data: ComicFeedItemData) {
        val textView = holder.findView<TextView>(R.id.post_title)
        // A blank title hides the view. The old text is left in place because the view is not
        // shown.
        val visibility = if (data.title.isNotBlank()) {
            textView.text = data.title
            View.VISIBLE
        } else {
            View.GONE
        }

        textView.visibility = visibility
        val followTabTextContent = holder.findView<View>(R.id.layout_follow_tab_text_content)
        followTabTextContent.visibility = View.GONE
    }
}
