package com.tencent.dorlevel.av.listener;

import com.tencent.dorlevel.av.cache.AVPlayInfoCache;
import com.tencent.dorlevel.av.common.IAVPlayer;
import com.tencent.dorlevel.av.controller.data.VideoDefinition;
import com.tencent.dorlevel.utils.LogUtil;

import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata(mv = {1, 1, 15}, d1 = "\0D\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\0\n\u0002\u0010\u0002\n\u0002\b\u0004\n\u0002\u0010\u000b\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010!\n\u0002\b\u0007\n\u0002\u0010\u0012\n\u0002\b\u0017\u0018\0 52\u00020\u00012\u00020\u0002:\u00015B\u0005\u00a2\u0006\u0002\u0010\u0003J\b\u0010\u0006\u001a\u00020\u0007H\u0002J\u0012\u0010\b\u001a\u00020\t2\b\u0010\u0004\u001a\u0004\u0018\u00010\u0005H\u0016J\u0010\u0010\n\u001a\u00020\t2\u0006\u0010\u000b\u001a\u00020\u0007H\u0016J\u0010\u0010\f\u001a\u00020\t2\u0006\u0010\r\u001a\u00020\u000eH\u0016J\u0010\u0010\u000f\u001a\u00020\t2\u0006\u0010\r\u001a\u00020\u000eH\u0016J\b\u0010\u0010\u001a\u00020\tH\u0016J\u0012\u0010\u0011\u001a\u00020\t2\b\u0010\u0012\u001a\u0004\u0018\u00010\u0013H\u0016J\u001e\u0010\u0014\u001a\u00020\t2\u0006\u0010\u0015\u001a\u00020\u00072\f\u0010\u0016\u001a\b\u0012\u0004\u0012\u00020\u00130\u0017H\u0016J\b\u0010\u0018\u001a\u00020\tH\u0016J \u0010\u0019\u001a\u00020\u000e2\u0006\u0010\u001a\u001a\u00020\u00072\u0006\u0010\u001b\u001a\u00020\u00072\u0006\u0010\u001c\u001a\u00020\u0007H\u0016J\u0018\u0010\u001d\u001a\u00020\t2\u0006\u0010\u001e\u001a\u00020\u001f2\u0006\u0010 \u001a\u00020\u0007H\u0016J\u0018\u0010!\u001a\u00020\t2\u0006\u0010\"\u001a\u00020\u00072\u0006\u0010#\u001a\u00020\u000eH\u0016J\u0018\u0010$\u001a\u00020\t2\u0006\u0010%\u001a\u00020\u00072\u0006\u0010&\u001a\u00020\u0007H\u0016J\b\u0010'\u001a\u00020\tH\u0016J\b\u0010(\u001a\u00020\tH\u0016J\b\u0010)\u001a\u00020\tH\u0016J\u0018\u0010*\u001a\u00020\t2\u0006\u0010\"\u001a\u00020\u00072\u0006\u0010#\u001a\u00020\u000eH\u0016J \u0010+\u001a\u00020\t2\u0006\u0010,\u001a\u00020\u00072\u0006\u0010-\u001a\u00020\u00072\u0006\u0010\r\u001a\u00020\u000eH\u0016J\b\u0010.\u001a\u00020\tH\u0016J\b\u0010/\u001a\u00020\tH\u0016J\u0018\u00100\u001a\u00020\t2\u0006\u00101\u001a\u00020\u00072\u0006\u00102\u001a\u00020\u0007H\u0016J\u0010\u00103\u001a\u00020\t2\u0006\u00104\u001a\u00020\u0007H\u0002R\u0010\u0010\u0004\u001a\u0004\u0018\u00010\u0005X\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u00066", d2 = {"Lcom/tencent/dorlevel/av/listener/SyncProgressPlugin;", "Lcom/tencent/dorlevel/av/listener/OnAudioStateChangedListener;", "Lcom/tencent/dorlevel/av/listener/SimpleVideoStateChangeListener;", "()V", "player", "Lcom/tencent/dorlevel/av/common/IAVPlayer;", "getPlayerProgress", "", "onAvailable", "", "onBufferUpdate", "percent", "onBufferingEnd", "playing", "", "onBufferingStart", "onCompletion", "onDefinitionChanged", "definition", "Lcom/tencent/dorlevel/av/controller/data/VideoDefinition;", "onDefinitionRetrieved", "currentClarify", "list", "", "onDestroy", "onError", "what", "extra", "subCode", "onFftDataCapture", "fft", "", "samplingRate", "onPause", "position", "fromUser", "onPlaying", "duration", "currentPosition", "onPrepared", "onPreparing", "onRecycle", "onResume", "onSeekToPosition", "oldPosition", "newPosition", "onStart", "onStop", "onVideoSizeChanged", "width", "height", "savePlayerProgress", "progress", "Companion", "app_release"})
public final class SyncProgressPlugin extends SimpleVideoStateChangeListener implements OnAudioStateChangedListener {
    public static final Companion Companion = new Companion(null);
    public static final String TAG = "SyncProgressPlugin";
    private IAVPlayer player;

    @Metadata(mv = {1, 1, 15}, d1 = "\0\u0012\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\0\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0\u00a8\u0006\u0005", d2 = {"Lcom/tencent/dorlevel/av/listener/SyncProgressPlugin$Companion;", "", "()V", "TAG", "", "app_release"})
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
