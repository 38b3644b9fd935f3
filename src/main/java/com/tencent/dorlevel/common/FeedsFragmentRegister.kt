/*
 * Maps a channel type number to a new fragment, or to null when no case matches.
 */
package com.tencent.dorlevel.common

import com.tencent.dorlevel.list.base.BaseLifecycleFragment
import com.tencent.dorlevel.feedlist.holder.IFragmentCreator
import com.tencent.dorlevel.navigation.feeds.epoch.ACRecommendTabFragment
import com.tencent.dorlevel.navigation.feeds.epoch.EpochRecommendFragment
import com.tencent.dorlevel.navigation.subarea.SubareaFragment
import com.tencent.dorlevel.search.epoch.EpochSearchFragment

class FeedsFragmentRegister : IFragmentCreator {
    /**
     * Every call returns a new instance. Types 1 and 7 both give EpochRecommendFragment and differ
     * only in the boolean passed in. Any type not listed falls through and returns null.
     */
    override fun createFragment(channelType: Int): BaseLifecycleFragment? {
        when (channelType) {
            1 -> {
                return EpochRecommendFragment(false)
            }
            7 -> {
                return EpochRecommendFragment(true)
            }
            13 -> {
                return SubareaFragment()
            }
            12 -> {
                return ACRecommendTabFragment()
            }
            6 -> {
                return EpochSearchFragment()
            }
        }
        return null
    }

    companion object
}
