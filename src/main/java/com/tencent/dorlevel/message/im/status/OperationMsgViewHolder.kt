/*
 * Renders an operation-style chat card from the custom JSON data attached to a TIMMessage, showing
 * a title, content, a banner sized to the screen width and a link text, and hiding each one when
 * its field is empty. The base holder calls the overridden hooks. showMsgContainer trims one side
 * margin, and showBubble picks a blue or white background from the sender and inProgress().
 * onMessageClick opens jump_url in a hybrid page. Both showMessage and onMessageClick send a
 * report carrying the IM message id, the conversation peer and the card's own message_id.
 */
package com.tencent.dorlevel.message.im.status

import com.tencent.dorlevel.send
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.caster.lib.StringOptimizer
import com.tencent.imsdk.TIMMessage
import com.tencent.dorlevel.R
import com.tencent.dorlevel.hybrid.HybridHelper
import com.tencent.dorlevel.message.im.ChatAdapter
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.utils.ImageLoader
import com.tencent.dorlevel.utils.ImageUrlUtils
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.view.isVisible

@Suppress("DEPRECATION")
class OperationMsgViewHolder(itemView: View) : BaseMsgViewHolder(itemView) {

    /**
     * Left empty, so this holder puts nothing into the system-message frame.
     */
    override fun showSystemMessage(v: FrameLayout, msg: TIMMessage, position: Int) {
    }

    override fun showMsgContainer(v: View, msg: TIMMessage, position: Int) {
        super.showMsgContainer(v, msg, position)
        val params = v.layoutParams
        // Only RelativeLayout params are adjusted; a container under any other layout keeps the
        // margins set by the base class.
        if (params is RelativeLayout.LayoutParams) {
            if (msg.isSelf) {
                // Messages sent by the current user drop their left margin, and messages from
                // others drop their right margin.
                params.leftMargin = 0
            } else {
                params.rightMargin = 0
            }
        }
    }

    override fun onMessageClick(bubbleView: View, msg: TIMMessage, position: Int) {
        val ext = ChatAdapter.getCustomMsgData(msg)
        val url = ext.optString("jump_url")
        // With no jump_url nothing opens, but the click report below is still sent.
        if (!TextUtils.isEmpty(url)) {
            HybridHelper.openHybridActivity(itemView.context, url)
        }
        // spaceNo takes the card's message_id from the custom data, which is separate from the
        // IM-level msgId.
        ReportManager2.send("", actionId = "", subActionId = "", messageId = msg.msgId,
            peerUid = msg.conversation.peer, spaceNo = ext.optString("message_id"))
    }

    override fun showBubble(bubbleView: View, msg: TIMMessage, position: Int) {
        when {
            // While inProgress() is true, the selected variants of the blue or white drawables are
            // used.
            inProgress() -> {
                when (msg.isSelf) {
                    true -> bubbleView.setBackgroundResource(R.drawable.shape_chat_operation_blue_bubble_bg_selected)
                    else -> bubbleView.setBackgroundResource(R.drawable.shape_chat_operation_white_bubble_bg_selected)
                }
            }
            else -> {
                when (msg.isSelf) {
                    true -> bubbleView.setBackgroundResource(R.drawable.shape_chat_operation_blue_bubble_bg)
                    else -> bubbleView.setBackgroundResource(R.drawable.shape_chat_operation_white_bubble_bg)
                }
            }
        }
    }

    companion object {
        const val TAG = "OperationMsgViewHolder"
    }

    override fun showMessage(bubbleView: View, msg: TIMMessage, position: Int) {
        val titleView: TextView = bubbleView.findViewById(R.id.chat_item_operation_title)
        val contentView: TextView = bubbleView.findViewById(R.id.chat_item_operation_content)
        val bannerView: SimpleDraweeView = bubbleView.findViewById(R.id.chat_item_operation_pic)
        val dividerView: View = bubbleView.findViewById(R.id.chat_item_operation_divider)
        val urlView: TextView = bubbleView.findViewById(R.id.chat_item_operation_link)
        val ext = ChatAdapter.getCustomMsgData(msg)
        //title
        val title = ext.optString("title")
        if (TextUtils.isEmpty(title)) {
            titleView.visibility = View.GONE
        } else {
            titleView.visibility = View.VISIBLE
            titleView.text = title
        }

        //content
        val content = ext.optString("content")
        if (TextUtils.isEmpty(content)) {
            contentView.visibility = View.GONE
        } else {
            contentView.visibility = View.VISIBLE
            contentView.text = content
        }

        //banner
        val bannerParam = bannerView.layoutParams
        val metrics = contentView.context.resources.displayMetrics
        // The banner width is the screen width minus a fixed horizontal gap, so a 1080 px screen
        // with a 60 px gap gives 1020 px.
        bannerParam.width = metrics.widthPixels -
            contentView.resources.getDimensionPixelSize(R.dimen.chat_operation_item_pic_horizontal_gap)
        // This keeps a 9:5 width-to-height ratio with integer division, so 1020 * 5 / 9 = 566 px.
        bannerParam.height = bannerParam.width * 5 / 9
        // The params are assigned back so the view picks up the new size.
        bannerView.layoutParams = bannerParam
        val pic = ext.optString("")
        // The size is set before this check, so a hidden banner still carries the computed
        // dimensions.
        if (TextUtils.isEmpty(pic)) {
            bannerView.visibility = View.GONE
        } else {
            bannerView.visibility = View.VISIBLE
            // The image is requested at the fixed pic width and height dimensions, not at the
            // computed layout size.
            ImageLoader.load(bannerView, ImageUrlUtils.toUri(pic),
                itemView.context.resources.getDimensionPixelSize(R.dimen.chat_operation_item_pic_width),
                itemView.context.resources.getDimensionPixelSize(R.dimen.chat_operation_item_pic_height))
        }

        //link
        val linkText = ext.optString("jump_text")
        val linkUrl = ext.optString("jump_url")
        // The link row shows only when both the text and the URL are present, yet a URL without
        // text still opens on click.
        if (!TextUtils.isEmpty(linkText) && !TextUtils.isEmpty(linkUrl)) {
            urlView.visibility = View.VISIBLE
            urlView.text = linkText
        } else {
            urlView.visibility = View.GONE
        }

        // The divider is shown only when the link row is visible and the banner is not.
        if (!bannerView.isVisible() && urlView.isVisible()) {
            dividerView.visibility = View.VISIBLE
        } else {
            dividerView.visibility = View.GONE
        }

        //report
        ReportManager2.send("", actionId = "", subActionId = "", messageId = msg.msgId,
            peerUid = msg.conversation.peer, spaceNo = ext.optString("message_id"))
        val logBuilder = StringOptimizer.obtainStringBuilder().append("messageId = ")
            .append(ext.optString("message_id"))
        StringOptimizer.recycleStringBuilder(logBuilder)
        LogUtil.debug(TAG, logBuilder.toString())
    }
}
