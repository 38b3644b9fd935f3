package com.tencent.dorlevel.recording.record.audio.audio.data

/**
 * One audio segment as the audio tools read it; duration is in milliseconds.
 */
class AudioSegmentInfo {
    var type: Int = 0
    var audioFile: String = ""
    var duration: Int = 0
}
