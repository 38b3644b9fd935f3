package com.tencent.dorlevel.av.business.anim

import com.tencent.dorlevel.av.business.VideoDanmakuBusiness
import com.tencent.dorlevel.av.controller.data.VideoSection

/**
 * Contract for an anime video controller: beyond danmaku behaviour, it starts play data, reports
 * the current section and anime id, and accepts collect status.
 */
interface AnimeVideoBusiness : VideoDanmakuBusiness {
    fun startAnimation(data: AnimePlayData)
    fun getCurrentSectionId(): String?
    fun getCurrentSection(): VideoSection?
    fun setCollectStatus(isCollect: Boolean)
    fun getAnimeId(): String?
}
