package com.tencent.dorlevel.image.worker.optloader.task

import com.tencent.dorlevel.image.model.ImageLoadException
import com.tencent.dorlevel.image.image.IImageLoadCallback
import com.tencent.dorlevel.image.worker.optloader.OptImageLoader
import com.tencent.dorlevel.utils.CryptUtil
import com.tencent.dorlevel.utils.Logger2
import java.io.File

class FileLoadTask(loader: OptImageLoader, url: String, callback: IImageLoadCallback?)
    : BaseLoadTask(loader, url, callback) {

    companion object {
        private const val TAG = "FileLoadTask"
    }

    /**
     * Set by setBaseKey and read only inside readFile.
     */
    private var baseKey = ""

    override fun doLoadJob() {
        callbackRef.get()?.onStart()
        val data = readFile(url!!.substring("file://".length))
        if (data != null && data.isNotEmpty()) {
            val loader = loaderRef.get()
            if (loader != null) {
                if (loader.processRawData(data, data.size, callbackRef.get())) {
                    callbackRef.get()?.onSuccess()
                }
            } else {
                // The loader is no longer available, so this uses a code distinct from the read
                // failure.
                callbackRef.get()?.onError(60009, ImageLoadException(60009))
            }
        } else {
            // file could not be read or is empty
            callbackRef.get()?.onError(60003, ImageLoadException(60003))
        }
    }

    /**
     * Returns the task itself so the call can be chained onto the constructor.
     */
    fun setBaseKey(baseKey: String): FileLoadTask {
        this.baseKey = baseKey
        return this
    }

    private fun readFile(path: String): ByteArray? {
        return try {
            // Any Throwable from reading the file or from CryptUtil is logged and becomes null,
            // which doLoadJob reports as 60003.
            if (path.isNotEmpty()) CryptUtil.encrypt(baseKey, File(path).readBytes()) else null
        } catch (e: Throwable) {
            Logger2.log(TAG, "readFile throw: $e")
            null
        }
    }
}
