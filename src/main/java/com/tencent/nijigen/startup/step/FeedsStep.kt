package com.tencent.nijigen.startup.step

import android.content.Context
import android.view.View
import android.view.ViewManager
import android.widget.FrameLayout
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.nijigen.common.EpochRecommendItemRegister
import com.tencent.nijigen.common.FeedsFragmentRegister
import com.tencent.nijigen.common.FeedsViewHolderCreator
import com.tencent.nijigen.common.MessageTabItemRegister
import com.tencent.nijigen.common.MineListItemRegister
import com.tencent.nijigen.common.ProfileCollectItemRegister
import com.tencent.nijigen.common.ReaderExtendItemRegister
import com.tencent.nijigen.common.SingleRowComicItemRegister
import com.tencent.nijigen.common.SingleRowRankingItemRegister
import com.tencent.nijigen.common.SingleRowRecommendPostItemRegister
import com.tencent.nijigen.common.SubareaListItemRegister
import com.tencent.nijigen.feedlist.holder.FragmentRegistry
import com.tencent.dorlevel.feedlist.holder.ViewHolderFactory
import com.tencent.dorlevel.navigation.feeds.epoch.item.view.PostMediaItemView
import com.tencent.nijigen.navigation.mine.history.common.HistoryListItemRegister
import com.tencent.dorlevel.thread.ThreadManager2
import com.tencent.dorlevel.view.helper.PlaceHolderHelper
import com.tencent.dorlevel.widget.pullrefresh.PullRefreshAnimator
import org.jetbrains.anko.internals.AnkoInternals

class FeedsStep(stepName: String) : Step(stepName) {

    override fun doStep(): Boolean {
        // preload feed views ahead of first use
        ThreadManager2.doPost {
            PlaceHolderHelper.instance.preload()
            PostMediaItemView.preload()
            val application: Context = BaseApplicationLike.gApplicationLike.application
            // A throwaway FrameLayout built on the application context acts as the parent. Neither
            // it nor the inflated view is kept after the block.
            val manager: ViewManager = FrameLayout(application)
            val view: View = org.O00000Oo.O000000o.O00000Oo_2.O000000o_6.O000000o()
                    .invoke(AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(manager), 0))
            AnkoInternals.addView(manager, view)
            // The view is the block's result value and is not used by doStep.
            view
        }
        PullRefreshAnimator.preload()
        //view holer registe
        ViewHolderFactory.register(HistoryListItemRegister())
        ViewHolderFactory.register(MessageTabItemRegister())
        FragmentRegistry.register(FeedsFragmentRegister())
        ViewHolderFactory.register(SingleRowRecommendPostItemRegister())
        ViewHolderFactory.register(SingleRowComicItemRegister())
        ViewHolderFactory.register(EpochRecommendItemRegister())
        ViewHolderFactory.register(SingleRowRankingItemRegister())
        ViewHolderFactory.register(SubareaListItemRegister())
        ViewHolderFactory.register(ReaderExtendItemRegister())
        ViewHolderFactory.register(MineListItemRegister())
        ViewHolderFactory.register(ProfileCollectItemRegister())
        ViewHolderFactory.register(FeedsViewHolderCreator())
        return true
    }
}
