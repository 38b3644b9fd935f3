/*
 * Runnable that stops the given audio recorder and then releases it, in that order.
 */
package com.tencent.dorlevel.videotool.fragment

import com.tencent.ttpic.voicechanger.common.audio.AudioRecorderCompat

internal class CloseAudioRecorderTask(private val recorder: AudioRecorderCompat) : Runnable {
    override fun run() {
        recorder.stop(null)
        recorder.release()
    }
}
