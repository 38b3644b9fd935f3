/*
 * Builds the item view and the matching view holder for each integer view type of a feed or search
 * RecyclerView. create asks createSearchViewHolder first and falls back to a second table of feed
 * types. Any number in neither table gets an EmptyResultViewHolder. Views come from getItemView,
 * which in the same way tries getSearchItemView before the feed table, so a view type's number
 * must appear in both the holder table and the view table of its group. Views are either inflated
 * through GlobalViewHolderCreator.inflateView or built in code, and some get nested RecyclerViews,
 * added child views or filled ViewStubs before they are handed to a holder.
 */
package com.tencent.dorlevel.common

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import com.tencent.nijigen.R
import com.tencent.dorlevel.av.business.ugc.view.MangaThanksItemViewHolder
import com.tencent.dorlevel.av.business.ugc.view.RelatedHorizontalVideoItemView
import com.tencent.dorlevel.av.business.ugc.view.RelatedHorizontalVideoViewHolder
import com.tencent.dorlevel.av.business.ugc.view.RelatedVerticalVideoItemView
import com.tencent.dorlevel.av.business.ugc.view.RelatedVerticalVideoViewHolder
import com.tencent.dorlevel.av.business.ugc.view.ThanksEmptyViewHolder
import com.tencent.dorlevel.av.business.ugc.view.ThanksItemViewHolder
import com.tencent.dorlevel.feedlist.holder.BaseViewHolder
import com.tencent.dorlevel.list.framework.GlobalViewHolderCreator
import com.tencent.dorlevel.feedlist.holder.ViewHolderCreator
import com.tencent.dorlevel.search.epoch.item.viewholder.BrevityMangaViewHolder
import com.tencent.dorlevel.search.epoch.item.viewholder.CircleViewHolder
import com.tencent.dorlevel.search.epoch.item.viewholder.EmptyResultViewHolder
import com.tencent.dorlevel.search.epoch.item.viewholder.SearchEmptyMangaViewHolder
import com.tencent.dorlevel.search.epoch.item.viewholder.SearchEntranceViewHolder
import com.tencent.dorlevel.search.epoch.item.viewholder.SearchMangaViewHolder
import com.tencent.dorlevel.search.epoch.item.viewholder.SearchPostImageViewHolder
import com.tencent.dorlevel.search.epoch.item.viewholder.SearchPostTextViewHolder
import com.tencent.dorlevel.search.epoch.item.viewholder.SearchPostVideoAutoPlayViewHolder
import com.tencent.dorlevel.av.controller.BoodoVideoStyle
import com.tencent.dorlevel.av.video.BoodoVideoView
import android.widget.RelativeLayout
import com.tencent.dorlevel.search.epoch.item.viewholder.SearchPostVideoViewHolder
import com.tencent.dorlevel.search.epoch.item.viewholder.SearchTopCircleViewHolder
import com.tencent.dorlevel.search.epoch.item.viewholder.ComplexUserViewHolder
import com.tencent.dorlevel.search.epoch.item.viewholder.BrevityMediaViewHolder
import com.tencent.dorlevel.search.epoch.item.viewholder.BrevityTextViewHolder
import com.tencent.dorlevel.search.epoch.EpochSearchAdapter
import com.tencent.dorlevel.search.epoch.item.viewholder.SearchUserViewHolder
import com.tencent.dorlevel.search.epoch.item.viewholder.TitleHintViewHolder
import com.tencent.dorlevel.search.epoch.item.viewholder.GroupUserViewHolder
import com.tencent.dorlevel.search.epoch.item.viewholder.SearchPostAudioViewHolder
import com.tencent.dorlevel.search.epoch.item.viewholder.WrapperCircleViewHolder
import com.tencent.dorlevel.search.epoch.item.viewholder.WrapperMangaViewHolder
import com.tencent.dorlevel.search.epoch.item.viewholder.WrapperUserViewHolder
import com.tencent.dorlevel.utils.view.getResources2
import com.tencent.dorlevel.widget.common.GridSpacingItemDecoration
import com.tencent.nijigen.navigation.profile.ui.ProfileVideoViewHolder
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.wrapContent
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.utils.ViewUtil
import com.tencent.nijigen.navigation.feeds.epoch.item.viewholder.PicTopViewHolder
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView
import com.tencent.dorlevel.navigation.feeds.epoch.item.view.Dimen
import com.tencent.dorlevel.navigation.label.LabelCategoryViewHolder
import com.tencent.dorlevel.navigation.label.LabelViewHolder
import com.tencent.dorlevel.av.audio.WaterfallAudioView
import com.tencent.dorlevel.widget.visible.VisibleAudioView
import com.tencent.nijigen.navigation.waterfall.epoch.item.viewholder.WaterfallAudioViewHolder
import com.tencent.nijigen.navigation.waterfall.epoch.item.viewholder.WaterfallImgViewHolder
import com.tencent.nijigen.navigation.waterfall.epoch.item.viewholder.WaterfallTextViewHolder
import com.tencent.nijigen.navigation.waterfall.epoch.item.viewholder.WaterfallVideoViewHolder
import com.tencent.nijigen.navigation.feeds.epoch.chasing.ChasingItemView
import com.tencent.nijigen.navigation.feeds.epoch.chasing.ChasingItemViewHolder
import com.tencent.dorlevel.navigation.feeds.epoch.chasing.EpochChasingMoreView
import com.tencent.nijigen.navigation.feeds.epoch.chasing.ChasingMoreViewHolder
import com.tencent.dorlevel.navigation.feeds.epoch.item.view.FeedBackGuideView
import com.tencent.dorlevel.navigation.feeds.epoch.item.view.NewTabGuideView
import com.tencent.nijigen.navigation.feeds.epoch.item.viewholder.FeedbackGuideViewHolder
import com.tencent.nijigen.navigation.feeds.epoch.item.viewholder.NewTabGuideViewHolder

