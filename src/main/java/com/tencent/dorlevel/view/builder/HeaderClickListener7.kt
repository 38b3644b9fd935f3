/*
 * Passes a header tap to the shared click listener, along with the post and the holder's layout
 * position read when the tap happens. It does nothing when no listener is set.
 */
package com.tencent.dorlevel.view.builder

import android.view.View
import com.tencent.dorlevel.view.OnViewClickListener
import com.tencent.dorlevel.view.data.PostData
import com.tencent.dorlevel.widget.LaputaViewHolder

internal class HeaderClickListener7(private val listener: OnViewClickListener?, private val data: PostData, private val holder: LaputaViewHolder) : View.OnClickListener {
    override fun onClick(view: View) {
        if (listener != null) {
            listener.onViewClick(view, data, holder.layoutPosition)
        }
    }
}
