/*
 * Serves anime playback and pay lookups by forwarding each anime call to `decorators`, and derives
 * the pay identifiers from the same state: the cid from the anime id, and the vid from the current
 * section id.
 */
package com.tencent.dorlevel.av.business.anim.decorator

import com.tencent.dorlevel.av.business.anim.AnimePlayData
import com.tencent.dorlevel.av.business.anim.AnimeVideoBusiness
import com.tencent.dorlevel.av.business.tvkpay.TvkPayBusiness
import com.tencent.dorlevel.av.controller.data.VideoSection
import com.tencent.dorlevel.av.decorator.BaseVideoDecorator

class AnimeBusinessDecorator : BaseVideoDecorator(), TvkPayBusiness, AnimeVideoBusiness {

    companion object {
        /**
         * Must match the length of the "0064_" prefix checked in `getCid`, or `substring` would
         * cut the wrong number of characters.
         */
        private const val VID_PREFIX_LENGTH = 5
    }

    override fun getAnimeId(): String? {
        return decorators.animeId
    }

    override fun getCurrentSectionId(): String? {
        return decorators.currentAnimeSectionId
    }

    override fun getCurrentSection(): VideoSection? {
        return decorators.currentAnimeSection
    }

    override fun startAnimation(data: AnimePlayData) {
        decorators.startAnimation(data)
    }

    override fun setVideoViewTopMargin(topMargin: Int) {
        // The requested margin is applied to the danmaku layer rather than to the video view
        // itself.
        decorators.setDanmakuLayerTopMargin(topMargin)
    }

    override fun setCollectStatus(isCollect: Boolean) {
        decorators.setAnimeCollectStatus(isCollect)
    }

    override fun getCid(): String {
        // A null anime id becomes "", which fails the prefix check and is returned as "".
        var cid = decorators.animeId ?: ""
        // Drop the "0064_" prefix when something follows it
        if (cid.startsWith("0064_") && cid.length > VID_PREFIX_LENGTH) {
            // For "0064_abc" (length 8 > 5) this yields "abc"; a bare "0064_" fails the length
            // test and is returned unchanged.
            cid = cid.substring(VID_PREFIX_LENGTH)
        }
        return cid
    }

    override fun getVid(): String {
        // With no current section, the vid is "" rather than null.
        return getCurrentSectionId() ?: ""
    }

}
