/*
 * Passes a tap on a post tag to the optional listener's onLabelClick, along with the tag, the post
 * and the row's layout position.
 */
package com.tencent.dorlevel.view.builder

import android.view.View
import com.tencent.dorlevel.view.OnViewClickListener
import com.tencent.dorlevel.view.data.PostData
import com.tencent.dorlevel.widget.LaputaViewHolder

class TagClickListener(private val tag: PostData.TagItem, private val listener: OnViewClickListener?, private val data: PostData, private val holder: LaputaViewHolder): View.OnClickListener {

    override fun onClick(v: View) {
        // A null tag name is sent as an empty string.
        listener?.onLabelClick(v, tag.name ?: "", tag, data, holder.layoutPosition)
    }

}
