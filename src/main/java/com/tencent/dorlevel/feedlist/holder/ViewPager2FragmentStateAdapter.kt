/*
 * Lets ViewPager2 pages reuse fragments. createFragment draws them from a private
 * FragmentPoolManager. Removed BaseLifecycleFragments are detached and pooled rather than
 * discarded, and detaching from the RecyclerView empties the pool. Subclasses supply the channel
 * model for each position.
 */
package com.tencent.dorlevel.feedlist.holder

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.dorlevel.list.base.BaseLifecycleFragment
import com.tencent.dorlevel.list.data.IChannelModel
import com.tencent.dorlevel.widget.viewpager2.MyFragmentStateAdapter

abstract class ViewPager2FragmentStateAdapter(fragmentActivity: FragmentActivity) :
        MyFragmentStateAdapter(fragmentActivity) {

    private val fragmentPoolManager: FragmentPoolManager = FragmentPoolManager()

    abstract fun getChannelModel(position: Int): IChannelModel?

    override fun createFragment(position: Int): Fragment {
        // A null channel model and a null from the pool both fall through to
        // onCreateFragmentWithoutChannelModel.
        return getChannelModel(position)?.let {
            fragmentPoolManager.getFragment(it)
        } ?: onCreateFragmentWithoutChannelModel(position)
    }

    protected open fun onCreateFragmentWithoutChannelModel(position: Int): Fragment {
        return Fragment()
    }

    override fun onRemoveFragment(mFragmentManager: FragmentManager?, fragment: Fragment?) {
        if (fragment is BaseLifecycleFragment) {
            val priority = fragment.getPriority()
            // commitNow detaches synchronously, so the fragment has left the manager before it is
            // pooled. The pool key is its getPriority() value.
            mFragmentManager?.beginTransaction()?.detach(fragment)?.commitNow()
            fragmentPoolManager.addFragment(fragment, priority)
        } else {
            super.onRemoveFragment(mFragmentManager, fragment)
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        fragmentPoolManager.clear()
    }
}
