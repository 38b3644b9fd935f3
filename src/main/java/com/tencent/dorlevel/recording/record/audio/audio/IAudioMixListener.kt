package com.tencent.dorlevel.recording.record.audio.audio

/** The end of a recording's audio mix (its voice, with the music if any, as the mix AAC file). */
interface IAudioMixListener {
    fun onMixSuccess()

    fun onMixFail()
}
