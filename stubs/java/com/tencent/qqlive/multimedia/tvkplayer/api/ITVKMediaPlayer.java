// Stand-in for the TVK player SDK (not served): the player interface, only the members the app calls.
package com.tencent.qqlive.multimedia.tvkplayer.api;

import android.content.Context;
import android.view.Surface;

public interface ITVKMediaPlayer {
    int PLAYER_INFO_START_BUFFERING = 21;
    int PLAYER_INFO_ENDOF_BUFFERING = 22;
    int PLAYER_INFO_START_RENDERING = 23;

    void openMediaPlayer(Context context, TVKUserInfo userInfo, TVKPlayerVideoInfo videoInfo,
                         String definition, long startPosition, long skipEndPosition);

    void start();

    void pause();

    void stop();

    void setLoopback(boolean isLoopback);

    void setSurface(Surface surface);

    void release();

    void seekToAccuratePos(int position);

    void switchDefinition(String definition);

    void setPlaySpeedRatio(float speedRatio);

    void updateUserInfo(TVKUserInfo userInfo);

    long getCurrentPosition();

    long getDuration();

    /** The kind of player doing the decoding: 0 unknown, 1 system player, 2 own hardware decoding, 3 own software decoding (the stand-in knows none). */
    default int getPlayerType() {
        return 0;
    }

    int getBufferPercent();

    boolean isPlayingAD();

    long getAdCurrentPosition();

    void skipAd();

    void onSkipAdResult(boolean success);

    void setOutputMute(boolean mute);

    boolean getOutputMute();

    boolean isAdMidPagePresent();

    void removeAdMidPagePresent();

    boolean isNeedPlayPostRollAd();

    void setOnErrorListener(OnErrorListener l);

    void setOnInfoListener(OnInfoListener l);

    void setOnVideoPreparedListener(OnVideoPreparedListener l);

    void setOnSeekCompleteListener(OnSeekCompleteListener l);

    void setOnCompletionListener(OnCompletionListener l);

    void setOnNetVideoInfoListener(OnNetVideoInfoListener l);

    void setOnVideoPreparingListener(OnVideoPreparingListener l);

    void setOnPermissionTimeoutListener(OnPermissionTimeoutListener l);

    void setOnGetUserInfoListener(OnGetUserInfoListener l);

    void setOnAdClickedListener(OnAdClickedListener l);

    void setOnMidAdListener(OnMidAdListener l);

    void setOnPreAdListener(OnPreAdListener l);

    void setOnPostRollAdListener(OnPostRollAdListener l);

    void setOnVideoSizeChangedListener(OnVideoSizeChangedListener l);

    interface OnErrorListener {
        boolean onError(ITVKMediaPlayer player, int model, int what, int position, String detailInfo, Object info);
    }

    interface OnInfoListener {
        boolean onInfo(ITVKMediaPlayer player, int what, Object extra);
    }

    interface OnVideoPreparedListener {
        void onVideoPrepared(ITVKMediaPlayer player);
    }

    interface OnVideoPreparingListener {
        void onVideoPreparing(ITVKMediaPlayer player);
    }

    interface OnSeekCompleteListener {
        void onSeekComplete(ITVKMediaPlayer player);
    }

    interface OnCompletionListener {
        void onCompletion(ITVKMediaPlayer player);
    }

    interface OnNetVideoInfoListener {
        void onNetVideoInfo(ITVKMediaPlayer player, TVKNetVideoInfo info);
    }

    interface OnPermissionTimeoutListener {
        void onPermissionTimeout(ITVKMediaPlayer player);
    }

    interface OnGetUserInfoListener {
        TVKUserInfo onGetUserInfo(ITVKMediaPlayer player);
    }

    interface OnVideoSizeChangedListener {
        void onVideoSizeChanged(ITVKMediaPlayer player, int width, int height);
    }

    interface OnAdClickedListener {
        void onAdReturnClick(ITVKMediaPlayer player);

        void onAdSkipClick(ITVKMediaPlayer player, boolean isCopyRightForWarner);

        void onAdFullScreenClick(ITVKMediaPlayer player);

        void onAdExitFullScreenClick(ITVKMediaPlayer player);

        void onAdWarnerTipClick(ITVKMediaPlayer player);

        void onLandingViewClosed(ITVKMediaPlayer player);
    }

    interface OnMidAdListener {
        boolean onMidAdRequest(ITVKMediaPlayer player);

        void onMidAdStartCountdown(ITVKMediaPlayer player, long countDownMilsec, long adDuration);

        void onMidAdCountdown(ITVKMediaPlayer player, long countDownMilsec);

        void onMidAdEndCountdown(ITVKMediaPlayer player, long adDuration);

        void onMidAdPlayCompleted(ITVKMediaPlayer player);
    }

    interface OnPreAdListener {
        void onPreAdPreparing(ITVKMediaPlayer player);

        void onPreAdPrepared(ITVKMediaPlayer player, long adDuration);
    }

    interface OnPostRollAdListener {
        void onPostrollAdPreparing(ITVKMediaPlayer player);

        void onPostrollAdPrepared(ITVKMediaPlayer player, long adDuration);
    }
}
