package com.tencent.dorlevel.recording.voicecontroller.data

/**
 * One audio segment of a picture in a recording's configure.json (keys match the field names).
 * type tells where the audio comes from (2: bundled with the downloaded source, 3: fetched from
 * audiourl into the shared sound dir); duration is in seconds.
 */
class VoiceSegment(
    var type: Int = 0,
    var audiofile: String = "",
    var audiourl: String = "",
    var duration: Double = 0.0,
    var headurl: String = "",
    var words: String = ""
)
