package com.tencent.dorlevel.av.feeds

import com.tencent.dorlevel.av.VideoViewDecorator
import com.tencent.dorlevel.av.decorator.BaseVideoDecorator
import com.tencent.dorlevel.av.player.AbstractVideoPlayer

/**
 * The player of a video playing by itself in a feed: a player taken for the view starts with the
 * view's sound setting (a feed video usually plays muted), which the view otherwise passes on only
 * to a player it already has.
 */
class FeedsPlayerDecorator : BaseVideoDecorator(), VideoViewDecorator.InstigatePlayerHook {

    override fun hookPlayerInitialize(videoPlayer: AbstractVideoPlayer?): AbstractVideoPlayer? {
        videoPlayer?.setOutputMute(videoView.isMute)
        return videoPlayer
    }
}
