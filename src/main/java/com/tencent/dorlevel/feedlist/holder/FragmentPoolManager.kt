/*
 * Keeps pooled BaseLifecycleFragment instances in lists keyed by an integer type so pager adapters
 * can reuse them. getFragment takes a pooled fragment for the channel's type or falls back to
 * GlobalFragmentRegister, addFragment refills the pool, and clear empties it.
 */
package com.tencent.dorlevel.feedlist.holder

import android.util.SparseArray
import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.list.base.BaseLifecycleFragment
import com.tencent.dorlevel.list.data.IChannelModel
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.view.ClassNameUtils

class FragmentPoolManager {
    private var mRecycleFragment: SparseArray<MutableList<BaseLifecycleFragment>> = SparseArray()
    private val register: GlobalFragmentRegister = GlobalFragmentRegister()
    fun getFragment(channel: IChannelModel): BaseLifecycleFragment? {
        val fs: MutableList<BaseLifecycleFragment>? = mRecycleFragment[channel.getChannelType()]
        if (fs != null && fs.size > 0) {

            // Takes the oldest pooled entry, so reuse is first-in, first-out: after adding A and
            // then B under type 3, the next call for type 3 returns A.
            val f: BaseLifecycleFragment = fs.removeAt(0)
            val builder = StringOptimizer.obtainStringBuilder().append(f.hashCode()).append(" remove to cache")
            StringOptimizer.recycleStringBuilder(builder)
            LogUtil.debug(ClassNameUtils.getClassName(this), builder.toString())

            return f.arguments(channel, true)
        }
        // When the pool for this type is missing or empty, the register is asked for a fresh
        // fragment, and a null from it is returned as null.
        return register.getFragment(channel.getChannelType())
                ?.arguments(channel)
    }

    fun addFragment(fragment: BaseLifecycleFragment, type: Int) {
        val builder = StringOptimizer.obtainStringBuilder().append(fragment.hashCode()).append(" add to cache")
        StringOptimizer.recycleStringBuilder(builder)
        LogUtil.debug(ClassNameUtils.getClassName(this), builder.toString())
        var fs: MutableList<BaseLifecycleFragment>? = mRecycleFragment[type]
        if (fs == null) {
            fs = mutableListOf()
            mRecycleFragment.put(type, fs)
        }
        fs.add(fragment)
    }

    fun clear() {
        mRecycleFragment.clear()
    }
}
