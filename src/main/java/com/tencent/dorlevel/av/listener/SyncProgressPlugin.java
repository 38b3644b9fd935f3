package com.tencent.dorlevel.av.listener;

import com.tencent.dorlevel.av.cache.AVPlayInfoCache;
import com.tencent.dorlevel.av.common.IAVPlayer;
import com.tencent.dorlevel.av.controller.data.VideoDefinition;
import com.tencent.dorlevel.utils.LogUtil;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SyncProgressPlugin extends SimpleVideoStateChangeListener implements OnAudioStateChangedListener {
    public static final Companion Companion = new Companion(null);
    public static final String TAG = "SyncProgressPlugin";
    private IAVPlayer player;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override
    public void onStart() {
        int playTime = getPlayerProgress();
        if (playTime > 500) {
            LogUtil logUtil = LogUtil.INSTANCE;
            String str = TAG;
            StringBuilder sb = new StringBuilder();
            sb.append("seek newPosition ");
            sb.append(playTime);
            sb.append(" when start");
            logUtil.d(str, sb.toString());
            IAVPlayer player = this.player;
            if (player != null) {
                player.seekTo(playTime);
            }
        }
    }

    @Override
    public void onPreparing() {
    }

    @Override
    public void onPrepared() {
    }

    @Override
    public void onPause(int position, boolean fromUser) {
        savePlayerProgress(position);
    }

    @Override
    public void onResume(int position, boolean fromUser) {
        int playerProgress = getPlayerProgress();
        if (playerProgress - position > 500 || position - playerProgress > 500) {
            LogUtil logUtil = LogUtil.INSTANCE;
            String str = TAG;
            StringBuilder sb = new StringBuilder();
            sb.append("seek newPosition ");
            sb.append(playerProgress);
            sb.append(" when onResume");
            logUtil.d(str, sb.toString());
            IAVPlayer player = this.player;
            if (player != null) {
                player.seekTo(playerProgress);
            }
        }
    }

    @Override
    public void onSeekToPosition(int oldPosition, int newPosition, boolean playing) {
        savePlayerProgress(newPosition);
    }

    @Override
    public void onPlaying(int duration, int currentPosition) {
    }

    @Override
    public void onBufferingStart(boolean playing) {
    }

    @Override
    public void onBufferingEnd(boolean playing) {
    }

    @Override
    public void onBufferUpdate(int percent) {
    }

    @Override
    public void onCompletion() {
        savePlayerProgress(0);
    }

    @Override
    public void onStop() {
        savePlayerProgress(0);
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onRecycle() {
    }

    @Override
    public boolean onError(int what, int extra, int subCode) {
        return true;
    }

    @Override
    public void onAvailable(IAVPlayer player) {
        this.player = player;
    }

    @Override
    public void onDefinitionRetrieved(int currentClarify, List<VideoDefinition> list) {
        Intrinsics.checkParameterIsNotNull(list, "list");
    }

    @Override
    public void onDefinitionChanged(VideoDefinition definition) {
    }

    @Override
    public void onFftDataCapture(byte[] fft, int samplingRate) {
        Intrinsics.checkParameterIsNotNull(fft, "fft");
    }

    @Override
    public void onVideoSizeChanged(int width, int height) {
    }

    @Override
    public void onReceiveFirstIFrame() {
        OnAudioStateChangedListener.DefaultImpls.onReceiveFirstIFrame(this);
    }

    @Override
    public void onReplay() {
        OnAudioStateChangedListener.DefaultImpls.onReplay(this);
    }

    private final void savePlayerProgress(int progress) {
        AVPlayInfoCache cache = AVPlayInfoCache.INSTANCE;
        IAVPlayer player = this.player;
        String source;
        if (player == null || (source = player.getSource()) == null) {
            source = "";
        }
        AVPlayInfoCache.PlayInfo playInfo = cache.obtainPlayInfo(source);
        playInfo.setPlayTime(progress);
        String str = "";
        IAVPlayer currentPlayer = this.player;
        if (currentPlayer != null) {
            String currentSource = currentPlayer.getSource();
            if (currentSource != null) {
                str = currentSource;
            }
        }
        playInfo.setUrl(str);
        LogUtil logUtil = LogUtil.INSTANCE;
        String tag = TAG;
        StringBuilder sb = new StringBuilder();
        sb.append("save newPosition : ");
        sb.append(progress);
        sb.append(" to cache while url is ");
        sb.append(playInfo.getUrl());
        logUtil.d(tag, sb.toString());
    }

    private final int getPlayerProgress() {
        String str = "";
        IAVPlayer player = this.player;
        if (player != null) {
            String source = player.getSource();
            if (source != null) {
                str = source;
            }
        }
        AVPlayInfoCache.PlayInfo playInfo = AVPlayInfoCache.INSTANCE.get(str);
        return playInfo != null ? playInfo.getPlayTime() : 0;
    }
}
