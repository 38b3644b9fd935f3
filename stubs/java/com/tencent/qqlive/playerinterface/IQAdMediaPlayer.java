// Stand-in for the ad SDK's player interface (not in the tree): the media player an ad plays in, as the TVK
// player's ad player implements it, and the callback it reports its events to.
package com.tencent.qqlive.playerinterface;

import java.util.List;

public interface IQAdMediaPlayer {
    void start();

    void stop();

    void pause();

    void openPlayer(List<QAdVideoItem> videoItemList, long startPositionMilsec);

    long getCurrentPositionMs();

    boolean isPausing();

    boolean isPlaying();

    void setAudioGainRatio(float gain);

    void seekToNextVideo();

    void updateRenderSurface(IQAdPlayerView adPlayerView);

    void updateUserInfo(QAdUserInfo adUserInfo);

    boolean setOutputMute(boolean enable);

    boolean setLoopPlay(boolean enable);

    void setQAdMediaPlayerCallback(IQAdMediaPlayerCallBack callBack);

    interface IQAdMediaPlayerCallBack {
        void onEvent(int event, int arg1, int arg2, Object extra);
    }
}
