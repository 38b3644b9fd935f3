/*
 * Creates feed item views for a fixed set of view types. Three types inflate a single layout
 * through GlobalViewHolderCreator. The rest are built by one shared PostItemViewFactory with fixed
 * parameters and a numeric code for each type. Unknown types yield null.
 */
package com.tencent.dorlevel.common.preload

import android.view.View
import android.view.ViewGroup
import com.tencent.dorlevel.R
import com.tencent.dorlevel.list.framework.GlobalViewHolderCreator
import com.tencent.dorlevel.navigation.feeds.epoch.singlerow.view.PostItemViewFactory

class SingleRowRecommendPostItemViewFactory : ViewFactory {
    private val postItemViewFactory = PostItemViewFactory()
    /**
     * Built once and reused for every post view this factory creates, so all of those views share
     * the same display options.
     */
    private val viewParams = PostItemViewFactory.ItemViewParams(false,
            PostItemViewFactory.ItemViewMode.NONE, PostItemViewFactory.ItemDisplayType.NEW, false, false)

    override fun createView(parent: ViewGroup, viewType: Int): View? {
        return when (viewType) {
            42 -> GlobalViewHolderCreator.createView(parent, R.layout.item_feeds_banner)
            79 -> GlobalViewHolderCreator.createView(parent, R.layout.item_small_video)
            46 -> GlobalViewHolderCreator.createView(parent, R.layout.item_feeds_refresh)
            // Types 2030 to 2035 map in order onto codes 1000 to 1005, while 2062 passes its own
            // value through unchanged.
            2030 -> postItemViewFactory.createView(parent.context, viewParams, 1000)
            2031 -> postItemViewFactory.createView(parent.context, viewParams, 1001)
            2032 -> postItemViewFactory.createView(parent.context, viewParams, 1002)
            2033 -> postItemViewFactory.createView(parent.context, viewParams, 1003)
            2034 -> postItemViewFactory.createView(parent.context, viewParams, 1004)
            2035 -> postItemViewFactory.createView(parent.context, viewParams, 1005)
            2062 -> postItemViewFactory.createView(parent.context, viewParams, 2062)
            else -> null
        }
    }
}
