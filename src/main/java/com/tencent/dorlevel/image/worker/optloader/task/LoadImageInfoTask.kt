/*
 * Reads an image's dimensions: doLoadJob prepares the source, optionally starts an animatable
 * decoder, and reads its width and height, catching any failure into tr. onLoadJobEnd then stores
 * the size on the source and reports it, or reports the error, before releasing.
 */
package com.tencent.dorlevel.image.worker.optloader.task

import com.tencent.dorlevel.image.image.IImageLoadCallback
import com.tencent.dorlevel.image.interfaces.AnimatableImage
import com.tencent.dorlevel.image.model.LoadTask
import com.tencent.dorlevel.image.worker.optloader.data.SourceData

class LoadImageInfoTask(
        var source: SourceData?,
        var callback: IImageLoadCallback?,
        val autoPlay: Boolean) : LoadTask() {
    var width: Int = 0
    var height: Int = 0
    var tr: Throwable? = null

    override fun doLoadJob() {
        source?.run {
            try {
                prepare()
                if (autoPlay) {
                    // 获取信息时自动播放AnimatableImage
                    (decoder as? AnimatableImage)?.start()
                }
                // A null decoder yields 0 for both sizes, which still counts as success because tr
                // stays null.
                width = decoder?.getWidth() ?: 0
                height = decoder?.getHeight() ?: 0
            } catch (t: Throwable) {
                tr = t
            }
        }
    }

    override fun onLoadJobCancelled() {
        release()
    }

    override fun onLoadJobStart() {
        callback?.onLoadStart(0, null)
    }

    override fun onLoadJobEnd() {
        if (tr == null) {
            source?.run {
                imageWidth = width
                imageHeight = height
            }
            callback?.onImageSize(width, height)
        } else {
            // Any caught throwable is reported with error code 60008.
            callback?.onLoadError(60008, tr)
        }
        callback?.onLoadFinish(0, null, tr == null, tr)
        release()
    }

    override fun release() {
        // Clears the source's link to this task, then drops both references so later callback
        // calls do nothing.
        source?.task = null
        source = null
        callback = null
    }
}
