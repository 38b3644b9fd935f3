/*
 * Checks whether one post video may be preloaded and hands it to the shared SimpleQGPreloader, and
 * can clear that preloader's cache directory. preloadVideo first runs the config, Wi-Fi and
 * directory checks in checkCanPreload, then getPreloadParam turns the video into a PreloadParam or
 * rejects it. The cache directory path links the check, the cache file names and the clearing
 * step.
 */
package com.tencent.dorlevel.immersivevideo.preload

import android.text.TextUtils
import com.tencent.dorlevel.AppSettings
import com.tencent.dorlevel.config.data.CommonConfig
import com.tencent.dorlevel.thread.ThreadManager
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.NetworkUtil
import com.tencent.dorlevel.view.data.PostData
import com.tencent.qgplayer.rtmpsdk.vodpreload.PreloadParam
import com.tencent.qgplayer.rtmpsdk.vodpreload.SimpleQGPreloader
import java.io.File

object PreloadVideoHelper {
    const val TAG = "PreloadVideoHelper"

    /**
     * Computed once, when the object is first used; a missing config or missing key means
     * disabled.
     */
    private val ENABLE = run {
        val commonConfig = CommonConfig.getJson()
        val enablePreloadConfig = commonConfig?.optJSONObject("enable_preload_video")
        commonConfig != null && enablePreloadConfig != null && enablePreloadConfig.optBoolean("enable")
    }

    private fun checkCanPreload(): Boolean {
        var canPreload = ENABLE
        if (canPreload) {
            // Preloading also needs Wi-Fi, and it is refused if the cache directory is absent and
            // mkdirs fails.
            val isWifi = NetworkUtil.isNetworkAvailable() && NetworkUtil.isWifiConnection()
            canPreload = isWifi
            val fileDir = File(AppSettings.VIDEO_CACHE_DISK_PATH)
            if (!fileDir.exists()) {
                val result = fileDir.mkdirs()
                canPreload = canPreload && result
            }
            LogUtil.d(TAG, "checkCanPreload, canPreload = $canPreload")
        }
        return canPreload
    }

    fun preloadVideo(video: PostData.Video?) {
        if (video != null && checkCanPreload()) {
            val preloadParam = getPreloadParam(video)
            if (preloadParam != null) {
                val preloadParams = arrayOf(preloadParam)
                SimpleQGPreloader.getInstance().preloadVideos(preloadParams)
            }
        }
    }

    fun cancelPending() {
        SimpleQGPreloader.getInstance().cancelPending()
    }

    fun clearDiskCache() {
        // Runs on the file thread and deletes only the direct entries of the cache directory,
        // ignoring each delete's result.
        ThreadManager.fileThreadHandler.post {
            File(AppSettings.VIDEO_CACHE_DISK_PATH).takeIf { it.exists() }?.let { cacheDir ->
                cacheDir.listFiles()?.let { cachedFiles ->
                    for (file in cachedFiles) {
                        file.delete()
                    }
                }
            }
        }
    }

    private fun getPreloadParam(video: PostData.Video): PreloadParam? {
        val videoId = video.id
        val videoDefaultUrl = video.url
        if (TextUtils.isEmpty(videoDefaultUrl) || !videoDefaultUrl.startsWith(prefix = "http", ignoreCase = true)) {
            return null
        }

        if (video.player == 1) {
            val playType = getQGPlayerVodPlayType(videoDefaultUrl)
            // only m3u8 play type (3) is preloaded
            if (playType == 3) {
                // The id is appended to the path with no separator inserted.
                val cacheFilePath = "${AppSettings.VIDEO_CACHE_DISK_PATH}$videoId.cache"
                return PreloadParam(3, videoDefaultUrl, cacheFilePath)
            }
        }
        return null
    }

    private fun getQGPlayerVodPlayType(url: String): Int {
        return when {
            // ".m3u8" is tested first, so a URL containing both extensions maps to 3, and so does
            // a URL with neither.
            url.contains(".m3u8") -> 3
            url.contains(".mp4") -> 6
            else -> 3
        }
    }
}
