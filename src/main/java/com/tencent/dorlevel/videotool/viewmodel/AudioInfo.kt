package com.tencent.dorlevel.videotool.viewmodel

/** The microphone track of one segment of the video tool: the file it is recorded to. */
class AudioInfo {
    var path: String? = null
}
