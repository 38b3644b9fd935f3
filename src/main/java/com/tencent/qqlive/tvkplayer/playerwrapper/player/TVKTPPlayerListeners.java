/*
 * Routes each callback of fourteen player listener interfaces to a replaceable per-callback slot,
 * so any caller can hold this one object as the target of every callback while listeners are
 * swapped in and out behind it. Each slot starts with one shared no-op instance, and clear() puts
 * that instance back in every slot. The setters replace one slot at a time. Every incoming
 * callback is forwarded with its arguments unchanged. The callbacks that return a value hand the
 * slot's result straight back to the caller.
 */
package com.tencent.qqlive.tvkplayer.playerwrapper.player;

import android.graphics.Bitmap;

import com.tencent.thumbplayer.api.TPAudioFrameBuffer;
import com.tencent.thumbplayer.api.TPPostProcessFrameBuffer;
import com.tencent.thumbplayer.api.TPProgramInfo;
import com.tencent.thumbplayer.api.TPSubtitleData;
import com.tencent.thumbplayer.api.TPVideoFrameBuffer;
import com.tencent.thumbplayer.utils.TPLogUtil;

/**
 * Implements every listener interface itself, so each override only forwards to the matching field
 * and adds no logic of its own.
 */
public class TVKTPPlayerListeners implements ITVKTPPlayer.IOnAudioFrameOutListener, ITVKTPPlayer.IOnAudioProcessFrameOutListener, ITVKTPPlayer.IOnCaptureCallback, ITVKTPPlayer.IOnCompletionListener, ITVKTPPlayer.IOnErrorListener, ITVKTPPlayer.IOnGetHlsEncryptionKeyListener, ITVKTPPlayer.IOnInfoListener, ITVKTPPlayer.IOnPreparedListener, ITVKTPPlayer.IOnSeekCompleteListener, ITVKTPPlayer.IOnSetStartProgramIdListener, ITVKTPPlayer.IOnSubtitleDataListener, ITVKTPPlayer.IOnVideoFrameOutListener, ITVKTPPlayer.IOnVideoProcessFrameOutListener, ITVKTPPlayer.IOnVideoSizeChangedListener {

    /**
     * Static, so it is shared by every instance: each constructor call overwrites it, and the
     * no-op listener's log lines carry the tag from the most recent construction.
     */
    private static String TAG = ("TVKPlayer[" + "TVKPlayerListeners" + "]");
    /**
     * A single no-op object fills all fourteen slots, which works because its class implements all
     * fourteen interfaces.
     */
    private TPPlayerListenersEmptyImpl mEmptyListeners;
    private ITVKTPPlayer.IOnPreparedListener mOnPreparedListener;
    private ITVKTPPlayer.IOnCompletionListener mOnCompletionListener;
    private ITVKTPPlayer.IOnInfoListener mOnInfoListener;
    private ITVKTPPlayer.IOnErrorListener mOnErrorListener;
    private ITVKTPPlayer.IOnSeekCompleteListener mOnSeekCompleteListener;
    private ITVKTPPlayer.IOnVideoSizeChangedListener mOnVideoSizeChangedListener;
    private ITVKTPPlayer.IOnSubtitleDataListener mOnSubtitleDataListener;
    private ITVKTPPlayer.IOnVideoFrameOutListener mOnVideoFrameOutListener;
    private ITVKTPPlayer.IOnAudioFrameOutListener mOnAudioFrameOutListener;
    private ITVKTPPlayer.IOnCaptureCallback mOnCaptureListener;
    private ITVKTPPlayer.IOnAudioProcessFrameOutListener mOnAudioProcessFrameOutListener;
    private ITVKTPPlayer.IOnVideoProcessFrameOutListener mOnVideoProcessFrameOutListener;
    private ITVKTPPlayer.IOnGetHlsEncryptionKeyListener mOnGetHlsEncryptionKeyListener;
    private ITVKTPPlayer.IOnSetStartProgramIdListener mOnSetStartProgramIdListener;

    /**
     * Fills every slot before any dispatch can happen, so no forwarding method meets a null field
     * unless a setter later stores one.
     */
    public TVKTPPlayerListeners(String logTag) {
        TAG = logTag;
        mEmptyListeners = new TPPlayerListenersEmptyImpl();
        mOnPreparedListener = mEmptyListeners;
        mOnCompletionListener = mEmptyListeners;
        mOnInfoListener = mEmptyListeners;
        mOnErrorListener = mEmptyListeners;
        mOnSeekCompleteListener = mEmptyListeners;
        mOnVideoSizeChangedListener = mEmptyListeners;
        mOnSubtitleDataListener = mEmptyListeners;
        mOnVideoFrameOutListener = mEmptyListeners;
        mOnAudioFrameOutListener = mEmptyListeners;
        mOnCaptureListener = mEmptyListeners;
        mOnAudioProcessFrameOutListener = mEmptyListeners;
        mOnVideoProcessFrameOutListener = mEmptyListeners;
        mOnGetHlsEncryptionKeyListener = mEmptyListeners;
        mOnSetStartProgramIdListener = mEmptyListeners;
    }

