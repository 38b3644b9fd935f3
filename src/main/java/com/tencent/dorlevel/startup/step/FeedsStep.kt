/*
 * Startup step that warms up feed views and registers the feed list's item and fragment registers
 * before reporting success. View preloading is handed to ThreadManager2.doPost as a block, and the
 * animator preload and all registrations then run in doStep itself. Nothing later in doStep reads
 * the posted block's result, so the registrations do not depend on it.
 */
package com.tencent.dorlevel.startup.step

import android.content.Context
import android.view.View
import android.view.ViewManager
import android.widget.FrameLayout
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.common.EpochRecommendItemRegister
import com.tencent.dorlevel.common.FeedsFragmentRegister
import com.tencent.dorlevel.common.FeedsListItemRegister
import com.tencent.dorlevel.common.MessageTabItemRegister
import com.tencent.dorlevel.common.MineListItemRegister
import com.tencent.dorlevel.common.ProfileCollectItemRegister
import com.tencent.dorlevel.common.ReaderExtendItemRegister
import com.tencent.dorlevel.common.SingleRowRankingItemRegister
import com.tencent.dorlevel.common.SingleRowComicItemRegister
import com.tencent.dorlevel.common.SingleRowRecommendPostItemRegister
import com.tencent.dorlevel.common.SubareaListItemRegister
import com.tencent.dorlevel.feedlist.holder.GlobalFragmentRegister
import com.tencent.dorlevel.feedlist.holder.ViewHolderFactory
import com.tencent.dorlevel.navigation.feeds.epoch.item.view.PostMediaItemView
import com.tencent.dorlevel.navigation.mine.history.common.HistoryListItemRegister
import com.tencent.dorlevel.thread.ThreadManager2
import com.tencent.dorlevel.view.helper.PlaceHolderHelper
import com.tencent.dorlevel.widget.pullrefresh.PullRefreshAnimator
import org.jetbrains.anko.`$$Anko$Factories$Sdk25ViewGroup`
import org.jetbrains.anko.internals.AnkoInternals

class FeedsStep(stepName: String) : Step(stepName) {

    /**
     * Returns true whenever it finishes; an exception from a preload call or a register call is
     * not caught here.
     */
    override fun doStep(): Boolean {
        // preload feed views ahead of first use
        ThreadManager2.doPost {
            PlaceHolderHelper.preload()
            PostMediaItemView.preload()
            // The application context is used so that no activity is held by the throwaway views.
            val application: Context = BaseApplicationLike.gApplicationLike.application
            // A throwaway FrameLayout built on the application context acts as the parent. Neither
            // it nor the inflated view is kept after the block.
            val manager: ViewManager = FrameLayout(application)
            // Anko's frame-layout factory builds the view; theme id 0 lets wrapContextIfNeeded
            // pass the parent's context through unwrapped.
            val view: View = `$$Anko$Factories$Sdk25ViewGroup`.FRAME_LAYOUT
                    .invoke(AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(manager), 0))
            // Adding the view to the throwaway parent runs Anko's normal attach path once.
            AnkoInternals.addView(manager, view)
            // The view is the block's result value and is not used by doStep.
            view
        }
        // This runs in doStep itself, outside the block posted above.
        PullRefreshAnimator.preload()
        //view holer registe
        ViewHolderFactory.register(HistoryListItemRegister())
        ViewHolderFactory.register(MessageTabItemRegister())
        // Only this call goes to GlobalFragmentRegister; every other register here goes to
        // ViewHolderFactory.
        GlobalFragmentRegister.register(FeedsFragmentRegister())
        ViewHolderFactory.register(SingleRowRecommendPostItemRegister())
        ViewHolderFactory.register(SingleRowComicItemRegister())
        ViewHolderFactory.register(EpochRecommendItemRegister())
        ViewHolderFactory.register(SingleRowRankingItemRegister())
        ViewHolderFactory.register(SubareaListItemRegister())
        ViewHolderFactory.register(ReaderExtendItemRegister())
        ViewHolderFactory.register(MineListItemRegister())
        ViewHolderFactory.register(ProfileCollectItemRegister())
        ViewHolderFactory.register(FeedsListItemRegister())
        // Success is reported without regard to the posted preload block.
        return true
    }
}
