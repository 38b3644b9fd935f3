package com.tencent.dorlevel.navigation.mine.history.adapter

import android.view.ViewGroup
import com.tencent.dorlevel.feeds.common.SUItemViewGuessYouLookingListItem
import com.tencent.dorlevel.list.base.BaseLifecycleAdapter
import com.tencent.dorlevel.list.framework.AbstractViewHolder
import com.tencent.dorlevel.navigation.feeds.epoch.chasing.EpochChasingMoreView
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.nijigen.navigation.feeds.epoch.chasing.ChasingMoreViewHolder
import com.tencent.nijigen.navigation.feeds.epoch.singlerow.viewholder.chasing.GuessYouLookingListItemViewHolder

/**
 * The horizontal list of the guess-you-looking row (GuessYouLookingViewHolder): a cell per followed work
 * (GuessYouLookingListItemViewHolder over SUItemViewGuessYouLookingListItem), closed by the chasing rows' "more"
 * tile (ChasingMoreViewHolder over EpochChasingMoreView).
 */
class GuessYouLookingAdapter : BaseLifecycleAdapter<BaseData>() {
    companion object {
        /** GuessYouChasingMoreItemData's type. */
        private const val MORE_TYPE = 67
    }

    override fun doOnCreateViewHolder(parent: ViewGroup, viewType: Int): AbstractViewHolder =
            if (viewType == MORE_TYPE) ChasingMoreViewHolder(EpochChasingMoreView(parent.context))
            else GuessYouLookingListItemViewHolder(SUItemViewGuessYouLookingListItem(parent.context))
}
