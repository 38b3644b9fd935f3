/*
 * Adapts a video-on-demand player and its render view to the CloudVideoPlayer base class. The
 * constructor builds the view, player and play config once, and the real* methods forward start,
 * pause, resume, seek, stop and destroy calls straight to that player. Player callbacks come back
 * through onPlayEvent, which turns each event code into the matching base-class notify call and
 * keeps the current definition consistent with the bitrates the stream really offers. realStart
 * and the prepared event share mDefaultSet, so the chosen bitrate is applied once per start.
 */
package com.tencent.dorlevel.av.player;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.tencent.dorlevel.AppSettings;
import com.tencent.dorlevel.av.controller.data.VideoDefinition;
import com.tencent.dorlevel.utils.LogUtil;
import com.tencent.dorlevel.utils.extensions.ThreadExtensitionsKt;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXBitrateItem;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

public final class TxCloudVideoPlayer extends CloudVideoPlayer implements ITXVodPlayListener {
    private static final String TAG = "CloudVideoPlayer::TxCloudVideoPlayer";
    public static final Companion Companion = new Companion();
    /**
     * Cleared by every realStart and set once the prepared event has pushed the current
     * definition's bitrate index, so later prepared events for the same start leave the bitrate
     * alone.
     */
    private boolean mDefaultSet;
    private final TXCloudVideoView mTxCloudVideoView;
    private TXVodPlayConfig mTXVodPlayConfig;
    private TXVodPlayer mTXVodPlayer;

    public static final class Companion {
        private Companion() {
        }
    }

    @Override
    public String getTag() {
        return TAG;
    }

    public TxCloudVideoPlayer(Context context) {
        super(context);
        // The view is created before the player so the player can be bound to it; getDisplayView
        // hands out this same instance for the caller to attach.
        this.mTxCloudVideoView = new TXCloudVideoView(context);
        TXVodPlayer player = new TXVodPlayer(context);
        player.setPlayerView(this.mTxCloudVideoView);
        player.enableHardwareDecode(true);
        player.setRate(1.0f);
        TXVodPlayConfig config = new TXVodPlayConfig();
        config.setCacheFolderPath(null);
        config.setProgressInterval(200);
        config.setSmoothSwitchBitrate(true);
        // This second path call replaces the null set above, so the cache folder in use is the one
        // from AppSettings.
        config.setCacheFolderPath(AppSettings.VIDEO_CACHE_DISK_PATH);
        config.setMaxCacheItems(1);
        // The config is kept in a field so realStart can add a cookie header to it and apply it
        // again before each play.
        this.mTXVodPlayConfig = config;
        player.setConfig(this.mTXVodPlayConfig);
        player.setRenderMode(1);
        player.setRenderRotation(0);
        // Registers this object to receive events, so every player event and error arrives in
        // onPlayEvent below.
        player.setVodListener(this);
        this.mTXVodPlayer = player;
    }

    @Override
    public View getDisplayView() {
        return this.mTxCloudVideoView;
    }

    @Override
    public int getCurrentPosition() {
        // The playback time is multiplied by 1000 before the cast to int, so the fraction is kept
        // as milliseconds: 12.7 becomes 12700. Before prepare this reports 0.
        return isPrepared() ? (int) (this.mTXVodPlayer.getCurrentPlaybackTime() * 1000) : 0;
    }

    @Override
    public int getType() {
        return 3;
    }

    @Override
    public void realDestroy() {
        // Unlike realStop, this passes true to stopPlay as part of final teardown.
        this.mTXVodPlayer.stopPlay(true);
        // A RuntimeException from the view's own teardown is logged and swallowed, so realDestroy
        // still returns normally after the player has been stopped.
        try {
            this.mTxCloudVideoView.onDestroy();
        } catch (RuntimeException exception) {
            LogUtil.INSTANCE.e(TAG, "txcloud player realDestroy error");
        }
    }

    @Override
    public int getDuration() {
        // The player's duration is scaled to milliseconds like getCurrentPosition, but with no
        // prepared check.
        return (int) (this.mTXVodPlayer.getDuration() * 1000);
    }

    @Override
    public void realSwitchClarify(VideoDefinition definition) {
        this.mTXVodPlayer.setBitrateIndex(definition.getIndex());
    }

    @Override
    public void realSeek(int seekPositon) {
        this.mTXVodPlayer.seek(seekPositon);
    }

