/*
 * Builds and recognizes a placeholder "loading" row for the chat list. The companion creates a
 * TIMMessage carrying one custom element whose JSON data has msgType "loading", and detects such
 * messages by that type string. The holder shows only its center panel and hides the time and both
 * side panels. Its message, bubble, click and system-message hooks do nothing, and its menu data
 * is null.
 */
package com.tencent.dorlevel.message.im.status

import android.view.View
import android.widget.FrameLayout
import com.tencent.imsdk.TIMCustomElem
import com.tencent.imsdk.TIMMessage
import com.tencent.dorlevel.message.im.ChatAdapter

class LoadingViewHolder(itemView: View) : BaseMsgViewHolder(itemView) {


  companion object {
    fun createLoadingData(): TIMMessage {
      val timMessage = TIMMessage()
      val elem = TIMCustomElem()
      val data = "{ \"msgType\": \"loading\"}"
      elem.data=data.toByteArray()
      timMessage.addElement(elem)
      return timMessage
    }

    fun isLoadingData(msg : TIMMessage) : Boolean{
      // This matches the same "loading" string that createLoadingData writes, so changing one of
      // them means changing the other.
      return ChatAdapter.getCustomMsgType(msg) == "loading"
    }
  }

  override fun showMessage(bubbleView: View, msg: TIMMessage, position: Int) {
    //no-op do nothing
  }

  override fun showBubble(bubbleView: View, msg: TIMMessage, position: Int) {
    //no-op do nothing
  }

  override fun onMessageClick(bubbleView: View, msg: TIMMessage, position: Int) {
    //no-op
  }

  override fun initPanelVisibility() {
    // The base setup runs first, so these four visibility settings override whatever it chose.
    super.initPanelVisibility()
    this.mMsgTime.visibility = View.GONE
    this.mLeftPanel.visibility = View.GONE
    this.mRightPanel.visibility = View.GONE
    this.mCenterPanel.visibility = View.VISIBLE
  }

  override fun showSystemMessage(v: FrameLayout, msg: TIMMessage, position: Int) {
    //no-op
  }

  override fun getMessageMenuData(msg: TIMMessage): Array<String?>? {
    return null
  }


}
