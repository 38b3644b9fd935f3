/*
 * Maps integer list item types to builder objects that create and bind RecyclerView rows. It keeps
 * one lazily created builder per type in a singleton cache. getItemView asks the type's builder
 * for a new view. boundDataToItem finds the builder again through the holder's itemViewType and
 * hands it the data and listeners, and handleItemVisbleChanged forwards visibility events the same
 * way. Types the tables do not list, and several they list explicitly, resolve to
 * UnknownItemBuilder, so lookups yield a builder for every type. Each view creation and each bind
 * is timed and passed to a reporting hook.
 */
package com.tencent.dorlevel.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tencent.dorlevel.gift.GiftsItemHorizontalBuilder
import com.tencent.dorlevel.gift.GiftsItemVerticalBuilder
import com.tencent.dorlevel.msgCenter.interact.fans.FansItemBuilder
import com.tencent.dorlevel.msgCenter.interact.InteractItemBuilder
import com.tencent.dorlevel.msgCenter.interact.agree.InteractAgreeItemBuilder
import com.tencent.dorlevel.msgCenter.interact.collect.InteractCollectItemBuilder
import com.tencent.dorlevel.msgCenter.interact.comment.InteractCommentItemBuilder
import com.tencent.dorlevel.im.conversation.ChatItemBuilder
import com.tencent.dorlevel.msgCenter.notice.NoticeItemBuilder
import com.tencent.dorlevel.navigation.feeds.banner.BannerItemBuilder
import com.tencent.dorlevel.navigation.feeds.classfy.ClassifyItemBuilder
import com.tencent.dorlevel.navigation.subarea.itembuilder.DiscussionItemBuilder
import com.tencent.dorlevel.navigation.subarea.itembuilder.HotChannelItemBuilder
import com.tencent.dorlevel.navigation.subarea.itembuilder.HotIpItemBuilder
import com.tencent.dorlevel.publisher.PublisherItemBuilder
import com.tencent.dorlevel.splash.LabelsItemBuilder
import com.tencent.dorlevel.view.builder.ActivityTipItemBuilder
import com.tencent.dorlevel.view.builder.BaseItemBuilder
import com.tencent.dorlevel.view.builder.BottomHintItemBuilder
import com.tencent.dorlevel.view.builder.RecommendTabOperatorItemBuilder
import com.tencent.dorlevel.view.builder.ComplexUserItemBuilder
import com.tencent.dorlevel.view.builder.GroupMangaItemBuilder
import com.tencent.dorlevel.view.builder.GuessYouChasingItemBuilder
import com.tencent.dorlevel.view.builder.MangaHistoryItemBuilder
import com.tencent.dorlevel.view.builder.QueryComicSourceStateItemBuilder
import com.tencent.dorlevel.view.builder.RecommendTipItemBuilder
import com.tencent.dorlevel.view.builder.SearchEntranceItemBuilder
import com.tencent.dorlevel.view.builder.BrevityTextItemBuilder
import com.tencent.dorlevel.view.builder.BrevityUserItemBuilder
import com.tencent.dorlevel.view.builder.CircleItemBuilder
import com.tencent.dorlevel.view.builder.ComicImgItemBuilder
import com.tencent.dorlevel.view.builder.ComicVideoCoverItemBuilder
import com.tencent.dorlevel.view.builder.DraftItemBuilder
import com.tencent.dorlevel.view.builder.EmptyCollectItemBuilder
import com.tencent.dorlevel.view.builder.FollowLoginGuideItemBuilder
import com.tencent.dorlevel.view.builder.FollowTabKOLRecommendHorizontalItemBuilder
import com.tencent.dorlevel.view.builder.FollowTabMoreFavMangaItemBuilder
import com.tencent.dorlevel.view.builder.GuessYouChasingLayoutItemBuilder
import com.tencent.dorlevel.view.builder.GuessYouChasingMoreItemBuilder
import com.tencent.dorlevel.view.builder.HotRecommendBuilder
import com.tencent.dorlevel.view.builder.HotRecommendItemBuilder
import com.tencent.dorlevel.view.builder.KOLRecommendHorizontalItemBuilder
import com.tencent.dorlevel.view.builder.KOLRecommendVerticalItemBuilder
import com.tencent.dorlevel.view.builder.MangaItemBuilder
import com.tencent.dorlevel.view.builder.MediaItemBuilder
import com.tencent.dorlevel.view.builder.MineTabMsgEntranceItemBuilder
import com.tencent.dorlevel.view.builder.MyChannelItemBuilder
import com.tencent.dorlevel.view.builder.MyCollectItemBuilder
import com.tencent.dorlevel.view.builder.MyCollectLayoutItemBuilder
import com.tencent.dorlevel.view.builder.NegativeFeedbackItemBuilder
import com.tencent.dorlevel.view.builder.NewWorksItemBuilder
import com.tencent.dorlevel.view.builder.PGCPickerItemBuilder
import com.tencent.dorlevel.view.builder.PopularUpdateBuilder
import com.tencent.dorlevel.view.builder.PopularUpdateItemBuilder
import com.tencent.dorlevel.view.builder.PostImgItemBuilder
import com.tencent.dorlevel.view.builder.PostAudioTypeItemBuilder
import com.tencent.dorlevel.view.builder.PostEmptyItemBuilder
import com.tencent.dorlevel.view.builder.PostLoadingItemBuilder
import com.tencent.dorlevel.view.builder.PostTextItemBuilder
import com.tencent.dorlevel.view.builder.PostVideoTypeItemBuilder
import com.tencent.dorlevel.view.builder.ProfileCollectBuilder
import com.tencent.dorlevel.view.builder.PublisherAddItemBuilder
import com.tencent.dorlevel.view.builder.PublisherImageItemBuilder
import com.tencent.dorlevel.view.builder.RankingCommunityBuilder
import com.tencent.dorlevel.view.builder.RankingComicBuilder
import com.tencent.dorlevel.view.builder.RankingComicItemBuilder
import com.tencent.dorlevel.view.builder.RankingMediaItemBuilder
import com.tencent.dorlevel.view.builder.RankingTextNewItemBuilder
import com.tencent.dorlevel.view.builder.RecommendChannelItemBuilder
import com.tencent.dorlevel.view.builder.RecommendFeedsBannerItemBuilder
import com.tencent.dorlevel.view.builder.RelatedOriginalsItemBuilder
import com.tencent.dorlevel.view.builder.SingleImgItemBuilder
import com.tencent.dorlevel.view.builder.SmallVideoItemBuilder
import com.tencent.dorlevel.view.builder.TagItemBuilder
import com.tencent.dorlevel.view.builder.TipsItemBuilder
import com.tencent.dorlevel.view.builder.TitleHintItemBuilder
import com.tencent.dorlevel.view.builder.TopCircleItemBuilder
import com.tencent.dorlevel.view.builder.FeedsEntranceBuilder
import com.tencent.dorlevel.view.builder.FeedsEntranceItemBuilder
import com.tencent.dorlevel.view.builder.UnknownItemBuilder
import com.tencent.dorlevel.view.builder.UploadProgressBarItemBuilder
import com.tencent.dorlevel.view.builder.WaterfallAudioItemBuilder
import com.tencent.dorlevel.view.builder.WaterfallImageItemBuilder
import com.tencent.dorlevel.view.builder.WaterfallTextItemBuilder
import com.tencent.dorlevel.view.builder.WaterfallVideoItemBuilder
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.view.data.PostData
import com.tencent.dorlevel.widget.BaseItemHolder
import com.tencent.dorlevel.widget.LaputaViewHolder

