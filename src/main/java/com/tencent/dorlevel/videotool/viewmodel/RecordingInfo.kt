package com.tencent.dorlevel.videotool.viewmodel

/** One segment of the video tool's work: its video and where it came from (3: a draft's source). */
class RecordingInfo {
    var videoInfo: VideoInfo? = null
    var from = 0
}
