/*
 * Forwards a tap on the bound text view to the shared listener as a view click carrying the item
 * data.
 */
package com.tencent.dorlevel.view.builder

import android.view.View
import android.widget.TextView

import com.tencent.dorlevel.navigation.profile.data.ProfileDynamicItemData
import com.tencent.dorlevel.view.OnViewClickListener
import com.tencent.dorlevel.widget.LaputaViewHolder

class BoundDataTextClickListener(private val textView: TextView,
                                 private val data: ProfileDynamicItemData,
                                 private val listener: OnViewClickListener?,
                                 private val holder: LaputaViewHolder) : View.OnClickListener {
    override fun onClick(view: View) {
        // The reported view is always the stored text view, whichever view was clicked, and the
        // position is the adapter position.
        listener?.onViewClick(textView, data, holder.adapterPosition)
    }
}
