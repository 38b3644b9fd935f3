/*
 * Callbacks for voice playback starting and stopping, where the stop reason is one of the
 * constants below, and for segment deletion.
 */
package com.tencent.dorlevel.recording.voicecontroller.view

interface PlayStateChangeListener {

    companion object {
        const val PLAY_STATE_STOP_USER_STOP = 0
        const val PLAY_STATE_STOP_COMPLETION = 1
        const val PLAY_STATE_STOP_DAXI = 2
    }

    fun onPlayStart()

    // playState : 0 user stop.
    //             1 completion.
    //             2 daxi.
    fun onPlayStop(playState: Int)

    fun onWillDeleteSegment()

    fun onDidDeleteSegment(pos: Int?)
}
