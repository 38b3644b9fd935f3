/*
 * Reacts to a section switch on the player view by storing the new id, refreshing the display and
 * resetting saved progress, then loading the section into the player and restarting playback and
 * reporting.
 */
package com.tencent.dorlevel.anim

import com.tencent.dorlevel.av.listener.SimpleVideoViewChangeListener
import com.tencent.dorlevel.av.player.BusinessVideoPlayer
import com.tencent.dorlevel.utils.LogUtil

class BoodoAnimSectionChangeListener(
        private val view: BoodoAnimPlayerView
) : SimpleVideoViewChangeListener() {

    override fun onSectionChanged(sectionId: String?) {
        LogUtil.d("BoodoAnimPlayerView", "onSectionChanged sectionId == $sectionId")
        view.currentSectionId = sectionId
        view.setCurrentSectionDisplay(view.currentSection)
        view.savePlayProgress(0)

        // Playback is paused before the section and source are swapped, and start is called only
        // after both are set.
        view.pause(true)
        view.currentSection?.let {
            (view.videoPlayer as? BusinessVideoPlayer)?.setSection(it)

            val sectionUrl = it.videoUrl
            if (sectionUrl != null) {
                view.setSource(sectionUrl)
            }
        }

        (view.videoPlayer as? BusinessVideoPlayer)?.setAnimation(view.animationId)
        view.start()
        view.reportUV(view.animationId, sectionId)
        view.playerReporter.sectionId = sectionId
    }

}
