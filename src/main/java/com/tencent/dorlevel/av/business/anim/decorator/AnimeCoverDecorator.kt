package com.tencent.dorlevel.av.business.anim.decorator

import com.tencent.dorlevel.av.VideoViewDecorator
import com.tencent.dorlevel.av.controller.data.VideoSection
import com.tencent.dorlevel.av.decorator.BaseVideoDecorator
import com.tencent.dorlevel.av.listener.VideoStateChangedListener
import com.tencent.dorlevel.utils.view.setVisibility

/**
 * The anime's cover: shown over the player from the moment a section is picked until its first
 * frame arrives, and again when the anime changes; hidden as soon as the video shows.
 */
class AnimeCoverDecorator : BaseVideoDecorator(), VideoViewDecorator.AnimeCallback,
        VideoViewDecorator.RespondPlayerState, VideoStateChangedListener {

    override fun onPlayerBound() {
        videoView.addVideoStateChangeListener(this)
    }

    override fun onPlayerStart() {
        showCover(false)
    }

    override fun onPlayerAdStart() {
        showCover(false)
    }

    override fun onReceiveFirstIFrame() {
        showCover(false)
    }

    override fun onAnimeIdChanged(animeId: String?) {
        showCover(true)
    }

    override fun onAnimeStartPlay(section: VideoSection) {
        showCover(!videoView.isPlaying())
    }

    override fun onAnimeSectionChanged(sectionId: String?, section: VideoSection?, lastSection: VideoSection?) {
        showCover(true)
    }

    /**
     * Both the decorator and the player listener have onDestroy; this is the decorator's.
     */
    override fun onDestroy() {
        super<BaseVideoDecorator>.onDestroy()
    }

    private fun showCover(show: Boolean) {
        videoView.controller.thumbnail.setVisibility(show)
    }
}
