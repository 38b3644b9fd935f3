// Stand-in for the TVK player SDK (not served). No video is fetched or decoded: opening reports
// preparing, the video's information (the asked definition playing, among the definitions a video
// server transcodes to: sd, hd, shd) and prepared; the play speed is kept as set; start reports the
// first frame once; seeks report their completion. The position is where the last seek went.
// No ads are played, so every ad query answers no.
package com.tencent.qqlive.multimedia.tvkplayer.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

public class TVKMediaPlayerStandIn implements ITVKMediaPlayer {
    private final Handler handler = new Handler(Looper.getMainLooper());

    private OnErrorListener onError;
    private OnInfoListener onInfo;
    private OnVideoPreparedListener onPrepared;
    private OnSeekCompleteListener onSeekComplete;
    private OnCompletionListener onCompletion;
    private OnNetVideoInfoListener onNetVideoInfo;
    private OnVideoPreparingListener onPreparing;

    private boolean opened;
    private boolean playing;
    private boolean rendered;
    private boolean released;
    private boolean mute;
    private boolean loopback;
    private Surface surface;
    private long position;
    private float speedRatio = 1.0f;

    @Override
    public void openMediaPlayer(Context context, TVKUserInfo userInfo, TVKPlayerVideoInfo videoInfo,
                                String definition, long startPosition, long skipEndPosition) {
        opened = true;
        rendered = false;
        position = startPosition;
        prepare(definition);
    }

    private void prepare(final String definition) {
        handler.post(() -> {
            if (released) return;
            if (onPreparing != null) onPreparing.onVideoPreparing(this);
            if (onNetVideoInfo != null) {
                TVKNetVideoInfo info = new TVKNetVideoInfo();
                TVKNetVideoInfo.DefnInfo defn = new TVKNetVideoInfo.DefnInfo(definition, defnName(definition), 0);
                info.setCurDefinition(defn);
                for (String d : new String[]{"sd", "hd", "shd"}) {
                    info.getDefinitionList().add(d.equals(definition) ? defn : new TVKNetVideoInfo.DefnInfo(d, defnName(d), 0));
                }
                if (!info.getDefinitionList().contains(defn)) info.getDefinitionList().add(0, defn);
                onNetVideoInfo.onNetVideoInfo(this, info);
            }
            if (onPrepared != null) onPrepared.onVideoPrepared(this);
        });
    }

    private static String defnName(String definition) {
        switch (definition) {
            case "msd": return "流畅";
            case "sd": return "标清";
            case "hd": return "高清";
            case "shd": return "超清";
            case "fhd": return "蓝光";
            default: return definition;
        }
    }

    @Override
    public void setPlaySpeedRatio(float speedRatio) {
        this.speedRatio = speedRatio;
    }

    @Override
    public void start() {
        if (!opened || released) return;
        playing = true;
        if (!rendered) {
            rendered = true;
            handler.post(() -> {
                if (!released && onInfo != null) onInfo.onInfo(this, PLAYER_INFO_START_RENDERING, null);
            });
        }
    }

    @Override
    public void pause() {
        playing = false;
    }

    @Override
    public void stop() {
        playing = false;
        opened = false;
    }

    @Override
    public void setLoopback(boolean isLoopback) {
        loopback = isLoopback;
    }

    @Override
    public void setSurface(Surface surface) {
        this.surface = surface;
    }

    @Override
    public void release() {
        stop();
        released = true;
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void seekToAccuratePos(int position) {
        this.position = position;
        handler.post(() -> {
            if (!released && onSeekComplete != null) onSeekComplete.onSeekComplete(this);
        });
    }

    @Override
    public void switchDefinition(String definition) {
        if (opened && !released) prepare(definition);
    }

    @Override
    public void updateUserInfo(TVKUserInfo userInfo) {
    }

    @Override
    public long getCurrentPosition() {
        return position;
    }

    @Override
    public long getDuration() {
        return 0;
    }

    @Override
    public int getBufferPercent() {
        return 0;
    }

    @Override
    public boolean isPlayingAD() {
        return false;
    }

    @Override
    public long getAdCurrentPosition() {
        return 0;
    }

    @Override
    public void skipAd() {
    }

    @Override
    public void onSkipAdResult(boolean success) {
    }

    @Override
    public void setOutputMute(boolean mute) {
        this.mute = mute;
    }

    @Override
    public boolean getOutputMute() {
        return mute;
    }

    @Override
    public boolean isAdMidPagePresent() {
        return false;
    }

    @Override
    public void removeAdMidPagePresent() {
    }

    @Override
    public boolean isNeedPlayPostRollAd() {
        return false;
    }

    @Override
    public void setOnErrorListener(OnErrorListener l) { onError = l; }

    @Override
    public void setOnInfoListener(OnInfoListener l) { onInfo = l; }

    @Override
    public void setOnVideoPreparedListener(OnVideoPreparedListener l) { onPrepared = l; }

    @Override
    public void setOnSeekCompleteListener(OnSeekCompleteListener l) { onSeekComplete = l; }

    @Override
    public void setOnCompletionListener(OnCompletionListener l) { onCompletion = l; }

    @Override
    public void setOnNetVideoInfoListener(OnNetVideoInfoListener l) { onNetVideoInfo = l; }

    @Override
    public void setOnVideoPreparingListener(OnVideoPreparingListener l) { onPreparing = l; }

    @Override
    public void setOnPermissionTimeoutListener(OnPermissionTimeoutListener l) { }

    @Override
    public void setOnGetUserInfoListener(OnGetUserInfoListener l) { }

    @Override
    public void setOnAdClickedListener(OnAdClickedListener l) { }

    @Override
    public void setOnMidAdListener(OnMidAdListener l) { }

    @Override
    public void setOnPreAdListener(OnPreAdListener l) { }

    @Override
    public void setOnPostRollAdListener(OnPostRollAdListener l) { }

    @Override
    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener l) { }
}
