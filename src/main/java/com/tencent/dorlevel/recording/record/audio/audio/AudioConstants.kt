package com.tencent.dorlevel.recording.record.audio.audio

/**
 * Constants of the recording's audio files.
 */
object AudioConstants {
    /** Marks a silent stretch in an audio list; the combiner inserts silence for it. */
    const val SILENCE_AUDIO_FILE = "silence"
    /** Length of one silent stretch, in seconds. */
    const val SILENCE_SECONDS = 0.5
    const val WAV_SUFFIX = ".wav"
    /** The name ending of an audio decoded to wav for the edits. */
    const val DEFAULT_SUFFIX = "_decode.wav"
    /** The name ending of a music cut to the recording's remainder. */
    const val CUT_SUFFIX = "_cut.wav"
}
