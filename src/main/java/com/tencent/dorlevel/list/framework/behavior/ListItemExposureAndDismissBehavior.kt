package com.tencent.dorlevel.list.framework.behavior

import androidx.recyclerview.widget.RecyclerView
import com.tencent.dorlevel.feedlist.holder.BaseViewHolder

/**
 * Turns the exposure / dismissal of a holder into single events for the holder's behaviours: an
 * exposure is passed on once until the holder is dismissed, and a dismissal only after an
 * exposure.
 */
class ListItemExposureAndDismissBehavior(private val holder: BaseViewHolder<*>) : DefaultListLifecycleBehavior() {

    private var exposed = false

    fun onExposed(list: RecyclerView) {
        if (exposed) {
            return
        }
        exposed = true
        holder.getLifecycleBehaviors().forEach {
            if (it !== this) {
                it.onExposure(list, holder)
            }
        }
    }

    fun onDismissed(isScrolled: Boolean) {
        if (!exposed) {
            return
        }
        exposed = false
        holder.getLifecycleBehaviors().forEach {
            if (it !== this) {
                it.onDismiss(holder, isScrolled)
            }
        }
    }
}
