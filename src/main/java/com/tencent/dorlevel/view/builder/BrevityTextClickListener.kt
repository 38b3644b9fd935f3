/*
 * Handles a tap on a brevity text row by opening either a profile or a hybrid page, chosen by the
 * row's data, and then notifying the optional listener.
 */
package com.tencent.dorlevel.view.builder

import android.content.Context
import android.view.View
import com.tencent.dorlevel.event.GlobalEventManager
import com.tencent.dorlevel.hybrid.HybridHelper
import com.tencent.dorlevel.navigation.profile.ProfileActivity
import com.tencent.dorlevel.utils.view.toLongOrDefault
import com.tencent.dorlevel.view.OnViewClickListener
import com.tencent.dorlevel.view.data.BrevityTextData
import com.tencent.dorlevel.widget.LaputaViewHolder

class BrevityTextClickListener(
    private val data: BrevityTextData,
    private val context: Context,
    private val listener: OnViewClickListener?,
    private val holder: LaputaViewHolder
) : View.OnClickListener {

    override fun onClick(v: View) {
        if (data.showMore) {
            // With showMore set, the id goes through toLongOrDefault and the profile opens on the
            // current top activity; if no top activity is held, no page opens.
            GlobalEventManager.topActivity?.get()?.let { act ->
                ProfileActivity.openProfileActivity(act, data.id.toLongOrDefault())
            }
        } else {
            HybridHelper.openHybridActivity(context, data.url)
        }

        // The listener runs after navigation in both branches and gets adapterPosition, while the
        // other listeners in this package pass layoutPosition.
        listener?.onViewClick(v, data, holder.adapterPosition)
    }
}
