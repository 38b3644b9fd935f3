package com.tencent.dorlevel.feedlist.holder

import com.tencent.dorlevel.list.base.BaseLifecycleFragment

/**
 * Builds the list fragment of a channel type through the registered [IFragmentCreator]s, the
 * first creator that knows the type wins (as ViewHolderFactory does for holders).
 */
class GlobalFragmentRegister {

    companion object {
        private val creators = ArrayList<IFragmentCreator>()

        @JvmStatic
        fun register(creator: IFragmentCreator) {
            if (!creators.contains(creator)) {
                creators.add(creator)
            }
        }
    }

    /** Null when no registered creator builds this channel type. */
    fun getFragment(channelType: Int): BaseLifecycleFragment? {
        for (creator in creators) {
            creator.createFragment(channelType)?.let { return it }
        }
        return null
    }
}
