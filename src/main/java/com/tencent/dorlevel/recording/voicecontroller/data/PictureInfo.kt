package com.tencent.dorlevel.recording.voicecontroller.data

/**
 * One picture of a recording with its audio segments, as stored in configure.json. fromType is the
 * value RecordingSourceManager.getLocalPicPath takes to find the local copy of picurl.
 */
class PictureInfo(
    var picfile: String = "",
    var dataarray: ArrayList<VoiceSegment> = ArrayList(),
    var index: Int = 0,
    var picurl: String = "",
    var fromType: Int = 0
)
