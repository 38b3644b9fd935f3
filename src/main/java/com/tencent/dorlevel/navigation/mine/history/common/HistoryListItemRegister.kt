package com.tencent.dorlevel.navigation.mine.history.common

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.tencent.dorlevel.R
import com.tencent.dorlevel.base.tips.SUBaseCommonTips
import com.tencent.dorlevel.feeds.common.SUItemViewGuessYouLookingListItem
import com.tencent.dorlevel.feeds.history.HistoryHeaderView
import com.tencent.dorlevel.feedlist.holder.BaseViewHolder
import com.tencent.dorlevel.feedlist.holder.ViewHolderCreator
import com.tencent.dorlevel.navigation.feeds.epoch.chasing2.GuessYouLookingViewHolder
import com.tencent.dorlevel.navigation.mine.history.viewholder.MangaHistoryViewHolder
import com.tencent.dorlevel.navigation.mine.history.viewholder.PostBottomHintViewHolder
import com.tencent.dorlevel.navigation.mine.history.viewholder.TipsViewHolder

/**
 * The history list's rows. Its other rows (64, 1040 to 1043) stay out: see the README.
 */
class HistoryListItemRegister : ViewHolderCreator {

    override fun create(context: Context?, parent: ViewGroup, viewType: Int): BaseViewHolder<*>? {
        // An unknown view type yields no view, so no holder is built and null is returned.
        return getItemView(parent, viewType)?.run {
            createViewHolder(this, viewType)
        }
    }

    // The item view and its holder are picked by the same view type values.
    private fun getItemView(parent: ViewGroup, viewType: Int): View? {
        return when (viewType) {
            // attachToRoot is false: parent only supplies layout params, and the view is attached
            // later by the list.
            10 -> LayoutInflater.from(parent.context)
                    .inflate(R.layout.base_post_to_bottom_hint, parent, false)
            41 -> HistoryHeaderView(parent.context)
            45 -> SUBaseCommonTips(parent.context)
            65 -> SUItemViewGuessYouLookingListItem(parent.context)
            else -> null
        }
    }

    /**
     * Cases must match getItemView; a type present in only one of the two ends up with a null
     * holder.
     */
    private fun createViewHolder(itemView: View, viewType: Int): BaseViewHolder<*>? {
        return when (viewType) {
            10 -> PostBottomHintViewHolder(itemView)
            41 -> MangaHistoryViewHolder(itemView)
            45 -> TipsViewHolder(itemView)
            65 -> GuessYouLookingViewHolder(itemView)
            else -> null
        }
    }
}
