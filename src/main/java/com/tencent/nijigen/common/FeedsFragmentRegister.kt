package com.tencent.nijigen.common

import com.tencent.dorlevel.list.base.BaseLifecycleFragment
import com.tencent.nijigen.list.framework.IFragmentCreator
import com.tencent.nijigen.navigation.feeds.epoch.AcRecommendTabFragment
import com.tencent.nijigen.navigation.feeds.epoch.EpochFeedFragment
import com.tencent.dorlevel.navigation.feeds.epoch.EpochRecommendFragment
import com.tencent.dorlevel.navigation.subarea.SubareaFragment
import com.tencent.nijigen.navigation.waterfall.epoch.WaterfallEpochFragment
import com.tencent.nijigen.search.epoch.EpochSearchFragment

class FeedsFragmentRegister : IFragmentCreator {
    /**
     * Builds a new fragment for each call. Unknown channel types return null, so callers must
     * handle a missing fragment.
     */
    override fun createFragment(channelType: Int): BaseLifecycleFragment? {
        when (channelType) {
            // Types 1 and 7 both use EpochRecommendFragment and differ only in its Boolean
            // argument.
            1 -> {
                return EpochRecommendFragment(false)
            }
            7 -> {
                return EpochRecommendFragment(true)
            }
            2 -> {
                return WaterfallEpochFragment()
            }
            11 -> {
                return EpochFeedFragment()
            }
            13 -> {
                return SubareaFragment()
            }
            12 -> {
                return AcRecommendTabFragment()
            }
            6 -> {
                return EpochSearchFragment()
            }
        }
        return null
    }

    companion object
}
