/*
 * Routes each player wrapper callback to one observer per event kind, kept in per-event fields
 * that setters replace. The class implements the callback interfaces itself, so the wrapper can
 * register this one object, and each override forwards the call unchanged to the matching field.
 * Passing null to a setter, or calling recycle, puts back the shared logging-only fallback, so the
 * fields are never null and no forwarding method checks for null. Callbacks that return a value
 * pass the observer's result through, except onError and onInfo, which return false. logContext
 * replaces the tag used by this class and by the fallback.
 */
package com.tencent.qqlive.tvkplayer.playerwrapper.player;

import android.graphics.Bitmap;

import com.tencent.qqlive.tvkplayer.api.TVKNetVideoInfo;
import com.tencent.qqlive.tvkplayer.api.TVKUserInfo;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKLogUtil;
import com.tencent.thumbplayer.api.TPProgramInfo;
import com.tencent.thumbplayer.api.TPSubtitleData;

/**
 * 处理各个事件回调
 */
class TVKPlayerWrapperListeners implements
        ITVKPlayerWrapper.OnVideoPreparingListener,
        ITVKPlayerWrapper.OnVideoPreparedListener,
        ITVKPlayerWrapper.OnVideoSizeChangedListener,
        ITVKPlayerWrapper.OnCompletionListener,
        ITVKPlayerWrapper.OnNetVideoInfoListener,
        ITVKPlayerWrapper.OnSubtitleDataListener,
        ITVKPlayerWrapper.OnErrorListener,
        ITVKPlayerWrapper.OnGetUserInfoListener,
        ITVKPlayerWrapper.OnInfoListener,
        ITVKPlayerWrapper.OnSeekCompleteListener,
        ITVKPlayerWrapper.OnCaptureImageListener,
        ITVKPlayerWrapper.OnLoopBackChangedListener,
        ITVKPlayerWrapper.OnVideoCGIedListener,
        ITVKPlayerWrapper.OnVideoOutputFrameListener,
        TVKPlayerState.OnStateChangeListener,
        ITVKPlayerWrapper.OnAudioPcmDataListener,
        ITVKPlayerWrapper.OnPermissionTimeoutListener,
        ITVKPlayerWrapper.OnSetStartProgramIdListener,
        ITVKPlayerWrapper.OnLogoPositionListener,
        ITVKPlayerWrapper.OnVideoViewChangedListener,
        ITVKPlayerWrapper.OnPlayerProxyListener,
        ITVKPlayerWrapper.OnGetHlsEncryptionKeyListener,
        ITVKPlayerLogged, ITVKPlayerRecycled {
    /**
     * 默认空的接口，事件回调进来之后，只打日志，不做任何处理
     * 这样，外部就不需要了解，没有set listener的，具体发生了什么
     * 观察者根据传入的事件参数处理事件
     */
    private class TVKPlayerWrapperListenersEmptyImpl implements
            ITVKPlayerWrapper.OnVideoPreparingListener,
            ITVKPlayerWrapper.OnVideoPreparedListener,
            ITVKPlayerWrapper.OnVideoSizeChangedListener,
            ITVKPlayerWrapper.OnCompletionListener,
            ITVKPlayerWrapper.OnNetVideoInfoListener,
            ITVKPlayerWrapper.OnSubtitleDataListener,
            ITVKPlayerWrapper.OnErrorListener,
            ITVKPlayerWrapper.OnGetUserInfoListener,
            ITVKPlayerWrapper.OnInfoListener,
            ITVKPlayerWrapper.OnSeekCompleteListener,
            ITVKPlayerWrapper.OnCaptureImageListener,
            ITVKPlayerWrapper.OnLoopBackChangedListener,
            ITVKPlayerWrapper.OnVideoCGIedListener,
            ITVKPlayerWrapper.OnVideoOutputFrameListener,
            ITVKPlayerWrapper.OnPlayerStateChangeListener,
            ITVKPlayerWrapper.OnAudioPcmDataListener,
            ITVKPlayerWrapper.OnPermissionTimeoutListener,
            ITVKPlayerWrapper.OnLogoPositionListener,
            ITVKPlayerWrapper.OnGetHlsEncryptionKeyListener,
            ITVKPlayerWrapper.OnSetStartProgramIdListener,
            ITVKPlayerWrapper.OnVideoViewChangedListener,
            ITVKPlayerWrapper.OnPlayerProxyListener {

        /**
         * The fallback is a non-static inner class, so each log call here reads the outer mTag at
         * call time; a tag set later through logContext also shows up in these messages. Every
         * callback without a result only logs, so the dispatcher can forward without knowing
         * whether an observer was ever set.
         */
        @Override
        public void onVideoCGIed(ITVKPlayerWrapper player, TVKNetVideoInfo netVideoInfo) {
            TVKLogUtil.i(mTag, "empty wrapper listener , onVideoCGIed");
        }

        @Override
        public void onVideoPreparing(ITVKPlayerWrapper player) {
            TVKLogUtil.i(mTag, "empty wrapper listener , onVideoPreparing");
        }

        @Override
        public void onVideoPrepared(ITVKPlayerWrapper player) {
            TVKLogUtil.i(mTag, "empty wrapper listener , onVideoPrepared");
        }

        @Override
        public void onNetVideoInfo(ITVKPlayerWrapper player, TVKNetVideoInfo netVideoInfo) {
            TVKLogUtil.i(mTag, "empty wrapper listener , onNetVideoInfo");
        }

        @Override
        public boolean onError(ITVKPlayerWrapper player, int what, int extra, int detailCode,
                               String errMsg, Object extraData) {
            TVKLogUtil.i(mTag, "empty wrapper listener , onError");
            // With no observer the error is reported as not handled. The dispatcher's own onError
            // returns false in any case, so this value does not reach its caller.
            return false;
        }

        @Override
        public boolean onInfo(ITVKPlayerWrapper player, int what, long extra,
                              long detailCode, Object extra2) {
            TVKLogUtil.i(mTag, "empty wrapper listener , onInfo");
            // Same as onError: it logs and returns false, so an info event with no observer shows
            // up only in the log.
            return false;
        }

        @Override
        public void onCompletion(ITVKPlayerWrapper player) {
            TVKLogUtil.i(mTag, "empty wrapper listener , onCompletion");
        }

        @Override
        public void onLoopBackChanged(ITVKPlayerWrapper player) {
            TVKLogUtil.i(mTag, "empty wrapper listener , onLoopBackChanged");
        }

        @Override
        public void onSeekComplete(ITVKPlayerWrapper player) {
            TVKLogUtil.i(mTag, "empty wrapper listener , onSeekComplete");
        }

        @Override
        public void onPermissionTimeout(ITVKPlayerWrapper player) {
            TVKLogUtil.i(mTag, "empty wrapper listener , onPermissionTimeout");
        }

        /**
         * The bitmap is neither stored nor used here; the fallback only writes a log line for the
         * capture result.
         */
        @Override
        public void onCaptureImageSucceed(ITVKPlayerWrapper player, int width, int height,
                                          int picType, Bitmap bitmap) {
            TVKLogUtil.i(mTag, "empty wrapper listener , onCaptureImageSucceed");
        }

        @Override
        public void onCaptureImageFailed(ITVKPlayerWrapper player, int errorType, int detailType) {
            TVKLogUtil.i(mTag, "empty wrapper listener , onCaptureImageFailed");
        }

        @Override
        public TVKUserInfo onGetUserInfo(ITVKPlayerWrapper player) {
            TVKLogUtil.i(mTag, "empty wrapper listener , onGetUserInfo");
            // With no observer the user info is null, and the dispatcher's onGetUserInfo returns
            // this null to its caller as is, so that caller must accept null.
            return null;
        }

        @Override
        public void onOriginalLogoPosition(ITVKPlayerWrapper player, int imageWidth, int imageHeight
                , int left, int top, boolean isValidPosition) {
            TVKLogUtil.i(mTag, "empty wrapper listener , onOriginalLogoPosition");
        }

        @Override
        public void onVideoSizeChanged(ITVKPlayerWrapper player, int width, int height) {
            TVKLogUtil.i(mTag, "empty wrapper listener , onVideoSizeChanged");
        }

        /**
         * Frame and PCM callbacks log once per call, so with no observer set a log line is written
         * for each audio buffer or video frame delivered.
         */
        @Override
        public void onAudioPcmData(byte[] data, final int sampleRate,
                                   final int channels, final long pts) {
            TVKLogUtil.i(mTag, "empty wrapper listener , onAudioPcmData");
        }

        @Override
        public void onVideoOutputFrame(byte[] data, final int width, final int height,
                                       final int imgType, final int degrees, final long pts) {
            TVKLogUtil.i(mTag, "empty wrapper listener , onVideoOutputFrame");
        }

        @Override
        public void onStateChange(TVKPlayerState state) {
            TVKLogUtil.i(mTag, "empty wrapper listener , onVideoOutputFrame");
        }

        @Override
        public void onVideoViewChanged(ITVKPlayerWrapper wrapper, int width, int height) {
            TVKLogUtil.i(mTag, "empty wrapper listener , onVideoViewChanged");
        }

        @Override
        public void onVideoViewCreated() {
            TVKLogUtil.i(mTag, "empty wrapper listener , onVideoViewCreated");
        }

        @Override
        public void onVideoViewDestroyed() {
            TVKLogUtil.i(mTag, "empty wrapper listener , onVideoViewDestroyed");
        }

        @Override
        public void onSubtitleData(TPSubtitleData data) {
            TVKLogUtil.i(mTag, "empty wrapper listener , onSubtitleData");
        }

        @Override
        public long getAdvRemainTimeMs() {
            TVKLogUtil.i(mTag, "empty wrapper listener , getAdvRemainTimeMs");
            // This is the default when no proxy observer is set; the dispatcher's
            // getAdvRemainTimeMs returns this -1 unchanged.
            return -1;
        }

        @Override
        public byte[] onGetHlsEncryptionKey(String keyId) {
            TVKLogUtil.i(mTag, "empty wrapper listener , onGetHlsEncryptionKey");
            // A null key is the answer when no observer supplies one, and it reaches the caller of
            // the dispatcher's onGetHlsEncryptionKey unchanged.
            return null;
        }

        @Override
        public int onSetStartProgramId(TPProgramInfo[] programInfoList) {
            TVKLogUtil.i(mTag, "empty wrapper listener , onSetStartProgramId");
            // -1 is the answer when no observer picks a start program; programInfoList is not
            // read.
            return -1;
        }
    }

    /**
     * Not final, because logContext replaces it. It starts as a fixed class tag, so logging works
     * before any log context is given.
     */
    private String mTag = "TVKPlayer[TVKPlayerWrapperListeners]";

    // 默认的什么都不做的处理
    private TVKPlayerWrapperListenersEmptyImpl mEmptyListeners = new TVKPlayerWrapperListenersEmptyImpl();

    /**
     * Each field below is initialized from mEmptyListeners. This works only because that field is
     * declared above them: Java runs field initializers in textual order, so moving these above it
     * would leave them null. One fallback instance serves all 22 fields.
     */
    private ITVKPlayerWrapper.OnVideoCGIedListener mOnVideoCGIedListener = mEmptyListeners;
    private ITVKPlayerWrapper.OnVideoPreparingListener mOnVideoPreparingListener = mEmptyListeners;
    private ITVKPlayerWrapper.OnVideoPreparedListener mOnVideoPreparedListener = mEmptyListeners;
    private ITVKPlayerWrapper.OnNetVideoInfoListener mOnNetVideoInfoListener = mEmptyListeners;
    private ITVKPlayerWrapper.OnCompletionListener mOnCompletionListener = mEmptyListeners;
    private ITVKPlayerWrapper.OnLoopBackChangedListener mOnLoopBackChangedListener = mEmptyListeners;
    private ITVKPlayerWrapper.OnSeekCompleteListener mOnSeekCompleteListener = mEmptyListeners;
    private ITVKPlayerWrapper.OnPermissionTimeoutListener mOnPermissionTimeoutListener = mEmptyListeners;
    private ITVKPlayerWrapper.OnCaptureImageListener mOnCaptureImageListener = mEmptyListeners;
    private ITVKPlayerWrapper.OnErrorListener mOnErrorListener = mEmptyListeners;
    private ITVKPlayerWrapper.OnInfoListener mOnInfoListener = mEmptyListeners;
    private ITVKPlayerWrapper.OnGetUserInfoListener mOnGetUserInfoListener = mEmptyListeners;
    private ITVKPlayerWrapper.OnLogoPositionListener mOnLogoPositionListener = mEmptyListeners;
    private ITVKPlayerWrapper.OnVideoSizeChangedListener mOnVideoSizeChangedListener = mEmptyListeners;
    private ITVKPlayerWrapper.OnVideoViewChangedListener mOnVideoViewChangedListener = mEmptyListeners;
    private ITVKPlayerWrapper.OnVideoOutputFrameListener mOnVideoOutputFrameListener = mEmptyListeners;
    private ITVKPlayerWrapper.OnGetHlsEncryptionKeyListener mOnGetHlsEncryptionKeyListener = mEmptyListeners;
    private ITVKPlayerWrapper.OnSetStartProgramIdListener mOnSetStartProgramIdListener = mEmptyListeners;
    private ITVKPlayerWrapper.OnAudioPcmDataListener mOnAudioPcmDataListener = mEmptyListeners;
    /**
     * Typed as OnPlayerStateChangeListener, while the dispatcher receives state changes as
     * TVKPlayerState.OnStateChangeListener; onStateChange passes the TVKPlayerState from one to
     * the other.
     */
    private ITVKPlayerWrapper.OnPlayerStateChangeListener mOnPlayerStateChangeListener = mEmptyListeners;
    private ITVKPlayerWrapper.OnSubtitleDataListener mOnSubtitleDataListener = mEmptyListeners;
    private ITVKPlayerWrapper.OnPlayerProxyListener mOnPlayerProxyListener = mEmptyListeners;

    /**
     * Each forwarding method below calls exactly one field with the arguments it got and adds no
     * logging, queueing or filtering. The observer therefore runs synchronously on the thread that
     * delivered the event.
     */
    @Override
    public void onVideoCGIed(final ITVKPlayerWrapper player, TVKNetVideoInfo netVideoInfo) {
        mOnVideoCGIedListener.onVideoCGIed(player, netVideoInfo);
    }

    @Override
    public void onVideoPreparing(final ITVKPlayerWrapper player) {
        mOnVideoPreparingListener.onVideoPreparing(player);
    }

    @Override
    public void onVideoPrepared(final ITVKPlayerWrapper player) {
        mOnVideoPreparedListener.onVideoPrepared(player);
    }

    @Override
    public void onNetVideoInfo(ITVKPlayerWrapper player, TVKNetVideoInfo netVideoInfo) {
        mOnNetVideoInfoListener.onNetVideoInfo(player, netVideoInfo);
    }

    @Override
    public boolean onError(final ITVKPlayerWrapper player, int what, int extra, int detailCode,
                           String errMsg, Object extraData) {
        // The observer's boolean result is not used; this method returns false whatever the
        // observer answers.
        mOnErrorListener.onError(player, what, extra, detailCode, errMsg, extraData);
        return false;
    }

    @Override
    public boolean onInfo(final ITVKPlayerWrapper player, int what, long extra,
                          long detailCode, Object extra2) {
        // As in onError, the observer's result is dropped and false is returned.
        mOnInfoListener.onInfo(player, what, extra, detailCode, extra2);
        return false;
    }

    @Override
    public void onCompletion(final ITVKPlayerWrapper player) {
        mOnCompletionListener.onCompletion(player);
    }

    @Override
    public void onLoopBackChanged(final ITVKPlayerWrapper player) {
        mOnLoopBackChangedListener.onLoopBackChanged(player);
    }

    @Override
    public void onPermissionTimeout(final ITVKPlayerWrapper player) {
        mOnPermissionTimeoutListener.onPermissionTimeout(player);
    }

    @Override
    public void onSeekComplete(final ITVKPlayerWrapper player) {
        mOnSeekCompleteListener.onSeekComplete(player);
    }

    @Override
    public void onCaptureImageSucceed(final ITVKPlayerWrapper player, int width, int height,
                                      int picType, Bitmap bitmap) {
        // Success and failure of an image capture share one observer field, so
        // setOnCaptureImageListener replaces the handler for both outcomes at once.
        mOnCaptureImageListener.onCaptureImageSucceed(player, width, height, picType, bitmap);
    }

    @Override
    public void onCaptureImageFailed(final ITVKPlayerWrapper player, int errorType, int detailType) {
        mOnCaptureImageListener.onCaptureImageFailed(player, errorType, detailType);
    }

    @Override
    public TVKUserInfo onGetUserInfo(final ITVKPlayerWrapper player) {
        // Return-value callbacks hand the observer's answer straight back; while the fallback is
        // in place that answer is null.
        return mOnGetUserInfoListener.onGetUserInfo(player);
    }

    @Override
    public void onOriginalLogoPosition(final ITVKPlayerWrapper player,
                                       int imageWidth, int imageHeight, int left, int top,
                                       boolean isValidPosition) {
        mOnLogoPositionListener.onOriginalLogoPosition(player, imageWidth, imageHeight,
                left, top, isValidPosition);
    }

    @Override
    public void onVideoSizeChanged(final ITVKPlayerWrapper player, int width, int height) {
        mOnVideoSizeChangedListener.onVideoSizeChanged(player, width, height);
    }

    @Override
    public void onVideoViewChanged(ITVKPlayerWrapper player, int width, int height) {
        // onVideoViewChanged, onVideoViewCreated and onVideoViewDestroyed all go to
        // mOnVideoViewChangedListener, so one setter controls all three view events.
        mOnVideoViewChangedListener.onVideoViewChanged(player, width, height);
    }

    @Override
    public void onVideoViewCreated() {
        mOnVideoViewChangedListener.onVideoViewCreated();
    }

    @Override
    public void onVideoViewDestroyed() {
        mOnVideoViewChangedListener.onVideoViewDestroyed();
    }

    @Override
    public void onVideoOutputFrame(byte[] pixelBuffer, final int width, final int height,
                                   final int imgType, final int degrees, final long pts) {
        // The pixel buffer is passed on as the same array reference the caller gave, together with
        // its size, type, rotation and pts.
        mOnVideoOutputFrameListener.onVideoOutputFrame(pixelBuffer, width, height, imgType, degrees, pts);

    }

    @Override
    public byte[] onGetHlsEncryptionKey(String keyId) {
        // The key passes through unchanged; it is null when no observer is set.
        return mOnGetHlsEncryptionKeyListener.onGetHlsEncryptionKey(keyId);
    }

    @Override
    public int onSetStartProgramId(TPProgramInfo[] programInfoList) {
        // The observer's chosen value passes back unchanged; the fallback yields -1 when none is
        // set.
        return mOnSetStartProgramIdListener.onSetStartProgramId(programInfoList);
    }

    @Override
    public void onStateChange(TVKPlayerState state) {
        // The state object goes to the observer as is; this class keeps no copy of the last state.
        mOnPlayerStateChangeListener.onStateChange(state);
    }

    @Override
    public void onAudioPcmData(byte[] data, final int sampleRate,
                               final int channels, final long pts) {
        mOnAudioPcmDataListener.onAudioPcmData(data, sampleRate, channels, pts);
    }

    @Override
    public void onSubtitleData(TPSubtitleData data) {
        mOnSubtitleDataListener.onSubtitleData(data);
    }

    @Override
    public long getAdvRemainTimeMs() {
        // This is the only proxy callback; with no observer the fallback yields -1.
        return mOnPlayerProxyListener.getAdvRemainTimeMs();
    }

    /**
     * Every setter follows this rule: null restores the shared fallback instead of storing null,
     * so passing null clears an observer and forwarding stays free of null checks. Only one
     * observer per event is kept, so setting a new one replaces the previous one.
     */
    public void setOnVideoCGIedListener(ITVKPlayerWrapper.OnVideoCGIedListener listener) {
        mOnVideoCGIedListener = null == listener ? mEmptyListeners : listener;
    }

    public void setOnVideoPreparingListener(ITVKPlayerWrapper.OnVideoPreparingListener listener) {
        mOnVideoPreparingListener = null == listener ? mEmptyListeners : listener;
    }

    public void setOnVideoPreparedListener(ITVKPlayerWrapper.OnVideoPreparedListener listener) {
        mOnVideoPreparedListener = null == listener ? mEmptyListeners : listener;
    }

    public void setOnNetVideoInfoListener(ITVKPlayerWrapper.OnNetVideoInfoListener listener) {
        mOnNetVideoInfoListener = null == listener ? mEmptyListeners : listener;
    }

    public void setOnCompletionListener(ITVKPlayerWrapper.OnCompletionListener listener) {
        mOnCompletionListener = null == listener ? mEmptyListeners : listener;
    }

    public void setOnLoopbackChangedListener(ITVKPlayerWrapper.OnLoopBackChangedListener listener) {
        mOnLoopBackChangedListener = null == listener ? mEmptyListeners : listener;
    }

    public void setOnPermissionTimeoutListener(ITVKPlayerWrapper.OnPermissionTimeoutListener listener) {
        mOnPermissionTimeoutListener = null == listener ? mEmptyListeners : listener;
    }

    public void setOnSeekCompleteListener(ITVKPlayerWrapper.OnSeekCompleteListener listener) {
        mOnSeekCompleteListener = null == listener ? mEmptyListeners : listener;
    }

    /**
     * One setter covers both capture outcomes, so the observer given here must handle both
     * onCaptureImageSucceed and onCaptureImageFailed.
     */
    public void setOnCaptureImageListener(ITVKPlayerWrapper.OnCaptureImageListener listener) {
        mOnCaptureImageListener = null == listener ? mEmptyListeners : listener;
    }

    public void setOnErrorListener(ITVKPlayerWrapper.OnErrorListener listener) {
        mOnErrorListener = null == listener ? mEmptyListeners : listener;
    }

    public void setOnInfoListener(ITVKPlayerWrapper.OnInfoListener listener) {
        mOnInfoListener = null == listener ? mEmptyListeners : listener;
    }

    public void setOnGetUserInfoListener(ITVKPlayerWrapper.OnGetUserInfoListener listener) {
        mOnGetUserInfoListener = null == listener ? mEmptyListeners : listener;
    }

    public void setOnGetHlsEncryptionKeyListener(ITVKPlayerWrapper.OnGetHlsEncryptionKeyListener listener) {
        mOnGetHlsEncryptionKeyListener = null == listener ? mEmptyListeners : listener;
    }

    public void setOnSetStartProgramIdListener(ITVKPlayerWrapper.OnSetStartProgramIdListener listener) {
        mOnSetStartProgramIdListener = null == listener ? mEmptyListeners : listener;
    }

    public void setOnLogoPositionListener(ITVKPlayerWrapper.OnLogoPositionListener listener) {
        mOnLogoPositionListener = null == listener ? mEmptyListeners : listener;
    }

    public void setOnVideoSizeChangedListener(ITVKPlayerWrapper.OnVideoSizeChangedListener listener) {
        mOnVideoSizeChangedListener = null == listener ? mEmptyListeners : listener;
    }

    /**
     * One setter covers the view size change and the view creation and destruction events.
     */
    public void setOnVideoViewChangedListener(ITVKPlayerWrapper.OnVideoViewChangedListener listener) {
        mOnVideoViewChangedListener = null == listener ? mEmptyListeners : listener;
    }

    public void setOnVideoOutputFrameListener(
            ITVKPlayerWrapper.OnVideoOutputFrameListener listener) {
        mOnVideoOutputFrameListener = null == listener ? mEmptyListeners : listener;
    }

    public void setOnAudioPcmDataListener(ITVKPlayerWrapper.OnAudioPcmDataListener listener) {
        mOnAudioPcmDataListener = null == listener ? mEmptyListeners : listener;
    }

    /**
     * The name differs from the field and from onStateChange, but this is the setter that feeds
     * onStateChange.
     */
    public void setOnPlayStateChangeListener(ITVKPlayerWrapper.OnPlayerStateChangeListener listener) {
        mOnPlayerStateChangeListener = null == listener ? mEmptyListeners : listener;
    }

    public void setOnSubTitleDataListener(ITVKPlayerWrapper.OnSubtitleDataListener listener) {
        mOnSubtitleDataListener = null == listener ? mEmptyListeners : listener;
    }

    public void setOnPlayerProxyListener(ITVKPlayerWrapper.OnPlayerProxyListener listener) {
        mOnPlayerProxyListener = null == listener ? mEmptyListeners : listener;
    }

    @Override
    public void logContext(TVKPlayerLogContext logContext) {
        // The tag is derived from the given log context. Because the fallback reads the same mTag,
        // its log lines switch to the new tag too; no listener field changes here.
        mTag = TVKPlayerLogContext.commonPlayerTag(logContext);
    }

    /**
     * Only the fields assigned below go back to the fallback. This covers every listener field,
     * so no listener of a previous owner stays referenced.
     * Afterwards, recycle logs through the current tag.
     */
    @Override
    public void recycle() {
        // After recycle the object stays usable: it only returns fields to the fallback and keeps
        // mTag, so setters may be called again to attach a new owner's observers.
        mOnVideoPreparingListener = mEmptyListeners;
        mOnVideoPreparedListener = mEmptyListeners;
        mOnNetVideoInfoListener = mEmptyListeners;
        mOnCompletionListener = mEmptyListeners;
        mOnSeekCompleteListener = mEmptyListeners;
        mOnPermissionTimeoutListener = mEmptyListeners;
        mOnCaptureImageListener = mEmptyListeners;
        mOnErrorListener = mEmptyListeners;
        mOnInfoListener = mEmptyListeners;
        mOnGetUserInfoListener = mEmptyListeners;
        mOnLogoPositionListener = mEmptyListeners;
        mOnLoopBackChangedListener = mEmptyListeners;
        mOnVideoSizeChangedListener = mEmptyListeners;
        mOnVideoOutputFrameListener = mEmptyListeners;
        mOnAudioPcmDataListener = mEmptyListeners;
        mOnVideoCGIedListener = mEmptyListeners;
        mOnVideoViewChangedListener = mEmptyListeners;
        mOnGetHlsEncryptionKeyListener = mEmptyListeners;
        mOnSetStartProgramIdListener = mEmptyListeners;
        mOnPlayerStateChangeListener = mEmptyListeners;
        mOnSubtitleDataListener = mEmptyListeners;
        mOnPlayerProxyListener = mEmptyListeners;
        // The tag is not reset here, so this line goes out under the log context set last, and
        // later fallback logs keep using that tag too.
        TVKLogUtil.i(mTag, "wrapper models recycle : wrapper listeners model recycled");
    }

    /**
     * This class does not implement Combine in the code shown. Combine extends most of the same
     * listener interfaces but not OnSetStartProgramIdListener, OnGetHlsEncryptionKeyListener,
     * ITVKPlayerLogged or ITVKPlayerRecycled. A single Combine object therefore fits most setters
     * here, but not setOnSetStartProgramIdListener or setOnGetHlsEncryptionKeyListener unless it
     * also implements those interfaces.
     */
    interface Combine
            extends ITVKPlayerWrapper.OnVideoPreparingListener,
            ITVKPlayerWrapper.OnVideoPreparedListener,
            ITVKPlayerWrapper.OnVideoSizeChangedListener,
            ITVKPlayerWrapper.OnCompletionListener,
            ITVKPlayerWrapper.OnNetVideoInfoListener,
            ITVKPlayerWrapper.OnSubtitleDataListener,
            ITVKPlayerWrapper.OnErrorListener,
            ITVKPlayerWrapper.OnGetUserInfoListener,
            ITVKPlayerWrapper.OnInfoListener,
            ITVKPlayerWrapper.OnSeekCompleteListener,
            ITVKPlayerWrapper.OnCaptureImageListener,
            ITVKPlayerWrapper.OnLoopBackChangedListener,
            ITVKPlayerWrapper.OnVideoCGIedListener,
            ITVKPlayerWrapper.OnVideoOutputFrameListener,
            TVKPlayerState.OnStateChangeListener,
            ITVKPlayerWrapper.OnAudioPcmDataListener,
            ITVKPlayerWrapper.OnPermissionTimeoutListener,
            ITVKPlayerWrapper.OnLogoPositionListener,
            ITVKPlayerWrapper.OnVideoViewChangedListener,
            ITVKPlayerWrapper.OnPlayerProxyListener {

    }
}
