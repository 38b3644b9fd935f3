package com.tencent.dorlevel.av.business.anim.decorator

import com.tencent.dorlevel.av.VideoViewDecorator
import com.tencent.dorlevel.av.business.VideoBusinessListener
import com.tencent.dorlevel.av.business.anim.AnimeInfo
import com.tencent.dorlevel.av.business.anim.AnimePlayData
import com.tencent.dorlevel.av.business.anim.AnimeStateChangedListener
import com.tencent.dorlevel.av.controller.data.VideoSection
import com.tencent.dorlevel.av.decorator.BaseVideoDecorator
import com.tencent.dorlevel.av.video.BoodoVideoView

/**
 * What the anime player is playing: the anime, its info and its current section. A new anime id
 * is announced to the other anime decorators (the source decorator then loads the info and the
 * section list); once the current section is known it is set and played.
 */
class AnimeBaseDecorator : BaseVideoDecorator(), VideoViewDecorator.AnimeBase {

    private var animeId: String? = null
    private var currentSectionId: String? = null
    private var currentSection: VideoSection? = null
    private var animeInfo: AnimeInfo? = null
    private var animeListener: AnimeStateChangedListener? = null

    override fun onRootViewCreated(view: BoodoVideoView) {
        getDecorators().setAnimeCurrentSectionFetchedListener { section ->
            setAnimeCurrentSection(section)
            playSection(section)
        }
    }

    override fun onAddBusinessListener(listener: VideoBusinessListener) {
        if (listener is AnimeStateChangedListener) {
            animeListener = listener
        }
    }

    override fun setAnimeSectionId(sectionId: String?) {
        currentSectionId = sectionId
    }

    /**
     * The other decorators hear of the change with the section before it.
     */
    override fun setAnimeCurrentSection(section: VideoSection?) {
        val last = currentSection
        currentSection = section
        currentSectionId = section?.sectionId
        if (section != last) {
            getDecorators().onAnimeSectionChanged(section?.sectionId, section, last)
            animeListener?.onSectionChanged(section?.sectionId)
        }
    }

    override fun setAnimeInfo(animeInfo: AnimeInfo?) {
        this.animeInfo = animeInfo
    }

    override fun getAnimeId(): String? = animeId

    override fun getCurrentAnimeSectionId(): String? = currentSectionId

    override fun getCurrentAnimeSection(): VideoSection? = currentSection

    override fun getAnimeInfo(): AnimeInfo? = animeInfo

    override fun getAnimeListener(): AnimeStateChangedListener? = animeListener

    /**
     * The section id is taken first, so the section list loaded for a new anime finds it. For the
     * anime already shown, a section of the loaded list is played at once.
     */
    override fun startAnimation(animePlayData: AnimePlayData) {
        currentSectionId = animePlayData.sectionId
        if (animePlayData.animeId != animeId) {
            animeId = animePlayData.animeId
            animeInfo = null
            currentSection = null
            getDecorators().onAnimeIdChanged(animeId)
        } else {
            videoView.viewModel.sectionList?.find { it.sectionId == animePlayData.sectionId }?.let {
                setAnimeCurrentSection(it)
                playSection(it)
            }
        }
    }

    private fun playSection(section: VideoSection) {
        val source = section.videoSource ?: return
        videoView.setSource(source)
        videoView.start()
        getDecorators().onAnimeStartPlay(section)
    }
}
