/*
 * Shows a fallback bubble for messages this chat cannot render: a fixed string led by an inline
 * icon, on a plain white bubble. Clicks and the system-message area do nothing, and no menu data
 * is supplied.
 */
package com.tencent.dorlevel.message.im.status

import com.tencent.dorlevel.utils.appendIcon
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.tencent.caster.lib.StringOptimizer
import com.tencent.imsdk.TIMMessage
import com.tencent.dorlevel.R
import com.tencent.dorlevel.utils.SpanUtils

@Suppress("DEPRECATION")
class UnDentifiableMsgViewHolder(itemView: View) : BaseMsgViewHolder(itemView) {

    override fun showMessage(bubbleView: View, msg: TIMMessage, position: Int) {
        val nameContainer: TextView = bubbleView.findViewById(R.id.chat_msg_undentifiable_item)
        // The "[/icon]" placeholder sits at the very start so the span set below can cover exactly
        // its characters.
        val contentBuilder = StringOptimizer.obtainStringBuilder().append("[/icon]")
            .append(itemView.resources.getString(R.string.chat_undentifiable_msg_text))
        StringOptimizer.recycleStringBuilder(contentBuilder)
        val content = contentBuilder.toString()
        val builder = SpannableStringBuilder(content)
        val iconSize = itemView.resources.getDimensionPixelSize(R.dimen.chat_item_icon_size)
        // The span covers offsets 0 to 7, the length of "[/icon]", and swaps those characters for
        // the drawable, which is sized by chat_item_icon_size in both width and height.
        SpanUtils.appendIcon(builder, 0, "[/icon]".length, R.drawable.chat_item_undentifiable_icon, iconSize,
                itemView.resources.getDimensionPixelSize(R.dimen.chat_item_icon_size))
        nameContainer.text = builder
    }

    override fun showSystemMessage(v: FrameLayout, msg: TIMMessage, position: Int) {
    }

    override fun showBubble(bubbleView: View, msg: TIMMessage, position: Int) {
        bubbleView.setBackgroundResource(R.drawable.shape_chat_white_bubble_bg)
    }

    override fun onMessageClick(bubbleView: View, msg: TIMMessage, position: Int) {
    }

    override fun getMessageMenuData(msg: TIMMessage): Array<String?>? {
        // Returns no menu data for this message type.
        return null
    }
}
