/*
 * Saves a song as last used through MusicManager on the calling thread. It then reports the song
 * to the page on the UI thread as a bgmUploadAction event with a JSON payload.
 */
package com.tencent.dorlevel.hybrid.jsbridge

import com.tencent.hybrid.interfaces.IHybridView
import com.tencent.dorlevel.thread.ThreadManager
import com.tencent.dorlevel.utils.view.toJSONString
import com.tencent.dorlevel.utils.extensions.toSeconds
import com.tencent.dorlevel.videotool.preview.music.MusicManager

import java.lang.ref.WeakReference

internal class BgmUploadTask(private val localId: String, private val name: String, private val singer: String,
                             private val playUrl: String, private val duration: Long, private val webview: WeakReference<IHybridView>) : () -> Unit {
    override fun invoke() {
        MusicManager.saveMusicToLastUseSync(localId, name, singer, "", playUrl, duration, true)
        ThreadManager.postOnUiThread(Runnable {
            // The web view is held weakly, so if it has been collected the event is skipped; the
            // duration is sent converted to seconds.
            webview.get()?.dispatchJsEvent("bgmUploadAction", mapOf(
                    Pair("local_id", localId),
                    Pair("song_name", name),
                    Pair("song_play_url", playUrl),
                    Pair("song_play_time", duration.toSeconds().toLong()),
                    Pair("singer_name", singer)).toJSONString(), null)
        })
    }
}
