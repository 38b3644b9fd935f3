package com.tencent.dorlevel.videotool.viewmodel

/**
 * One segment of the video tool's work: its video, its background track or microphone track, and where
 * it came from (3: a draft's source).
 */
class RecordingInfo {
    var videoInfo: VideoInfo? = null
    var musicInfo: MusicInfo? = null
    var audioInfo: AudioInfo? = null
    var from = 0
}
