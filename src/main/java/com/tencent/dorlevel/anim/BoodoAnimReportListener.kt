package com.tencent.dorlevel.anim

import com.tencent.dorlevel.av.listener.VideoUserActionListener

/**
 * What the web page's player reports of a play: the anime and section (or video) played, when it
 * started, where it is and how long it has played (the spans the player traces, summed).
 */
class BoodoAnimReportListener : VideoUserActionListener {
    var animationId: String? = null
    var sectionId: String? = null
    var startTs: Long = 0L
    var currentPosition: Int = 0
    var playedDuration: Long = 0L

    override fun onTraceDuration(duration: Int, totalDuration: Int) {
        playedDuration += duration
    }
}