/**
 * Holds no fields, so each call builds a new view, and new nested adapters, and one instance can
 * serve any number of lists.
 */
class FeedsListItemRegister : ViewHolderCreator {

    /**
     * Never returns null despite the nullable type, because the fallback when has an else branch.
     * A holder is paired with the view getItemView builds for the same number, so a type added to
     * a holder table without a matching view branch gets the base_empty_item layout.
     */
    override fun create(context: Context, parent: ViewGroup, viewType: Int): BaseViewHolder<*>? {
        val view = this.getItemView(parent, viewType)
        // Search types are resolved first, so a number listed in both tables would always get the
        // search holder.
        return createSearchViewHolder(parent, viewType) ?: when (viewType) {
            2053 -> RelatedHorizontalVideoViewHolder(view)
            2054 -> RelatedVerticalVideoViewHolder(view)
            2055 -> ThanksItemViewHolder(view)
            2056 -> ThanksEmptyViewHolder(view)
            2057 -> MangaThanksItemViewHolder(view)
            2058 -> LabelCategoryViewHolder(view)
            2059 -> LabelViewHolder(view)
            2060 -> ProfileVideoViewHolder(view)
            2038 -> PicTopViewHolder(view)
            55 -> WaterfallImgViewHolder(view)
            56 -> WaterfallVideoViewHolder(view)
            57 -> WaterfallAudioViewHolder(view)
            58 -> WaterfallTextViewHolder(view)
            2026 -> FeedbackGuideViewHolder(view)
            2027 -> NewTabGuideViewHolder(view)
            2028 -> ChasingItemViewHolder(view)
            2029 -> ChasingMoreViewHolder(view)
            else -> {
                EmptyResultViewHolder(view)
            }
        }

    }

