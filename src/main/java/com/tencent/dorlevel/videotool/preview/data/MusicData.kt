package com.tencent.dorlevel.videotool.preview.data

import java.io.Serializable
import java.lang.ref.WeakReference

/**
 * A track picked in the music library (handed back under "key_music"): its id, name, singer, cover and
 * file, its length, the start a segment plays from and whether it is a local file. The track playing now is held weakly.
 */
class MusicData : Serializable {
    var id = ""
    var name = ""
    var singer = ""
    var cover: Any? = null
    var musicPath = ""
    var duration = 0L
    var startPosition = 0L
    var isLocal = false

    companion object {
        private var playingMusic: WeakReference<MusicData>? = null

        fun setPlayingMusic(music: WeakReference<MusicData>?) {
            playingMusic = music
        }
    }
}
