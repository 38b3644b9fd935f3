/*
 * Finishes an image fetch for a message bubble: the holder either displays the file at path or
 * shows its reload state.
 */
package com.tencent.dorlevel.message.im.viewHolder

import android.util.Log
import android.view.View
import com.tencent.imsdk.TIMCallBack
import com.tencent.imsdk.TIMImage
import com.tencent.imsdk.TIMImageType
import com.tencent.imsdk.TIMMessage

/** 展示图片回调 */
class ShowImageCallback(
        private val path: String,
        private val image: TIMImage,
        private val imageType: TIMImageType,
        private val holder: ImageMsgViewHolder,
        private val bubbleView: View,
        private val msg: TIMMessage) : TIMCallBack {

    override fun onSuccess() {
        // path is fixed at construction, so the holder displays the file chosen when the request
        // was made.
        holder.showImage(path)
    }

    override fun onError(errCode: Int, errMsg: String?) {
        Log.e("chat.ImageMsgViewHolder", "getImage failed. errCode: $errCode errMsg: $errMsg")
        holder.showReload()
    }
}
