package com.tencent.dorlevel.recording.record.audio.audio

/**
 * The segment types whose audio goes into a recording's combined track (VoiceSegment.type):
 * 0 a line not recorded yet (its place is kept with silence), 1 the user's own recording,
 * 2 audio bundled with the downloaded source, 3 audio fetched from its url.
 */
object AudioSegmentType {
    fun typeA(): Int = 0
    fun typeB(): Int = 1
    fun typeC(): Int = 2
    fun typeD(): Int = 3
}
