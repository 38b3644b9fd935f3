/*
 * Plays one or more ad videos through an inner ITVKTPPlayer behind the IQAdMediaPlayer interface.
 * Public calls are logged and handed to a TVKAdMediaPlayerInternal built on a pooled handler
 * thread's looper. The handle methods are this class's side of that object's listener interface,
 * and the real work happens there. Each handle method first asks TVKAdMediaPlayerStateStrategy
 * whether the shared TVKAdMediaPlayerState allows the call, then drives the inner player and moves
 * the state on. Player events arrive through TVKAdPlayerCallback, pass through the internal object
 * and leave as numbered onEvent calls on the registered callback; stop, completion and errors
 * routed to callOnError end in reset, which releases the player.
 */
package com.tencent.qqlive.tvkplayer.ad.player;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.tencent.qqlive.playerinterface.IQAdMediaPlayer;
import com.tencent.qqlive.playerinterface.IQAdPlayerView;
import com.tencent.qqlive.playerinterface.QAdUserInfo;
import com.tencent.qqlive.playerinterface.QAdVideoItem;
import com.tencent.qqlive.tvkplayer.playerwrapper.player.ITVKTPPlayer;
import com.tencent.qqlive.tvkplayer.playerwrapper.player.TVKTPPlayer;
import com.tencent.qqlive.tvkplayer.tools.baseinfo.TVKCommParams;
import com.tencent.qqlive.tvkplayer.tools.baseinfo.TVKVersion;
import com.tencent.qqlive.tvkplayer.tools.config.TVKMediaPlayerConfig;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKHandlerThreadPool;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKLogUtil;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKUtils;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKVcSystemInfo;
import com.tencent.thumbplayer.api.TPOptionalParam;
import com.tencent.thumbplayer.api.TPVideoInfo;
import com.tencent.thumbplayer.api.composition.ITPMediaAsset;
import com.tencent.thumbplayer.api.composition.ITPMediaComposition;
import com.tencent.thumbplayer.api.composition.ITPMediaTrack;
import com.tencent.thumbplayer.api.composition.ITPMediaTrackClip;
import com.tencent.thumbplayer.api.composition.TPMediaCompositionFactory;
import com.tencent.thumbplayer.api.proxy.TPDownloadParamData;
import com.tencent.thumbplayer.api.report.TPVodReportInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * ad mediaplayer, back ground work.
 */
public class TVKAdMediaPlayer implements IQAdMediaPlayer, TVKAdMediaPlayerInternal.TVKAdMediaPlayerInternalListener {
    private static final String TAG = "TVKPlayer-AD[TVKAdMediaPlayer.java]";
    // context
    private Context mContext;

    /**
     * Looper of the pooled handler thread, shared by the internal object and by every inner player
     * that createPlayer builds.
     */
    private Looper mLooper;

    // inner player
    private ITVKTPPlayer mMediaPlayer;

    // internal player event callback
    private TVKAdPlayerCallback mMediaPlayerListner;

    // outside player interface callback
    private IQAdMediaPlayerCallBack mCallBack;

    // position log time
    private long mPositionLogTime;

    // record player state
    private TVKAdMediaPlayerState mPlayerState;

    // ad video info
    private TVKAdVideoInfo mAdVideoInfo;

    // user info
    private QAdUserInfo mUserInfo;

    // player view
    private IQAdPlayerView mView;

    // audio gain
    private float mAudioGain;

    // output mute
    private boolean mOutputMute;
    // state check
    private TVKAdMediaPlayerStateStrategy mPlayerStateChecker;

    /**
     * Receives each public call; built at the end of the constructor with mLooper and this class
     * as its listener.
     */
    private TVKAdMediaPlayerInternal adMediaPlayerInternal;

    /**
     * Obtained from TVKHandlerThreadPool in initLooper and handed back to the pool by reset.
     */
    private HandlerThread mHandlerThread;
    /**
     * Lets posVideoDownloadFinishEvent send event 4 at most once between two resets; reset clears
     * it again.
     */
    private boolean hadPostVideoDownloadFinishEvent = false;


    /**
     * 构造方法
     *
     * @param context activity
     * @param view    内部player对应的view
     */
    public TVKAdMediaPlayer(Context context, IQAdPlayerView view) {

        // Only the application context is kept, so no reference to the passed-in Activity outlives
        // this call.
        mContext = context.getApplicationContext();
        mView = view;

        // The looper has to exist before adMediaPlayerInternal is built on it at the end of the
        // constructor.
        initLooper();

        // These starting values are the same defaults that reset restores: full gain (1.0) and
        // sound on.
        mAudioGain = 1.0f;
        mOutputMute = false;
        mPositionLogTime = 0;


        // initical state
        mPlayerState = new TVKAdMediaPlayerState();
        // The checker reads the same state object that the handle methods change, so each
        // changeState call directly alters later validStateCall and validStateCallback answers.
        mPlayerStateChecker = new TVKAdMediaPlayerStateStrategy(mPlayerState);

        adMediaPlayerInternal = new TVKAdMediaPlayerInternal(TAG, mLooper, this);
    }

