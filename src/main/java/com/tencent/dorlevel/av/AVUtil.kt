/*
 * Rewrites video URLs that contain the MP4 suffix to use the HLS suffix instead; other URLs are
 * returned unchanged.
 */
package com.tencent.dorlevel.av

import com.tencent.dorlevel.utils.extensions.replaceLast

object AVUtil {
    private const val HLS_SUFFIX = "f230.m3u8"

    private const val MP4_SUFFIX = "f30.mp4"

    fun replaceVideoUrl(videoUrl: String): String {
        return if (videoUrl.contains(MP4_SUFFIX)) {
            videoUrl.replaceLast(MP4_SUFFIX, HLS_SUFFIX)
        } else {
            videoUrl
        }
    }

    /**
     * Uses the same contains check as replaceVideoUrl, so it is true exactly when that method
     * rewrites.
     */
    fun canReplaceVideoUrl(videoUrl: String): Boolean {
        return videoUrl.contains(MP4_SUFFIX)
    }
}