    /**
     * Returns null for any number outside this table so that create can fall through to the feed
     * types. The view it wraps comes from getItemView, which resolves these same numbers through
     * getSearchItemView.
     */
    private fun createSearchViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*>? {
        val view = this.getItemView(parent, viewType)
        return when (viewType) {
            1 -> WrapperMangaViewHolder(view)
            2 -> GroupUserViewHolder(view)
            3 -> TitleHintViewHolder(view)
            5 -> SearchMangaViewHolder(view)
            6 -> SearchUserViewHolder(view)
            7 -> CircleViewHolder(view)
            9 -> SearchEmptyMangaViewHolder(view)
            88 -> BrevityMangaViewHolder(view)
            89 -> WrapperUserViewHolder(view)
            90 -> ComplexUserViewHolder(view)
            91 -> BrevityMediaViewHolder(view)
            92 -> BrevityTextViewHolder(view)
            93 -> WrapperCircleViewHolder(view)
            94 -> SearchTopCircleViewHolder(view)
            95 -> SearchEntranceViewHolder(view)
            // The post holders use 1000, 1001, 1002, 1004 and 1006. Numbers such as 1003 and 1005
            // fall through to the empty holder.
            1000 -> SearchPostVideoViewHolder(view)
            1001 -> SearchPostAudioViewHolder(view)
            1004 -> SearchPostImageViewHolder(view)
            1002 -> SearchPostTextViewHolder(view)
            1006 -> SearchPostVideoAutoPlayViewHolder(view)
            else -> null
        }
    }

    /**
     * Never null: search views are tried first, then feed views, and anything else becomes the
     * base_empty_item layout.
     */
    private fun getItemView(parent: ViewGroup, viewType: Int): View {
        return this.getSearchItemView(parent, viewType) ?: when (viewType) {
            2053 -> RelatedHorizontalVideoItemView(parent.context)
            2054 -> RelatedVerticalVideoItemView(parent.context)
            2055 -> GlobalViewHolderCreator.inflateView(parent, R.layout.layout_thanks_item)
            // Zero height with wrap-content width, so this row takes no vertical space in the
            // list.
            2056 -> View(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(wrapContent, 0)
            }
            2057 -> GlobalViewHolderCreator.inflateView(parent, R.layout.layout_manga_thanks_item)
            2038 -> {
                SimpleDraweeView(parent.context).apply {
                    layoutParams = ViewGroup.LayoutParams(matchParent, wrapContent)
                    // Fresco reads the ratio as width over height, so a row 1080 px wide is given
                    // a height of about 758 px (1080 / 1.425).
                    aspectRatio = 1.425f
                }
            }
            2058 -> GlobalViewHolderCreator.inflateView(parent, R.layout.layout_label_categary)
            2059 -> TextView(parent.context).apply {
                // Dimen.dip24 and Dimen.dip11 are passed as pixel values, and the text size uses
                // COMPLEX_UNIT_PX, so neither is scaled again by density.
                layoutParams = ViewGroup.LayoutParams(matchParent, Dimen.dip24)
                gravity = Gravity.CENTER
                setTextColor(context.resources.getColor(R.color.base_gray_333333))
                setTextSize(TypedValue.COMPLEX_UNIT_PX, Dimen.dip11.toFloat())
                setBackgroundResource(R.drawable.bg_label_default)
            }
            2060 -> GlobalViewHolderCreator.inflateView(parent, R.layout.item_profile_video)
            55 -> GlobalViewHolderCreator.inflateView(parent, R.layout.item_waterfall_image)
            56 -> GlobalViewHolderCreator.inflateView(parent, R.layout.item_waterfall_video)
            57 -> {
                GlobalViewHolderCreator.inflateView(parent, R.layout.item_waterfall_audio).apply {
                    // The audio player is built in code: a WaterfallAudioView wrapped in a
                    // VisibleAudioView. It gets the id audio_view so it can be found by that id
                    // like an inflated child, and it is then added to the layout's audio_container
                    // frame.
                    val view = VisibleAudioView(WaterfallAudioView(context), context).apply {
                        id = R.id.audio_view
                        setForceShowFloatBall(true)
                    }
                    findViewById<FrameLayout>(R.id.audio_container).addView(view)
                }
            }
            58 -> GlobalViewHolderCreator.inflateView(parent, R.layout.item_waterfall_text)
            2026 -> FeedBackGuideView(parent.context)
            2027 -> NewTabGuideView(parent.context)
            2028 ->  ChasingItemView(parent.context)
            2029 ->  EpochChasingMoreView(parent.context)

            else -> {
                GlobalViewHolderCreator.inflateView(parent, R.layout.base_empty_item)
            }
        }

    }