    /**
     * Borrows a handler thread named TVK-AdMediaPlayer from the pool and keeps the thread, for
     * recycling in reset, as well as its looper.
     */
    private void initLooper() {
        //set looper
        mHandlerThread = TVKHandlerThreadPool.getInstance().obtain("TVK-AdMediaPlayer");
        mLooper = mHandlerThread.getLooper();
        if (mLooper == null) {
            mLooper = Looper.myLooper();
            Looper.prepare();
            Looper.loop();
        }
    }

    /**
     * This and the control calls below only log and forward to adMediaPlayerInternal; the effect
     * happens later in the matching handle method.
     */
    @Override
    public void openPlayer(List<QAdVideoItem> adItem, long start) {
        TVKLogUtil.i(TAG, "api call : openPlayer");
        adMediaPlayerInternal.openPlayer(adItem, start);
    }


    @Override
    public void start() {
        TVKLogUtil.i(TAG, "api call : start");
        adMediaPlayerInternal.start();
    }


    @Override
    public void stop() {
        TVKLogUtil.i(TAG, "api call : stop");
        adMediaPlayerInternal.stop();
    }


    @Override
    public void pause() {
        TVKLogUtil.i(TAG, "api call : pause");
        adMediaPlayerInternal.pause();
    }

    /**
     * Queries also go through the internal object; handleGetCurrentPositionMs gives 0 whenever the
     * state check refuses.
     */
    @Override
    public long getCurrentPositionMs() {
        return adMediaPlayerInternal.getCurrentPositionMs();
    }

    @Override
    public boolean isPausing() {
        return adMediaPlayerInternal.isPausing();
    }

    @Override
    public boolean isPlaying() {
        return adMediaPlayerInternal.isPlaying();
    }

    @Override
    public void seekToNextVideo() {

        TVKLogUtil.i(TAG, "api call : seekToNextVideo");
        adMediaPlayerInternal.seekToNextVideo();
    }

    @Override
    public void setAudioGainRatio(float ratio) {
        TVKLogUtil.i(TAG, new StringBuilder().append("api call : setAudioGainRatio:").append(ratio).toString());
        adMediaPlayerInternal.setAudioGainRatio(ratio);
    }

    /**
     * Unlike the other calls, this runs handleUpdateRenderSurface directly on the caller's thread
     * instead of going through adMediaPlayerInternal.
     */
    @Override
    public void updateRenderSurface(IQAdPlayerView view) {
        TVKLogUtil.i(TAG, new StringBuilder().append("api call : updateRenderSurface:").append(view).toString());
        handleUpdateRenderSurface(view);
    }


    @Override
    public void updateUserInfo(QAdUserInfo userInfo) {
        TVKLogUtil.i(TAG, new StringBuilder().append("api call : updateUserInfo:").append(userInfo).toString());
        adMediaPlayerInternal.updateUserInfo(userInfo);
    }

    @Override
    public boolean setOutputMute(boolean bMute) {
        TVKLogUtil.i(TAG, new StringBuilder().append("api call : setOutputMute:").append(bMute).toString());
        return adMediaPlayerInternal.setOutputMute(bMute);
    }

    /**
     * Reports true in every case, whatever handleSetLoopback decides.
     */
    @Override
    public boolean setLoopPlay(boolean bool) {
        TVKLogUtil.i(TAG, new StringBuilder().append("api call : setLoopPlay:").append(bool).toString());
        adMediaPlayerInternal.setLoopPlay(bool);
        return true;
    }

    @Override
    public void setQAdMediaPlayerCallback(IQAdMediaPlayerCallBack callback) {
        TVKLogUtil.i(TAG, new StringBuilder().append("api call : setQAdMediaPlayerCallback:").append(callback).toString());
        adMediaPlayerInternal.setQAdMediaPlayerCallback(callback);
    }


    /**
     * 内部接口,实际调用
     */

