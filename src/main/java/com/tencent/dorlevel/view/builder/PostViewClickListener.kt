/*
 * Forwards a click to the listener, giving the bound image view as the clicked view, whichever
 * view was tapped, and using the holder's adapter position instead of its layout position.
 */
package com.tencent.dorlevel.view.builder

import android.view.View
import android.widget.ImageView
import com.tencent.dorlevel.view.OnViewClickListener
import com.tencent.dorlevel.view.data.PostData
import com.tencent.dorlevel.widget.LaputaViewHolder

class PostViewClickListener(
    private val listener: OnViewClickListener?,
    private val imageView: ImageView,
    private val data: PostData,
    private val holder: LaputaViewHolder) : View.OnClickListener {

    override fun onClick(view: View) {
        listener?.onViewClick(imageView, data, holder.adapterPosition)
    }
}
