/*
 * Adapts LabelFactory's label callbacks to OnViewClickListener for one post tag, so a label tap
 * forwards the tag's jump URL, the tag, the post and the layout position.
 */
package com.tencent.dorlevel.view.builder

import android.content.Context
import android.view.View
import com.tencent.dorlevel.publisher.audio.LabelFactory
import com.tencent.dorlevel.view.OnViewClickListener
import com.tencent.dorlevel.view.data.PostData
import com.tencent.dorlevel.widget.LaputaViewHolder

class TagLabelClickListener(private val tag : PostData.TagItem, private val data: PostData, private val context: Context,
                            private val listener: OnViewClickListener?, private val holder: LaputaViewHolder): LabelFactory.OnLabelClickListener {

    override fun onLabelClick(view: View, text: String) {
        // The label text argument is not used, and a null jumpUrl becomes an empty string.
        listener?.onLabelClick(view, tag.jumpUrl ?: "", tag, data, holder.layoutPosition)
    }

    override fun onDeleteLabelClick(view: View, text: String) {
    }
}
