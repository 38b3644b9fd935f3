package com.tencent.dorlevel.recording.voicecontroller.data

/**
 * One audio segment of a picture in a recording's configure.json (keys match the field names).
 * type tells where the audio comes from (2: bundled with the downloaded source, 3: fetched from
 * audiourl into the shared sound dir); duration is in seconds. orginaudiofile is the audio as recorded, before
 * the voice change (voicechangeid) and beautify (voicebeautifyid) effects made audiofile; pictureIndex (not kept)
 * is the picture the segment belongs to.
 */
class VoiceSegment(
    var type: Int = 0,
    var audiofile: String = "",
    var audiourl: String = "",
    var duration: Double = 0.0,
    var headurl: String = "",
    var words: String = "",
    var orginaudiofile: String = "",
    var voicechangeid: Int = 0,
    var voicebeautifyid: Int = 0
) {
    @Transient
    var pictureIndex: Int = 0
}
