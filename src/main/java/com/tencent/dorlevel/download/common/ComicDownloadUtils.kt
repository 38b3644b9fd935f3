package com.tencent.dorlevel.download.common

import com.tencent.dorlevel.download.comics.db.SectionData
import com.tencent.dorlevel.utils.LogUtil
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * The download helpers the offline players use (taken from download/common/Utils.kt, which is not
 * in the build).
 */
object ComicDownloadUtils {
    private const val TAG = "ComicDownloadUtils"

    /**
     * The body of url, or an empty array when the request fails (status, missing body, exception).
     * Blocking: not for the main thread.
     */
    fun getContentFromNet(url: String): ByteArray {
        val okHttpClient = OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .build()
        return try {
            val request = Request.Builder().url(url).build()
            okHttpClient.newCall(request).execute().use {
                if (it.isSuccessful) {
                    it.body()?.bytes() ?: ByteArray(0)
                } else {
                    LogUtil.error(TAG, "getContentFromNet failed ${it.message()}")
                    ByteArray(0)
                }
            }
        } catch (e: Throwable) {
            LogUtil.error(TAG, "getContentFromNet error ${e.message}")
            ByteArray(0)
        }
    }

    /** The local playlist of a downloaded video section: playList.m3u8 in its download directory. */
    fun getVideoPlayFileUrl(sectionData: SectionData): String {
        return buildString {
            append("file://").append(sectionData.dirPath).append(File.separator).append("playList.m3u8")
        }
    }
}