/**
 * Description: Feed item构造器的管理类，也可以添加其他的item构造器
 */
object ItemViewManager {

    /**
     * Cache keyed by item type, filled on first request and never cleared. One builder instance
     * serves every row of its type, so any state a builder keeps is shared by all those rows for
     * the life of the process.
     */
    private val itemMap = mutableMapOf<Int, BaseItemBuilder<out BaseData>?>()

    /**
     * The null check only succeeds on the first request for a type, because createItem always
     * returns a non-null builder. For example, the first getItem(1003) builds a
     * SingleImgItemBuilder and stores it under 1003, and every later getItem(1003) returns that
     * same instance.
     */
    private fun getItem(itemType: Int): BaseItemBuilder<out BaseData>? {
        if (itemMap[itemType] == null) {
            itemMap[itemType] = createItem(itemType)
        }
        return itemMap[itemType]
    }

    /**
     * The post-data table is consulted first, so types 1000–1004 never reach the general
     * table below.
     */
    @Suppress("UNCHECKED_CAST")
    private fun createItem(itemType: Int): BaseItemBuilder<out BaseData>? {
        var builder: BaseItemBuilder<out BaseData>? = null
        builder = createPostDataItem(itemType)
        // A null here means the type is not one of 1000–1004, so the general table decides.
        if (builder == null) {
            builder = when (itemType) {
                // Type 1 and type 1002 both map to PostTextItemBuilder, but they are cached under
                // different keys and so get separate instances.
                1 -> PostTextItemBuilder()
                2 -> UnknownItemBuilder()
                3 -> TitleHintItemBuilder()
                5 -> MangaItemBuilder()
                6 -> UnknownItemBuilder()
                7 -> CircleItemBuilder()
                8 -> MyCollectItemBuilder()
                9 -> GroupMangaItemBuilder()
                10 -> BottomHintItemBuilder()
                11 -> PostLoadingItemBuilder()
                12 -> HotIpItemBuilder()
                13 -> HotChannelItemBuilder()
                14 -> PublisherItemBuilder()
                21 -> InteractItemBuilder()
                22 -> ProfileCollectBuilder()
                23 -> MyCollectLayoutItemBuilder()
                24 -> FollowTabMoreFavMangaItemBuilder()
                26 -> NoticeItemBuilder()
                27 -> TagItemBuilder()
                28 -> KOLRecommendVerticalItemBuilder()
                29 -> UploadProgressBarItemBuilder()
                // Types 29 and 30 use the same builder class, yet each type gets and caches its
                // own instance.
                30 -> UploadProgressBarItemBuilder()
                31 -> LabelsItemBuilder()
                32 -> KOLRecommendHorizontalItemBuilder()
                33 -> FollowTabKOLRecommendHorizontalItemBuilder()
                34 -> RecommendTipItemBuilder()
                35 -> PopularUpdateBuilder()
                36 -> PopularUpdateItemBuilder()
                37 -> HotRecommendBuilder()
                38 -> HotRecommendItemBuilder()
                39 -> FeedsEntranceBuilder()
                40 -> FeedsEntranceItemBuilder()
                41 -> MangaHistoryItemBuilder()
                42 -> RecommendFeedsBannerItemBuilder()
                43 -> ChatItemBuilder()
                44 -> RecommendTabOperatorItemBuilder()
                45 -> UnknownItemBuilder()
                46 -> TipsItemBuilder()
                47 -> UnknownItemBuilder()
                48 -> FansItemBuilder()
                49 -> InteractAgreeItemBuilder()
                50 -> InteractCommentItemBuilder()
                51 -> PGCPickerItemBuilder()
                52 -> RelatedOriginalsItemBuilder()
                53 -> MyChannelItemBuilder()
                54 -> RecommendChannelItemBuilder()
                55 -> WaterfallImageItemBuilder()
                56 -> WaterfallVideoItemBuilder()
                57 -> WaterfallAudioItemBuilder()
                58 -> WaterfallTextItemBuilder()
                59 -> UnknownItemBuilder()
                60 -> GiftsItemVerticalBuilder()
                61 -> GiftsItemHorizontalBuilder()
                // Type 63 builds the same class as type 10, again as a separate cached instance.
                63 -> BottomHintItemBuilder()
                64 -> GuessYouChasingLayoutItemBuilder()
                65 -> GuessYouChasingItemBuilder()
                66 -> UnknownItemBuilder()
                67 -> GuessYouChasingMoreItemBuilder()
                69 -> DraftItemBuilder()
                70 -> RankingCommunityBuilder()
                71 -> UnknownItemBuilder()
                // The three ranking media types share one branch; each still creates its own
                // RankingMediaItemBuilder on first use.
                72,
                73,
                74 -> RankingMediaItemBuilder()
                76 -> RankingComicBuilder()
                77 -> RankingComicItemBuilder()
                78 -> UnknownItemBuilder()
                79 -> SmallVideoItemBuilder()
                80 -> EmptyCollectItemBuilder()
                81 -> DiscussionItemBuilder()
                82 -> NewWorksItemBuilder()
                86 -> ActivityTipItemBuilder()
                87 -> NegativeFeedbackItemBuilder()
                88 -> InteractItemBuilder()
                89 -> BrevityUserItemBuilder()
                90 -> ComplexUserItemBuilder()
                91 -> MediaItemBuilder()
                92 -> BrevityTextItemBuilder()
                93 -> UnknownItemBuilder()
                94 -> TopCircleItemBuilder()
                95 -> SearchEntranceItemBuilder()
                96 -> PostEmptyItemBuilder()
                97 -> UnknownItemBuilder()
                98 -> QueryComicSourceStateItemBuilder()
                99 -> PublisherImageItemBuilder()
                100 -> PublisherAddItemBuilder()
                101 -> InteractCollectItemBuilder()
                1022 -> ComicImgItemBuilder()
                1024 -> ComicVideoCoverItemBuilder()
                1030 -> BannerItemBuilder()
                // Two unrelated numbers both resolve to the classify builder.
                1031, 2025 -> ClassifyItemBuilder()

                2024 -> UnknownItemBuilder()
                2039 -> MineTabMsgEntranceItemBuilder()
                2040 ->FollowLoginGuideItemBuilder()
                2027 -> UnknownItemBuilder()
                2061 -> RankingTextNewItemBuilder()
                // The else branch makes sure any type not listed, such as 4 or 15, still gets an
                // UnknownItemBuilder. Because of this, createItem never returns null even though
                // its signature allows it.
                1005, 2062 -> UnknownItemBuilder()
                else -> UnknownItemBuilder()
            }
        }
        return builder
    }

