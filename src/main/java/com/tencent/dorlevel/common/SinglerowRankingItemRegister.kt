/*
 * Builds view holders for ranking and chasing feed items. create has getItemView inflate and
 * configure a view, then wraps it in the holder for viewType, so both whens must list the same
 * types: a type missing from getItemView yields null before any holder is chosen. No preload pool
 * is consulted, so each call inflates a fresh view. getItemView does the per-type setup: nested
 * list orientation and adapter, login button text from generateLoginStr, and cover sizes derived
 * from the screen width.
 */
package com.tencent.dorlevel.common

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.nijigen.R
import com.tencent.dorlevel.feedlist.holder.BaseViewHolder
import com.tencent.dorlevel.feedlist.holder.ViewHolderCreator
import com.tencent.dorlevel.feedlist.holder.ViewHolders
import com.tencent.dorlevel.navigation.feeds.epoch.list.RankingComicAdapter
import com.tencent.nijigen.navigation.feeds.epoch.chasing2.ChasingHomeViewHolder
import com.tencent.nijigen.navigation.feeds.epoch.chasing2.GuessWhatYouChasingViewHolder
import com.tencent.nijigen.navigation.feeds.epoch.singlerow.viewholder.rankingcomic.RankingComicItemViewHolder
import com.tencent.nijigen.navigation.feeds.epoch.singlerow.viewholder.rankingcomic.RankingComicMoreViewHolder
import com.tencent.nijigen.navigation.feeds.epoch.singlerow.viewholder.rankingcomic.RankingLoginViewHolder
import com.tencent.nijigen.navigation.feeds.epoch.singlerow.viewholder.rankingcommunity.RankingCommunityViewHolder
import com.tencent.dorlevel.utils.ViewUtil
import com.tencent.dorlevel.view.BaseAdapter2
import com.tencent.dorlevel.view.data.BaseData

class SingleRowRankingItemRegister : ViewHolderCreator {

    override fun create(context: Context?, parent: ViewGroup, viewType: Int): BaseViewHolder<*>? {
        // A null view short-circuits the let, so unknown types return null without a holder being
        // built.
        return getItemView(parent, viewType)?.let {
            when (viewType) {
                2041 -> RankingLoginViewHolder(it)
                2042 -> RankingCommunityViewHolder(it)
                2043 -> RankingComicItemViewHolder(it)
                2044 -> RankingComicMoreViewHolder(it)
                2045 -> GuessWhatYouChasingViewHolder(it)
                2063 -> ChasingHomeViewHolder(it)
                else -> null
            }
        }
    }

    private fun getItemView(parent: ViewGroup, viewType: Int): View? {
        return when (viewType) {
            // Horizontal strip of ranking comics fed by RankingComicAdapter, plus a login button
            // whose text is styled by generateLoginStr.
            2041 -> {
                ViewHolders.inflate2(parent, R.layout.item_ranking_comic_layout).apply {
                    findViewById<RecyclerView>(R.id.ranking_content_recycler).run {
                        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                        adapter = RankingComicAdapter()
                    }
                    findViewById<Button>(R.id.ranking_login_btn).run {
                        text = generateLoginStr(context)
                    }
                }
            }
            // Reuses the 2043-style ranking layout but lists items vertically with a generic
            // BaseAdapter2.
            2042 -> {
                ViewHolders.inflate2(parent, R.layout.item_ranking_comic_layout).apply {
                    findViewById<RecyclerView>(R.id.ranking_content_recycler).run {
                        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                        adapter = BaseAdapter2<BaseData>(context)
                        (layoutParams as? LinearLayout.LayoutParams)?.apply {
                            leftMargin = context.resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin)
                            rightMargin = context.resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin)
                            // Setting the params back on the view makes it request a new layout
                            // with the changed margins.
                            layoutParams = this
                        }
                    }
                }
            }
            2043 -> {
                ViewHolders.inflate2(parent, R.layout.item_ranking_comic_item).apply {
                    val screenWidth = ViewUtil.screenWidth
                    val leftSpace = context.resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin)
                    val rightSpace = context.resources.getDimensionPixelSize(R.dimen.ranking_comic_margin_right)
                    val centerSpace = context.resources.getDimensionPixelSize(R.dimen.ranking_comic_item_horizontal_margin) * 2
                    // Three covers share one row after the side and gap margins. Example: screen
                    // 1080, left 48, right 24, gaps 2×12=24 gives (1080-48-24-24)/3 = 328, with
                    // any remainder dropped by integer division.
                    val width = (screenWidth - leftSpace - rightSpace - centerSpace) / 3
                    // Example: 328 / 0.75 = 437.33, truncated to 437.
                    val height = (width / 0.75).toInt() //封面比例宽度/高度=3/4
                    (layoutParams)?.apply {
                        this.width = width
                        layoutParams = this
                    }
                    val coverView = findViewById<SimpleDraweeView>(R.id.ranking_comic_item_cover)
                    // The cover image takes the same width plus the derived height so every cover
                    // keeps the same shape.
                    coverView.layoutParams?.apply {
                        this.width = width
                        this.height = height
                        coverView.layoutParams = this
                    }

                }
            }
            2044 -> {
                ViewHolders.inflate2(parent, R.layout.item_ranking_comic_more_item).apply {
                    val screenWidth = ViewUtil.screenWidth
                    val leftSpace = context.resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin)
                    val rightSpace = context.resources.getDimensionPixelSize(R.dimen.ranking_comic_margin_right)
                    val centerSpace = context.resources.getDimensionPixelSize(R.dimen.ranking_comic_item_horizontal_margin) * 2
                    // Same formula as 2043 so the trailing "more" tile is exactly one cover wide
                    // and tall.
                    val width = (screenWidth - leftSpace - rightSpace - centerSpace) / 3
                    val height = (width / 0.75).toInt()  //封面比例宽度/高度=3/4
                    val moreView = findViewById<SimpleDraweeView>(R.id.ranking_item_more)
                    // Only the image is resized here; unlike 2043, the root's width is left as
                    // inflated.
                    moreView.layoutParams?.apply {
                        this.width = width
                        this.height = height
                        moreView.layoutParams = this
                    }
                }
            }
            2045 -> {
                // 2045 and 2063 need no setup beyond inflation; their holders handle the rest.
                ViewHolders.inflate2(parent, R.layout.item_layout_guess_what_you_chasing)
            }
            2063 -> {
                ViewHolders.inflate2(parent, R.layout.item_layout_guess_what_you_chasing_home)
            }
            else -> null
        }
    }

    /**
     * Joins the two resource strings and colors only the first one, leaving the second in the
     * button's default color.
     */
    private fun generateLoginStr(context: Context): SpannableStringBuilder {
        val loginToSyncFavoritesStr = context.resources.getString(R.string.ranking_login)
        val getNewUserGiftStr = context.resources.getString(R.string.ranking_get_new_user_gift)
        val builder = SpannableStringBuilder()
        builder.append(loginToSyncFavoritesStr)
        builder.append(getNewUserGiftStr)
        // Span covers [0, first string length); inclusive start means text inserted at index 0
        // would also take the color, while text appended after the span would not.
        builder.setSpan(ForegroundColorSpan(context.resources.getColor(R.color.ranking_login_text_color)),
                0, loginToSyncFavoritesStr.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        return builder
    }
}
