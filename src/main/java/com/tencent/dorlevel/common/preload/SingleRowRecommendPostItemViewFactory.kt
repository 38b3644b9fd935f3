package com.tencent.dorlevel.common.preload

import android.view.View
import android.view.ViewGroup
import com.tencent.dorlevel.R
import com.tencent.dorlevel.list.framework.GlobalViewHolderCreator

/**
 * Covers the banner, small video and refresh view types. Any other type returns null so the
 * pool can try the next factory.
 *
 * The post types 2030-2035 (post item views 1000-1005) and 2062 were built by
 * navigation.feeds.epoch.singlerow.view.PostItemViewFactory, which exists in neither tree, so they are
 * not preloaded (the pool skips a type no factory handles) until it is written.
 */
class SingleRowRecommendPostItemViewFactory : ViewFactory {

    override fun createView(parent: ViewGroup, viewType: Int): View? {
        return when (viewType) {
            42 -> GlobalViewHolderCreator.createView(parent, R.layout.item_feeds_banner)
            79 -> GlobalViewHolderCreator.createView(parent, R.layout.item_small_video)
            46 -> GlobalViewHolderCreator.createView(parent, R.layout.item_feeds_refresh)
            else -> null
        }
    }
}
