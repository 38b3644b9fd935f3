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
    var type = 0
    var url = ""

    /** type is the track's action (2: picked on the web page); url is where a track not yet on the device is downloaded from. */
    constructor(type: Int, id: String, name: String, singer: String, cover: Any?, url: String?, musicPath: String?, isLocal: Boolean) {
        this.type = type
        this.id = id
        this.name = name
        this.singer = singer
        this.cover = cover
        this.url = url ?: ""
        this.musicPath = musicPath ?: ""
        this.isLocal = isLocal
    }

    constructor()

    /** The file is not on the device yet: only its url is known. */
    fun needDownload() = musicPath.isEmpty() && url.isNotEmpty()

    companion object {
        private var playingMusic: WeakReference<MusicData>? = null

        fun getPlayingMusic(): WeakReference<MusicData>? = playingMusic

        fun setPlayingMusic(music: WeakReference<MusicData>?) {
            playingMusic = music
        }
    }
}
