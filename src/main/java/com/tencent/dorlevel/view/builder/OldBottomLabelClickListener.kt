/*
 * Connects a label-factory click to the shared listener's label callback. It passes on the tag
 * given when the listener was built, along with its jump URL, the post and the layout position.
 */
package com.tencent.dorlevel.view.builder

import android.content.Context
import android.view.View
import com.tencent.dorlevel.publisher.audio.LabelFactory
import com.tencent.dorlevel.view.OnViewClickListener
import com.tencent.dorlevel.view.data.PostData
import com.tencent.dorlevel.widget.LaputaViewHolder

class OldBottomLabelClickListener(private val tag: PostData.TagItem, private val data: PostData, private val context: Context, private val listener: OnViewClickListener?, private val holder: LaputaViewHolder) :
        LabelFactory.OnLabelClickListener {
    override fun onLabelClick(view: View, label: String) {
        if (listener != null) {
            // A null jump URL becomes an empty string.
            listener.onLabelClick(view, tag.jumpUrl ?: "", tag, data, holder.layoutPosition)
        }
    }

    /**
     * Delete clicks on labels do nothing here.
     */
    override fun onDeleteLabelClick(view: View, label: String) {}

}
