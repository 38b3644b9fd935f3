/*
 * Builds chat list rows. Each factory method inflates the shared chat_msg_item shell, inserts a
 * content layout for its message type into one or more of the shell's slot FrameLayouts, and wraps
 * the shell in the matching view holder. Text, image and operation rows fill both the right and
 * the left slot, so one holder can show either side. The unidentifiable row fills only the left
 * slot, and the loading row fills only the center panel.
 */
package com.tencent.dorlevel.message.im.viewHolder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout

import com.tencent.dorlevel.R

object MsgViewHolderFactory {
    
    /**
     * Inflates against parent so the row gets layout params suited to it, but leaves the row
     * unattached so that the owner of parent can add it.
     */
    private fun createMsgViewHolder(parent: ViewGroup) : ViewGroup {
        val view =
                LayoutInflater.from(parent.context).inflate(R.layout.chat_msg_item, parent, false) as ViewGroup
        return view
    }
    
    fun createTextMsgViewHolder(parent: ViewGroup): TextMsgViewHolder {
        val view = createMsgViewHolder(parent)
        // Each slot gets its own freshly inflated copy, because one View can have only one parent.
        view.findViewById<FrameLayout>(R.id.chat_item_right_msg)
                .addView(LayoutInflater.from(view.context).inflate(R.layout.chat_msg_text_item, view, false))
        view.findViewById<FrameLayout>(R.id.chat_item_left_msg)
                .addView(LayoutInflater.from(view.context).inflate(R.layout.chat_msg_text_item, view, false))
        return TextMsgViewHolder(view)
    }
    
    fun createImageMsgViewHolder(parent: ViewGroup): ImageMsgViewHolder {
        val view = createMsgViewHolder(parent)
        view.findViewById<FrameLayout>(R.id.chat_item_right_msg)
                .addView(LayoutInflater.from(view.context).inflate(R.layout.chat_msg_image_item, view, false))
        view.findViewById<FrameLayout>(R.id.chat_item_left_msg)
                .addView(LayoutInflater.from(view.context).inflate(R.layout.chat_msg_image_item, view, false))
        return ImageMsgViewHolder(view)
    }
    
    fun createOperationMsgViewHolder(parent: ViewGroup): OperationMsgViewHolder {
        val view = createMsgViewHolder(parent)
        view.findViewById<FrameLayout>(R.id.chat_item_right_msg)
                .addView(LayoutInflater.from(view.context).inflate(R.layout.chat_msg_operation_item, view, false))
        view.findViewById<FrameLayout>(R.id.chat_item_left_msg)
                .addView(LayoutInflater.from(view.context).inflate(R.layout.chat_msg_operation_item, view, false))
        return OperationMsgViewHolder(view)
    }

    fun createUndentifiMsgViewHolder(parent: ViewGroup): UnDentifiableMsgViewHolder {
        val view = createMsgViewHolder(parent)
        // Only the left slot is filled here, so on this row the right slot stays empty.
        view.findViewById<FrameLayout>(R.id.chat_item_left_msg)
                .addView(LayoutInflater.from(view.context).inflate(R.layout.chat_msg_undentifiable_item, view, false))
        return UnDentifiableMsgViewHolder(view)
    }
    
    fun createLoadingViewHolder(parent: ViewGroup): LoadingViewHolder {
        val view = createMsgViewHolder(parent)
        // The loading row uses only the center panel, so neither side slot gets any content.
        view.findViewById<FrameLayout>(R.id.chat_item_center_panel)
                .addView(LayoutInflater.from(view.context).inflate(R.layout.chat_loading_item, view, false))
        return LoadingViewHolder(view)
    }
}
