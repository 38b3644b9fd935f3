/*
 * Turns clicks on a tips row into MergeTipsEvent posts on RxBus and leaves the handling to
 * subscribers. The close view posts code 0 and the button posts code 1, each carrying the row's
 * TipsData.
 */
package com.tencent.dorlevel.navigation.mine.history.behavior

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.tencent.nijigen.R
import com.tencent.dorlevel.event.rxbus.RxBus
import com.tencent.dorlevel.list.framework.behavior.DefaultListLifecycleBehavior
import com.tencent.dorlevel.navigation.mine.history.event.MergeTipsEvent
import com.tencent.dorlevel.navigation.mine.history.viewholder.TipsViewHolder
import com.tencent.dorlevel.view.data.TipsData

class HistoryMergeTipsClickBehavior : DefaultListLifecycleBehavior() {

    override fun onViewClick(view: View?, viewHolder: RecyclerView.ViewHolder?) {
        // The click is ignored when the holder is not a TipsViewHolder or has no data2.
        val data = (viewHolder as? TipsViewHolder)?.data2 ?: return
        // Clicks on any other view id do nothing.
        when (view?.id) {
            R.id.su_common_tips_close -> {
                onTipsCloseClick(data)
            }
            R.id.su_common_tips_button -> {
                onTipsButtonClick(data)
            }
        }
    }

    private fun onTipsCloseClick(data: TipsData) {
        RxBus.instance.post(MergeTipsEvent(0, data))
    }

    private fun onTipsButtonClick(data: TipsData) {
        RxBus.instance.post(MergeTipsEvent(1, data))
    }
}
