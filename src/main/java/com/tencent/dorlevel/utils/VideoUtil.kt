/*
 * Helpers for local video files. One reads a video's width and height with a
 * MediaMetadataRetriever and uses 1 for any value it cannot get. The other copies a video into the
 * public Movies folder and passes the copy to the media scanner.
 */
package com.tencent.dorlevel.utils

import android.content.Context
import android.media.MediaMetadataRetriever
import android.media.MediaScannerConnection
import android.os.Environment
import java.io.File

import com.tencent.dorlevel.report.ReportManager

object VideoUtil {

    /**
     * Returns [width, height]. Each value starts at 1 and stays 1 if its metadata key is missing
     * or not numeric, so callers never get zero.
     */
    fun getVideoSize(path: String): Array<Int> {
        var width = 1
        var height = 1
        val mediaMetadataRetriever = MediaMetadataRetriever()
        try {
            mediaMetadataRetriever.setDataSource(path)
            height = mediaMetadataRetriever.extractMetadata(
                MediaMetadataRetriever
                    .METADATA_KEY_VIDEO_HEIGHT
            )?.toIntOrNull() ?: 1
            width = mediaMetadataRetriever.extractMetadata(
                MediaMetadataRetriever
                    .METADATA_KEY_VIDEO_WIDTH
            )?.toIntOrNull() ?: 1
        } catch (t: Throwable) {
            LogUtil.e("VideoUtil", "get video size error $t")
            // A failure is logged and reported as a statistic rather than thrown, and the caller
            // gets whatever was read before the failure.
            ReportManager.reportStatistics("publisher", "prepare",
                    "video_size", t.toString())
        } finally {
            // The retriever is released on every path, and a failure while releasing is ignored.
            runCatching { mediaMetadataRetriever.release() }
        }
        return arrayOf(width, height)
    }

    /**
     * Copies the video into the public Movies folder under a new name and has the media scanner
     * add it, so it shows in the gallery. Blocking (a file copy). False when it could not be copied.
     */
    fun saveVideoToAlbum(context: Context, videoPath: String): Boolean {
        val source = File(videoPath)
        if (!source.isFile) {
            LogUtil.w("VideoUtil", "save to album: no video at $videoPath")
            return false
        }
        return try {
            val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)
            dir.mkdirs()
            // "clip.mov" keeps the mov extension, while "clip" with no extension is saved as an
            // mp4 file.
            val extension = source.extension.ifEmpty { "mp4" }
            val target = File(dir, "VID_${System.currentTimeMillis()}.$extension")
            // copyTo does not overwrite, so an existing target throws and the catch below returns
            // false.
            source.copyTo(target)
            MediaScannerConnection.scanFile(context.applicationContext, arrayOf(target.absolutePath), null, null)
            true
        } catch (e: Exception) {
            LogUtil.e("VideoUtil", "save $videoPath to album failed: $e")
            false
        }
    }
}
