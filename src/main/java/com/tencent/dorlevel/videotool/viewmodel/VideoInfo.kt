package com.tencent.dorlevel.videotool.viewmodel

/** One video clip of the video tool: the file it is in. */
class VideoInfo {
    var path: String? = null
}
