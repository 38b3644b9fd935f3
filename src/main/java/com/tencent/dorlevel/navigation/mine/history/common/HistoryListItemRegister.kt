/*
 * Maps integer view types for the history list to an item view and a matching view holder. create
 * builds the view through getItemView and then wraps it through createViewHolder, so both when
 * blocks must list the same types and pair them the same way. A type in neither block yields null
 * rather than an exception, and no state is kept between calls.
 */
package com.tencent.dorlevel.navigation.mine.history.common

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.tencent.dorlevel.R
import com.tencent.dorlevel.base.tips.SUBaseCommonTips
import com.tencent.dorlevel.feeds.common.SUItemViewGuessYouLookingListItem
import com.tencent.dorlevel.feeds.history.HistoryHeaderView
import com.tencent.dorlevel.feeds.history.SUItemViewPostHistory
import com.tencent.dorlevel.feedlist.holder.BaseViewHolder
import com.tencent.dorlevel.feedlist.holder.ViewHolderCreator
import com.tencent.dorlevel.navigation.mine.history.viewholder.HistoryTextHolder
import com.tencent.dorlevel.navigation.feeds.epoch.chasing2.GuessYouLookingViewHolder
import com.tencent.dorlevel.navigation.mine.history.viewholder.MangaHistoryViewHolder
import com.tencent.dorlevel.navigation.mine.history.viewholder.PostBottomHintViewHolder
import com.tencent.dorlevel.navigation.mine.history.viewholder.PostHistoryAudioViewHolder
import com.tencent.dorlevel.navigation.mine.history.viewholder.PostHistoryTextViewHolder
import com.tencent.dorlevel.navigation.mine.history.viewholder.PostHistoryVideoViewHolder
import com.tencent.dorlevel.navigation.mine.history.viewholder.TipsViewHolder

/**
 * The history list's rows. Its other row (64) stays out: see the README.
 */
class HistoryListItemRegister : ViewHolderCreator {

    override fun create(context: Context?, parent: ViewGroup, viewType: Int): BaseViewHolder<*>? {
        // run hands the new view to createViewHolder as this; a null view stops at the ?. so an
        // unregistered type returns null without reaching the holder step.
        return getItemView(parent, viewType)?.run {
            createViewHolder(this, viewType)
        }
    }

    // The item view and its holder are picked by the same view type values.
    private fun getItemView(parent: ViewGroup, viewType: Int): View? {
        return when (viewType) {
            // Only type 10 inflates a layout; passing parent with attachToRoot false gives the
            // view layout params from parent while leaving attachment to the list.
            10 -> LayoutInflater.from(parent.context)
                    .inflate(R.layout.base_post_to_bottom_hint, parent, false)
            41 -> HistoryHeaderView(parent.context)
            45 -> SUBaseCommonTips(parent.context)
            // The second argument does not follow view-type order: 1041 passes 2 and 1042 passes
            // 1, so check both blocks before editing these lines.
            1040 -> SUItemViewPostHistory(parent.context, 0)
            1041 -> SUItemViewPostHistory(parent.context, 2)
            1042 -> SUItemViewPostHistory(parent.context, 1)
            1043 -> SUItemViewPostHistory(parent.context, 3)
            65 -> SUItemViewGuessYouLookingListItem(parent.context)
            else -> null
        }
    }

    private fun createViewHolder(itemView: View, viewType: Int): BaseViewHolder<*>? {
        // A type present in getItemView but missing here still builds a view and then returns
        // null.
        return when (viewType) {
            10 -> PostBottomHintViewHolder(itemView)
            41 -> MangaHistoryViewHolder(itemView)
            45 -> TipsViewHolder(itemView)
            1040 -> PostHistoryVideoViewHolder(itemView)
            1041 -> PostHistoryAudioViewHolder(itemView)
            1042 -> PostHistoryTextViewHolder(itemView)
            1043 -> HistoryTextHolder(itemView)
            65 -> GuessYouLookingViewHolder(itemView)
            else -> null
        }
    }
}
