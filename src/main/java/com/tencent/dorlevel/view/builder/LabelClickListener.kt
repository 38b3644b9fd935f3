/*
 * Forwards a click on a tag label to the listener's label callback, passing the tag's name, the
 * tag itself, the post and the holder's layout position.
 */
package com.tencent.dorlevel.view.builder

import android.view.View
import android.widget.TextView
import com.tencent.dorlevel.view.OnViewClickListener
import com.tencent.dorlevel.view.data.PostData
import com.tencent.dorlevel.view.data.PostData.TagItem
import com.tencent.dorlevel.widget.LaputaViewHolder

class LabelClickListener(
    private val tag: TagItem,
    private val label: TextView,
    private val listener: OnViewClickListener?,
    private val data: PostData,
    private val holder: LaputaViewHolder) : View.OnClickListener {

    override fun onClick(view: View) {
        // A null tag name is passed as an empty string.
        listener?.onLabelClick(view, tag.name?:"", tag, data, holder.layoutPosition)
    }
}
