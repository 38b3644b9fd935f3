/*
 * Sends a tap on the old bottom bar's first tag to the listener's label callback with its jump URL
 * (an empty string when null), the tag, the post and the position.
 */
package com.tencent.dorlevel.view.builder

import android.view.View
import com.tencent.dorlevel.view.OnViewClickListener
import com.tencent.dorlevel.view.data.PostData
import com.tencent.dorlevel.widget.LaputaViewHolder

internal class OldBottomTagClickListener(private val firstTag: PostData.TagItem, private val listener: OnViewClickListener?, private val data: PostData, private val holder: LaputaViewHolder) :
                        View.OnClickListener {
    override fun onClick(view: View) {
        if (listener != null) {
            listener.onLabelClick(view, firstTag.jumpUrl ?: "", firstTag, data,
                    holder.layoutPosition)
        }
    }
}