    /**
     * Plain forwarding: nothing is checked or logged here, and any exception the slot's listener
     * throws reaches the caller.
     */
    @Override
    public void onPrepared(ITVKTPPlayer player) {
        mOnPreparedListener.onPrepared(player);
    }

    @Override
    public void onCompletion(ITVKTPPlayer player) {
        mOnCompletionListener.onCompletion(player);
    }

    @Override
    public void onInfo(ITVKTPPlayer player, int statusCode, long extra1, long extra2, Object extraInfo) {
        mOnInfoListener.onInfo(player, statusCode, extra1, extra2, extraInfo);
    }

    @Override
    public void onError(ITVKTPPlayer player, int module, int errorCode, long extra1, long extra2) {
        mOnErrorListener.onError(player, module, errorCode, extra1, extra2);
    }

    @Override
    public void onSeekComplete(ITVKTPPlayer player) {
        mOnSeekCompleteListener.onSeekComplete(player);
    }

    @Override
    public void onVideoSizeChanged(ITVKTPPlayer player, long width, long height) {
        mOnVideoSizeChangedListener.onVideoSizeChanged(player, width, height);
    }

    @Override
    public void onSubtitleData(ITVKTPPlayer player, TPSubtitleData subtitleData) {
        mOnSubtitleDataListener.onSubtitleData(player, subtitleData);
    }

    @Override
    public void onVideoFrameOut(ITVKTPPlayer player, TPVideoFrameBuffer videoFrameBuffer) {
        mOnVideoFrameOutListener.onVideoFrameOut(player, videoFrameBuffer);
    }

    @Override
    public void onAudioFrameOut(ITVKTPPlayer player, TPAudioFrameBuffer audioFrameBuffer) {
        mOnAudioFrameOutListener.onAudioFrameOut(player, audioFrameBuffer);
    }

    @Override
    public TPPostProcessFrameBuffer onAudioProcessFrameOut(ITVKTPPlayer player, TPPostProcessFrameBuffer frameBuffer) {
        // The slot's return value goes back unchanged; with the no-op listener in place this is
        // null.
        return mOnAudioProcessFrameOutListener.onAudioProcessFrameOut(player, frameBuffer);
    }

    @Override
    public TPPostProcessFrameBuffer onVideoProcessFrameOut(ITVKTPPlayer player, TPPostProcessFrameBuffer frameBuffer) {
        return mOnVideoProcessFrameOutListener.onVideoProcessFrameOut(player, frameBuffer);
    }

    @Override
    public byte[] onGetHlsEncryptionKey(ITVKTPPlayer player, String keyId) {
        // The key bytes come only from the current slot; with the no-op listener the caller gets
        // null.
        return mOnGetHlsEncryptionKeyListener.onGetHlsEncryptionKey(player, keyId);
    }

    @Override
    public int onSetStartProgramId(TPProgramInfo[] local_PgmInfos) {
        // Unlike the other callbacks this one receives no player, only the program array. The int
        // it returns comes from the slot, or is -1 from the no-op listener.
        return mOnSetStartProgramIdListener.onSetStartProgramId(local_PgmInfos);
    }

    @Override
    public void onCaptureVideoSuccess(Bitmap bitmap) {
        // Capture success and capture failure share one slot, so a single setOnCaptureListener
        // call covers both outcomes.
        mOnCaptureListener.onCaptureVideoSuccess(bitmap);
    }

    @Override
    public void onCaptureVideoFailed(int error) {
        mOnCaptureListener.onCaptureVideoFailed(error);
    }

    /**
     * Nothing here checks for null. If null is passed, the next onPrepared throws
     * NullPointerException, and only clear() restores the no-op listener. The same holds for every
     * setter below.
     */
    public void setOnPreparedListener(ITVKTPPlayer.IOnPreparedListener l) {
        mOnPreparedListener = l;
    }

    public void setOnCompletionListener(ITVKTPPlayer.IOnCompletionListener l) {
        mOnCompletionListener = l;
    }

    public void setOnInfoListener(ITVKTPPlayer.IOnInfoListener l) {
        mOnInfoListener = l;
    }

