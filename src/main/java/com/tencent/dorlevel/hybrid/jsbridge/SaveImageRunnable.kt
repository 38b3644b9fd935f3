/*
 * Decodes a base64 image string into a bitmap, then either hands it to a share flow or saves it
 * locally and reports the save outcome in a toast. The share path returns early, so no toast is
 * posted for it.
 */
package com.tencent.dorlevel.hybrid.jsbridge

import com.tencent.dorlevel.R
import com.tencent.dorlevel.share.ShareType
import com.tencent.dorlevel.thread.ThreadManager2
import com.tencent.dorlevel.utils.BitmapUtils
import com.tencent.dorlevel.utils.ImageUtil
import com.tencent.dorlevel.utils.ToastUtil2
import com.tencent.dorlevel.utils.saveAndShareImage

internal class SaveImageRunnable(private val plugin: ComicUiApiPlugin,
        private val imageData: String,
        private val shareType: ShareType?) : Runnable {

    override fun run() {
        // bitmap may be null, which skips the share attempt and makes the save count as failed.
        val (format,bitmap) =  BitmapUtils.decodeBase64(imageData)

        // When a share target is given and the image could be handed over, nothing else to do
        if (shareType != null && (bitmap?.let { ImageUtil.saveAndShareImage(
                plugin.getRuntime().activity, it, format, shareType) } != null)) {
            return
        }

        // A null bitmap yields false, so the failure message is chosen.
        val result= bitmap?.let{ImageUtil.saveImage(it, format, false)}?:false

        ThreadManager2.cancel(Runnable {
            ToastUtil2.showResource(plugin.getRuntime().activity, if (result)
                R.string.save_image_success else R.string.save_image_failed)
        })
    }

}
