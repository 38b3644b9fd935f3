package com.tencent.dorlevel.av.business.anim.decorator

import com.tencent.dorlevel.av.VideoViewDecorator
import com.tencent.dorlevel.av.business.anim.AnimePlayData
import com.tencent.dorlevel.av.controller.VideoController
import com.tencent.dorlevel.av.controller.toolbar.CommonTopAndBottomBar
import com.tencent.dorlevel.av.controller.viewmodel.Message
import com.tencent.dorlevel.av.controller.viewmodel.MessageHandler
import com.tencent.dorlevel.av.decorator.BaseVideoDecorator
import com.tencent.dorlevel.av.listener.VideoStateChangedListener

/**
 * Plays the sections (episodes) of the video: the one picked in the section panel (event 2), the
 * next one from the tool bar's next button, and the next one when a section ends. For an anime the
 * section goes through the anime decorators (which set it current and play it); otherwise its
 * source is played directly.
 */
class AnimeSectionDecorator : BaseVideoDecorator(), MessageHandler, VideoViewDecorator.RespondPlayerState,
        VideoStateChangedListener {

    override fun onControllerCreated(controller: VideoController) {
        controller.messageDispatcher.addHandler(this)
        (getDecorators().topBottomBar as? CommonTopAndBottomBar)?.next?.setOnClickListener {
            playNextSection()
        }
    }

    override fun onPlayerBound() {
        videoView.addVideoStateChangeListener(this)
    }

    override fun onPlayerStart() {
    }

    override fun onPlayerAdStart() {
    }

    override fun handle(message: Message) {
        when (message.event) {
            2 -> {
                // (index, failed): a failed switch plays nothing.
                if (message.second<Boolean>()) return
                playSection(message.first<Int>())
            }
        }
    }

    override fun onCompletion() {
        playNextSection()
    }

    /**
     * Both the decorator and the player listener have onDestroy; this is the decorator's.
     */
    override fun onDestroy() {
        super<BaseVideoDecorator>.onDestroy()
    }

    private fun playNextSection() {
        val viewModel = videoView.viewModel
        if (viewModel.hasNextSection()) {
            playSection(viewModel.nextSectionIndex())
        }
    }

    private fun playSection(index: Int) {
        val viewModel = videoView.viewModel
        val section = viewModel.getSectionByIndex(index) ?: return
        viewModel.currentSectionIndex = index
        getDecorators().setNextButtonState(viewModel.hasNextSection())
        val animeId = getDecorators().animeId
        if (animeId != null) {
            getDecorators().startAnimation(AnimePlayData(animeId, section.sectionId))
        } else {
            val source = section.videoSource ?: return
            videoView.setSource(source)
            videoView.start()
        }
    }
}
