/*
 * Sends a tap on a bottom tag to the listener's label callback, passing the tag's jump URL, the
 * tag itself, the post and the current layout position.
 */
package com.tencent.dorlevel.view.builder

import android.view.View
import android.widget.TextView
import com.tencent.dorlevel.view.OnViewClickListener
import com.tencent.dorlevel.view.data.PostData
import com.tencent.dorlevel.widget.LaputaViewHolder

internal class NewBottomTagClickListener(private val tagItem: PostData.TagItem, private val tagText: TextView, private val listener: OnViewClickListener?, private val data: PostData, private val holder: LaputaViewHolder) : View.OnClickListener {
    override fun onClick(view: View) {
        if (listener != null) {
            // A null jump URL is passed on as an empty string.
            listener.onLabelClick(view, tagItem.jumpUrl ?: "", tagItem, data,
                    holder.layoutPosition)
        }
    }
}
