/*
 * Manages background music for the video tool. It builds repeatable file names and paths under one
 * download directory and registers downloaded files with an LRU file cache. It keeps a database
 * list of recently used tracks: saving a track updates the record with the same id or inserts a
 * new one. Only an insert trims the list to CACHE_SIZE entries. Opening the music library launches
 * a hybrid page, passing the current track as URL parameters.
 */
package com.tencent.dorlevel.videotool.preview.music

import android.content.Context
import android.net.Uri

import com.tencent.dorlevel.AppSettings
import com.tencent.dorlevel.config.data.CommonConfig
import com.tencent.dorlevel.hybrid.HybridHelper
import com.tencent.dorlevel.storage.FileLruCache
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.MD5Util
import com.tencent.dorlevel.utils.UrlUtil
import com.tencent.dorlevel.videotool.preview.data.MusicData

import java.io.File

object MusicManager {

    var TAG = "MusicManager"
    val MUSIC_DOWNLOAD_DIR = AppSettings.SDCARD_PATH + "video_tool/music/"
    // 音频缓存数量
    private const val CACHE_SIZE = 50
    // 音乐库url
    private const val MUSIC_LIB_URL = "https://music-lib.example/gc/pages/app/ugc/bgmSelect.html"

    val db = MusicDbHelper()

    /**
     * The file cache over the download directory is opened when the object is first used, with a
     * limit of 50.
     */
    val cache = FileLruCache.open(File(MUSIC_DOWNLOAD_DIR), 50)

    /**
     * 判断音频是否已下载
     */
    fun isMusicDownloaded(musicId: String, musicName: String, musicUrl: String): Boolean {
        return File(MUSIC_DOWNLOAD_DIR, getMusicFileName(musicId, musicName, musicUrl)).exists()
    }

    /**
     * 获取音频文件名
     */
    fun getMusicFileName(musicId: String, musicName: String, musicUrl: String): String {
        // For example, id "7" with URL ".../a/song.mp3" gives "7_<md5 of name>_song.mp3". The same
        // inputs always give the same name, so isMusicDownloaded and getMusicFilePath point at the
        // same file.
        return musicId + "_" + MD5Util.md5(musicName) + "_" + Uri.parse(musicUrl).lastPathSegment
    }

    /**
     * 获取音频文件路径
     */
    fun getMusicFilePath(musicId: String, musicName: String, musicUrl: String): String {
        return File(MUSIC_DOWNLOAD_DIR, getMusicFileName(musicId, musicName, musicUrl)).absolutePath
    }

    /**
     * 添加音频文件到缓存目录
     */
    fun addMusicFileToCache(file: File) {
        cache.put(file)
    }

    /**
     * 保存音频到上次使用列表，如果超过 50 个时，删除多余的音频
     */
    fun saveMusicToLastUse(data: MusicData) {
        // A null cover is stored as an empty string.
        saveMusicToLastUse(data.id, data.name, data.singer, data.cover?.toString() ?: "", data.musicPath, data.duration, data.isLocal)
    }

    /**
     * 保存音频到上次使用列表，如果超过 50 个时，删除多余的音频
     */
    fun saveMusicToLastUse(id: String, name: String, singer: String = "", cover: String = "", path: String = "", duration: Long = 0, isLocal: Boolean = false) {
        // The record arrives through a callback. On update, only name, cover, path and duration
        // are overwritten; singer and isLocal are ignored.
        db.queryMusicData(id) {
            it?.run {
                this.name = name
                this.cover = cover
                this.path = path
                this.duration = duration
                db.updateMusic(this)
            } ?: run {
                if (isLocal) {
                    db.saveLocalMusic(id, name, singer, path, duration)
                } else {
                    db.saveMusic(id, name, singer, cover, path, duration)
                }

                // Trimming follows only an insert, since an update does not change the record
                // count.
                trimToSize(CACHE_SIZE)
            }
        }
    }
    
    /**
     * 保存音频到上次使用列表同步，如果超过 50 个时，删除多余的音频
     */
    fun saveMusicToLastUseSync(id: String, name: String, singer: String = "", cover: String = "", path: String = "", duration: Long = 0, isLocal: Boolean = false) {
        // Follows the same update-or-insert rules, but the lookup and write return directly
        // instead of through callbacks.
        db.queryMusicDataSync(id)?.run {
            this.name = name
            this.cover = cover
            this.path = path
            this.duration = duration
            db.updateMusicSync(this)
        } ?: run {
            if (isLocal) {
                db.saveLocalMusicSync(id, name, singer, path, duration)
            } else {
                db.saveMusicSync(id, name, singer, cover, path, duration)
            }

            trimToSize(CACHE_SIZE)
        }
    }

    /**
     * 打开音乐库页面，传入当前音乐时附带其参数
     */
    fun openMusicLib(context: Context?, data: MusicData? = null) {
        LogUtil.buryPoint(TAG, "[ID64753587] openMusicLib action=click;name=openMusicLib")
        context?.run {
            // A configured URL takes precedence over the built-in default.
            var url = CommonConfig.optString("video_tool", "music_lib_url", MUSIC_LIB_URL)
            data?.run {
                // Values are URI-encoded so that names containing & or = cannot break the query
                // string; isLocal is sent as 1 or 0.
                url = UrlUtil.addParamToUrl(url, "id=${Uri.encode(id)}&isLocal=${if (isLocal) 1 else 0}&name=${Uri.encode(name)}")
            }
            // 105 is the request code the caller receives with the page's result.
            HybridHelper.openHybridActivityForResult(this, 105, url)
        }

        // This point is logged even when context is null and nothing opens.
        LogUtil.buryPoint(TAG, "[ID64753587] openMusicLib action=openMusicWeb")
    }

    // 删除超出 size 数量的音频记录
    private fun trimToSize(size: Int) {
        db.queryAllMusicData {
            // With 53 records and size 50, the last 3 in the returned list are deleted.
            if (it.size - size > 0) {
                db.deleteMusic(it.takeLast(it.size - size))
            }
        }
    }
}