    @Override
    public void handleOpenPlayer(List<QAdVideoItem> videoItems, long startPos) {
        // Opening runs a fixed chain of checks, each of which calls callOnError with type 200 and
        // returns on failure: state (111003), input items and view (111002), a usable surface
        // (111002), the built TVKAdVideoInfo (111002) and player creation (111004). Because
        // callOnError resets, any failure leaves no player and the state at 1.
        TVKLogUtil.i(TAG, new StringBuilder().append("api call : handleOpenPlayer, player state").append(mPlayerState).toString());
        if (!mPlayerStateChecker.validStateCall(2)) {
            TVKLogUtil.e(TAG, new StringBuilder().append("api call : open , state error : ").append(mPlayerState).toString());
            // current state not support
            callOnError(200, 111003);
            return;
        }

        // valid param
        if (!isValidForPlayerParams(mContext, videoItems)) {
            TVKLogUtil.e(TAG, "api call : open , input params is invalid");
            callOnError(200, 111002);
            return;
        }

        // 特殊处理
        if (!isValidForPlayerView(mView)) {
            TVKLogUtil.e(TAG, "api call : open , player view is invalid");
            callOnError(200, 111002);
            return;
        }

        Surface renderSurface = getRenderSurface(mView);
        // A non-null view that yields no surface is refused, but a null view is allowed: for view
        // null, isValidForPlayerView returns true, renderSurface is null, this test is false, and
        // the player opens with no surface.
        if (null != mView && null == renderSurface) {
            TVKLogUtil.e(TAG, "api call : open , player view is invalid");
            callOnError(200, 111002);
            return;
        }

        // create ad video info
        mAdVideoInfo = new TVKAdVideoInfo(videoItems);
        if (!mAdVideoInfo.isValid()) {
            TVKLogUtil.e(TAG, "api call : open , ad video info is invalid");
            callOnError(200, 111002);
            return;
        }

        // The new player picks up mAudioGain and mOutputMute, so a gain or mute set before open is
        // applied here.
        if ((mMediaPlayer = createPlayer()) == null) {
            TVKLogUtil.e(TAG, "Inner : open player , create player failed");
            callOnError(200, 111004);
            return;
        }
        //set Buffer and so on
        setPlayerOptionaParams(startPos);

        // set player ad video info(that for download)
        setPlayerVideoInfo();

        //set reportMsg
        setReportParams();

        // set surface
        if (null != renderSurface) {
            mMediaPlayer.setSurface(renderSurface);
        }

        try {
            // assets
            if (mAdVideoInfo.adItems().size() == 1) {
                TVKLogUtil.i(TAG, "Inner : open player , ad url : " + mAdVideoInfo.adItems().get(0).getPlayUrl());
                mMediaPlayer.setDataSource(mAdVideoInfo.adItems().get(0).getPlayUrl());
            } else {
                ITPMediaAsset asset = createMediaAsset(mAdVideoInfo);
                mMediaPlayer.setDataSource(asset);
            }
            // State 3 is recorded before prepareAsync, so a prepared event that arrives afterwards
            // already finds it set.
            mPlayerState.changeState(3);
            mMediaPlayer.prepareAsync();
        } catch (Exception e) {
            // Any exception from setting the source or preparing is reported as 111004, which also
            // resets and releases the player just created.
            callOnError(200, 111004);
        }
    }

    @Override
    public void handleStart() {
        TVKLogUtil.i(TAG, new StringBuilder().append("api call : handleStart, player state").append(mPlayerState).toString());
        // Start needs the checker's approval for call 5; on success the state becomes 5, which
        // handleIsPlaying looks for, and an exception is reported as 111001 through callOnError.
        if (!mPlayerStateChecker.validStateCall(5)) {
            TVKLogUtil.w(TAG, new StringBuilder().append("api call : stop , invalid state:").append(mPlayerState).toString());
            return;
        }
        try {
            TVKLogUtil.i(TAG, "api call : Start");
            mMediaPlayer.start();
            mPlayerState.changeState(5);
        } catch (Exception e) {
            TVKLogUtil.e(TAG, new StringBuilder().append("api call : start , core exception : ").append(e).toString());
            callOnError(200, 111001);
        }
    }


    @Override
    public void handleStop() {
        TVKLogUtil.i(TAG, new StringBuilder().append("api call : handleStop, player state").append(mPlayerState).toString());
        // Once the check passes, reset always runs through finally, even when mMediaPlayer.stop
        // throws, so the player is released and the state ends at 1. A refused call returns before
        // this and changes nothing.
        if (!mPlayerStateChecker.validStateCall(7)) {
            TVKLogUtil.w(TAG, new StringBuilder().append("api call : stop , invalid state:").append(mPlayerState).toString());
            return;
        }
        try {
            TVKLogUtil.e(TAG, "api call : Stop");
            mMediaPlayer.stop();
            mPlayerState.changeState(8);
        } catch (Exception e) {
            // nothing to do
            TVKLogUtil.e(TAG, new StringBuilder().append("api call : stop , core exception , e  ").append(e).toString());
        } finally {
            reset();
        }
    }

    @Override
    public void handlePause() {
        TVKLogUtil.i(TAG, new StringBuilder().append("api call : handlePause, player state").append(mPlayerState).toString());
        // On success the state becomes 6, which handleIsPausing reports; an exception from pause
        // is only logged and the state stays as it was.
        if (!mPlayerStateChecker.validStateCall(6)) {
            TVKLogUtil.w(TAG, new StringBuilder().append("api call : pause , invalid state:").append(mPlayerState).toString());
            return;
        }
        try {
            TVKLogUtil.e(TAG, "api call :  pause");
            mMediaPlayer.pause();
            mPlayerState.changeState(6);
        } catch (Exception e) {
            TVKLogUtil.e(TAG, "api call : pause , exception happend");
        }
    }

