package com.tencent.dorlevel.videotool.viewmodel

/**
 * A background track of the video tool: its id, name, file, singer and cover, the part of it a segment
 * plays (from startPosition for duration ms) and its volume.
 */
data class MusicInfo(var id: String = "", var name: String = "", var path: String? = null, var singer: String = "",
                     var cover: String = "", var duration: Long = 0L, var startPosition: Long = 0L, var volume: Float = 1.0f)
