package com.tencent.dorlevel.common

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.tencent.dorlevel.common.preload.FeedsItemViewPreloadPool
import com.tencent.dorlevel.common.preload.SingleRowRecommendPostItemViewFactory
import com.tencent.dorlevel.feedlist.holder.BaseViewHolder
import com.tencent.dorlevel.feedlist.holder.ViewHolderCreator
import com.tencent.nijigen.navigation.feeds.epoch.singlerow.viewholder.post.FeedsRefreshViewHolder
import com.tencent.nijigen.navigation.feeds.epoch.singlerow.viewholder.post.RecommendFeedsBannerViewHolder
import com.tencent.nijigen.navigation.feeds.epoch.singlerow.viewholder.post.SmallVideoViewHolder

class SingleRowRecommendPostItemRegister : ViewHolderCreator {
    private val postItemViewFactory = SingleRowRecommendPostItemViewFactory()

    /**
     * Returns null when no view can be obtained for viewType, or when this when does not handle
     * the type.
     */
    override fun create(context: Context?, parent: ViewGroup, viewType: Int): BaseViewHolder<*>? {
        var viewHolder:BaseViewHolder<*>? = null
        // A preloaded view for this viewType is reused when the pool has one; the factory inflates
        // only when the pool returns null.
        var view: View? = FeedsItemViewPreloadPool.getItemView(viewType)
        if (view == null) {
            view = getItemView(parent, viewType)
        }
        view?.run {
            when (viewType) {
                42 -> viewHolder = RecommendFeedsBannerViewHolder(view)
                46 -> viewHolder = FeedsRefreshViewHolder(view)
                79 -> viewHolder = SmallVideoViewHolder(view)
                else -> {
                }
            }
        }
        return viewHolder
    }

    /**
     * May return null for a type the factory does not build, and create then returns null.
     */
    private fun getItemView(parent: ViewGroup, viewType: Int): View? {
        return postItemViewFactory.createView(parent, viewType)
    }
}
