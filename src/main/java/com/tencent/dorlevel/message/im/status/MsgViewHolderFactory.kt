/*
 * Builds chat row view holders from one shared row layout, chat_msg_item. Each factory method
 * inflates that row, then inflates a type-specific layout into one or more of the row's frames
 * before wrapping the row in its holder. Text, image and operation rows fill both the left and
 * right message frames. Unidentifiable rows fill only the left frame. Loading rows fill only the
 * center panel. The holder is created only after its bubble views are in place.
 */
package com.tencent.dorlevel.message.im.status

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.tencent.dorlevel.R

object MsgViewHolderFactory {


  private fun inflateRoot(parent: ViewGroup): ViewGroup {
    // With attachToRoot set to false, parent only supplies layout params and the caller attaches
    // the returned row. The cast fails with ClassCastException if the layout's root is not a
    // ViewGroup.
    return LayoutInflater.from(parent.context).inflate(R.layout.chat_msg_item, parent, false) as ViewGroup
  }

  fun createTextMsgViewHolder(parent: ViewGroup): TextMsgViewHolder {
    val root = inflateRoot(parent)
    val rightMsg = root.findViewById<FrameLayout>(R.id.chat_item_right_msg)
    // Passing root with false borrows its layout params without attaching the view, and addView
    // then places it in the right frame. Each side gets its own inflation because a view can have
    // only one parent.
    val rightBubble = LayoutInflater.from(root.context).inflate(R.layout.chat_msg_text_item, root, false)
    rightMsg.addView(rightBubble)

    val leftMsg = root.findViewById<FrameLayout>(R.id.chat_item_left_msg)
    val leftBubble = LayoutInflater.from(root.context).inflate(R.layout.chat_msg_text_item, root, false)
    leftMsg.addView(leftBubble)

    return TextMsgViewHolder(root)
  }

  fun createImageMsgViewHolder(parent: ViewGroup): ImageMsgViewHolder {
    val root = inflateRoot(parent)
    val rightMsg = root.findViewById<FrameLayout>(R.id.chat_item_right_msg)
    val rightBubble = LayoutInflater.from(root.context).inflate(R.layout.chat_msg_image_item, root, false)
    rightMsg.addView(rightBubble)

    val leftMsg = root.findViewById<FrameLayout>(R.id.chat_item_left_msg)
    val leftBubble = LayoutInflater.from(root.context).inflate(R.layout.chat_msg_image_item, root, false)
    leftMsg.addView(leftBubble)

    return ImageMsgViewHolder(root)
  }


  fun createOperationMsgViewHolder(parent: ViewGroup): OperationMsgViewHolder {
    val root = inflateRoot(parent)
    val rightMsg = root.findViewById<FrameLayout>(R.id.chat_item_right_msg)
    val rightBubble = LayoutInflater.from(root.context).inflate(R.layout.chat_msg_operation_item, root, false)
    rightMsg.addView(rightBubble)

    val leftMsg = root.findViewById<FrameLayout>(R.id.chat_item_left_msg)
    val leftBubble = LayoutInflater.from(root.context).inflate(R.layout.chat_msg_operation_item, root, false)
    leftMsg.addView(leftBubble)

    return OperationMsgViewHolder(root)
  }


  fun createUndentifiMsgViewHolder(parent: ViewGroup): UnDentifiableMsgViewHolder {
    val root = inflateRoot(parent)

    // Only the left frame gets a bubble here, so the right frame stays empty.
    val leftMsg = root.findViewById<FrameLayout>(R.id.chat_item_left_msg)
    val leftBubble = LayoutInflater.from(root.context).inflate(R.layout.chat_msg_undentifiable_item, root, false)
    leftMsg.addView(leftBubble)

    return UnDentifiableMsgViewHolder(root)
  }

  fun createLoadingViewHolder(parent: ViewGroup): LoadingViewHolder {
    val root = inflateRoot(parent)

    val centerPanel = root.findViewById<FrameLayout>(R.id.chat_item_center_panel)
    // This content goes into the center panel rather than a side frame, matching
    // LoadingViewHolder, which shows only that panel.
    val bubbleContainer = LayoutInflater.from(root.context).inflate(R.layout.chat_loading_item, root, false)
    centerPanel.addView(bubbleContainer)

    return LoadingViewHolder(root)
  }
}