    @Suppress("IMPLICIT_CAST_TO_ANY", "UNCHECKED_CAST")
    private fun createPostDataItem(itemType: Int): BaseItemBuilder<PostData>? {
        // Only these five types produce a PostData builder.
        return when (itemType) {
            // For every other type, the safe cast of null in the else branch yields null, which
            // tells createItem to fall through to its general table.
            1000 -> PostVideoTypeItemBuilder()
            1001 -> PostAudioTypeItemBuilder()
            1002 -> PostTextItemBuilder()
            1003 -> SingleImgItemBuilder()
            1004 -> PostImgItemBuilder()

            else -> null as? BaseItemBuilder<PostData>
        }
    }

    @Suppress("LongMethod")
    /** A row of a visible-aware list came into or left the screen: its builder hears of it. */
    fun handleItemVisbleChanged(holder: RecyclerView.ViewHolder) {
        // The lookup creates and caches the builder if this type was never requested, so a
        // visibility event can be the first thing to instantiate one.
        getItem(holder.itemViewType)?.handleItemVisbleChanged(holder)
    }

    fun getItemView(context: Context, parent: ViewGroup, itemType: Int): View {
        val startTime: Long
        val itemView: View
        // The builder is fetched before the clock starts, so the first-time construction of a
        // builder is not part of the measured createView time.
        val getItem = getItem(itemType)
        startTime = System.currentTimeMillis()
        // getItemView and boundDataToItem both look builders up by type. The builder that inflates
        // a view here is therefore the same cached instance that later binds it, as long as the
        // holder's itemViewType equals the itemType passed in.
        val view: View? = getItem?.getItemView(context, parent)
        // A view is used only when both the builder and the view it returned are non-null;
        // otherwise the row still gets a placeholder view rather than failing.
        if (null != getItem && null != view) {
            itemView = view
        } else {
            // This fallback builder is created on the spot and not cached, so each fallback
            // creates a new UnknownItemBuilder. The report that follows still names the looked-up
            // builder's class, or null when there was none.
            itemView = UnknownItemBuilder().getItemView(context, parent)
        }
        // The elapsed time covers only the builder's getItemView call plus the fallback, if one
        // was taken.
        doReport(startTime, getItem?.javaClass?.simpleName, "createView")
        return itemView
    }

