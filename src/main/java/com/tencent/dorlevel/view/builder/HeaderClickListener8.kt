/*
 * Passes a tap on a header view to the shared click listener, with the post and the holder's
 * current layout position. A null listener makes it a no-op.
 */
package com.tencent.dorlevel.view.builder

import android.view.View
import com.tencent.dorlevel.view.OnViewClickListener
import com.tencent.dorlevel.view.data.PostData
import com.tencent.dorlevel.widget.LaputaViewHolder

internal class HeaderClickListener8(private val listener: OnViewClickListener?, private val data: PostData, private val holder: LaputaViewHolder) : View.OnClickListener {
    override fun onClick(view: View) {
        if (listener != null) {
            listener.onViewClick(view, data, holder.layoutPosition)
        }
    }
}
