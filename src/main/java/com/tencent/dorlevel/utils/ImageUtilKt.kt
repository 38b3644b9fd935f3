/*
 * Adds extension functions to ImageUtil. One saves a bitmap to a new picture file and passes the
 * file's path to the chosen share channel. The other two decode a drawable resource on the file
 * thread and report the result to a callback.
 */
package com.tencent.dorlevel.utils

import android.app.Activity
import android.content.res.Resources
import android.graphics.Bitmap
import android.util.SparseArray
import com.tencent.dorlevel.av.controller.view.VideoShareHelper
import com.tencent.dorlevel.share.ShareHelper
import com.tencent.dorlevel.share.ShareType
import com.tencent.dorlevel.thread.ThreadManager
import java.lang.ref.WeakReference

private val sCachedNonResizedBitmaps = SparseArray<WeakReference<Bitmap>>()
private val sCachedResizedBitmaps = SparseArray<WeakReference<Bitmap>>()

/**
 * Returns true once the image is stored, whatever the share type or share outcome. It returns
 * false only when storing fails, and then nothing is shared.
 */
fun ImageUtil.saveAndShareImage(context: Activity, bitmap: Bitmap?, format: Bitmap.CompressFormat, shareType: ShareType): Boolean {
    var result = false
    val pictureFile = createPictureFile(true)
    if (storeImage(bitmap, pictureFile.absolutePath, format)) {
        when (shareType) {
            ShareType.SHARE_TYPE_QQ -> {
                ShareHelper.shareToQQ(context, pictureFile.absolutePath, VideoShareHelper.QQShareCallback(context, null))
            }
            ShareType.SHARE_TYPE_QZONE -> {
                ShareHelper.shareToQZone(context, pictureFile.absolutePath, VideoShareHelper.QQShareCallback(context, null))
            }
            // WECHAT passes 0 and TIMELINE passes 1 as the second argument. Any other share type
            // stores the file without sharing it.
            ShareType.SHARE_TYPE_WECHAT -> {
                ShareHelper.shareToWechat(context, 0, pictureFile.absolutePath, VideoShareHelper.WXShareCallback(context, null))
            }
            ShareType.SHARE_TYPE_TIMELINE -> {
                ShareHelper.shareToWechat(context, 1, pictureFile.absolutePath, VideoShareHelper.WXShareCallback(context, null))
            }
            else -> {
            }
        }
        result = true
    }
    return result
}


fun ImageUtil.decodeImage(resource: Resources, resId: Int, callback: ImageUtil.DecodeResourceCallback, isResize: Boolean) {
    // Forwards with size 0 and with the default request width and height of 0.
    decodeImage(resource, resId, callback, isResize, 0)
}

fun ImageUtil.decodeImage(resource: Resources, resId: Int, callback: ImageUtil.DecodeResourceCallback,
                          isResize: Boolean, size: Int, reqWidth: Int = 0, reqHeight: Int = 0) {
    // Weak references let the queued task run without keeping the callback or Resources alive.
    // They are resolved only when the task starts.
    val callbackWeakRef = WeakReference<ImageUtil.DecodeResourceCallback>(callback)
    val resWeakRef = WeakReference<Resources>(resource)
    ThreadManager.postOnFileThread(Runnable {
        val callbackStrongRef = callbackWeakRef.get()
        val resourceStrongRef = resWeakRef.get()
        // If the callback was collected, nothing is reported. If only Resources was collected, the
        // callback gets onError.
        if (callbackStrongRef != null && resourceStrongRef != null) {
            try {
                val bitmap: Bitmap? = if (isResize) {
                    decodeResource(resourceStrongRef, resId, size, reqWidth, reqHeight)
                } else {
                    decodeResourceNonResize(resourceStrongRef, resId)
                }
                // A null bitmap reports neither success nor error.
                bitmap?.run {
                    callbackStrongRef.onSuccess(this, resId)
                }
            } catch (e: Throwable) {
                callbackStrongRef.onError(e, resId)
            }
        } else {
            callbackStrongRef?.onError(Throwable("decodeImage Resources is null"), resId)
        }
    })
}
