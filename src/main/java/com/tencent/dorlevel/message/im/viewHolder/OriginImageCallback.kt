/*
 * Handles the result of an original-image download and clears the holder's isDownloadImage flag,
 * whether the download succeeds or fails.
 */
package com.tencent.dorlevel.message.im.viewHolder

import android.util.Log
import android.view.View
import com.tencent.imsdk.TIMCallBack
import com.tencent.imsdk.TIMImage
import com.tencent.dorlevel.message.im.status.ImageMsgViewHolder

/** 下载原始图片回调 */
class OriginImageCallback(
        private val image: TIMImage,
        private val holder: ImageMsgViewHolder,
        private val bubbleView: View) : TIMCallBack {

    override fun onSuccess() {
        holder.isDownloadImage = false
    }

    override fun onError(errCode: Int, errMsg: String?) {
        Log.e("chat.ImageMsgViewHolder", "get origin image failed. errCode: $errCode errMsg: $errMsg")
        // Failure also clears the flag, so the holder ends in the same state as after success; the
        // error is only logged.
        holder.isDownloadImage = false
    }
}