    @Override
    public void realStart(String mRealSrcUrl, int clarify, int sourceType, int streaM_TYPE_VOD, String mCookie) {
        // Reset so the prepared event for this new source applies the current definition's bitrate
        // again.
        this.mDefaultSet = false;
        // Headers are only replaced when a cookie is given; a start with a null cookie keeps
        // whatever headers the config already holds from an earlier start.
        if (mCookie != null) {
            HashMap<String, String> map = new HashMap<>();
            map.put("Cookie", mCookie);
            TXVodPlayConfig tXVodPlayConfig = this.mTXVodPlayConfig;
            if (tXVodPlayConfig != null) {
                tXVodPlayConfig.setHeaders(map);
            }
            this.mTXVodPlayer.setConfig(this.mTXVodPlayConfig);
        }
        this.mTXVodPlayer.startPlay(mRealSrcUrl);
    }

    @Override
    public void realResume() {
        this.mTXVodPlayer.resume();
    }

    @Override
    public void realPause() {
        this.mTXVodPlayer.pause();
    }

    @Override
    public void realStop() {
        this.mTXVodPlayer.stopPlay(false);
    }

    @Override
    public void removeTextureView() {
        ViewParent parent = this.mTxCloudVideoView.getParent();
        // Only a parent that is a ViewGroup can remove the view; a detached view makes this a
        // no-op.
        ViewGroup viewGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
        if (viewGroup != null) {
            viewGroup.removeView(this.mTxCloudVideoView);
        }
    }

