package com.tencent.nijigen.view.builder

import android.content.Context
import android.view.View

import com.tencent.nijigen.navigation.profile.data.ProfileDynamicItemData
import com.tencent.nijigen.publisher.cells.LabelFactory
import com.tencent.nijigen.view.OnViewClickListener
import com.tencent.nijigen.view.data.PostData
import com.tencent.nijigen.widget.LaputaViewHolder

class BoundDataLabelClickListener(private val tag: PostData.TagItem,
                                  private val data: ProfileDynamicItemData,
                                  private val context: Context,
                                  private val listener: OnViewClickListener?,
                                  private val holder: LaputaViewHolder) : LabelFactory.OnLabelClickListener {
    /**
     * Deleting labels is not handled here, so this call is ignored.
     */
    override fun onDeleteLabelClick(view: View, text: String) {
    }

    override fun onLabelClick(view: View, text: String) {
        // The listener receives this item's stored tag and its jump URL, not the clicked text. A
        // null URL is passed as an empty string.
        listener?.onLabelClick(view, this.tag.jumpUrl?:"", this.tag, data, holder.layoutPosition)
    }
}
