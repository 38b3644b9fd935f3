package com.tencent.dorlevel.download.common

import com.tencent.dorlevel.download.comics.db.ComicDBHelper
import com.tencent.dorlevel.download.comics.db.SectionData
import com.tencent.dorlevel.utils.LogUtil
import okhttp3.OkHttpClient
import okhttp3.Request
import com.tencent.dorlevel.login.AccountUtil
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

/**
 * The download helpers the offline players and the download tasks use (taken from
 * download/common/Utils.kt, which is not in the build).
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

    /** The download directory of a comic's section: <downloads>/<comicId>/<sectionId>. */
    fun getComicSectionDataFilePath(comicId: String, sectionId: String): String {
        return buildString {
            append(DownLoadConstants.DIR_PATH).append(File.separator).append(comicId).append(File.separator).append(sectionId)
        }
    }

    /** The download directory of an animation's section at a resolution: <downloads>/<comicId>/<sectionId>/<resolution>. */
    fun getAnimationSectionDataFilePath(comicId: String, sectionId: String, resolution: Int): String {
        return getComicSectionDataFilePath(comicId, sectionId) + File.separator + resolution
    }

    /** The bytes as lowercase hex, two digits a byte ("0aff" for 10, -1). */
    fun byteHexToStringHex(bytes: ByteArray?): String {
        if (bytes == null) {
            return ""
        }
        val sb = StringBuilder(bytes.size * 2)
        bytes.forEach { sb.append(String.format("%02x", it)) }
        return sb.toString()
    }

    /** The download directory of a section; an animation's has its resolution level below it. */
    fun getSectionDataFilePath(sectionData: SectionData): String {
        return if (sectionData.comicOrAnimationType == 0) {
            getComicSectionDataFilePath(sectionData.comicId, sectionData.sectionId)
        } else {
            getAnimationSectionDataFilePath(sectionData.comicId, sectionData.sectionId, sectionData.resolution)
        }
    }

    /** comicId to the ids of its sections that other accounts also downloaded (preloadAllSectionData). */
    private val otherUserSectionDataCache = ConcurrentHashMap<String, MutableSet<String>>()

    /** Learns which sections other accounts hold, so deleting one of ours keeps their files. */
    fun preloadAllSectionData() {
        val myUin = AccountUtil.getUid().toString()
        ComicDBHelper().queryAllSections { sections ->
            sections.filter { it.uin != myUin }.forEach {
                otherUserSectionDataCache.getOrPut(it.comicId) { ConcurrentHashMap.newKeySet() }.add(it.sectionId)
            }
        }
    }

    fun clear() {
        otherUserSectionDataCache.clear()
    }

    /**
     * Forgets this account's rows of a section and, when deleteFile, its directory, unless another
     * account (as preloaded) holds the section too.
     */
    fun deleteSection(sectionData: SectionData, deleteFile: Boolean) {
        ComicDBHelper().deleteSection(sectionData)
        if (deleteFile && otherUserSectionDataCache[sectionData.comicId]?.contains(sectionData.sectionId) != true) {
            File(getSectionDataFilePath(sectionData)).deleteRecursively()
        }
    }

    /** The local playlist of a downloaded video section: playList.m3u8 in its download directory. */
    fun getVideoPlayFileUrl(sectionData: SectionData): String {
        return buildString {
            append("file://").append(sectionData.dirPath).append(File.separator).append("playList.m3u8")
        }
    }
}
