/*
 * Adapts label-factory callbacks for one post tag into the shared click listener, passing the tag,
 * its jump URL, the bound item data and the holder's layout position.
 */
package com.tencent.dorlevel.view.builder

import android.content.Context
import android.view.View

import com.tencent.dorlevel.navigation.profile.data.ProfileDynamicItemData
import com.tencent.dorlevel.publisher.audio.LabelFactory
import com.tencent.dorlevel.view.OnViewClickListener
import com.tencent.dorlevel.view.data.PostData
import com.tencent.dorlevel.widget.LaputaViewHolder

class BoundDataLabelClickListener(private val tag: PostData.TagItem,
                                  private val data: ProfileDynamicItemData,
                                  private val context: Context,
                                  private val listener: OnViewClickListener?,
                                  private val holder: LaputaViewHolder) : LabelFactory.OnLabelClickListener {
    override fun onDeleteLabelClick(view: View, text: String) {
    }

    override fun onLabelClick(view: View, text: String) {
        // A missing jump URL is sent as an empty string, so the receiver always gets a non-null
        // URL; the clicked text is not forwarded.
        listener?.onLabelClick(view, this.tag.jumpUrl?:"", this.tag, data, holder.layoutPosition)
    }
}
