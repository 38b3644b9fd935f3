/*
 * Saves how far an anime has played as read progress and marks the matching locally stored section
 * as read. Stopping the page saves the player's current position, and a section change saves
 * position 0. A save happens only when decorators supply the anime info, the current section id
 * and the current section, and both ids are non-blank.
 */
package com.tencent.dorlevel.av.business.anim.decorator

import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.av.VideoViewDecorator
import com.tencent.dorlevel.av.controller.data.VideoSection
import com.tencent.dorlevel.av.decorator.BaseVideoDecorator
import com.tencent.dorlevel.data.ExtraInfo
import com.tencent.dorlevel.data.MangaProgressHelper
import com.tencent.dorlevel.download.comics.db.ComicDBHelper

/**
 * 记录动画播放进度
 */
class AnimeProgressDecorator : BaseVideoDecorator(), VideoViewDecorator.AnimeCallback, VideoViewDecorator.AnimeProgressSaver {

    companion object

    /**
     * Null until setAnimeExtraInfo is called; it is passed unchanged into every progress update.
     */
    private var extraInfo: ExtraInfo? = null
    
    override fun onAnimeStartPlay(section: VideoSection) {
    }

    override fun setAnimeExtraInfo(extra: ExtraInfo?) {
        extraInfo = extra
    }

    override fun onPageStop() {
        // A missing player still saves, with position 0.
        val position = decorators.player?.currentPosition ?: 0
        decorators.saveAnimePlayProgress(position)
    }

    override fun onAnimeSectionChanged(sectionId: String?, section: VideoSection?, lastSection: VideoSection?) {
        // Position 0 is stored against whichever section decorators report as current when this
        // runs.
        saveAnimePlayProgress(0)
    }

    override fun onAnimeIdChanged(animeId: String?) {
    }

    override fun saveAnimePlayProgress(seek: Int?) {
        // A null seek saves nothing, but 0 is still saved.
        seek ?: return
        decorators.animeInfo?.let { anime ->
            decorators.currentAnimeSectionId?.let { sectionId ->
                decorators.currentAnimeSection?.let { sectionBridge ->
                    if (!anime.animeId.isBlank() && !sectionId.isBlank()) {
                        // 没有章节名时使用 "第N话"
                        val section = sectionBridge.run {
                            // The StringBuilder is pooled and returned to the pool after toString,
                            // so with no sectionName and videoIndex 3 the label is "第3话".
                            this.sectionName ?: StringOptimizer.obtainStringBuilder().append('第').append(videoIndex).append('话')
                                .run { this.toString().also { StringOptimizer.recycleStringBuilder(this) } }
                        }
                        // The player value comes from the section bridge, and the anime type comes
                        // from the anime info.
                        MangaProgressHelper.updateReadProgress(
                            anime.animeId,
                            sectionId,
                            section,
                            "-1",
                            seek,
                            sectionBridge.section.player,
                            anime.type,
                            extraInfo
                        )

                        // 更新本地章节数据中当前章节的记录
                        ComicDBHelper().apply {
                            // Only local sections queried with status 2 whose section id equals
                            // the current section id are marked read (isRead 1) and written back.
                            // Other sections are left unchanged.
                            this.querySections(anime.animeId, 2) {
                                it.forEach { section ->
                                    if (section.sectionId == sectionId) {
                                        section.isRead = 1
                                        this.updateSection(section)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
