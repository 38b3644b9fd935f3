/*
 * Picks a camera size from the sizes the device supports, and builds file paths for captured
 * media. Type 1 means preview or picture and type 2 means video. Photos and videos go to a
 * "Laputa" folder under the public Pictures or Movies directory. Thumbnails go to the app's cache.
 * Every file name carries a timestamp to the second, so two calls within the same second give the
 * same path.
 */
package com.tencent.dorlevel.camera

import android.hardware.Camera
import android.os.Environment
import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.utils.LogUtil
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object CameraConfig {

    /**
     * Returns null if parameters is null or type is neither 1 nor 2. For example, with w=1280 and
     * h=720 the target ratio is about 1.78. A 640x480 size (ratio 1.33) is skipped, 1920x1080 has
     * a height difference of 360, and 1280x720 wins with 0. On ties the strict < keeps the earlier
     * size.
     */
    fun getOptimalSize(type: Int, parameters: Camera.Parameters?, w: Int, h: Int): Camera.Size? {
        val ASPECT_TOLERANCE: Double = 0.1
        val targetRatio = w.toDouble() / h
        var sizes: List<Camera.Size>? = null
        when (type) {
            1 -> sizes = parameters?.supportedPreviewSizes
            // Video sizes fall back to preview sizes when the device reports no separate video
            // list.
            2 -> sizes = parameters?.supportedVideoSizes ?: parameters?.supportedPreviewSizes
        }

        var optimalSize: Camera.Size? = null
        if (sizes != null) {
            var minDiff = Double.MAX_VALUE

            // Try to find an size match aspect ratio and size
            for (size in sizes) {
                val ratio = size.width.toDouble() / size.height
                if (Math.abs(ratio - targetRatio) > ASPECT_TOLERANCE) continue
                if (Math.abs(size.height - h) < minDiff) {
                    optimalSize = size
                    minDiff = Math.abs(size.height - h).toDouble()
                }
            }

            // Cannot find the one match the aspect ratio, ignore the requirement
            if (optimalSize == null) {
                // This second pass picks the closest height with no ratio check, so any non-empty
                // list yields a size.
                minDiff = Double.MAX_VALUE
                for (size in sizes) {
                    if (Math.abs(size.height - h) < minDiff) {
                        optimalSize = size
                        minDiff = Math.abs(size.height - h).toDouble()
                    }
                }
            }
        }
        return optimalSize
    }

    /**
     * Returns null unless external storage is mounted, type is 1 or 2, and the folder exists or
     * can be created.
     */
    fun getOutputMediaFile(type: Int): File? {
        var result: File? = null
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED, ignoreCase = true)) {
            var path = ""
            when (type) {
                1 -> path = Environment.DIRECTORY_PICTURES
                2 -> path = Environment.DIRECTORY_MOVIES
                else -> return result
            }
            val mediaStorageDir = File(Environment.getExternalStoragePublicDirectory(path), "Laputa")

            // Create the storage directory if it does not exist
            if (!mediaStorageDir.exists() && !mediaStorageDir.mkdirs()) {
                LogUtil.debug("CameraConfig", "create directory failed")
            } else {
                // Create a media file name
                val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
                // This local shadows the directory name above and holds the full file path.
                val path = when(type) {
                    1 -> StringOptimizer.obtainStringBuilder().
                            append(mediaStorageDir.path).append(File.separator)
                            .append("IMG_").append(timeStamp).append(".jpg").let {
                                StringOptimizer.recycleStringBuilder(it)
                                it.toString()

                            }
                    2 -> StringOptimizer.obtainStringBuilder().
                            append(mediaStorageDir.path).append(File.separator)
                            .append("VID_").append(timeStamp).append(".mp4").let {
                                StringOptimizer.recycleStringBuilder(it)
                                it.toString()
                            }
                    else -> {
                        return result
                    }
                }
                result = File(path)
            }
        }
        return result
    }

    fun getThumbnailPath(): String? {
        var result: String? = null
        // The double !! throws if the application object is not available yet.
        val cacheDir = File(BaseApplicationLike.getBaseApplication()!!.application!!.cacheDir, "thumbnails")
        // Returns null when the thumbnails folder is missing and cannot be created.
        if (!cacheDir.exists() && !cacheDir.mkdirs()) {
            LogUtil.debug("CameraConfig", "create directory failed")
        } else {
            val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
            result = cacheDir.path + File.separator + "THUMBNAIL_" + timeStamp + ".jpg"
        }
        return result
    }

}