    @Override
    public void onPlayEvent(TXVodPlayer txVodPlayer, int event, Bundle param) {
        // Event 2001 is dropped at once, with no log line and no notification.
        if (event == 2001) {
            return;
        }
        if (event == 2003) {
            LogUtil.INSTANCE.d(TAG, "onPlayEvent, receive PLAY_EVT_RCV_FIRST_I_FRAME");
            notifyReceiveIFrame();
        } else if (event == 2013) {
            LogUtil.INSTANCE.d(TAG, "onPlayEvent, receive PLAY_EVT_VOD_PLAY_PREPARED");
            notifyPrepared();
            ArrayList<TXBitrateItem> txBitrateItems = this.mTXVodPlayer.getSupportedBitrates();
            // Each bitrate index becomes a definition whose clarify is index + 1, so indices 0, 1,
            // 2 give clarify 1, 2, 3.
            Collection<VideoDefinition> definitions = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(txBitrateItems, 10));
            for (TXBitrateItem item : txBitrateItems) {
                definitions.add(new VideoDefinition(item.index, item.index + 1));
            }
            List<VideoDefinition> videoDefinitionList = CollectionsKt.toMutableList(definitions);
            Integer mInitClarify = getMInitClarify();
            // With no initial clarify recorded, 0 is reported.
            int initClarify = mInitClarify != null ? mInitClarify.intValue() : 0;
            LogUtil.INSTANCE.d(TAG, "onPlayEvent PLAY_EVT_VOD_PLAY_PREPARED");
            notifyDefinitionRetrieved(initClarify, videoDefinitionList);
            // Runs only once per start and only when the stream lists at least one bitrate; with
            // no current definition, index 0 is used.
            if (!this.mDefaultSet && txBitrateItems.size() > 0) {
                TXVodPlayer tXVodPlayer = this.mTXVodPlayer;
                VideoDefinition mCurDefinition = getMCurDefinition();
                tXVodPlayer.setBitrateIndex(mCurDefinition != null ? mCurDefinition.getIndex() : 0);
                this.mDefaultSet = true;
            }
        } else if (event == 2014) {
            LogUtil.INSTANCE.d(TAG, "onPlayEvent, receive PLAY_EVT_VOD_LOADING_END");
            notifyBufferEnd();
        } else if (event == 2004) {
            LogUtil.INSTANCE.d(TAG, "onPlayEvent, receive PLAY_EVT_PLAY_BEGIN");
            notifyBufferEnd();
        } else if (event == 2005) {
            // The bundle values are already in milliseconds and are passed on unchanged.
            int progress = param.getInt("EVT_PLAY_PROGRESS_MS");
            notifyProgress(param.getInt("EVT_PLAY_DURATION_MS"), progress, param.getInt("EVT_PLAYABLE_DURATION_MS"));
        } else if (event == 2006) {
            LogUtil.INSTANCE.d(TAG, "onPlayEvent, receive PLAY_EVT_PLAY_END");
            notifyCompletion();
        } else if (event == 2007) {
            LogUtil.INSTANCE.d(TAG, "onPlayEvent, receive PLAY_EVT_PLAY_LOADING");
            notifyBufferStart();
        } else if (event == 2009) {
            ArrayList<TXBitrateItem> supportedBitrates = this.mTXVodPlayer.getSupportedBitrates();
            // true when no supported bitrate matches the current definition
            boolean noneMatched = true;
            // Scans the supported bitrates for one whose index equals the current definition's
            // index; a null current definition never matches.
            for (TXBitrateItem item : supportedBitrates) {
                VideoDefinition mCurDefinition = getMCurDefinition();
                if (mCurDefinition != null && item.index == mCurDefinition.getIndex()) {
                    noneMatched = false;
                    break;
                }
            }
            // When nothing matches, the first supported bitrate becomes the current definition,
            // for example index 2 gives clarify 3; an empty list leaves it unchanged.
            if (noneMatched) {
                TXBitrateItem firstItem = CollectionsKt.firstOrNull(this.mTXVodPlayer.getSupportedBitrates());
                if (firstItem != null) {
                    int index = firstItem.index;
                    setMCurDefinition(new VideoDefinition(index, index + 1));
                }
            }
            // The definition is read when the delayed task runs on the UI thread 200 ms later, not
            // now, so any change made in between is what gets reported.
            ThreadExtensitionsKt.uiDelay(200L, () -> {
                notifyDefinitionChanged(getMCurDefinition());
                return Unit.INSTANCE;
            });
            LogUtil logUtil = LogUtil.INSTANCE;
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("onPlayEvent receive PLAY_EVT_CHANGE_RESOLUTION, mCurDefinition=");
            VideoDefinition mCurDefinition = getMCurDefinition();
            stringBuilder.append(mCurDefinition != null ? Integer.valueOf(mCurDefinition.getClarify()) : null);
            logUtil.d(TAG, stringBuilder.toString());
            notifyVideoSizeChanged(param.getInt("EVT_PARAM1"), param.getInt("EVT_PARAM2"));
        } else if (event == -2305) {
            LogUtil.INSTANCE.e(TAG, "onPlayEvent receive PLAY_EVT_CHANGE_RESOLUTION");
            stop();
        } else if (event == -2307) {
            LogUtil.INSTANCE.e(TAG, "onPlayEvent receive PLAY_ERR_STREAM_SWITCH_FAIL");
            VideoDefinition mLastDefinition = getMLastDefinition();
            // A failed switch reports the previous definition, or the current one when no previous
            // one is recorded.
            if (mLastDefinition == null) {
                mLastDefinition = getMCurDefinition();
            }
            notifyDefinitionChanged(mLastDefinition);
        } else if (event == -2301 || event == -2303 || event == -2306) {
            LogUtil.INSTANCE.e(TAG, "onPlayEvent receive PLAY_EVT_ALL_ERROR, " + event);
            // These three error codes stop playback first, then report the fixed error values to
            // the callbacks.
            stop();
            getCallbacks().onError(100, 1000, 1000);
        }
    }

    @Override
    public void onNetStatus(TXVodPlayer txVodPlayer, Bundle param) {
    }

    private void notifyProgress(int duration, int progress, int playable) {
        // Progress is reported only while playing, and either when no seek is pending (mSeek 0) or
        // when the playback time is within 5000 ms of the seek target, and only once the position
        // has moved past the last seek position. Example: seek to 60000 with the position at 58000
        // gives a gap of 2000, which passes.
        if (this.mTXVodPlayer.isPlaying() && (getMSeek() == 0
                || getMSeek() > 0 && Math.abs(this.mTXVodPlayer.getCurrentPlaybackTime() * 1000 - getMSeek()) < 5000)
                && getLastSeekPosition() < getCurrentPosition()) {
            getCallbacks().onPlaying(duration, progress);
            // The buffer percentage is playable over duration times 100, done in double math:
            // playable 30000 of duration 120000 gives 25.
            getCallbacks().onBufferUpdate((int) (playable * 1.0 / duration * 100));
            // Clearing the pending seek lets later ticks skip the 5000 ms window check.
            setMSeek(0);
        }
    }
}