    public void setOnErrorListener(ITVKTPPlayer.IOnErrorListener l) {
        mOnErrorListener = l;
    }

    public void setOnSeekCompleteListener(ITVKTPPlayer.IOnSeekCompleteListener l) {
        mOnSeekCompleteListener = l;
    }

    public void setOnVideoSizeChangedListener(ITVKTPPlayer.IOnVideoSizeChangedListener l) {
        mOnVideoSizeChangedListener = l;
    }

    public void setOnSubtitleDataListener(ITVKTPPlayer.IOnSubtitleDataListener l) {
        mOnSubtitleDataListener = l;
    }

    public void setOnVideoFrameOutListener(ITVKTPPlayer.IOnVideoFrameOutListener l) {
        mOnVideoFrameOutListener = l;
    }

    /**
     * Despite the PCM wording, this fills the audio-frame slot that onAudioFrameOut forwards to.
     */
    public void setOnAudioPcmOutputListener(ITVKTPPlayer.IOnAudioFrameOutListener l) {
        mOnAudioFrameOutListener = l;
    }

    public void setOnCaptureListener(ITVKTPPlayer.IOnCaptureCallback l) {
        mOnCaptureListener = l;
    }

    /**
     * Fills the video post-process slot. The video and audio post-process setters have their own
     * separate slots.
     */
    public void setOnVideoProcessOutputListener(ITVKTPPlayer.IOnVideoProcessFrameOutListener l) {
        mOnVideoProcessFrameOutListener = l;
    }

    public void setOnAudioProcessOutputListener(ITVKTPPlayer.IOnAudioProcessFrameOutListener l) {
        mOnAudioProcessFrameOutListener = l;
    }

    /**
     * Whatever this listener returns is the only source of key bytes that onGetHlsEncryptionKey
     * hands back.
     */
    public void setOnGetHlsEncryptionKeyListener(ITVKTPPlayer.IOnGetHlsEncryptionKeyListener l) {
        mOnGetHlsEncryptionKeyListener = l;
    }

    /**
     * The listener set here decides the int that onSetStartProgramId returns.
     */
    public void setOnSetStartProgramIdListener(ITVKTPPlayer.IOnSetStartProgramIdListener l) {
        mOnSetStartProgramIdListener = l;
    }

    /**
     * Puts the no-op listener back in all fourteen slots, including the capture, HLS key and
     * start-program listeners.
     */
    public void clear() {
        mOnPreparedListener = mEmptyListeners;
        mOnCompletionListener = mEmptyListeners;
        mOnInfoListener = mEmptyListeners;
        mOnErrorListener = mEmptyListeners;
        mOnSeekCompleteListener = mEmptyListeners;
        mOnVideoSizeChangedListener = mEmptyListeners;
        mOnSubtitleDataListener = mEmptyListeners;
        mOnVideoFrameOutListener = mEmptyListeners;
        mOnAudioFrameOutListener = mEmptyListeners;
        mOnAudioProcessFrameOutListener = mEmptyListeners;
        mOnVideoProcessFrameOutListener = mEmptyListeners;
        mOnCaptureListener = mEmptyListeners;
        mOnGetHlsEncryptionKeyListener = mEmptyListeners;
        mOnSetStartProgramIdListener = mEmptyListeners;
    }

    /**
     * Joins the same fourteen interfaces into one type, so a single object can be declared as
     * every listener at once.
     */
    interface Combine extends
            ITVKTPPlayer.IOnAudioFrameOutListener,
            ITVKTPPlayer.IOnAudioProcessFrameOutListener,
            ITVKTPPlayer.IOnCaptureCallback,
            ITVKTPPlayer.IOnCompletionListener,
            ITVKTPPlayer.IOnErrorListener,
            ITVKTPPlayer.IOnGetHlsEncryptionKeyListener,
            ITVKTPPlayer.IOnInfoListener,
            ITVKTPPlayer.IOnPreparedListener,
            ITVKTPPlayer.IOnSeekCompleteListener,
            ITVKTPPlayer.IOnSetStartProgramIdListener,
            ITVKTPPlayer.IOnSubtitleDataListener,
            ITVKTPPlayer.IOnVideoFrameOutListener,
            ITVKTPPlayer.IOnVideoProcessFrameOutListener,
            ITVKTPPlayer.IOnVideoSizeChangedListener
    {

    }

