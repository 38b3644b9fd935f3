/*
 * Implements the ad player creator interface by returning TVKAdMediaPlayer instances. Each call
 * builds a new player for the given context and view, and nothing is kept between calls.
 */
package com.tencent.qqlive.tvkplayer.ad.logic;

import android.content.Context;

import com.tencent.qqlive.playerinterface.IQAdMediaPlayer;
import com.tencent.qqlive.playerinterface.IQAdMediaPlayerCreator;
import com.tencent.qqlive.playerinterface.IQAdPlayerView;
import com.tencent.qqlive.tvkplayer.ad.player.TVKAdMediaPlayer;

/**
 * 类名: TVKAdMediaCreator
 */
public class TVKAdMediaCreator implements IQAdMediaPlayerCreator {

    /**
     * 创建广告播放器
     * @param context Activity的实例
     * @param playerView 视频与广告播放视图的适配器
     * @return 返回广告播放器。
     */
    @Override
    public IQAdMediaPlayer createMediaPlayer(final Context context, final IQAdPlayerView playerView) {
        return new TVKAdMediaPlayer(context, playerView);
    }

}
