/*
 * Forwards a tap on a post's bottom item to the optional OnViewClickListener, passing the stored
 * text view rather than the clicked view.
 */
package com.tencent.dorlevel.view.builder

import android.view.View
import android.widget.TextView
import com.tencent.dorlevel.view.OnViewClickListener
import com.tencent.dorlevel.view.data.PostData
import com.tencent.dorlevel.widget.LaputaViewHolder

class BottomItemClickListener(private val textView: TextView, private val data: PostData, private val viewHolder: LaputaViewHolder, private val listener: OnViewClickListener?, private val holder: LaputaViewHolder) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The position comes from holder.layoutPosition when the tap happens, not from when the
        // listener was built.
        listener?.onViewClick(textView, data, holder.layoutPosition)
    }
}
