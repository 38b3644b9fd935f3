package com.tencent.dorlevel.message.im.status

import android.app.Activity
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.imsdk.TIMImage
import com.tencent.imsdk.TIMImageElem
import com.tencent.imsdk.TIMImageType
import com.tencent.imsdk.TIMMessage
import com.tencent.dorlevel.R
import com.tencent.dorlevel.picker.PickerActivity
import java.io.File

/**
 * A picture message: the bubble shows the picture (the local file while an own message is being
 * sent, else the thumbnail url); a tap opens the original picture.
 */
class ImageMsgViewHolder(itemView: View) : BaseMsgViewHolder(itemView) {

    /** Whether the original picture is being downloaded (message/im/viewHolder/OriginImageCallback clears it). */
    var isDownloadImage = false

    override fun showMessage(bubbleView: View, msg: TIMMessage, position: Int) {
        val elem = msg.getElement(0) as? TIMImageElem ?: return
        val imageView = bubbleView.findViewById<SimpleDraweeView>(R.id.chat_msg_image_item) ?: return
        val localPath = elem.path
        if (!TextUtils.isEmpty(localPath) && File(localPath).exists()) {
            imageView.setImageURI(Uri.fromFile(File(localPath)))
        } else {
            val url = findImage(elem, TIMImageType.Thumb)?.url ?: findImage(elem, TIMImageType.Original)?.url
            imageView.setImageURI(url ?: "")
        }
    }

    override fun showBubble(bubbleView: View, msg: TIMMessage, position: Int) {
        // Pictures are shown without a bubble background.
        bubbleView.background = null
    }

    override fun onMessageClick(bubbleView: View, msg: TIMMessage, position: Int) {
        val elem = msg.getElement(0) as? TIMImageElem ?: return
        val activity = bubbleView.context as? Activity ?: return
        val localPath = elem.path
        val source = if (!TextUtils.isEmpty(localPath) && File(localPath).exists()) {
            localPath
        } else {
            findImage(elem, TIMImageType.Original)?.url ?: findImage(elem, TIMImageType.Large)?.url
        }
        if (!TextUtils.isEmpty(source)) {
            PickerActivity.openPreview(activity, 0, arrayListOf(source!!), 0, bubbleView)
        }
    }

    override fun showSystemMessage(v: FrameLayout, msg: TIMMessage, position: Int) {
    }

    private fun findImage(elem: TIMImageElem, type: TIMImageType): TIMImage? =
            elem.imageList?.firstOrNull { it.type == type }
}