    /**
     * 内部能力,获取当前播放位置,状态不允许时返回0
     */
    @Override
    public long handleGetCurrentPositionMs() {
        // Returns 0 without asking the inner player whenever the checker refuses call 12.
        if (!mPlayerStateChecker.validStateCall(12)) {
            TVKLogUtil.w(TAG, new StringBuilder().append("api call : getcurrent position , invalid state:").append(mPlayerState).toString());
            return 0;
        }
        return mMediaPlayer.getCurrentPositionMs();
    }

    @Override
    public boolean handleIsPlaying() {
        // Answers from the recorded state alone (5), without asking the inner player or the
        // checker.
        if (mPlayerState.state() == 5) {
            return true;
        }
        return false;
    }

    @Override
    public boolean handleIsPausing() {
        // Same as handleIsPlaying, but for state 6.
        if (mPlayerState.state() == 6) {
            return true;
        }
        return false;
    }


    @Override
    public void handleSeekToNextVideo() {
        TVKLogUtil.i(TAG, new StringBuilder().append("api call : handleSeekToNextVideo, player state").append(mPlayerState).toString());
        // The inner player is told seekTo(0, 4); no state change happens here, and
        // handleOnSeekComplete does nothing past its own check. Exceptions are only logged.
        if (!mPlayerStateChecker.validStateCall(9)) {
            TVKLogUtil.w(TAG, new StringBuilder().append("api call : seek , invalid state:").append(mPlayerState).toString());
            return;
        }
        try {
            TVKLogUtil.i(TAG, "api call : seek to next video , join player seek to next video");
            mMediaPlayer.seekTo(0, 4);
        } catch (Exception e) {
            // nothing to do
            TVKLogUtil.e(TAG, new StringBuilder().append("api call : seek to next video , join player exception e :").append(e).toString());
        }
    }


    @Override
    public void handleSetAudioGainRatio(float ratio) {
        TVKLogUtil.i(TAG, new StringBuilder().append("api call : handleSetAudioGainRatio, player state").append(mPlayerState).toString());
        // The ratio is stored before the state check, so even a refused call is applied when
        // createPlayer builds the next player, unless a reset first restores 1.0.
        mAudioGain = ratio;

        if (!mPlayerStateChecker.validStateCall(3)) {
            TVKLogUtil.w(TAG, new StringBuilder().append("api call : seek , invalid state:").append(mPlayerState).toString());
            return;
        }

        // Before open there is no player yet; the stored value then waits for createPlayer.
        if (null != mMediaPlayer) {
            mMediaPlayer.setAudioGainRatio(mAudioGain);
        }
    }

    @Override
    public void handleUpdateRenderSurface(IQAdPlayerView view) {
        try {
            TVKLogUtil.i(TAG, new StringBuilder().append("api call : handleUpdateRenderSurface, player state").append(mPlayerState).toString());
            // mView is replaced before any check, so even a view refused below becomes the one the
            // next handleOpenPlayer uses.
            mView = view;

            if (!isValidForPlayerView(view)) {
                TVKLogUtil.e(TAG, "api call : update render surface , view is invalid");
                return;
            }
            if (!mPlayerStateChecker.validStateCall(4)) {
                TVKLogUtil.w(TAG, new StringBuilder().append("api call : updateRenderSurface , invalid state:").append(mPlayerState).toString());
                return;
            }

            if (null == mMediaPlayer) {
                TVKLogUtil.e(TAG, "api call : update render surface , player is null");
                return;
            }
            // A valid surface replaces the current one, while a surface that exists but is not
            // valid leaves the player unchanged. No surface at all clears it: for a null view,
            // isValidForPlayerView passes, getRenderSurface returns null and setSurface(null)
            // runs.
            Surface surface = getRenderSurface(mView);
            if (null != surface && !surface.isValid()) {
                TVKLogUtil.e(TAG, "api call : update render surface , surface is valid");
                return;
            }

            if (null == surface) {
                // clear
                TVKLogUtil.e(TAG, "api call : update render surface , set null surface");
                mMediaPlayer.setSurface(null);
            } else {
                TVKLogUtil.e(TAG, "api call : update render surface");
                mMediaPlayer.setSurface(surface);
            }


        } catch (Exception e) {
            // Any exception during the update is only logged; the player keeps whatever surface it
            // had.
            TVKLogUtil.e(TAG, new StringBuilder().append("api call : update render surface, excepetion:").append(e).toString());
        }

    }

    @Override
    public void handleUpdateUserInfo(QAdUserInfo userInfo) {
        TVKLogUtil.i(TAG, new StringBuilder().append("api call : handleUpdateUserInfo, player state").append(mPlayerState).toString());
        // The user info is only stored here.
        mUserInfo = userInfo;
    }

