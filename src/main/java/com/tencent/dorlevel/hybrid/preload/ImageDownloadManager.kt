/*
 * Only writes the image list it is given to the log at info level, building the message with a
 * pooled string builder.
 */
package com.tencent.dorlevel.hybrid.preload

import android.util.Log
import com.tencent.caster.lib.StringOptimizer

object ImageDownloadManager {

    private const val TAG = "ImageDownloadManager"

    fun downloadImages(images: List<String>) {
        val builder = StringOptimizer.obtainStringBuilder().append("downloadImages: ").append(images)
        StringOptimizer.recycleStringBuilder(builder)
        Log.i(TAG, builder.toString())
    }

}
