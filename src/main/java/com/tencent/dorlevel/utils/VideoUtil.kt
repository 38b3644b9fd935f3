package com.tencent.dorlevel.utils

import android.media.MediaMetadataRetriever

import com.tencent.dorlevel.report.ReportManager

object VideoUtil {

    fun getVideoSize(path: String): Array<Int> {
        // The value 1 is kept for any side whose metadata is missing or not numeric, or when the
        // retriever throws.
        var width = 1
        var height = 1
        try {
            val mediaMetadataRetriever = MediaMetadataRetriever()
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
            ReportManager.reportStatistics("publisher", "prepare",
                    "video_size", t.toString())
        }
        // Order is width first, then height.
        return arrayOf(width, height)
    }
}