    @Override
    public boolean handleSetOutputMute(boolean bOutputMute) {
        TVKLogUtil.i(TAG, new StringBuilder().append("api call : handleSetOutputMute, player state").append(mPlayerState).toString());
        // The flag is stored before the checks, and the method returns the requested flag in every
        // path, whether or not it reached a player.
        mOutputMute = bOutputMute;

        if (!mPlayerStateChecker.validStateCall(3)) {
            TVKLogUtil.w(TAG, new StringBuilder().append("api call : handleSetOutputMute , invalid state:").append(mPlayerState).toString());
            return mOutputMute;
        }

        if (null == mMediaPlayer) {
            return mOutputMute;
        }
        mMediaPlayer.setOutputMute(mOutputMute);

        return mOutputMute;
    }

    @Override
    public boolean handleSetLoopback(boolean bLoop) {
        TVKLogUtil.i(TAG, new StringBuilder().append("api call : handle setLoopback, player state").append(mPlayerState).toString());
        // The loop flag is not stored, so it only reaches a player that already exists and passes
        // the check; the result is true in every path.
        if (!mPlayerStateChecker.validStateCall(3)) {
            TVKLogUtil.w(TAG, new StringBuilder().append("api call : handleSetLoopback , invalid state:").append(mPlayerState).toString());
            return true;
        }

        if (null != mMediaPlayer) {
            mMediaPlayer.setLoopback(bLoop);
        }
        return true;
    }

    /**
     * 设置callback
     */
    @Override
    public void handleSetQAdMediaPlayerCallback(IQAdMediaPlayerCallBack callback) {
        TVKLogUtil.i(TAG, new StringBuilder().append("api call : handleSetQAdMediaPlayerCallback, player state").append(mPlayerState).toString());
        // Events raised while no callback is set are not queued; each onEvent site tests mCallBack
        // first.
        mCallBack = callback;
    }


    /**
     * 内部player event, 第一次preapre
     */
    @Override
    public void handleOnPrepared(ITVKTPPlayer player) {
        TVKLogUtil.i(TAG, new StringBuilder().append("PlayerEvent : handleOnPrepared, player state").append(mPlayerState).toString());
        // A prepared event moves the state to 4 and sends event 1. When mAdVideoInfo reports it is
        // cached, event 4 follows straight away; both are sent only when a callback is set.
        if (!mPlayerStateChecker.validStateCallback(1)) {
            TVKLogUtil.w(TAG, new StringBuilder().append("PlayerEvent : handleOnPrepared , invalid state:").append(mPlayerState).toString());
            return;
        }

        mPlayerState.changeState(4);

        if (null != mCallBack) {
            mCallBack.onEvent(1, 0, 0, null);
            if (mAdVideoInfo != null && mAdVideoInfo.isCached()) {
                posVideoDownloadFinishEvent();
            }
        } else {
            TVKLogUtil.w(TAG, "PlayerEvent : handleOnPrepared , ad call back  is null");
        }
    }

    /**
     * 内部player 事件
     */
    @Override
    public void handleOnCompletion(ITVKTPPlayer player) {
        TVKLogUtil.i(TAG, new StringBuilder().append("PlayerEvent : handleOnCompletion, player state").append(mPlayerState).toString());
        if (!mPlayerStateChecker.validStateCallback(2)) {
            TVKLogUtil.w(TAG, new StringBuilder().append("api call : handleOnCompletion , invalid state:").append(mPlayerState).toString());
            return;
        }

        // Completion sets state 7, then reset stops and releases the player and leaves state 1,
        // and only after that is event 0 sent.
        mPlayerState.changeState(7);

        reset();

        if (null != mCallBack) {
            TVKLogUtil.i(TAG, "player event : complete");
            mCallBack.onEvent(0, 0, 0, null);
        }

    }

    /**
     * 内部player error event
     */
    @Override
    public void handleOnError(ITVKTPPlayer player, int errorType, int errorCode, long arg1, long arg2) {
        TVKLogUtil.i(TAG, new StringBuilder().append("PlayerEvent : handleOnCompletion, player state").append(mPlayerState).toString());
        if (!mPlayerStateChecker.validStateCallback(4)) {
            TVKLogUtil.w(TAG, new StringBuilder().append("api call : handleOnError , invalid state:").append(mPlayerState).toString());
            return;
        }

        // State 9 is set and the player's code is passed on; its errorType is replaced by 200, and
        // callOnError picks event 2 or 3 and resets.
        mPlayerState.changeState(9);

        // 错误透传
        callOnError(200, errorCode);
    }

    /**
     * 内部player事件
     */
    @Override
    public void handleOnSeekComplete(ITVKTPPlayer player) {
        TVKLogUtil.i(TAG, new StringBuilder().append("PlayerEvent : handleOnSeekComplete, player state").append(mPlayerState).toString());
        // Apart from this check nothing happens on seek completion.
        if (!mPlayerStateChecker.validStateCallback(5)) {
            TVKLogUtil.w(TAG, new StringBuilder().append("api call : handleOnSeekComplete , invalid state:").append(mPlayerState).toString());
            return;
        }

    }

