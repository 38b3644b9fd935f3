package com.tencent.dorlevel.recording.record.audio.audio.data

/**
 * One picture of a recording as the audio tools read it: the picture and its audio segments.
 */
class RecordItemInfo {
    var picFile: String = ""
    var picUrl: String = ""
    var segments: ArrayList<AudioSegmentInfo>? = null
}