    @Suppress("LongParameterList")
    fun <T : BaseData> boundDataToItem(
        context: Context,
        holder: BaseItemHolder,
        data: T,
        mOnViewClickListener: OnViewClickListener?,
        mRVScrollListen: RecyclerView.OnScrollListener? = null,
        businessId: Int = -1,
        tabName: String = "",
        third_id: String = "",
        itemStyle: ItemStyle = ItemStyle.TRADITIONAL
    ) {
        val starTime: Long
        // Holders of any other class are skipped entirely, with no bind and no report.
        if (holder !is LaputaViewHolder) {
            return
        }
        // Timing starts before the builder lookup here, unlike getItemView, so a first-time
        // builder construction during bind is counted in the bindData time.
        starTime = System.currentTimeMillis()
        // Because of type erasure, this cast only checks that the builder is a BaseItemBuilder,
        // not that it accepts T. The caller must pass data whose class matches what the builder
        // registered for this holder's itemViewType expects.
        val builder = getItem(holder.itemViewType) as? BaseItemBuilder<T>
        // The optional arguments pass through unchanged. When the caller omits them, the builder
        // receives businessId -1, empty tabName and third_id, and ItemStyle.TRADITIONAL.
        builder?.boundDataToItem(context, holder, data, mOnViewClickListener, mRVScrollListen, businessId, tabName, third_id, itemStyle)
        doReport(starTime, builder?.javaClass?.simpleName, "bindData")
    }

    /**
     * Called after every view creation and after every bind that reaches a LaputaViewHolder. It
     * receives the start time, the builder's simple class name (null when no builder was found)
     * and the action label "createView" or "bindData".
     */
    private fun doReport(startTime: Long, buildName: String?, action: String) {
        return
    }
}
