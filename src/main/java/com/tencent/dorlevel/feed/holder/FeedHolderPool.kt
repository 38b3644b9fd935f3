package com.tencent.dorlevel.feed.holder

import android.app.Activity
import android.view.View
import com.tencent.dorlevel.utils.LogUtil
import java.util.LinkedList
import java.util.WeakHashMap

/**
 * Feed item views kept for reuse, per activity (a view belongs to the activity whose context built
 * it). BaseActivity.onDestroy calls [release], so no view outlives its activity.
 */
object FeedHolderPool {
    private const val TAG = "FeedHolderPool"

    private val pools = WeakHashMap<Activity, HashMap<Int, LinkedList<View>>>()

    /** Drops every view pooled for [activity]. */
    @JvmStatic
    fun release(activity: Activity) {
        val pool = synchronized(pools) { pools.remove(activity) } ?: return
        LogUtil.d(TAG, "release ${pool.values.sumBy { it.size }} views of ${activity.localClassName}")
        pool.clear()
    }
}