    /**
     * video size change
     */
    @Override
    public void handleOnVideoSizeChanged(ITVKTPPlayer player, long nVideoWidth, long nVideoHeight) {
        TVKLogUtil.i(TAG, new StringBuilder().append("PlayerEvent : handleOnVideoSizeChanged, player state").append(mPlayerState).toString());
        if (!mPlayerStateChecker.validStateCallback(6)) {
            TVKLogUtil.w(TAG, new StringBuilder().append("api call : handleOnVideoSizeChanged , invalid state:").append(mPlayerState).toString());
            return;
        }
        TVKLogUtil.i(TAG, new StringBuilder().append("PlayerEvent : video size change , w : ").append(nVideoWidth).append(" , h : ").append(nVideoHeight).toString());

        // 回调到用户
        if (null != mCallBack && nVideoWidth > 0 && nVideoHeight > 0) {
            mCallBack.onEvent(5, (int) nVideoWidth, (int) nVideoHeight, null);
        }
    }

    @Override
    public void handleOnInfo(ITVKTPPlayer player, int what, long arg1, long arg2, Object param) {
        // Only three info codes are acted on: 1001 leads to the once-only event 4, 151 to event 7
        // and 106 to event 6; all others are ignored. No state check is made here.
        switch (what) {
            case 1001:
                handleP2PDownloadDone();
                break;
            case 151:
                handleCurrentLoopEnd();
                break;
            case 106:
                handleFirstFrameRendered();
                break;
            default:
                break;
        }
    }


    /**
     * A null context or a null or empty list fails at once. Every item must be non-null, with
     * non-empty play URL, cache path and vid and a positive duration; one item with duration 0
     * rejects the whole list.
     */
    private boolean isValidForPlayerParams(Context context, List<QAdVideoItem> videoInfo) {
        if (null == context) {
            return false;
        }

        if (null == videoInfo) {
            return false;
        }

        if (videoInfo.isEmpty()) {
            return false;
        }

        for (QAdVideoItem item : videoInfo) {
            if (null == item) {
                return false;
            }

            if (TextUtils.isEmpty(item.getPlayUrl())) {
                return false;
            }

            if (TextUtils.isEmpty(item.getCachePath())) {
                return false;
            }

            if (TextUtils.isEmpty(item.getVid())) {
                return false;
            }

            if (0 >= item.getDuration()) {
                return false;
            }
        }

        return true;
    }

    /**
     * A null view counts as valid and leads to playback without a surface; a non-null view needs a
     * render object and must report itself ready.
     */
    private boolean isValidForPlayerView(IQAdPlayerView view) {
        if (null != view) {
            if (null == view.getRender()) {
                return false;
            }

            if (!view.isPlayerViewReady()) {
                return false;
            }
        }
        return true;
    }

    /**
     * 创建inner player
     */
    private ITVKTPPlayer createPlayer() {
        // Each open builds a new player on the shared looper and registers one TVKAdPlayerCallback
        // instance for all six listener types.
        ITVKTPPlayer player = new TVKTPPlayer(mContext, mLooper);
        player.setOutputMute(mOutputMute);
        player.setAudioGainRatio(mAudioGain);
        mMediaPlayerListner = new TVKAdPlayerCallback();
        player.setOnCompletionListener(mMediaPlayerListner);
        player.setOnPreparedListener(mMediaPlayerListner);
        player.setOnErrorListener(mMediaPlayerListner);
        player.setOnInfoListener(mMediaPlayerListner);
        player.setOnSeekCompleteListener(mMediaPlayerListner);
        player.setOnVideoSizeChangedListener(mMediaPlayerListner);

        return player;
    }

    /**
     * set reportInfo to mediaplayer, the reportinfo of downloading
     */
    private void setReportParams() {

        // Scene id 1 plus config id, platform, guid and app version; the platform string goes
        // through optLong with 0 as the fallback passed in.
        TPVodReportInfo reportInfo = new TPVodReportInfo();
        reportInfo.scenesId = 1;
        reportInfo.configId = TVKCommParams.getConfid();
        reportInfo.platform = TVKUtils.optLong(TVKVersion.getPlatform(), 0);
        reportInfo.guid = TVKCommParams.getStaGuid();
        reportInfo.appVersion = TVKVcSystemInfo.getAppVersionName(TVKCommParams.getApplicationContext());
        mMediaPlayer.getReportManager().setReportInfoGetter(reportInfo);
    }

    /**
     * 合成物料。
     */
    private ITPMediaAsset createMediaAsset(TVKAdVideoInfo adInfo) {

        // 创建媒体合成,设置片元。
        ITPMediaComposition itpMediaComposition = TPMediaCompositionFactory.createMediaComposition();

        // 创建音视频轨。
        ITPMediaTrack itpMediaTrack = itpMediaComposition.addAVTrack();

        // Items with an empty play URL are skipped; every other one becomes a clip, in list order,
        // on the single audio-video track, with its duration as the clip's original duration. The
        // composition itself is returned as the asset.
        for (int i = 0; i < adInfo.adItems().size(); i++) {

            TVKAdVideoInfo.TVKAdVideoInfoItem turlinfo = adInfo.adItems().get(i);

            TVKLogUtil.i(TAG, new StringBuilder().append("Inner : open player , ad url : ").append(turlinfo.getPlayUrl()).toString());

            if (!TextUtils.isEmpty(turlinfo.getPlayUrl())) {

                // 创建片段
                ITPMediaTrackClip clip = TPMediaCompositionFactory.createMediaTrackClip(turlinfo.getPlayUrl(), 1);
                // 设置广告时长
                clip.setOriginalDurationMs(turlinfo.getDuration());

                itpMediaTrack.addTrackClip(clip);
            }
        }
        return itpMediaComposition;
    }

