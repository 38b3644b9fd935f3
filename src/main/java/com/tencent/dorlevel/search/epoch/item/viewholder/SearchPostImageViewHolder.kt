/*
 * Shows a search result post as a title above a horizontal row of images, building on the post
 * holder it extends. A PostImgBindHelper, which wraps a title-text helper, fills the views. After
 * the helper binds, each image view id it lists is registered for clicks.
 */
package com.tencent.dorlevel.search.epoch.item.viewholder

import android.view.View
import com.tencent.dorlevel.R
import com.tencent.dorlevel.list.framework.behavior.IListLifecycleBehavior
import com.tencent.dorlevel.navigation.feeds.epoch.singlerow.behavior.PostContentClickBehavior
import com.tencent.dorlevel.navigation.feeds.epoch.singlerow.helper.PostImgBindHelper
import com.tencent.dorlevel.navigation.feeds.epoch.singlerow.helper.PostTextWithTitleBindHelper
import com.tencent.dorlevel.search.epoch.item.behavior.SearchPostImageReportBehavior
import com.tencent.dorlevel.utils.view.getResources2
import com.tencent.dorlevel.view.data.PostData

/**
 * E.g.
 * title
 * 图片 横向列表
 */
class SearchPostImageViewHolder(itemView: View) : SearchPostViewHolder(itemView) {

    companion object {
        /**
         * Read once from resources when the companion is first used, and shared by every instance.
         */
        val offset: Int = getResources2().getDimensionPixelSize(R.dimen.base_feeds_side_margin)
    }

    /**
     * Each holder gets its own helper, so helper state is never shared between rows.
     */
    private val imgBindHelper = PostImgBindHelper(PostTextWithTitleBindHelper())

    override fun onRegisterLifecycleBehavior(behaviors: MutableList<IListLifecycleBehavior>?) {
        super.onRegisterLifecycleBehavior(behaviors)
        behaviors?.add(PostContentClickBehavior())
        behaviors?.add(SearchPostImageReportBehavior())
    }

    /**
     * The helper binds first, then its drawee ids are registered. This keeps the clickable ids the
     * same as the images the helper filled.
     */
    override fun bindContainer(data: PostData) {
        imgBindHelper.bindView(data, this)
        imgBindHelper.draweeViewIdArray.forEach {
            bindViewClick(it)
        }
    }
}
