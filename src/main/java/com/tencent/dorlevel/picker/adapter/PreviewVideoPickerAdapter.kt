package com.tencent.dorlevel.picker.adapter

import android.content.Context
import android.view.View
import com.tencent.dorlevel.R
import com.tencent.dorlevel.medialoader.entity.VideoFile
import com.tencent.dorlevel.widget.LaputaViewHolder

/**
 * The video preview tab's grid: a tap on a video picks that one for the player above, and the video
 * picked before is let go. (Written from its caller, VideoPreviewPickerFragment.)
 */
class PreviewVideoPickerAdapter(context: Context, list: List<VideoFile>, canUseCamera: Boolean) :
        VideoPickerAdapter(context, list, canUseCamera) {

    override fun onBindViewHolder(holder: LaputaViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val item = dataSet.getOrNull(position) ?: return
        val pick = View.OnClickListener {
            if (!item.isSelected) {
                dataSet.filter { it.isSelected }.forEach {
                    it.isSelected = false
                    onSelectStateChangedListener?.onSelectStateChanged(it, false)
                }
                item.isSelected = true
                onSelectStateChangedListener?.onSelectStateChanged(item, true)
                notifyDataSetChanged()
            }
        }
        holder.itemView.setOnClickListener(pick)
        holder.findView<View>(R.id.checkbox_container).setOnClickListener(pick)
    }
}
