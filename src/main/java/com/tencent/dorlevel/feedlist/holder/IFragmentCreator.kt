/*
 * Builds a fragment for an integer channel type, or returns null.
 */
package com.tencent.dorlevel.feedlist.holder

import com.tencent.dorlevel.list.base.BaseLifecycleFragment

interface IFragmentCreator {
    fun createFragment(channelType: Int): BaseLifecycleFragment?
}
