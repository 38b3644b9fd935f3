/*
 * Forwards a click on the content view to the optional listener, along with the post and the
 * holder's position.
 */
package com.tencent.dorlevel.view.builder

import android.view.View
import com.tencent.dorlevel.view.OnViewClickListener
import com.tencent.dorlevel.view.data.PostData
import com.tencent.dorlevel.widget.LaputaViewHolder

class ContentClickListener(
    private val listener: OnViewClickListener?,
    private val data: PostData,
    private val holder: LaputaViewHolder) : View.OnClickListener {

    override fun onClick(view: View) {
        // The layout position is read at click time, not at bind time, and a null listener makes
        // the click do nothing.
        listener?.onViewClick(view, data, holder.layoutPosition)
    }
}
