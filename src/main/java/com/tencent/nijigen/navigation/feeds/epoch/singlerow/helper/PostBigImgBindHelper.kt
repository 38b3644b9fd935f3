/*
 * Binds post images as square views. Before the parent binds, each picture view is resized: the
 * first uses FeedPicSize.getFirstPicSize() and the rest use getOtherPicSize(). The width and
 * height overrides return the same sizes, so the parent's image sizing matches the resized views.
 */
package com.tencent.nijigen.navigation.feeds.epoch.singlerow.helper

import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.dorlevel.feeds.BaseFeedViewHolder
import com.tencent.dorlevel.navigation.feeds.epoch.singlerow.helper.BindHelper
import com.tencent.dorlevel.navigation.feeds.epoch.singlerow.helper.PostImgBindHelper
import com.tencent.dorlevel.view.builder.FeedPicSize
import com.tencent.dorlevel.view.data.PostData

class PostBigImgBindHelper(bindTextHelper: BindHelper<PostData>? = null) : PostImgBindHelper(bindTextHelper) {

    override fun bindView(data: PostData, holder: BaseFeedViewHolder<out PostData>) {
        draweeViewIdArray.forEachIndexed { index, id ->
            val size = getPicSizeByIndex(index)
            // A view whose layoutParams is null keeps its current size.
            holder.findView<SimpleDraweeView>(id).layoutParams?.apply {
                width = size
                height = size
            }
        }

        // Sizes are set first so the parent binds into views that already have them.
        super.bindView(data, holder)
    }

    /**
     * The default is ignored; width always equals the square size for that index.
     */
    override fun getPicWidthByIndex(index: Int, defaultWidth: Int): Int {
        return getPicSizeByIndex(index)
    }

    override fun getPicHeightByIndex(index: Int, defaultHeight: Int): Int {
        return getPicSizeByIndex(index)
    }

    private fun getPicSizeByIndex(index: Int): Int {
        // Index 0 gets the first-picture size; index 2, for example, gets the other-picture size.
        return if (index == 0) FeedPicSize.getFirstPicSize() else FeedPicSize.getOtherPicSize()
    }

}
