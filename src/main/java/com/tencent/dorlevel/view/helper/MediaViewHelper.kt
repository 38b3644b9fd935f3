package com.tencent.dorlevel.view.helper

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.facebook.drawee.view.SimpleDraweeView
import java.util.WeakHashMap

/**
 * Pools the media views of the feed items (images, audio and video views), per context: a view
 * handed back with [recycle] is given out again by [obtain] for its class and the same context,
 * instead of a new one. [release] drops the pooled views of an activity when it is destroyed.
 * The audio and video getters are in MediaViewHelperAv.kt.
 */
object MediaViewHelper {

    private val pools = WeakHashMap<Context, HashMap<Class<*>, ArrayList<View>>>()

    fun getSimpleDraweeView(context: Context): SimpleDraweeView =
            obtain(context, SimpleDraweeView::class.java) { SimpleDraweeView(it) }

    /** Hands a view back to the pool of its class. */
    @Synchronized
    fun recycle(view: View?) {
        view ?: return
        val pool = pools.getOrPut(view.context) { HashMap() }.getOrPut(view.javaClass) { ArrayList() }
        if (!pool.contains(view)) {
            pool.add(view)
        }
    }

    /** Drops every pooled view made with [activity]. */
    @Synchronized
    fun release(activity: Activity) {
        pools.remove(activity)
    }

    /** A pooled view of [kind] made with [context], taken out of its old parent, or a new one. */
    @Synchronized
    fun <T : View> obtain(context: Context, kind: Class<T>, create: (Context) -> T): T {
        val pool = pools[context]?.get(kind)
        if (pool != null && pool.isNotEmpty()) {
            val view = kind.cast(pool.removeAt(pool.size - 1))!!
            (view.parent as? ViewGroup)?.removeView(view)
            return view
        }
        return create(context)
    }
}
