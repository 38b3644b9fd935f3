package com.tencent.dorlevel.av.business.anim

import com.tencent.dorlevel.av.business.VideoBusinessListener

/**
 * 番剧状态变化回调
 */
interface AnimeStateChangedListener : VideoBusinessListener {
    /**
     * 收藏状态改变回调
     * @param animeId 作品id
     * @param status 状态
     */
    fun onAnimeCollectStatusChanged(animeId: String?, status: Int) {}

    /**
     * 小节发生变化回调
     * @param sectionId 小节的Id
     */
    fun onSectionChanged(sectionId: String?) {}

    /**
     * 全部播完回调
     */
    fun onAllPlayCompleted() {}
}