    private fun getSearchItemView(parent: ViewGroup, viewType: Int): View? {
        return when (viewType) {
            1 -> {
                val wrapperView = GlobalViewHolderCreator.inflateView(parent, R.layout.base_wrapper_manga_item)
                val mangaList = wrapperView.findViewById<RecyclerView>(R.id.mangaList)
                // Three columns, with a 7.5 dp gap converted to pixels for the spacing decoration.
                val layoutMgr = GridLayoutManager(mangaList.context, 3)
                mangaList.layoutManager = layoutMgr
                val sizeDecoration: Int = ConvertUtil.dp2px(7.5f)
                mangaList.addItemDecoration(GridSpacingItemDecoration(3, sizeDecoration, false))
                // Each wrapper row gets its own new EpochSearchAdapter, so no two nested lists
                // share an adapter instance.
                mangaList.adapter = EpochSearchAdapter()
                wrapperView
            }
            2 -> {
                // Uses the same shell as type 1 but with four columns and no spacing decoration.
                val wrapperView = GlobalViewHolderCreator.inflateView(parent, R.layout.base_wrapper_manga_item)
                val mangaList = wrapperView.findViewById<RecyclerView>(R.id.mangaList)
                val layoutMgr = GridLayoutManager(mangaList.context, 4)
                mangaList.layoutManager = layoutMgr
                mangaList.adapter = EpochSearchAdapter()
                wrapperView
            }
            3 -> GlobalViewHolderCreator.inflateView(parent, R.layout.base_summary_item)
            5 -> GlobalViewHolderCreator.inflateView(parent, R.layout.base_manga_item)
            6 -> GlobalViewHolderCreator.inflateView(parent, R.layout.base_user_item)
            7 -> GlobalViewHolderCreator.inflateView(parent, R.layout.base_circle_item)
            9 -> GlobalViewHolderCreator.inflateView(parent, R.layout.base_recommend_manga_item)
            88 -> getSearchMangaView(parent)
            89 -> GlobalViewHolderCreator.inflateView(parent, R.layout.brevity_user_item)
            // the user found, with up to three of its posts in an inner list of the search rows
            90 -> GlobalViewHolderCreator.inflateView(parent, R.layout.search_complex_user_item).apply {
                findViewById<RecyclerView>(R.id.complex_user_post_list).run {
                    // Horizontal and not reversed, so the inner posts scroll sideways from left to
                    // right.
                    layoutManager = LinearLayoutManager(parent.context, LinearLayoutManager.HORIZONTAL, false)
                    adapter = EpochSearchAdapter()
                }
            }
            91 -> GlobalViewHolderCreator.inflateView(parent, R.layout.search_brevity_media_item)
            92 -> GlobalViewHolderCreator.inflateView(parent, R.layout.search_brevity_text_item)
            93 -> getSearchCircleView(parent)
            94 -> GlobalViewHolderCreator.inflateView(parent, R.layout.top_circle_item)
            95 -> GlobalViewHolderCreator.inflateView(parent, R.layout.ranking_entrance_item)
            1000 -> getOldPostView(parent, R.layout.post_video_item)
            1001 -> {
                // Built like getOldPostView with post_audio_item as the body, plus a height fitted
                // to the screen. Unlike getOldPostView, the header and bottom stubs are inflated
                // only inside this safe call, so they stay uninflated when base_post_container is
                // not found.
                val view = GlobalViewHolderCreator.inflateView(parent, R.layout.base_post_item)
                view.findViewById<ViewStub>(R.id.base_post_container)?.run {
                    layoutResource = R.layout.post_audio_item
                    // The body must be inflated before post_audio_view can be looked up below.
                    inflate()

                    val audioLayout = view.findViewById<View>(R.id.post_audio_view)
                    //根据屏幕宽度动态适配高度
                    val contentWidth = ConvertUtil.screenWidth() - (getResources2().getDimensionPixelSize(R.dimen.base_feeds_side_margin) * 2)
                    // The height is 33% of the width left after both side margins. For example, on
                    // a 1080 px screen with a 32 px margin, 1016 px of width gives (1016 ×
                    // 0.33).toInt() = 335 px.
                    audioLayout.layoutParams.height = (contentWidth * 0.33f).toInt()
                    // Assigning the params object back goes through setLayoutParams, which
                    // requests a new layout. Changing the height field alone would not notify the
                    // view.
                    audioLayout.layoutParams = audioLayout.layoutParams

                    view.findViewById<ViewStub>(R.id.post_header_stub).run {
                        layoutResource = R.layout.post_item_header
                        inflate()
                    }

                    // This stub inflates whatever layout its XML presets. A ViewStub can be
                    // inflated only once, which holds here because every call inflates a fresh
                    // base_post_item.
                    view.findViewById<ViewStub>(R.id.bottom_old_container_stub).inflate()
                }
                view
            }
            1004 -> getOldPostView(parent, R.layout.base_img_post_item)
            1002 -> getOldPostView(parent, R.layout.base_text_post_item)
            1006 -> {
                val view = getOldPostView(parent, R.layout.post_video_auto_play_item)
                // The player is created in code with the feed auto-play style and given the
                // post_video_view id. It is added only if media_wrapper exists; otherwise the row
                // is returned without a player.
                val boodoView = BoodoVideoView(view.context, null, 0, BoodoVideoStyle.TYPE_FEEDS_AUTO_PLAY)
                boodoView.id = R.id.post_video_view
                val wrapper = view.findViewById<RelativeLayout>(R.id.media_wrapper)
                wrapper?.addView(boodoView)
                view
            }
            else -> null
        }
    }