    /**
     * 设置optional param
     */
    private void setPlayerOptionaParams(long startPos) {

        // A negative start is clamped before being sent as option 100: -500 becomes 0, while 3000
        // is passed on unchanged.
        long _startPos = startPos;
        if (_startPos < 0) {
            _startPos = 0;
        }

        // 设置起播位置
        TPOptionalParam optionalParam = new TPOptionalParam();
        optionalParam.buildLong(100, _startPos);
        mMediaPlayer.setPlayerOptionalParam(optionalParam);

        // 缓冲
        if (TVKMediaPlayerConfig.PlayerConfig.buffer_pool_ad.getValue() > 0) {
            optionalParam = new TPOptionalParam().buildLong(102,
                    TVKMediaPlayerConfig.PlayerConfig.buffer_pool_ad.getValue());
            mMediaPlayer.setPlayerOptionalParam(optionalParam);
        }

        if (TVKMediaPlayerConfig.PlayerConfig.buffer_timeout_for_ad_ms.getValue() > 0) {
            // 设置buffer 超时时间
            optionalParam = new TPOptionalParam().buildLong(107
                    , TVKMediaPlayerConfig.PlayerConfig.buffer_timeout_for_ad_ms.getValue());
            mMediaPlayer.setPlayerOptionalParam(optionalParam);
        }

        if (TVKMediaPlayerConfig.PlayerConfig.prepared_timeout_for_ad_ms.getValue() > 0) {
            optionalParam = new TPOptionalParam().buildLong(128
                    , TVKMediaPlayerConfig.PlayerConfig.prepared_timeout_for_ad_ms.getValue());
            mMediaPlayer.setPlayerOptionalParam(optionalParam);
        }

    }


    private void setPlayerVideoInfo() {
        // One download entry per item, keyed by vid and definition joined with a dot, so vid "a1"
        // with definition "hd" gives "a1.hd", and saved to the item's cache path; the video info
        // also carries cid as its file id.
        List<TPDownloadParamData> paramDataList = new ArrayList<TPDownloadParamData>();

        for (int i = 0; i < mAdVideoInfo.adItems().size(); i++) {
            TPDownloadParamData data = new TPDownloadParamData(mAdVideoInfo.adItems().get(i).getVid() + "." +
                    mAdVideoInfo.adItems().get(i).getDefinition(), 6);
            data.setSavePath(mAdVideoInfo.adItems().get(i).getCachePath());
            paramDataList.add(data);
        }
        TPVideoInfo videoInfo = new TPVideoInfo.Builder()
                .downloadParamList(paramDataList)
                .fileId(mAdVideoInfo.cid())
                .build();

        //set the videoInfo to mediaplayer for download ad
        mMediaPlayer.setTPVideoInfo(videoInfo);
    }

    /**
     * Restores gain 1.0, mute off, state 1 and the download-event flag, hands the thread back to
     * the pool, then stops and releases the player. The player reference is cleared only when stop
     * and release both return normally.
     */
    private void reset() {
        // restore status
        mAudioGain = 1.0f;
        mOutputMute = false;
        // player state
        mPlayerState.changeState(1);
        mPositionLogTime = 0;
        // player
        hadPostVideoDownloadFinishEvent = false;
        TVKHandlerThreadPool.getInstance().recycle(mHandlerThread, null);

        if (null != mMediaPlayer) {
            try {
                mMediaPlayer.stop();
                mMediaPlayer.release();
                mMediaPlayer = null;
            } catch (Exception e) {
                TVKLogUtil.w(TAG, new StringBuilder().append("exception:").append(e).toString());
            }
        }
    }

    /**
     * 鉴于内部player保存render对象
     */
    private Surface getRenderSurface(IQAdPlayerView view) {
        // A SurfaceHolder gives its own surface, a SurfaceTexture is wrapped in a new Surface on
        // each call (only for SDK above 14), and a Surface is used as it is. Any other render type
        // gives null, which handleOpenPlayer treats as failure for a non-null view.
        Surface surface = null;
        if (view == null || view.getRender() == null) {
            return surface;
        }

        if (null == view.getRender()) {
            return surface;
        }

        if (!view.isPlayerViewReady()) {
            return surface;
        }

        Object render = view.getRender();
        if (render instanceof SurfaceHolder) {
            surface = ((SurfaceHolder) render).getSurface();
        } else if (render instanceof SurfaceTexture && android.os.Build.VERSION.SDK_INT > 14) {
            surface = new Surface((SurfaceTexture) render);
        } else if (render instanceof Surface) {
            surface = (Surface) render;
        } else {
            surface = null;
        }
        return surface;
    }