    /**
     * Default target for every slot. Each method only writes an info-level log line under TAG, and
     * the value-returning methods give back a fixed placeholder result.
     */
    private static class TPPlayerListenersEmptyImpl implements ITVKTPPlayer.IOnAudioFrameOutListener, ITVKTPPlayer.IOnAudioProcessFrameOutListener, ITVKTPPlayer.IOnCaptureCallback, ITVKTPPlayer.IOnCompletionListener, ITVKTPPlayer.IOnErrorListener, ITVKTPPlayer.IOnGetHlsEncryptionKeyListener, ITVKTPPlayer.IOnInfoListener, ITVKTPPlayer.IOnPreparedListener, ITVKTPPlayer.IOnSeekCompleteListener, ITVKTPPlayer.IOnSetStartProgramIdListener, ITVKTPPlayer.IOnSubtitleDataListener, ITVKTPPlayer.IOnVideoFrameOutListener, ITVKTPPlayer.IOnVideoProcessFrameOutListener, ITVKTPPlayer.IOnVideoSizeChangedListener {

        @Override
        public void onPrepared(ITVKTPPlayer player) {
            // The message names the callback, so the log shows which events arrived while no real
            // listener was set.
            TPLogUtil.i(TAG, " empty player listener, notify, onPrepared");
        }

        @Override
        public void onCompletion(ITVKTPPlayer player) {
            TPLogUtil.i(TAG, " empty player listener, notify, onCompletion");
        }

        @Override
        public void onInfo(ITVKTPPlayer player, int statusCode, long extra1, long extra2, Object extraInfo) {
            TPLogUtil.i(TAG, " empty player listener, notify, onInfo");
        }

        @Override
        public void onError(ITVKTPPlayer player, int module, int errorCode, long extra1, long extra2) {
            TPLogUtil.i(TAG, " empty player listener, notify, onError");
        }

        @Override
        public void onSeekComplete(ITVKTPPlayer player) {
            TPLogUtil.i(TAG, " empty player listener, notify, onSeekComplete");
        }

        @Override
        public void onVideoSizeChanged(ITVKTPPlayer player, long width, long height) {
            TPLogUtil.i(TAG, " empty player listener, notify, onVideoSizeChanged");
        }

        @Override
        public void onSubtitleData(ITVKTPPlayer player, TPSubtitleData subtitleData) {
            TPLogUtil.i(TAG, " empty player listener, notify, onSubtitleData");
        }

        @Override
        public void onVideoFrameOut(ITVKTPPlayer player, TPVideoFrameBuffer videoFrameBuffer) {
            // This logs once per frame, so playback with no real video-frame listener set writes a
            // line for every frame.
            TPLogUtil.i(TAG, " empty player listener, notify, onVideoFrameOut");
        }

        @Override
        public void onAudioFrameOut(ITVKTPPlayer player, TPAudioFrameBuffer audioFrameBuffer) {
            // Also runs once per audio frame, with the same per-frame logging as the video case.
            TPLogUtil.i(TAG, " empty player listener, notify, onAudioFrameOut");
        }

        @Override
        public void onCaptureVideoSuccess(Bitmap bitmap) {
            TPLogUtil.i(TAG, " empty player listener, notify, onCaptureVideoSuccess");
        }

        @Override
        public void onCaptureVideoFailed(int error) {
            // Logs the failure without its error code, so the value passed in is not recorded.
            TPLogUtil.i(TAG, " empty player listener, notify, onCaptureVideoFailed");

        }

        @Override
        public TPPostProcessFrameBuffer onVideoProcessFrameOut(ITVKTPPlayer player, TPPostProcessFrameBuffer frameBuffer) {
            TPLogUtil.i(TAG, " empty player listener, notify, onVideoProcessFrameOut");
            // Returning null means no post-processed frame is supplied while the video slot is
            // empty.
            return null;
        }

        @Override
        public TPPostProcessFrameBuffer onAudioProcessFrameOut(ITVKTPPlayer player, TPPostProcessFrameBuffer frameBuffer) {
            TPLogUtil.i(TAG, " empty player listener, notify, onAudioProcessFrameOut");
            // Same placeholder as the video case: no processed audio buffer while the slot holds
            // the no-op listener.
            return null;
        }

        @Override
        public byte[] onGetHlsEncryptionKey(ITVKTPPlayer player, String keyId) {
            TPLogUtil.i(TAG, " empty player listener, notify, onGetHlsEncryptionKey");
            // With no key listener set, the caller receives null instead of key bytes.
            return null;
        }

        @Override
        public int onSetStartProgramId(TPProgramInfo[] local_PgmInfos) {
            TPLogUtil.i(TAG, " empty player listener, GET, onSetStartProgramId");
            // -1 is the fixed answer while no real listener is set; the log tag reads GET here
            // rather than notify.
            return -1;
        }
    }
}
