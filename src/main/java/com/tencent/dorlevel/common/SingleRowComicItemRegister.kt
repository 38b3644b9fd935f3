/*
 * Turns a feed view type into a view holder for comic items. create first asks
 * FeedsItemViewPreloadPool for a ready view of that type, falls back to the factory when the pool
 * returns null, then wraps the view in the holder chosen by viewType; a null view from both
 * sources makes create return null.
 */
package com.tencent.dorlevel.common

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.tencent.dorlevel.common.preload.FeedsItemViewPreloadPool
import com.tencent.dorlevel.common.preload.SingleRowComicItemViewFactory
import com.tencent.dorlevel.feedlist.holder.BaseViewHolder
import com.tencent.dorlevel.feedlist.holder.ViewHolderCreator
import com.tencent.dorlevel.navigation.feeds.epoch.singlerow.viewholder.comic.ComicImgViewHolder
import com.tencent.dorlevel.navigation.feeds.epoch.singlerow.viewholder.comic.ComicVideoCoverViewHolder
import com.tencent.dorlevel.navigation.feeds.epoch.singlerow.viewholder.comic.RecommendAnimeViewHolder
import com.tencent.dorlevel.navigation.feeds.epoch.singlerow.viewholder.comic.RecommendComicViewHolder

class SingleRowComicItemRegister : ViewHolderCreator {

    /**
     * One factory per register, reused by every create call whose view type the pool cannot
     * supply.
     */
    private val comicItemViewFactory: SingleRowComicItemViewFactory = SingleRowComicItemViewFactory()

    override fun create(context: Context?, parent: ViewGroup, viewType: Int): BaseViewHolder<*>? {
        // Prefer a preloaded view, otherwise inflate a new one
        return (FeedsItemViewPreloadPool.getItemView(viewType) ?: getItemView(parent, viewType))?.let {
            // Only 1022, 1024, 2036 and 2037 get holders; for any other type the view just
            // obtained is dropped and null is returned.
            when (viewType) {
                1022 -> ComicImgViewHolder(it)
                1024 -> ComicVideoCoverViewHolder(it)
                2036 -> RecommendComicViewHolder(it)
                2037 -> RecommendAnimeViewHolder(it)
                else -> null
            }
        }
    }

    private fun getItemView(parent: ViewGroup, viewType: Int): View? {
        return comicItemViewFactory.createView(parent, viewType)
    }
}
