/*
 * Adapts the shared video view for anime playback. When the root view is created, it sets
 * fullscreen orientation by style, registers as a message handler, and listens for preparing so it
 * can restore the cover and controls after a failed load. Section start and change callbacks push
 * cover, duration, length, title and share info into the view, and store the direction of the move
 * in the controller's sectionAction. Event 2 messages carry a target index and a failure flag.
 * Successful ones update the decorators' section id and notify the anime listener.
 */
package com.tencent.dorlevel.av.business.anim.decorator

import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.R
import com.tencent.dorlevel.av.VideoViewDecorator
import com.tencent.dorlevel.av.controller.BoodoVideoStyle
import com.tencent.dorlevel.av.controller.data.VideoSection
import com.tencent.dorlevel.av.controller.data.VideoShareInfo
import com.tencent.dorlevel.av.controller.viewmodel.Message
import com.tencent.dorlevel.av.controller.viewmodel.MessageHandler
import com.tencent.dorlevel.av.decorator.BaseVideoDecorator
import com.tencent.dorlevel.av.listener.VideoStateChangedListener
import com.tencent.dorlevel.av.video.BoodoVideoView
import com.tencent.dorlevel.hybrid.HybridHelper
import com.tencent.dorlevel.utils.view.setVisibility

class AnimeUiDecorator : BaseVideoDecorator(), MessageHandler, VideoViewDecorator.AnimeUiController, VideoViewDecorator.AnimeCallback {

    override fun onAnimeIdChanged(animeId: String?) {
    }

    override fun onRootViewCreated(rootView: BoodoVideoView) {
        // Landscape fullscreen is turned on for every style except TYPE_ANIM_PORTRAIT.
        videoView.setLandscapeOnFullscreen(videoView.videoStyle != BoodoVideoStyle.TYPE_ANIM_PORTRAIT)
        videoView.controller.messageDispatcher.addHandler(this)
        videoView.addVideoStateChangeListener(object : VideoStateChangedListener {
            override fun onPreparing() {
                // Only a failed load changes anything here, so a normal prepare leaves the
                // controls as they were.
                if (videoView.controller.viewModel.isLoadFailed()) {
                    // 显示封面
                    videoView.controller.thumbnail.setVisibility(true)
                    decorators.showCenterController(6)
                    decorators.topBottomBar.setVisibility(true)
                }
            }
        })
    }

    override fun handle(message: Message) {
        when (message.event) {
            2 -> {
                // Event 2 carries the target section index in first() and a failure flag in
                // second(). A failed switch returns before any state changes.
                val faild = message.second() as Boolean
                if (faild) {
                    return
                }
                val target = message.first() as Int
                // An index with no matching section is ignored silently.
                val next = videoView.viewModel.getSectionByIndex(target)
                if (next != null) {
                    decorators.setAnimeSectionId(next.sectionId)
                    decorators.animeListener?.onSectionChanged(next.sectionId)
                }
            }
        }
    }

    override fun setAnimeSectionUi(section: VideoSection?) {
        // A null section leaves the currently displayed info unchanged.
        if (null == section) return
        videoView.setDisplayInfo(section.coverImage, section.duration.toLong(),
                getVideoLength(section), section.title, getVideoShareInfo(section))
    }

    override fun onAnimeStartPlay(section: VideoSection) {
        setAnimeSectionUi(section)
        section.videoSource?.let { videoView.controller.setSelectedSectionBySource(it) }
    }

    override fun onAnimeSectionChanged(sectionId: String?, section: VideoSection?, lastSection: VideoSection?) {
        // Direction is recorded only when both sections are known. Otherwise sectionAction keeps
        // its previous value.
        if (section != null && lastSection != null) {
            setControllerSectionAction(section, lastSection)
        }
        setAnimeSectionUi(section)
    }

    override fun setAnimeCollectStatusUi(status: Int) {
        // Status 1 marks the item as collected, and any other value clears it.
        decorators.updateCollectStatus(status == 1)
    }

    private fun getVideoLength(section: VideoSection): Long {
        // Looks up the length for the current definition key, or "sd" when there is no player or
        // definition. A missing key falls back to the map's last value in iteration order, then 0.
        val definition = decorators.player?.getCurrentDefinition()?.definition ?: "sd"
        return section.lengthMap[definition] ?:
            section.lengthMap.values.lastOrNull() ?: 0
    }

    private fun getVideoShareInfo(section: VideoSection): VideoShareInfo? {
        val shareUrl = HybridHelper.getUrlConfig("share", "anim_detail")?.url ?: ""
        val placeHolderShareUrl = HybridHelper.getUrlConfig("share", "anim_mp")?.url ?: ""
        // Share info exists only when both URL configs are present and non-empty. Otherwise null
        // is passed to the view.
        return if (shareUrl.isNotEmpty() && placeHolderShareUrl.isNotEmpty()) {
            // Missing anime or section ids turn the placeholders into empty strings rather than
            // leaving them in the URL.
            val finalUrl = shareUrl.replace("[id]", decorators.animeId?: "")
                    .replace("[sectionId]", section.sectionId?: "")
            val placeHolderUrl = placeHolderShareUrl.replace("[id]", decorators.animeId?: "")
            // The title is the anime title (or the section title if there is none), a space, then
            // the section title. The pooled builder is recycled after toString.
            val titleBuilder = StringOptimizer.obtainStringBuilder()
            val title = titleBuilder
                    .append(decorators.animeInfo?.title ?: section.title ?: "")
                    .append(' ')
                    .append(section.title ?: "").toString()
            StringOptimizer.recycleStringBuilder(titleBuilder)
            VideoShareInfo(finalUrl, placeHolderUrl, title, decorators.context.getString(R.string.video_share_description), section.coverImage)
        } else {
            null
        }
    }

    private fun setControllerSectionAction(current: VideoSection, last: VideoSection) {
        videoView.controller.apply {
            // If last index is 3 and current is 4, the difference is -1, giving 1. If current is
            // 2, the difference is 1, giving 2. Any other gap, including the same index, gives 0.
            when (last.videoIndex - current.videoIndex) {
                -1 -> sectionAction = 1
                1 -> sectionAction = 2
                else -> sectionAction = 0
            }
        }
    }

}
