/*
 * Builds feed item views and their view holders for integer view types. A single view type selects
 * both the view and the holder that wraps it. The two when blocks must list the same types.
 */
package com.tencent.dorlevel.common

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.tencent.nijigen.R
import com.tencent.dorlevel.list.EmptyViewHolder
import com.tencent.dorlevel.feedlist.holder.BaseViewHolder
import com.tencent.dorlevel.feedlist.holder.ViewHolderCreator
import com.tencent.dorlevel.feedlist.holder.ViewHolders
import com.tencent.dorlevel.navigation.feeds.epoch.item.view.BannerView
import com.tencent.dorlevel.navigation.feeds.epoch.item.view.ComicItemView
import com.tencent.dorlevel.navigation.feeds.epoch.item.view.OriginalRankView
import com.tencent.dorlevel.navigation.feeds.epoch.item.view.PostMediaItemView
import com.tencent.dorlevel.navigation.feeds.epoch.item.view.PostTextItemView
import com.tencent.dorlevel.navigation.feeds.epoch.item.view.RecommendLoopBannerView
import com.tencent.nijigen.navigation.feeds.epoch.item.viewholder.BottomHintViewHolder
import com.tencent.nijigen.navigation.feeds.epoch.item.viewholder.CommunityRankViewHolder
import com.tencent.dorlevel.navigation.feeds.epoch.item.viewholder.ComicViewHolder
import com.tencent.nijigen.navigation.feeds.epoch.item.viewholder.FeedsBannerViewHolder
import com.tencent.dorlevel.navigation.feeds.epoch.item.viewholder.LoopBannerViewHolder
import com.tencent.nijigen.navigation.feeds.epoch.item.viewholder.ErrorViewHolder
import com.tencent.dorlevel.navigation.feeds.epoch.item.viewholder.PostAudioViewHolder
import com.tencent.dorlevel.navigation.feeds.epoch.item.viewholder.PostMediaViewHolder
import com.tencent.dorlevel.navigation.feeds.epoch.item.viewholder.PostTextViewHolder
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundResource

class EpochRecommendItemRegister : ViewHolderCreator {
    /**
     * Builds the view first and picks a holder only if a view came back, so a type that
     * getItemView does not know always yields a null holder.
     */
    override fun create(context: Context?, parent: ViewGroup, viewType: Int): BaseViewHolder<*>? {
        var holder: BaseViewHolder<*>? = null
        val view = getItemView(parent, viewType)
        if (view != null) {
            // Each branch here needs a matching branch in getItemView. A type listed only here
            // gets no view and so no holder. A type listed only there makes a view that is then
            // dropped, and null is still returned.
            when (viewType) {
                11 -> holder = EmptyViewHolder(view)
                63 -> holder = BottomHintViewHolder(view)
                2023 -> holder = FeedsBannerViewHolder(view)
                2019 -> holder = PostMediaViewHolder(view)
                2020 -> holder = ComicViewHolder(view)
                2021 -> holder = PostTextViewHolder(view)
                2022 -> holder = PostAudioViewHolder(view)
                70 -> holder = CommunityRankViewHolder(view)
                2024 -> holder = ErrorViewHolder(view)
                2052 -> holder = LoopBannerViewHolder(view)
            }
        }
        return holder
    }

    /**
     * Returns a fresh item view for view type i, or null for any type not listed. Some views are
     * built in code and some are inflated from layouts through ViewHolders.inflate2 with the
     * parent group.
     */
    private fun getItemView(group: ViewGroup, i: Int): View? {
        when (i) {
            2021 -> return PostTextItemView(group.context)
            2019 -> return PostMediaItemView(group.context)
            // Type 2022 reuses the media item view with the extra true argument, and create then
            // wraps it in PostAudioViewHolder rather than PostMediaViewHolder.
            2022 -> return PostMediaItemView(group.context, true)
            2023 -> return BannerView(group.context)
            2020 -> return ComicItemView(group.context)
            2024 -> return ViewHolders.inflate2(group, R.layout.native_error_view)
            11 -> {
                val view = ViewHolders.inflate2(group, R.layout.base_post_loading)
                // Setting backgroundResource to 0 clears any background the loading layout set, so
                // the parent list shows through behind it.
                view.backgroundResource = 0
                return view
            }
            63 -> return ViewHolders.inflate2(group, R.layout.base_post_to_bottom_extend)
            // The rank view is built through an Anko component, and AnkoContext.create is given
            // the parent group.
            70 -> return OriginalRankView().createView(AnkoContext.create(group.context, group))
            2052 -> return RecommendLoopBannerView(group.context)
            else -> return null
        }
    }
}
