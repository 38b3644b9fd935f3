/*
 * Renders operation-type chat messages whose content comes from the custom JSON returned by
 * ChatAdapter.getCustomMsgData. The class overrides hooks of BaseMsgViewHolder. showMsgContainer
 * trims margins and showBubble picks the background. showMessage fills the title, content,
 * picture, link and divider from the JSON and sends a report. onMessageClick opens jump_url and
 * sends a second report. Both reports carry the JSON's message_id.
 */
package com.tencent.dorlevel.message.im.viewHolder

import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.imsdk.TIMMessage
import com.tencent.dorlevel.R
import com.tencent.dorlevel.hybrid.HybridHelper
import com.tencent.dorlevel.message.im.ChatAdapter
import com.tencent.dorlevel.report.ReportManager
import com.tencent.dorlevel.utils.FrescoUtil
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.UrlUtil
import com.tencent.dorlevel.utils.extensions.isVisible

import org.json.JSONObject

class OperationMsgViewHolder(itemView: View) : BaseMsgViewHolder(itemView) {
    companion object {
        const val TAG = "OperationMsgViewHolder"
        const val VIEW_TYPE_OF_OPERATION_MSG_ITEM = 0x04
    }
    
    override fun showMsgContainer(v: View, msg: TIMMessage, position: Int) {
        super.showMsgContainer(v, msg, position)
        // Margins change only when the container sits in a RelativeLayout and only after the base
        // call has run. Own messages lose their left margin, and other people's messages lose
        // their right margin.
        val params = v.layoutParams as? RelativeLayout.LayoutParams
        if (params != null) {
            if (msg.isSelf()) {
                params.leftMargin = 0
            } else {
                params.rightMargin = 0
            }
        }
    }
    
    override fun showBubble(bubbleView: View, msg: TIMMessage, position: Int) {
        // Chooses among four backgrounds. The selection flag from the base holder picks the
        // selected or plain variant, and isSelf picks blue for own messages and white for others.
        if (mIsMsgSelected) {
            if (msg.isSelf()) {
                bubbleView.setBackgroundResource(R.drawable.shape_chat_operation_blue_bubble_bg_selected)
            } else {
                bubbleView.setBackgroundResource(R.drawable.shape_chat_operation_white_bubble_bg_selected)
            }
        } else {
            if (msg.isSelf()) {
                bubbleView.setBackgroundResource(R.drawable.shape_chat_operation_blue_bubble_bg)
            } else {
                bubbleView.setBackgroundResource(R.drawable.shape_chat_operation_white_bubble_bg)
            }
        }
    }
    
    override fun showMessage(bubbleView: View, msg: TIMMessage, position: Int) {
        val title = bubbleView.findViewById<TextView>(R.id.chat_item_operation_title)
        val content = bubbleView.findViewById<TextView>(R.id.chat_item_operation_content)
        val pic = bubbleView.findViewById<SimpleDraweeView>(R.id.chat_item_operation_pic)
        val divider = bubbleView.findViewById<View>(R.id.chat_item_operation_divider)
        val jumpLink = bubbleView.findViewById<TextView>(R.id.chat_item_operation_link)
    
        // optString yields an empty string for a missing key, so each absent field below hides its
        // view.
        val data: JSONObject = ChatAdapter.getCustomMsgData(msg)
    
        val titleStr = data.optString("title")
        if (TextUtils.isEmpty(titleStr)) {
            title.visibility = View.GONE
        } else {
            title.visibility = View.VISIBLE
            title.text = titleStr
        }

        val contentStr = data.optString("content")
        if (TextUtils.isEmpty(contentStr)) {
            content.visibility = View.GONE
        } else {
            content.visibility = View.VISIBLE
            content.text = contentStr
        }
    
        //以横图样式展示, 宽高比为9:5
        val params = pic.layoutParams
        // The picture width is the screen width minus a fixed gap, and the height uses integer
        // division. For example, a 1080 px screen and a 60 px gap give 1020 by 566. This sizing
        // runs even when the picture is then hidden.
        val width = content.context.resources.displayMetrics.widthPixels -
                content.resources.getDimensionPixelSize(R.dimen.chat_operation_item_pic_horizontal_gap)
        params.width = width
        params.height = width * 5 / 9
        pic.layoutParams = params
    
        val picUrlStr = data.optString("pic_url")
        if (TextUtils.isEmpty(picUrlStr)) {
            pic.visibility = View.GONE
        } else {
            pic.visibility = View.VISIBLE
            // The width and height passed to FrescoUtil.load come from their own dimens,
            // independent of the layout size set above.
            FrescoUtil.load(
                    pic, UrlUtil.toUri(picUrlStr), itemView.context.resources.getDimensionPixelSize(R.dimen.chat_operation_item_pic_width),
                    itemView.context.resources.getDimensionPixelSize(R.dimen.chat_operation_item_pic_height))
        }
    
        val jumpStr = data.optString("jump_text")
        val jumpUrlStr = data.optString("jump_url")
        // The link is shown only when both its label and its target URL are present.
        if (TextUtils.isEmpty(jumpStr) || TextUtils.isEmpty(jumpUrlStr)) {
            jumpLink.visibility = View.GONE
        } else {
            jumpLink.visibility = View.VISIBLE
            jumpLink.text = jumpStr
        }
    
        // The divider appears only when there is no picture but the link is visible.
        if (!pic.isVisible && jumpLink.isVisible) {
            divider.visibility = View.VISIBLE
        } else {
            divider.visibility = View.GONE
        }
        // Every call of showMessage sends this report, including repeated calls for the same
        // message.
        ReportManager.reportBizData(
                "169",
                operModule = "3",
                operId = "30220",
                msgId = msg.msgId,
                conversationId = msg.conversation.peer,
                chatMsgId = data.optString("message_id")
        )
        LogUtil.d(TAG, "messageId = ${data.optString("message_id")}")
    }
    
    /**
     * Left empty, so operation messages draw nothing in the system-message area.
     */
    override fun showSystemMessage(v: FrameLayout, msg: TIMMessage, position: Int) {
    }
    
    override fun onMessageClick(bubbleView: View, msg: TIMMessage, position: Int) {
        val data = ChatAdapter.getCustomMsgData(msg)
    
        val jumpUrlStr = data.optString("jump_url")
        // The click opens jump_url whenever it is set, even if the link row was hidden for lacking
        // jump_text. The report below is sent whether or not a page opens.
        if (jumpUrlStr.isNullOrEmpty().not()) {
            HybridHelper.openHybridActivity(itemView.context, jumpUrlStr)
        }
    
        ReportManager.reportBizData(
                "169",
                operModule = "2",
                operId = "29583",
                msgId = msg.msgId,
                conversationId = msg.conversation.peer,
                chatMsgId = data.optString("message_id")
        )
    }
}
