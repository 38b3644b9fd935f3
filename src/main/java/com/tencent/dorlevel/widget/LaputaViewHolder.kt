/*
 * Caches view lookups in a SparseArray stored as itemView's tag, and keeps child holders for
 * inflated ViewStubs, keyed by stub id. getStubHolder inflates a stub on its first request and
 * records the inflated view and a new holder under the stub's id. Later calls return that same
 * holder without inflating again.
 */
package com.tencent.dorlevel.widget

import android.util.SparseArray
import android.view.View
import android.view.ViewStub
import androidx.annotation.IdRes
import com.tencent.dorlevel.widget.visible.VisibleContainer
import java.util.HashMap

open class LaputaViewHolder(itemView: View) : BaseItemHolder(itemView) {
    var visibilityAwareComponent : VisibleContainer? = null

    val childHolderMap: HashMap<Int, LaputaViewHolder> by lazy { HashMap<Int, LaputaViewHolder>() }

    fun <T : View> findView(@IdRes viewId: Int): T {
        // Any tag that is not a SparseArray is replaced, so this holder takes over itemView's tag.
        val array =
            itemView.tag as? SparseArray<View?> ?: SparseArray()
        itemView.tag = array

        return (array.get(viewId) ?: itemView.findViewById<View>(viewId).apply {
            array.put(viewId, this)
        }) as T
    }

    private fun addView2Holder(id: Int, view: View?) {
        val array =
            itemView.tag as? SparseArray<View?> ?: SparseArray()
        itemView.tag = array
        if (view != null) {
            array.put(id, view)
        }
    }

    fun createHolder(id: Int, view: View): LaputaViewHolder {
        val holder = LaputaViewHolder(view)
        // Replaces the cached ViewStub entry with the inflated view, so findView(id) afterwards
        // returns the inflated view.
        addView2Holder(id, view)
        childHolderMap[id] = holder
        return holder
    }

    private fun getHolder(id: Int): LaputaViewHolder? {
        return childHolderMap.get(id)
    }

    fun getStubHolder(id:Int): LaputaViewHolder {
        return getHolder(id) ?:
            createHolder(id, findView<ViewStub>(id).inflate())
    }
}