    /**
     * Codes in the list below count as critical and go out as event 2; all others, such as 111002,
     * go out as event 3. For example 113009 gives onEvent(2, 113009, 0, null). In both cases reset
     * runs before the callback.
     */
    private void callOnError(int errorType, int errorCode) {
        // 严重错误
        boolean bCriticalError = false;
        switch (errorCode) {
            case 112141:
            case 112142:
            case 113009:
            case 113010:
            case 113011:
            case 113016:
                bCriticalError = true;
                break;
            default:
                bCriticalError = false;
                break;
        }
        reset();

        if (bCriticalError && null != mCallBack) {
            mCallBack.onEvent(2, errorCode, 0, null);
        } else {
            if (null != mCallBack) {
                mCallBack.onEvent(3, errorCode, 0, null);
            }
        }
    }


    /**
     * p2p下载回调
     */
    private void handleP2PDownloadDone() {
        // Download-done info goes through the once-only event 4 sender.
        TVKLogUtil.i(TAG, "onInfo Event : download done ");
        posVideoDownloadFinishEvent();
    }

    /**
     * 当前循环结束。
     */
    private void handleCurrentLoopEnd() {
        TVKLogUtil.i(TAG, "onInfo Event : current loop end ");
        if (null != mCallBack) {
            mCallBack.onEvent(7, 0, 0, null);
        }
    }

    /**
     * 第一帧
     */
    private void handleFirstFrameRendered() {
        TVKLogUtil.i(TAG, "onInfo Event : first frame rendered ");
        if (null != mCallBack) {
            mCallBack.onEvent(6, 0, 0, null);
        }
    }

    /**
     * 发出视频下载完成消息 只发送一次
     */
    private void posVideoDownloadFinishEvent() {
        // The flag is set only when the event is actually sent, so with no callback a later
        // download-done info can still send it once.
        if (null != mCallBack && !hadPostVideoDownloadFinishEvent) {
            TVKLogUtil.i(TAG, "post ad video download done ");
            hadPostVideoDownloadFinishEvent = true;
            mCallBack.onEvent(4, 0, 0, null);
        }
    }

    /**
     * Each inner-player listener method only logs and forwards to the matching method of
     * adMediaPlayerInternal instead of changing any state here.
     */
    public class TVKAdPlayerCallback implements ITVKTPPlayer.IOnCompletionListener,
            ITVKTPPlayer.IOnErrorListener,
            ITVKTPPlayer.IOnInfoListener,
            ITVKTPPlayer.IOnPreparedListener,
            ITVKTPPlayer.IOnSeekCompleteListener,
            ITVKTPPlayer.IOnVideoSizeChangedListener {

        @Override
        public void onPrepared(ITVKTPPlayer itvkMediaPlayer) {
            TVKLogUtil.i(TAG, "PlayerEvent : onPrepared");
            adMediaPlayerInternal.onPrepared(itvkMediaPlayer);
        }

        @Override
        public void onCompletion(ITVKTPPlayer itvkMediaPlayer) {
            TVKLogUtil.i(TAG, "PlayerEvent : onCompletion");
            adMediaPlayerInternal.onCompletion(itvkMediaPlayer);
        }

        @Override
        public void onInfo(ITVKTPPlayer itvkMediaPlayer, int what, long arg1, long arg2, Object obj) {
            TVKLogUtil.i(TAG, new StringBuilder().append("PlayerEvent onInfo: what:").append(what).append(", arg1:").append(arg1).append(", arg2:").append(arg2).toString());
            adMediaPlayerInternal.onInfo(itvkMediaPlayer, what, arg1, arg2, obj);
        }

        @Override
        public void onError(ITVKTPPlayer itvkMediaPlayer, int errorType, int errorCode, long arg1, long arg2) {
            TVKLogUtil.i(TAG, new StringBuilder().append("PlayerEvent onError: errorType:").append(errorType).append(", errorCode:").append(errorCode).append(", arg1:").append(arg1).append(", arg2:").append(arg2).toString());
            adMediaPlayerInternal.onError(itvkMediaPlayer, errorType, errorCode, arg1, arg2);
        }

        @Override
        public void onSeekComplete(ITVKTPPlayer itvkMediaPlayer) {
            TVKLogUtil.i(TAG, "PlayerEvent : onSeekComplete");
            adMediaPlayerInternal.onSeekComplete(itvkMediaPlayer);
        }

        @Override
        public void onVideoSizeChanged(ITVKTPPlayer itvkMediaPlayer, long width, long height) {
            TVKLogUtil.i(TAG, new StringBuilder().append("PlayerEvent onVideoSizeChanged: width:").append(width).append(", height:").append(height).toString());
            adMediaPlayerInternal.onVideoSizeChanged(itvkMediaPlayer, width, height);
        }
    }
}
