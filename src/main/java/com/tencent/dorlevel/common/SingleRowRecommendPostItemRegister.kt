/*
 * Builds view holders for the single-row recommend feed from an integer view type. create first
 * takes a preloaded item view from FeedsItemViewPreloadPool and falls back to building one with
 * the factory. It then wraps that view in a holder. createSingleViewHolder covers the post types
 * 2030–2035, and a second table in create covers the remaining banner, refresh, auto-play and
 * small-video types. Any type with no view or no matching case yields null.
 */
package com.tencent.dorlevel.common

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.tencent.dorlevel.common.preload.FeedsItemViewPreloadPool
import com.tencent.dorlevel.common.preload.SingleRowRecommendPostItemViewFactory
import com.tencent.dorlevel.feedlist.holder.BaseViewHolder
import com.tencent.dorlevel.feedlist.holder.ViewHolderCreator
import com.tencent.dorlevel.navigation.feeds.epoch.singlerow.helper.PostAudioBindHelper
import com.tencent.dorlevel.navigation.feeds.epoch.singlerow.helper.PostBottomInteractionBindHelper
import com.tencent.dorlevel.navigation.feeds.epoch.singlerow.helper.PostImgBindHelper
import com.tencent.dorlevel.navigation.feeds.epoch.singlerow.helper.PostSingleImgBindHelper
import com.tencent.dorlevel.navigation.feeds.epoch.singlerow.helper.PostTextBindHelper
import com.tencent.nijigen.navigation.feeds.epoch.singlerow.helper.PostBigImgBindHelper
import com.tencent.nijigen.navigation.feeds.epoch.singlerow.helper.PostTagBindHelper
import com.tencent.nijigen.navigation.feeds.epoch.singlerow.viewholder.post.FeedsRefreshViewHolder
import com.tencent.nijigen.navigation.feeds.epoch.singlerow.viewholder.post.RecommendAutoPlayViewHolder
import com.tencent.nijigen.navigation.feeds.epoch.singlerow.viewholder.post.RecommendFeedsBannerViewHolder
import com.tencent.nijigen.navigation.feeds.epoch.singlerow.viewholder.post.RecommendPostViewHolder
import com.tencent.nijigen.navigation.feeds.epoch.singlerow.viewholder.post.SmallVideoViewHolder

class SingleRowRecommendPostItemRegister : ViewHolderCreator {
    /**
     * One factory per register instance, reached only through getItemView when the preload pool
     * has no view for the requested type.
     */
    private val postItemViewFactory = SingleRowRecommendPostItemViewFactory()

    override fun create(context: Context?, parent: ViewGroup, viewType: Int): BaseViewHolder<*>? {
        var viewHolder:BaseViewHolder<*>? = null
        // The pool is tried before the factory, so a preloaded view is reused instead of a new one
        // being created for that type.
        var view: View? = FeedsItemViewPreloadPool.getItemView(viewType)
        if (view == null) {
            view = getItemView(parent, viewType)
        }
        // If neither the pool nor the factory gives a view, this block is skipped and create
        // returns null without trying any holder table.
        view?.run {
            // The elvis branch runs only when createSingleViewHolder returns null. For a non-null
            // holder the let lambda ends in an assignment, so it yields Unit, which is never null.
            createSingleViewHolder(viewType, view)?.let { vh ->
                viewHolder = vh
            } ?: when (viewType) {
                42 -> viewHolder = RecommendFeedsBannerViewHolder(view)
                46 -> viewHolder = FeedsRefreshViewHolder(view)
                // Example: for type 2062 createSingleViewHolder returns null, so this branch
                // builds an auto-play holder and attaches the bottom-interaction helper, the only
                // fallback case that adds a helper.
                2062 -> {
                    val holder = RecommendAutoPlayViewHolder(view)
                    holder.addBindHelper(PostBottomInteractionBindHelper())
                    viewHolder = holder
                }
                79 -> viewHolder = SmallVideoViewHolder(view)
                else -> {
                }
            }
        }
        // Null for a type that neither table covers, even when a view was obtained for it.
        return viewHolder
    }

    private fun createSingleViewHolder(viewType: Int, view: View): BaseViewHolder<*>? {
        // Every case builds the same RecommendPostViewHolder and differs only in the bind helpers
        // attached. Types 2030–2032 get one helper each, while 2033–2035 add a content helper
        // followed by PostBottomInteractionBindHelper.
        return when(viewType) {
            2030 -> {
                RecommendPostViewHolder(view).apply {
                    addBindHelper(PostTagBindHelper())
                }
            }
            2031 -> {
                RecommendPostViewHolder(view).apply {
                    addBindHelper(PostAudioBindHelper())
                }
            }
            2032 -> {
                RecommendPostViewHolder(view).apply {
                    addBindHelper(PostTextBindHelper())
                }
            }
            2033 -> {
                RecommendPostViewHolder(view).apply {
                    addBindHelper(PostSingleImgBindHelper())
                    addBindHelper(PostBottomInteractionBindHelper())
                }
            }
            2034 -> {
                RecommendPostViewHolder(view).apply {
                    addBindHelper(PostImgBindHelper())
                    addBindHelper(PostBottomInteractionBindHelper())
                }
            }
            2035 -> {
                RecommendPostViewHolder(view).apply {
                    addBindHelper(PostBigImgBindHelper())
                    addBindHelper(PostBottomInteractionBindHelper())
                }
            }
            else -> null
        }
    }

    /**
     * May return null for a type the factory does not build, and create then returns null.
     */
    private fun getItemView(parent: ViewGroup, viewType: Int): View? {
        return postItemViewFactory.createView(parent, viewType)
    }
}
