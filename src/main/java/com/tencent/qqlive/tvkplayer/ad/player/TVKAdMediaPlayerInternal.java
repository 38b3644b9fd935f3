/*
 * Turns each ad player API call and each inner player callback into a Message posted to a Handler
 * on the given Looper, so every listener handle method runs on that looper's thread in posting
 * order. Calls that return something (stop, position, pausing, playing, output mute) hold the
 * write side of mLock, post, then wait on its condition for at most 500 ms. The handler stores the
 * listener's result in a field and signals, and the caller returns that field. Posting holds the
 * read side of mLock; the listener does the real work.
 */
package com.tencent.qqlive.tvkplayer.ad.player;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.playerinterface.IQAdMediaPlayer;
import com.tencent.qqlive.playerinterface.IQAdPlayerView;
import com.tencent.qqlive.playerinterface.QAdUserInfo;
import com.tencent.qqlive.playerinterface.QAdVideoItem;
import com.tencent.qqlive.tvkplayer.playerwrapper.player.ITVKTPPlayer;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKLogUtil;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKReadWriteLock;

import java.util.List;

public class TVKAdMediaPlayerInternal implements IQAdMediaPlayer,
                                                 ITVKTPPlayer.IOnCompletionListener, ITVKTPPlayer.IOnErrorListener,
                                                 ITVKTPPlayer.IOnInfoListener, ITVKTPPlayer.IOnPreparedListener,
                                                 ITVKTPPlayer.IOnSeekCompleteListener, ITVKTPPlayer.IOnVideoSizeChangedListener {
    private static final boolean ENV_DEBUG = false;
    // 调用外部API超时时间
    private static final int API_CALL_TIME_OUT_MS = 500;

    /**
     * Codes count up from 0: MSG_START is 1 and each constant adds one, so MSG_SET_LOOPBACK is 14;
     * MSG_INDEX itself matches no case and falls to default.
     */
    private static final int MSG_INDEX = 0;
    private static final int MSG_START = 1 + MSG_INDEX;
    private static final int MSG_STOP = 1 + MSG_START;
    private static final int MSG_PAUSE = 1 + MSG_STOP;
    private static final int MSG_OPEN_PLAYER = 1 + MSG_PAUSE;
    private static final int MSG_GET_CURRENT_POSITION_MS = 1 + MSG_OPEN_PLAYER;
    private static final int MSG_IS_PAUSING = 1 + MSG_GET_CURRENT_POSITION_MS;
    private static final int MSG_IS_PLAYING = 1 + MSG_IS_PAUSING;
    private static final int MSG_SEEK_TO_NEXT_VIDEO = 1 + MSG_IS_PLAYING;
    private static final int MSG_SET_AUDIO_GAIN_RATIO = 1 + MSG_SEEK_TO_NEXT_VIDEO;
    private static final int MSG_UPDATE_RENDER_SURFACE = 1 + MSG_SET_AUDIO_GAIN_RATIO;
    private static final int MSG_UPDATE_USER_INFO = 1 + MSG_UPDATE_RENDER_SURFACE;
    private static final int MSG_SET_OUTPUT_MUTE = 1 + MSG_UPDATE_USER_INFO;
    private static final int MSG_SET_Q_AD_MEDIA_PLAYER_CALLBACK = 1 + MSG_SET_OUTPUT_MUTE;
    private static final int MSG_SET_LOOPBACK = 1 + MSG_SET_Q_AD_MEDIA_PLAYER_CALLBACK;


    /**
     * Callback codes continue the same count, 15 through 20, so they never collide with API codes
     * in the single handler switch.
     */
    private static final int MSG_ON_PREPARED = 1 + MSG_SET_LOOPBACK;
    private static final int MSG_ON_COMPLETE = 1 + MSG_ON_PREPARED;
    private static final int MSG_ON_ERROR = 1 + MSG_ON_COMPLETE;
    private static final int MSG_ON_INFO = 1 + MSG_ON_ERROR;
    private static final int MSG_ON_VIDEO_SIZE_CHANGED = 1 + MSG_ON_INFO;
    private static final int MSG_ON_SEEK_COMPLETE = 1 + MSG_ON_VIDEO_SIZE_CHANGED;


    private String                              mLogTag;
    private EventHandler                        mEventHandler;
    private Looper                              mLooper;
    /**
     * Receives every dispatched call on the looper thread; when null, handleMessage drops all
     * messages.
     */
    private TVKAdMediaPlayerInternalListener    mHandleListener;
    /**
     * Write side brackets the blocking calls' post-and-wait and the handler's signal; read side is
     * held while a message is built and sent.
     */
    private TVKReadWriteLock                    mLock;

    /**
     * Result slots written on the looper thread by handleMessage and read by the blocking API
     * methods after their wait; each keeps its last value until the next matching message is
     * handled.
     */
    private long    mCurrentPositionMs;
    private boolean mIsPausing;
    private boolean mIsPlaying;
    private boolean mSetOutPutResult;
    /**
     * Set from handleSetLoopback, but setLoopPlay does not wait for or return it.
     */
    private boolean mLoopbackResult;

    /**
     * The handler is bound to the given looper, so that looper must be looping for any posted call
     * or callback to reach the listener.
     */
    public TVKAdMediaPlayerInternal(final String logTag,
                                    final Looper looper,
                                    final TVKAdMediaPlayerInternalListener handleListener) {
        mLooper = looper;
        mHandleListener = handleListener;
        mLogTag = logTag;
        mLooper = looper;
        mLock = new TVKReadWriteLock();

        mEventHandler = new EventHandler(mLooper);
    }

    // ====================================     for interface   ====================================
    @Override
    public void start() {
        // Returns as soon as the message is queued, before handleStart runs.
        internalMessage(MSG_START, null);
    }

    @Override
    public void stop() {
        // Holding the write lock across post and wait pairs this call with
        // unWriteAndCondSignalAll, which the MSG_STOP case calls after handleStop, so stop waits
        // up to API_CALL_TIME_OUT_MS for the listener to finish stopping.
        mLock.write();
        // send message and wait lock

        internalMessage(MSG_STOP, null);

        // If stop is called on the looper's own thread, the queued MSG_STOP cannot run while this
        // wait blocks, so any signal from the handler comes only after the wait has ended.
        internalWLockWait("stop", API_CALL_TIME_OUT_MS);

        mLock.unWriteLock();
    }

    @Override
    public void pause() {
        internalMessage(MSG_PAUSE, null);
    }

    @Override
    public void openPlayer(final List<QAdVideoItem> videoItemList, final long startPositionMilsec) {
        // Both arguments travel in one holder because a Message has a single obj; the list
        // reference is passed as is.
        TVKAdMediaPlayerCommons.TVKOpenPlayerParams openPlayerParams = new TVKAdMediaPlayerCommons.TVKOpenPlayerParams();
        openPlayerParams.adVideoItemList = videoItemList;
        openPlayerParams.startPositionMilsec = startPositionMilsec;

        internalMessage(MSG_OPEN_PLAYER, openPlayerParams);
    }

    @Override
    public long getCurrentPositionMs() {
        // Same post-and-wait pattern as stop; the handler writes mCurrentPositionMs before it
        // signals.
        mLock.write();
        // send message and wait lock

        internalMessage(MSG_GET_CURRENT_POSITION_MS, null);

        internalWLockWait("getCurrentPositionMs", API_CALL_TIME_OUT_MS);

        mLock.unWriteLock();

        // Read after the lock is released; if the wait ended before the handler ran, this is the
        // previous call's value, or 0 if none has been handled yet.
        return mCurrentPositionMs;
    }

    @Override
    public boolean isPausing() {
        mLock.write();
        // send message and wait lock

        internalMessage(MSG_IS_PAUSING, null);

        internalWLockWait("isPausing", API_CALL_TIME_OUT_MS);

        mLock.unWriteLock();

        // Stays false until a MSG_IS_PAUSING has been handled; a timed-out wait returns the
        // earlier value.
        return mIsPausing;
    }

    @Override
    public boolean isPlaying() {
        mLock.write();
        // send message and wait lock

        internalMessage(MSG_IS_PLAYING, null);

        internalWLockWait("isPlaying", API_CALL_TIME_OUT_MS);

        mLock.unWriteLock();

        // Same rule as isPausing: the earlier value is returned if the handler has not yet run.
        return mIsPlaying;
    }

    @Override
    public void setAudioGainRatio(final float gain) {
        // The float is autoboxed into msg.obj and unboxed by the (float) cast in the handler.
        internalMessage(MSG_SET_AUDIO_GAIN_RATIO, gain);
    }

    @Override
    public void seekToNextVideo() {
        internalMessage(MSG_SEEK_TO_NEXT_VIDEO, null);
    }

    @Override
    public void updateRenderSurface(final IQAdPlayerView adPlayerView) {
        internalMessage(MSG_UPDATE_RENDER_SURFACE, adPlayerView);
    }

    @Override
    public void updateUserInfo(final QAdUserInfo adUserInfo) {
        internalMessage(MSG_UPDATE_USER_INFO, adUserInfo);
    }

    @Override
    public boolean setOutputMute(boolean enable) {
        mLock.write();
        // send message and wait lock

        internalMessage(MSG_SET_OUTPUT_MUTE, enable);

        internalWLockWait("setOutputMute", API_CALL_TIME_OUT_MS);

        mLock.unWriteLock();

        // Result of handleSetOutputMute when the handler ran in time, otherwise the last stored
        // result, false initially.
        return mSetOutPutResult;
    }

    @Override
    public boolean setLoopPlay(boolean enable) {
        // Posted without waiting, so the true returned here does not reflect handleSetLoopback's
        // outcome.
        internalMessage(MSG_SET_LOOPBACK,enable);

        return true;
    }

    @Override
    public void setQAdMediaPlayerCallback(final IQAdMediaPlayerCallBack adMediaPlayerCallBack) {
        internalMessage(MSG_SET_Q_AD_MEDIA_PLAYER_CALLBACK, adMediaPlayerCallBack);
    }

    // ====================================     for outer callback   ====================================
    @Override
    public void onPrepared(ITVKTPPlayer innerPlayer) {
        // Inner player callbacks arrive on the player's thread; posting moves them onto the looper
        // thread behind any messages already queued.
        internalMessage(MSG_ON_PREPARED, innerPlayer);
    }

    @Override
    public void onCompletion(ITVKTPPlayer innerPlayer) {
        internalMessage(MSG_ON_COMPLETE, innerPlayer);
    }

    @Override
    public void onInfo(ITVKTPPlayer innerPlayer, int what, long arg1, long arg2, Object obj) {
        // Five callback arguments are packed into one holder so they fit a single Message obj.
        TVKAdMediaPlayerCommons.TVKOnInfoParams onInfoParams = new TVKAdMediaPlayerCommons.TVKOnInfoParams();
        onInfoParams.player = innerPlayer;
        onInfoParams.what = what;
        onInfoParams.arg1 = arg1;
        onInfoParams.arg2 = arg2;
        onInfoParams.extraObject = obj;

        internalMessage(MSG_ON_INFO, onInfoParams);
    }

    @Override
    public void onError(ITVKTPPlayer innerPlayer, int errorType, int errorCode, long arg1, long arg2) {
        TVKAdMediaPlayerCommons.TVKOnErrorParams params = new TVKAdMediaPlayerCommons.TVKOnErrorParams();
        params.player = innerPlayer;
        params.errorType = errorType;
        params.errorCode = errorCode;
        params.arg1 = arg1;
        params.arg2 = arg2;

        internalMessage(MSG_ON_ERROR, params);
    }

    @Override
    public void onSeekComplete(ITVKTPPlayer innerPlayer) {
        internalMessage(MSG_ON_SEEK_COMPLETE, innerPlayer);
    }

    @Override
    public void onVideoSizeChanged(ITVKTPPlayer innerPlayer, long width, long height) {
        TVKAdMediaPlayerCommons.TVKOnVideoSizeChangedParams params = new TVKAdMediaPlayerCommons.TVKOnVideoSizeChangedParams();
        params.player = innerPlayer;
        params.width = width;
        params.height = height;

        internalMessage(MSG_ON_VIDEO_SIZE_CHANGED, params);
    }

    // ====================================     send message   ====================================
    private void internalMessage(int what, Object obj) {
        // Defaults: obj is not checked for null, queued messages with the same code are kept, and
        // the delay is zero.
        internalMessage(what, 0, 0, obj, false, false, 0);
    }

    private void internalMessage(int what, int arg1, int arg2, Object obj,
                                 boolean needParamsValidate, boolean needClearPreMsg, long delayTimeMs) {
        // The read lock covers the whole send; each early return unlocks it before returning.
        mLock.readLock().lock();

        if (mEventHandler == null) {
            // messageToCommand returns null, so this log text starts with the word null.
            StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder().append(messageToCommand(what)).append(" , send failed , handler null");
            StringOptimizer.recycleStringBuilder(stringBuilder);
            TVKLogUtil.i(mLogTag, stringBuilder.toString());
            mLock.readLock().unlock();
            return;
        }

        // Only callers passing needParamsValidate true reject a null obj; the short overload never
        // does, so null players or views reach the listener.
        if (needParamsValidate && obj == null) {
            StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder().append(messageToCommand(what)).append(", send failed , params null");
            StringOptimizer.recycleStringBuilder(stringBuilder);
            TVKLogUtil.i(mLogTag, stringBuilder.toString());
            mLock.readLock().unlock();
            return;
        }

        // Drops still-queued messages with this code so only the newest one is handled; a message
        // already being handled is unaffected.
        if (needClearPreMsg) {
            mEventHandler.removeMessages(what);
        }

        // obtainMessage reuses a pooled Message already targeted at this handler.
        Message message = mEventHandler.obtainMessage();
        message.what = what;
        message.arg1 = arg1;
        message.arg2 = arg2;
        message.obj = obj;

        // With a zero delay the message is due now and runs after earlier messages already due.
        mEventHandler.sendMessageDelayed(message, delayTimeMs);

        mLock.readLock().unlock();
    }

    // ====================================     handle message   ====================================
    private class EventHandler extends Handler {
        private EventHandler(Looper loop) {
            super(loop);
        }

        @Override
        public void handleMessage(Message msg) {
            // Drops every message, blocking ones included, so their callers get no signal from
            // here and their wait ends only by timeout.
            if (mHandleListener == null) {
                TVKLogUtil.w(mLogTag, "handle listener is null, return");
                return;
            }

            switch (msg.what) {
                // for interface
                case MSG_START:
                    mHandleListener.handleStart();
                    break;
                case MSG_STOP:
                    mHandleListener.handleStop();
                    // Signalled after handleStop returns, so the waiting stop call resumes once
                    // the listener has finished.
                    unWriteAndCondSignalAll();
                    break;
                case MSG_PAUSE:
                    mHandleListener.handlePause();
                    break;
                case MSG_OPEN_PLAYER:
                    // The cast matches what openPlayer stores; any other obj type under this code
                    // would throw ClassCastException.
                    TVKAdMediaPlayerCommons.TVKOpenPlayerParams openPlayerParams = (TVKAdMediaPlayerCommons.TVKOpenPlayerParams) msg.obj;
                    mHandleListener.handleOpenPlayer(openPlayerParams.adVideoItemList, openPlayerParams.startPositionMilsec);
                    break;
                case MSG_GET_CURRENT_POSITION_MS:
                    // The field is written before the signal so the woken caller reads the new
                    // value.
                    mCurrentPositionMs = mHandleListener.handleGetCurrentPositionMs();
                    unWriteAndCondSignalAll();
                    break;
                case MSG_IS_PAUSING:
                    mIsPausing = mHandleListener.handleIsPausing();
                    unWriteAndCondSignalAll();
                    break;
                case MSG_IS_PLAYING:
                    mIsPlaying = mHandleListener.handleIsPlaying();
                    unWriteAndCondSignalAll();
                    break;
                case MSG_SEEK_TO_NEXT_VIDEO:
                    mHandleListener.handleSeekToNextVideo();
                    break;
                case MSG_SET_AUDIO_GAIN_RATIO:
                    // Unboxes the Float boxed in setAudioGainRatio.
                    mHandleListener.handleSetAudioGainRatio((float) msg.obj);
                    break;
                case MSG_UPDATE_RENDER_SURFACE:
                    mHandleListener.handleUpdateRenderSurface((IQAdPlayerView) msg.obj);
                    break;
                case MSG_UPDATE_USER_INFO:
                    mHandleListener.handleUpdateUserInfo((QAdUserInfo) msg.obj);
                    break;
                case MSG_SET_OUTPUT_MUTE:
                    // Unboxes the Boolean from setOutputMute; the result is stored before
                    // signalling.
                    mSetOutPutResult = mHandleListener.handleSetOutputMute((boolean) msg.obj);
                    unWriteAndCondSignalAll();
                    break;
                case MSG_SET_Q_AD_MEDIA_PLAYER_CALLBACK:
                    mHandleListener.handleSetQAdMediaPlayerCallback((IQAdMediaPlayerCallBack) msg.obj);
                    break;
                case MSG_SET_LOOPBACK:
                    // No signal here, since setLoopPlay does not wait.
                    mLoopbackResult = mHandleListener.handleSetLoopback((boolean) msg.obj);
                    break;

                // for outer callbacks
                case MSG_ON_PREPARED:
                    mHandleListener.handleOnPrepared((ITVKTPPlayer) msg.obj);
                    break;
                case MSG_ON_COMPLETE:
                    mHandleListener.handleOnCompletion((ITVKTPPlayer) msg.obj);
                    break;
                case MSG_ON_INFO:
                    TVKAdMediaPlayerCommons.TVKOnInfoParams onInfoParams = (TVKAdMediaPlayerCommons.TVKOnInfoParams) msg.obj;
                    // Unpacks the holder built in onInfo and forwards its fields unchanged.
                    mHandleListener.handleOnInfo(onInfoParams.player, onInfoParams.what, onInfoParams.arg1, onInfoParams.arg2, onInfoParams.extraObject);
                    break;
                case MSG_ON_ERROR:
                    TVKAdMediaPlayerCommons.TVKOnErrorParams onErrorParams = (TVKAdMediaPlayerCommons.TVKOnErrorParams) msg.obj;
                    mHandleListener.handleOnError(onErrorParams.player, onErrorParams.errorType, onErrorParams.errorCode, onErrorParams.arg1, onErrorParams.arg2);
                    break;
                case MSG_ON_SEEK_COMPLETE:
                    mHandleListener.handleOnSeekComplete((ITVKTPPlayer) msg.obj);
                    break;
                case MSG_ON_VIDEO_SIZE_CHANGED:
                    TVKAdMediaPlayerCommons.TVKOnVideoSizeChangedParams onVideoSizeChangedParams = (TVKAdMediaPlayerCommons.TVKOnVideoSizeChangedParams) msg.obj;
                    mHandleListener.handleOnVideoSizeChanged(onVideoSizeChangedParams.player, onVideoSizeChangedParams.width, onVideoSizeChangedParams.height);
                    break;
                // Unknown codes, including MSG_INDEX, are ignored.
                default:
                    break;
            }
        }
    }

    // ====================================     tools function   ====================================
    private String messageToCommand(int message) {
        // Always returns null, so log lines built from it contain the text null.
        return null;
    }

    /**
     * interfaceName is ignored; only the timed wait runs, with no timing log.
     */
    private void internalWLockWait(String interfaceName, final long timeOutMS) {
        internalWLockWaitNormal(timeOutMS);
    }

    /**
     * Measures wall time spent waiting and logs it with the negation of writeLockCondWait's
     * result; for example, a signal after 120 ms logs 120 and false.
     */
    private void internalWLockWaitDebug(String interfaceName, final long timeOutMS) {
        long startTime = System.currentTimeMillis();

        boolean isNotify = mLock.writeLockCondWait(timeOutMS);

        long coastTime = System.currentTimeMillis() - startTime;
        StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
        stringBuilder.append("api ：").append(interfaceName).append(" , notified , coast time : ")
                .append(coastTime).append(", is timeout :'").append(!isNotify);

        StringOptimizer.recycleStringBuilder(stringBuilder);
        TVKLogUtil.i(mLogTag, stringBuilder.toString());
    }

    private void internalWLockWaitNormal(final long timeOutMS) {
        mLock.writeLockCondWait(timeOutMS);
    }

    /**
     * Runs on the looper thread after a result field has been stored; it takes the write lock
     * around the signal, pairing with the caller's writeLockCondWait.
     */
    private void unWriteAndCondSignalAll() {
        mLock.write();

        mLock.writeLockCondSignalAll();

        mLock.unWriteLock();
    }

    // ====================================     private classes and interfaces   ====================================
    public interface TVKAdMediaPlayerInternalListener {
        // interface handle
        void handleStart();

        /**
         * Each handle method runs on the looper thread; for stop and the value-returning methods,
         * the blocked API caller is signalled only after it returns.
         */
        void handleStop();

        void handlePause();

        void handleOpenPlayer(final List<QAdVideoItem> adVideoItemList, final long startPositionMilsec);

        /**
         * The values from handleGetCurrentPositionMs, handleIsPausing, handleIsPlaying and
         * handleSetOutputMute become the blocking API methods' return values.
         */
        long handleGetCurrentPositionMs();

        boolean handleIsPausing();

        boolean handleIsPlaying();

        void handleSeekToNextVideo();

        void handleSetAudioGainRatio(float gain);

        void handleUpdateRenderSurface(IQAdPlayerView adPlayerView);

        void handleUpdateUserInfo(QAdUserInfo adUserInfo);

        boolean handleSetOutputMute(boolean enable);

        void handleSetQAdMediaPlayerCallback(IQAdMediaPlayerCallBack adMediaPlayerCallBack);

        boolean handleSetLoopback(boolean enable);

        // callback handle
        void handleOnPrepared(ITVKTPPlayer innerPlayer);

        /**
         * Callback handlers get the inner player and arguments unchanged, in the order the
         * callbacks arrived.
         */
        void handleOnCompletion(ITVKTPPlayer innerPlayer);

        void handleOnInfo(ITVKTPPlayer innerPlayer, int what, long arg1, long arg2, Object obj);

        void handleOnError(ITVKTPPlayer innerPlayer, int errorType, int errorCode, long arg1, long arg2);

        void handleOnSeekComplete(ITVKTPPlayer innerPlayer);

        void handleOnVideoSizeChanged(ITVKTPPlayer innerPlayer, long width, long height);
    }
}
