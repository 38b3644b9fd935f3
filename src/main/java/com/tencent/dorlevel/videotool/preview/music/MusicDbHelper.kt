/*
 * Stores music metadata (local or downloaded tracks) in a database and reads it back, newest
 * first. Each write or query has a blocking "Sync" form plus a wrapper that runs it on the file
 * thread handler. The query wrappers then pass their result to the callback on the UI thread. The
 * paged query also deletes rows whose audio file no longer exists on disk.
 */
package com.tencent.dorlevel.videotool.preview.music

import com.tencent.dorlevel.data.db.MusicDbDataDao
import com.tencent.dorlevel.data.interfaces.DaoImpl
import com.tencent.dorlevel.thread.ThreadManager
import java.io.File

/**
 * 音乐临时缓存数据库Helper类
 */
class MusicDbHelper {

    companion object {
        const val TAG = "ReportDBHelper"
        const val DB_NAME = "video_tool.db"
    }

    private var dao = DaoImpl(MusicDbData::class.java, DB_NAME, false)

    fun saveMusic(songId: String, name: String, singer: String, cover: String, path: String, duration: Long) {
        // Fire-and-forget: the work runs later on the file thread and no completion is reported,
        // so a query posted afterwards sees the insert only because both go through the same
        // handler.
        ThreadManager.getFileThreadHandler().post {
            saveMusicSync(songId, name, singer, cover, path, duration)
        }
    }

    fun saveMusicSync(songId: String, name: String, singer: String, cover: String, path: String, duration: Long) {
        // Downloaded tracks keep their cover and are marked non-local; the current time is stamped
        // so the row sorts first in the listings.
        val data = MusicDbData(musicId = songId, name = name, singer = singer, cover = cover, path = path,
                duration = duration, isLocal = false, lastModified = System.currentTimeMillis())

        dao.insert(data)
    }

    fun saveLocalMusic(localId: String, name: String, singer: String, path: String, duration: Long) {
        ThreadManager.getFileThreadHandler().post {
            saveLocalMusicSync(localId, name, singer, path, duration)
        }
    }

    fun saveLocalMusicSync(localId: String, name: String, singer: String, path: String, duration: Long) {
        // Local tracks carry no cover and are flagged local, which is how they are told apart from
        // downloaded ones sharing the same table.
        val data = MusicDbData(musicId = localId, name = name, singer = singer,
                cover = null, path = path, duration = duration, isLocal = true, lastModified = System.currentTimeMillis())

        dao.insert(data)
    }

    fun updateMusic(data: MusicDbData) {
        ThreadManager.getFileThreadHandler().post {
            updateMusicSync(data)
        }
    }

    fun updateMusicSync(data: MusicDbData) {
        // Refreshing the timestamp moves the edited row to the front of the newest-first listings.
        data.lastModified = System.currentTimeMillis()
        dao.update(data)
    }

    fun deleteMusic(dataList: List<MusicDbData>) {
        ThreadManager.getFileThreadHandler().post {
            dao.delete(dataList)
        }
    }

    fun queryMusicData(songId: String, callback: (MusicDbData?) -> Unit) {
        ThreadManager.getFileThreadHandler().post {
            val data = queryMusicDataSync(songId)

            // The lookup runs off the UI thread, but the callback always runs on it, and gets null
            // when nothing matched.
            ThreadManager.postOnUiThread {
                callback.invoke(data)
            }
        }
    }

    fun queryMusicDataSync(songId: String): MusicDbData? {
        // A null query builder or an empty match both give null; when several rows share the id,
        // only the first returned is used.
        dao.queryBuilder()?.where(MusicDbDataDao.Properties.MusicId.eq(songId))?.list()?.let {
            return if (it.isNotEmpty()) it.first() else null
        }
        return null
    }

    fun queryMusicData(page: Int, pageSize: Int, callback: (List<MusicDbData>, isEnd: Boolean) -> Unit) {
        ThreadManager.getFileThreadHandler().post {
            val musicList = mutableListOf<MusicDbData>()
            val isEnd = queryMusicDataSync(page, pageSize, musicList)

            ThreadManager.postOnUiThread {
                callback.invoke(musicList, isEnd)
            }
        }
    }

    fun queryMusicDataSync(page: Int, pageSize: Int, resultList: MutableList<MusicDbData>): Boolean {
        // Offset is page times pageSize, e.g. page 2 with pageSize 10 skips the 20 newest rows and
        // reads the next 10.
        val result = dao.queryBuilder()?.orderDesc(MusicDbDataDao.Properties.LastModified)?.offset(page * pageSize)?.limit(pageSize)?.list()
                ?: emptyList()

        val toBeDeleted = mutableListOf<MusicDbData>()
        result.forEach {
            if (File(it.path).exists()) {
                resultList.add(it)
            } else {
                toBeDeleted.add(it)
            }
        }

        var isEnd = false
        // Rows whose file is gone are dropped from the result and deleted from the database, and
        // the page is queried again so later rows move up to fill it.
        if (toBeDeleted.isNotEmpty()) {
            dao.delete(toBeDeleted)
            // Clears this page's surviving rows so the recursive call, which re-reads the same
            // offset, does not add them twice.
            resultList.removeAll(result)
            return queryMusicDataSync(page, pageSize, resultList)
        } else {
            // End is reported only when no rows were deleted and the page came back short.
            isEnd = resultList.size < pageSize
        }

        return isEnd
    }

    fun queryAllMusicData(callback: (List<MusicDbData>) -> Unit) {
        ThreadManager.getFileThreadHandler().post {
            // Unlike the paged query, this reads every row and does not check whether the files
            // still exist.
            val musicList: List<MusicDbData> = dao.queryBuilder()?.orderDesc(MusicDbDataDao.Properties.LastModified)?.list()
                    ?: emptyList()

            ThreadManager.postOnUiThread {
                callback.invoke(musicList)
            }
        }
    }
}
