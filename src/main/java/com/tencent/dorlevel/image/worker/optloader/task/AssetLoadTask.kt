package com.tencent.dorlevel.image.worker.optloader.task

import android.content.Context
import com.tencent.dorlevel.image.model.ImageLoadException
import com.tencent.dorlevel.image.image.IImageLoadCallback
import com.tencent.dorlevel.image.worker.optloader.OptImageLoader
import com.tencent.dorlevel.utils.Logger2

class AssetLoadTask(loader: OptImageLoader, url: String, callback: IImageLoadCallback?)
    : BaseLoadTask(loader, url, callback) {

    companion object {
        private const val TAG = "AssetLoadTask"
    }

    override fun doLoadJob() {
        callbackRef.get()?.onStart()
        val data = readAsset(OptImageLoader.context, url!!.substring("asset://".length))
        if (data != null && data.isNotEmpty()) {
            val loader = loaderRef.get()
            if (loader != null) {
                // When processRawData returns false, this method reports nothing further.
                if (loader.processRawData(data, data.size, callbackRef.get())) {
                    callbackRef.get()?.onSuccess()
                }
            } else {
                // The loader is no longer available, so this uses a code distinct from the read
                // failure below.
                callbackRef.get()?.onError(60009, ImageLoadException(60009))
            }
        } else {
            // asset could not be read or is empty
            callbackRef.get()?.onError(60002, ImageLoadException(60002))
        }
    }

    private fun readAsset(context: Context, path: String): ByteArray? {
        return try {
            // Any Throwable, including a missing asset, is logged and becomes null, which
            // doLoadJob reports as 60002. An empty path gives null without opening anything.
            if (path.isNotEmpty()) context.assets.open(path).use { stream -> stream.readBytes() } else null
        } catch (e: Throwable) {
            Logger2.log(TAG, "readAsset throw: $e")
            null
        }
    }
}
