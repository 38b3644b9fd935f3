package com.tencent.dorlevel.navigation.label

import android.app.Activity
import android.view.View
import com.tencent.dorlevel.feeds.BaseFeedBehavior

/**
 * A label of the label page: a tap likes it (or clears it), a long press dislikes it; the label
 * shows its new state and the page ([LabelViewController.operateListener]) keeps the choice.
 */
class LabelBehavior(private val holder: LabelViewHolder) : BaseFeedBehavior<LabelData>() {

    init {
        holder.itemView.setOnLongClickListener {
            onItemViewLongClick(it, holder)
            true
        }
    }

    override fun onItemViewClick(view: View, data: LabelData, position: Int, activity: Activity) {
        choose(data, if (data.status == 0) 1 else 0)
    }

    override fun onItemViewLongClick(view: View, data: LabelData, position: Int, activity: Activity) {
        choose(data, 2)
    }

    private fun choose(data: LabelData, status: Int) {
        data.status = status
        holder.onBindData(data)
        LabelViewController.operateListener?.invoke(data.name, data.type, status)
        if (status == 1) {
            holder.onItemChoosed()
        }
    }
}
