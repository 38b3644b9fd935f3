package com.tencent.dorlevel.startup.step

import com.tencent.dorlevel.common.EpochRecommendItemRegister
import com.tencent.dorlevel.common.FeedsFragmentRegister
import com.tencent.dorlevel.common.FeedsListItemRegister
import com.tencent.dorlevel.common.MineListItemRegister
import com.tencent.dorlevel.feedlist.holder.GlobalFragmentRegister
import com.tencent.dorlevel.feedlist.holder.ViewHolderFactory

/** Registers the feed lists' view holder creators. */
class FeedsStep(stepName: String) : Step(stepName) {

    override fun doStep(): Boolean {
        GlobalFragmentRegister.register(FeedsFragmentRegister())
        ViewHolderFactory.register(EpochRecommendItemRegister())
        ViewHolderFactory.register(FeedsListItemRegister())
        ViewHolderFactory.register(MineListItemRegister())
        return true
    }
}
