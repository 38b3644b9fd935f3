/*
 * Reports the result of saving a message image to outputFile. Success shows a toast and asks the
 * media scanner to index that file, while failure logs the error and shows a toast.
 */
package com.tencent.dorlevel.message.im.viewHolder

import android.content.Intent
import android.net.Uri
import android.util.Log
import com.tencent.imsdk.TIMCallBack
import com.tencent.imsdk.TIMImage
import com.tencent.dorlevel.message.im.status.ImageMsgViewHolder
import com.tencent.dorlevel.utils.ToastUtil
import java.io.File

/** 保存图片 */
class SaveImageCallback(
        private val outputFile: File,
        private val image: TIMImage,
        private val holder: ImageMsgViewHolder) : TIMCallBack {

    override fun onSuccess() {
        Log.d("chat.ImageMsgViewHolder", "download image success.")
        // The holder's item view supplies the Context for both the toast and the broadcast.
        ToastUtil.show(holder.itemView.context, "保存成功")
        // 并通知系统图库(即时生效)
        val uri = Uri.fromFile(outputFile)
        // The scan request targets only outputFile, the file this callback was created with.
        val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri)
        holder.itemView.context.sendBroadcast(intent)
    }

    override fun onError(errCode: Int, errMsg: String?) {
        Log.e("chat.ImageMsgViewHolder", "download image failed. errCode: $errCode errMsg: $errMsg")
        ToastUtil.show(holder.itemView.context, "保存失败")
    }
}
