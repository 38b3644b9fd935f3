/*
 * Handles clicks on a post's first tag by forwarding the same label-click call used for labels,
 * with the tag, its jump URL, the bound data and the holder's layout position.
 */
package com.tencent.dorlevel.view.builder

import android.view.View

import com.tencent.dorlevel.navigation.profile.data.ProfileDynamicItemData
import com.tencent.dorlevel.view.OnViewClickListener
import com.tencent.dorlevel.view.data.PostData
import com.tencent.dorlevel.widget.LaputaViewHolder

class BoundDataTagClickListener(private val firstTag: PostData.TagItem,
                                private val listener: OnViewClickListener?,
                                private val data: ProfileDynamicItemData,
                                private val holder: LaputaViewHolder) : View.OnClickListener {
    override fun onClick(view: View) {
        // A null jump URL becomes an empty string; with no listener, the click is dropped.
        listener?.onLabelClick(view, firstTag.jumpUrl?:"", firstTag, data, holder.layoutPosition)
    }
}
