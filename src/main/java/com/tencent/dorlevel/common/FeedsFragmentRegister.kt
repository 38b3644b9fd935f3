package com.tencent.dorlevel.common

import com.tencent.dorlevel.feedlist.holder.IFragmentCreator
import com.tencent.dorlevel.list.base.BaseLifecycleFragment
import com.tencent.dorlevel.search.epoch.EpochSearchFragment

/**
 * Builds the list fragment of a channel type (the search result pages, type 6); other types are
 * left to the next creator.
 */
class FeedsFragmentRegister : IFragmentCreator {
    override fun createFragment(channelType: Int): BaseLifecycleFragment? {
        return when (channelType) {
            6 -> EpochSearchFragment()
            else -> null
        }
    }
}