    /**
     * Sizes a manga cell for a three-column row. It uses the same column count and 7.5 dp figure
     * as the type 1 grid.
     */
    private fun getSearchMangaView(parent: ViewGroup): View {
        val view: View = GlobalViewHolderCreator.inflateView(parent, R.layout.base_comic_item)
        val column = 3
        val screenWidth: Int = ViewUtil.getScreenWidth()
        val margin = BaseApplicationLike.getBaseApplication().application.resources.getDimensionPixelSize(R.dimen.base_feeds_side_margin) * 2
        val paddings = ConvertUtil.dp2px(7.5f) * 2
        // Integer arithmetic is used throughout. With a 1080 px screen, a 30 px side margin and
        // 7.5 dp = 22 px, the width is (1080 − 60 − 44) / 3 = 325. The height is then 325 × 149 /
        // 112 = 432, because the multiply comes before the divide and keeps the 112:149 cover
        // shape.
        val itemWidth = (screenWidth - margin - paddings) / column
        val itemHeight = itemWidth * 149 / 112
        // Safe calls skip the sizing when the inflated view or the cover has no layout params yet.
        view.layoutParams?.width = itemWidth

        // The cover is sized explicitly and not left to wrap content, so every cell in a row gets
        // the same cover height.
        view.findViewById<SimpleDraweeView>(R.id.comic_cover)?.run {
            layoutParams?.width = itemWidth
            layoutParams?.height = itemHeight
        }
        return view
    }

    private fun getOldPostView(parent: ViewGroup, layout: Int): View {
        // Fills the three stubs of the base_post_item shell in order: the body stub gets the given
        // layout, the header stub gets post_item_header, and the bottom stub inflates its preset
        // layout.
        val view = GlobalViewHolderCreator.inflateView(parent, R.layout.base_post_item)
        // Only the body lookup is a safe call. The header and bottom stubs are looked up without
        // one, so the shell must contain both of them.
        view.findViewById<ViewStub>(R.id.base_post_container)?.run {
            layoutResource = layout
            inflate()
        }

        view.findViewById<ViewStub>(R.id.post_header_stub).run {
            layoutResource = R.layout.post_item_header
            inflate()
        }

        view.findViewById<ViewStub>(R.id.bottom_old_container_stub).inflate()
        return view
    }

    private fun getSearchCircleView(parent: ViewGroup): View {
        // Circle results reuse the manga wrapper shell as a vertical, non-reversed list.
        val view = GlobalViewHolderCreator.inflateView(parent, R.layout.base_wrapper_manga_item)
        val mangaList = view.findViewById<RecyclerView>(R.id.mangaList)
        mangaList.layoutManager = LinearLayoutManager(mangaList.context, LinearLayoutManager.VERTICAL, false)
        mangaList.adapter = EpochSearchAdapter()
        // The title button is set to GONE, so it is hidden and also takes no space in the layout.
        view.findViewById<TextView>(R.id.title_btn).visibility = View.GONE
        return view
    }
}
