/*
 * Reads a local video's pixel dimensions with MediaMetadataRetriever and corrects them for
 * rotation, so the result matches how the video is displayed. If anything fails, the error is
 * logged and reported. The caller then gets the 576 by 1024 fallback, or whatever values were read
 * before the failure.
 */
package com.tencent.nijigen.utils

import android.media.MediaMetadataRetriever
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.nijigen.reporting.report

object VideoUtil {
    
    fun getVideoSize(path: String): Array<Int> {
        // This fallback size is returned unchanged if setDataSource or a metadata read throws.
        var width = 576
        var height = 1024
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(path)
            height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toIntOrNull() ?: 1024
            width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toIntOrNull() ?: 576

            val orientation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)
            LogUtil.d("VideoUtil", "before correct orientation, get video size width is $width,height is $height,orientation is $orientation.")

            // 视频旋转90°或270°时交换宽高
            if (orientation == "90" || orientation == "270") {
                // Swaps the two values without a temporary: with width 576 and height 1024, height
                // becomes 1600, width becomes 1024, then height becomes 576.
                height += width
                width = height - width
                height -= width
            }

            LogUtil.d("VideoUtil", "after correct orientation, get video size width is $width,height is $height.")
        } catch (e: Throwable) {
            LogUtil.e("VideoUtil", "get video size error $e")
            ReportManager2.report("publisher", "prepare", "video_size", e.toString())
        } finally {
            // A failure in release is swallowed so it cannot replace the computed result.
            runCatching { retriever.release() }
        }

        return arrayOf(width, height)
    }
}
