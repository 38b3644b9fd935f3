package com.tencent.dorlevel.videotool.viewmodel

/** A background track of the video tool: the file it plays. */
class MusicInfo {
    var path: String? = null
}
