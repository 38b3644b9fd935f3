package com.tencent.nijigen.common

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.tencent.nijigen.R
import com.tencent.dorlevel.customize.SUHorizontalFriendListItemView
import com.tencent.dorlevel.feeds.SUItemViewTopicRankGuideBar
import com.tencent.dorlevel.feeds.SUItemViewTopicRankListGroup
import com.tencent.dorlevel.feeds.SUItemViewTopicRankListItem
import com.tencent.dorlevel.feeds.SUItemViewTopicRankListItemMore
import com.tencent.dorlevel.list.EmptyViewHolder
import com.tencent.dorlevel.feedlist.holder.BaseViewHolder
import com.tencent.nijigen.list.framework.IListItemCreator
import com.tencent.dorlevel.feedlist.holder.ViewHolders
import com.tencent.nijigen.navigation.feeds.epoch.item.view.BannerView
import com.tencent.dorlevel.navigation.feeds.epoch.item.view.ComicItemView
import com.tencent.dorlevel.navigation.feeds.epoch.item.view.ComicRankView
import com.tencent.dorlevel.navigation.feeds.epoch.item.view.GuessLikeView
import com.tencent.dorlevel.navigation.feeds.epoch.item.view.OriginalRankView
import com.tencent.dorlevel.navigation.feeds.epoch.item.view.PostMediaItemView
import com.tencent.dorlevel.navigation.feeds.epoch.item.view.PostTextItemView
import com.tencent.dorlevel.navigation.feeds.epoch.item.view.RecommendLoopBannerView
import com.tencent.nijigen.navigation.feeds.epoch.item.viewholder.BottomHintViewHolder
import com.tencent.nijigen.navigation.feeds.epoch.item.viewholder.CommunityRankViewHolder
import com.tencent.nijigen.navigation.feeds.epoch.item.viewholder.ComicViewHolder
import com.tencent.nijigen.navigation.feeds.epoch.item.viewholder.EpochRecommendKolGroupItemViewHolder
import com.tencent.nijigen.navigation.feeds.epoch.item.viewholder.ErrorViewHolder
import com.tencent.nijigen.navigation.feeds.epoch.item.viewholder.FeedsBannerViewHolder
import com.tencent.nijigen.navigation.feeds.epoch.item.viewholder.GuessLikeViewHolder
import com.tencent.nijigen.navigation.feeds.epoch.item.viewholder.LoopBannerViewHolder
import com.tencent.nijigen.navigation.feeds.epoch.item.viewholder.PostAudioViewHolder
import com.tencent.nijigen.navigation.feeds.epoch.item.viewholder.PostMediaViewHolder
import com.tencent.nijigen.navigation.feeds.epoch.item.viewholder.PostTextViewHolder
import com.tencent.nijigen.navigation.feeds.epoch.item.viewholder.RankViewHolder
import com.tencent.nijigen.navigation.feeds.epoch.item.viewholder.TopicRankCardViewHolder
import com.tencent.nijigen.navigation.feeds.epoch.item.viewholder.TopicRankGroupViewHolder
import com.tencent.dorlevel.navigation.feeds.epoch.item.viewholder.TopicRankGuideBarViewHolder
import com.tencent.nijigen.navigation.feeds.epoch.item.viewholder.TopicRankItemMoreViewHolder
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.AnkoContext

/**
 * Turns a list viewType into a view holder. A viewType works only if it appears in both
 * getItemView and createViewHolder.
 */
class EpochRecommendItemRegister : IListItemCreator {
    /**
     * Returns null when getItemView has no view for the viewType. Also returns null when a view
     * exists but this when has no case for it, so a new type must be added in both places.
     */
    override fun createViewHolder(context: Context?, parent: ViewGroup, viewType: Int): BaseViewHolder<*>? {
        var holder: BaseViewHolder<*>? = null
        val view = getItemView(parent, viewType)
        if (view != null) {
            // Each holder wraps the view built for the same viewType. Pairing a holder with
            // another type's view would bind it to the wrong layout.
            when (viewType) {
                11 -> holder = EmptyViewHolder(view)
                32 -> holder = EpochRecommendKolGroupItemViewHolder(view)
                63 -> holder = BottomHintViewHolder(view)
                64 -> holder = GuessLikeViewHolder(view)
                2023 -> holder = FeedsBannerViewHolder(view)
                2019 -> holder = PostMediaViewHolder(view)
                2020 -> holder = ComicViewHolder(view)
                76 -> holder = RankViewHolder(view)
                2021 -> holder = PostTextViewHolder(view)
                // 2022 gets the same PostMediaItemView class as 2019, built with true, but it is
                // bound by PostAudioViewHolder rather than PostMediaViewHolder.
                2022 -> holder = PostAudioViewHolder(view)
                70 -> holder = CommunityRankViewHolder(view)
                2024 -> holder = ErrorViewHolder(view)
                102 -> holder = TopicRankGuideBarViewHolder(view)
                103 -> holder = TopicRankGroupViewHolder(view)
                104 -> holder = TopicRankCardViewHolder(view)
                105 -> holder = TopicRankItemMoreViewHolder(view)

                // 轮播banner
                2052 -> holder = LoopBannerViewHolder(view)
            }
        }
        return holder
    }

    /**
     * The parameter i is the viewType. Every view is built from the parent's context, and anything
     * outside the listed types gives null.
     */
    private fun getItemView(group: ViewGroup, i: Int): View? {
        when (i) {
            2021 -> return PostTextItemView(group.context)
            2019 -> return PostMediaItemView(group.context)
            2022 -> return PostMediaItemView(group.context, true)
            2023 -> return BannerView(group.context)
            2020 -> return ComicItemView(group.context)
            // The XML types go through ViewHolders.inflate with the parent group.
            2024 -> return ViewHolders.inflate(group, R.layout.native_error_view)
            11 -> {
                val view = ViewHolders.inflate(group, R.layout.base_post_loading)
                view.backgroundResource = 0
                return view
            }
            63 -> return ViewHolders.inflate(group, R.layout.base_post_to_bottom_extend)
            // Anko-built views get an AnkoContext created on the parent group.
            76 -> return ComicRankView().createView(AnkoContext.create(group.context, group))
            64 -> return GuessLikeView().createView(AnkoContext.create(group.context, group))
            70 -> return OriginalRankView().createView(AnkoContext.create(group.context, group))
            32 -> return SUHorizontalFriendListItemView(group.context)
            2052 -> return RecommendLoopBannerView(group.context)
            102 -> return SUItemViewTopicRankGuideBar(group.context)
            103 -> return SUItemViewTopicRankListGroup(group.context)
            104 -> return SUItemViewTopicRankListItem(group.context)
            105 -> return SUItemViewTopicRankListItemMore(group.context)
            else -> return null
        }
    }
}
