/*
 * Builds background-music data for the plugin's music panel. invoke checks on the calling thread
 * whether the song is already downloaded, then posts to the UI thread. There a MusicData holding
 * the song fields, the converted duration and the start position is handed to the panel.
 */
package com.tencent.dorlevel.hybrid.jsbridge

import com.tencent.dorlevel.thread.ThreadManager
import com.tencent.dorlevel.utils.extensions.toMilliSeconds
import com.tencent.dorlevel.videotool.preview.data.MusicData
import com.tencent.dorlevel.videotool.preview.music.MusicManager

/**
 * 发送控制bgm事件的线程
 *
 * @property plugin ComicMediaPlugin
 * @property songId String
 * @property name String
 * @property url String
 * @property singer String
 * @property cover Any?
 * @property duration Int
 * @property startTime Long
 */
internal class BgmControlTask(val plugin: ComicMediaPlugin, private val songId: String, private val name: String,
                              private val url: String, val singer: String, private val cover: Any?,
                              val duration: Int, val startTime: Long) : () -> Unit {
    override fun invoke() {
        // The download check runs before posting, so only its boolean result crosses to the UI
        // thread; the path lookup happens inside the posted block.
        val sync = MusicManager.isMusicDownloaded(songId, name, url)
        ThreadManager.postOnUiThread(Runnable {
            //已经下载好了的bgm
            if (sync) {
                val localPath = MusicManager.getMusicFilePath(songId, name, url)
                // If the plugin has no music panel when the block runs, the data is dropped
                // without notice.
                plugin.musicPanel?.also {
                    val action = 2
                    val musicData = MusicData(action, songId, name, singer, cover, url, localPath, false)
                    musicData.duration = duration.toMilliSeconds()
                    musicData.startPosition = startTime
                    it.setMusicData(musicData)
                }
            } else {
                plugin.musicPanel?.also {
                    val action = 2
                    // Not downloaded yet: same data as the branch above, but the local path is
                    // null, so the panel gets only the remote url.
                    val musicData = MusicData(action, songId, name, singer, cover, url, null, false)
                    musicData.duration = duration.toMilliSeconds()
                    musicData.startPosition = startTime
                    it.setMusicData(musicData)
                }
            }
        })
    }
}
