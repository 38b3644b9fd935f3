/*
 * Wraps an Android MediaPlayer as an audio player for a source string, tracks its own play state,
 * and sends every player event to two listener lists. setSource resets the player when the source
 * changes. start(int) prepares asynchronously, and the prepared callback starts playback, applies
 * any pending start offset and begins a progress loop. A handler posts a progress tick every 300
 * ms while isPlayOnReady is true and reports duration and position to listeners. A Visualizer on
 * the same audio session forwards FFT data while playing, and destroy releases both native objects
 * for good, since the MediaPlayer is only ever created in the constructor.
 */
package com.tencent.dorlevel.av.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.audiofx.Visualizer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.tencent.dorlevel.av.common.AVPlayState;
import com.tencent.dorlevel.av.listener.OnAudioStateChangedListener;
import com.tencent.dorlevel.utils.LogUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * 声音播放器
 */
public final class SystemAudioPlayer extends AbstractAudioPlayer {
    private static final String TAG = "SystemAudioPlayer";

    /**
     * Code of the only message SafeHandler handles; notifyProgress removes pending copies before
     * posting, so at most one tick is queued at a time.
     */
    private static final int MSG_SYNC_PROGRESS = 0x0001;//更新进度
    private static final long DELAY = 300;

    /**
     * Samples per Visualizer capture, set in initVisualizer before it is enabled; the FFT arrays
     * passed to listeners follow this size.
     */
    private static final int CAP_SIZE = 128;

    public static final Companion Companion = new Companion();

    /**
     * State must be STATE_INIT before initPlayer so the first start(int) is accepted; initPlayer
     * builds the only MediaPlayer this instance ever gets.
     */
    public SystemAudioPlayer(Context context) {
        super();
        this.context = context;
        state = AVPlayState.STATE_INIT;//初始化
        initPlayer();
    }

    /**
     * Start offset in milliseconds, applied once in onPrepared and then cleared to 0; reset also
     * clears it, and a value of 0 or less means no seek.
     */
    int startSeekPosition; //起始位置
    /**
     * Set true as soon as preparing begins, not when sound starts, and cleared by pause, reset,
     * completion, error and destroy; isPlaying returns it, so a preparing player already counts as
     * playing.
     */
    boolean isPlayOnReady; //准备完成后马上开始播放

    private String source;
    private final Context context;
    /**
     * Set to null by destroy and never rebuilt, after which start does nothing and position and
     * duration read as 0.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Created on the first start(int) that gets past prepareAsync, reused by later starts, and
     * released only by destroy.
     */
    private Visualizer visualizer;
    /**
     * Moves from INIT to PREPARING in start(int), to READY in onPrepared, between READY and BUFFER
     * on buffering info, to FINISH on a genuine completion, and back to INIT through reset or
     * destroy.
     */
    AVPlayState state;

    /**
     * Built on first use, so the Handler binds to the Looper of the thread that first calls
     * notifyProgress; that thread must have a Looper.
     */
    private final Lazy<SafeHandler> handler$delegate = LazyKt.lazy(new Function0<SafeHandler>() {
        @Override
        public SafeHandler invoke() {
            return new SafeHandler(SystemAudioPlayer.this);
        }
    });

    /**
     * 回收时清空的监听列表
     */
    ArrayList<OnAudioStateChangedListener> stateChangedListeners = new ArrayList<>();

    /**
     * Listeners kept across recycle; only destroy or removeOnAudioStateChangeListener drops them.
     * Every event reaches the recyclable list first, then this one.
     */
    ArrayList<OnAudioStateChangedListener> stateChangedListenersNoRecycle = new ArrayList<>();

    @Override
    public int getType() {
        return 0;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public void setSource(String source) {
        // onAvailable goes out for every non-empty source, even one equal to the current source,
        // and before any reset.
        if (!TextUtils.isEmpty(source)) {
            for (OnAudioStateChangedListener listener : stateChangedListeners) {
                listener.onAvailable(this);
            }
            for (OnAudioStateChangedListener listener : stateChangedListenersNoRecycle) {
                listener.onAvailable(this);
            }
        }
        // areEqual is null-safe, so null to null counts as no change. A different source resets
        // first, which silently returns state to INIT with no onStop, and only then stores the new
        // source; playback waits for start.
        if (!Intrinsics.areEqual(source, this.source)) {
            LogUtil.INSTANCE.d(TAG, hashCode() + " setSource " + source);
            //先重置
            reset();
            this.source = source;
        }
    }

    @Override
    public String getSource() {
        return source;
    }

    /**
     * Returns 0 once destroy has dropped the MediaPlayer.
     */
    @Override
    public int getCurrentPosition() {
        int position = 0;
        if (mediaPlayer != null) {
            position = mediaPlayer.getCurrentPosition();
        }
        return position;
    }

    @Override
    public boolean isAvailable() {
        return !TextUtils.isEmpty(source);
    }

    /**
     * Counts every state other than INIT and PREPARING as prepared, including BUFFER and FINISH,
     * so play, pause and seekTo are allowed after completion.
     */
    @Override
    public boolean isPrepared() {
        return state != AVPlayState.STATE_INIT &&
                state != AVPlayState.STATE_PREPARING;
    }

    /**
     * Reports the play-intent flag rather than the engine, so it is already true while preparing
     * and false right after pause.
     */
    @Override
    public boolean isPlaying() {
        return isPlayOnReady;
    }

    @Override
    public boolean isBuffering() {
        return state == AVPlayState.STATE_BUFFER;
    }

    @Override
    public boolean isPreparing() {
        return state == AVPlayState.STATE_PREPARING;
    }

    /**
     * Acts only from STATE_INIT; in any other state, including FINISH after completion, it does
     * nothing, and replay is the way to restart.
     */
    @Override
    public void start() {
        if (isAvailable() && state == AVPlayState.STATE_INIT) {
            super.start();
            start(0);
        }
    }

    @Override
    public void start(int seekTo) {
        // A second call while preparing or playing is a no-op because the state is no longer INIT.
        if (isAvailable() && state == AVPlayState.STATE_INIT) {
            super.start();
            startSeekPosition = seekTo;
            if (mediaPlayer != null) {
                // If setDataSource or prepareAsync throws, the catch only logs and the state stays
                // INIT, so start can be retried. A listener or the Visualizer constructor throwing
                // later is also only logged, but the state is then already PREPARING.
                try {
                    // reset returns the engine to idle, which setDataSource requires; prepareAsync
                    // returns at once, and onPrepared finishes the start later.
                    mediaPlayer.reset();
                    mediaPlayer.setDataSource(source);
                    mediaPlayer.prepareAsync();
                    isPlayOnReady = true;//播放标记

                    LogUtil.INSTANCE.d(TAG, hashCode() + " is preparing");
                    state = AVPlayState.STATE_PREPARING;
                    for (OnAudioStateChangedListener listener : stateChangedListeners) {
                        listener.onPreparing();
                    }
                    for (OnAudioStateChangedListener listener : stateChangedListenersNoRecycle) {
                        listener.onPreparing();
                    }

                    initVisualizer();
                    if (visualizer != null) {
                        visualizer.setEnabled(true);
                    }
                } catch (Exception e) {
                    //播放失败
                    LogUtil.INSTANCE.e(TAG, hashCode() + "  play " + source + " failed.", e);
                }
            }
        }
    }

    @Override
    public void play() {
        // Resumes only a prepared player that is not marked playing, for example after pause;
        // while preparing, isPrepared is false, so the call does nothing.
        if (!isPlayOnReady && isPrepared()) {
            super.play();
            try {
                if (mediaPlayer != null) {
                    mediaPlayer.start();
                }
                if (visualizer != null) {
                    visualizer.setEnabled(true);
                }
                // Set only after MediaPlayer.start succeeded, so if start throws, the flag stays
                // false and no onResume is sent.
                isPlayOnReady = true;
                LogUtil.INSTANCE.d(TAG, hashCode() + " resume " + source);
                for (OnAudioStateChangedListener listener : stateChangedListeners) {
                    listener.onResume(getCurrentPosition(), true);
                }
                for (OnAudioStateChangedListener listener : stateChangedListenersNoRecycle) {
                    listener.onResume(getCurrentPosition(), true);
                }
                // Restarts the progress loop that ended when pause cleared the flag.
                notifyProgress(0);
            } catch (Exception e) {
                LogUtil.INSTANCE.e(TAG, hashCode() + " resume " + source + " failed.", e);
            }
        }
    }

    @Override
    public void replay() {
        replay(0);
    }

    /**
     * stop resets to INIT, which start(seekTo) requires, and sends onStop only if the state was
     * not already INIT; without it a FINISH state after completion would block start.
     */
    @Override
    public void replay(int seekTo) {
        stop();
        start(seekTo);
    }

    @Override
    public void pause(boolean fromUser) {
        // Only a playing, prepared player pauses; fromUser is passed unchanged to onPause,
        // together with the position read after pausing.
        if (isPlayOnReady && isPrepared()) {
            try {
                if (mediaPlayer != null) {
                    mediaPlayer.pause();
                }
                if (visualizer != null) {
                    visualizer.setEnabled(false);
                }
                // Clearing the flag ends the progress loop, because the next tick sees isPlaying
                // false and does not post again.
                isPlayOnReady = false;
                LogUtil.INSTANCE.d(TAG, hashCode() + "  pause " + source);
                for (OnAudioStateChangedListener listener : stateChangedListeners) {
                    listener.onPause(getCurrentPosition(), fromUser);
                }
                for (OnAudioStateChangedListener listener : stateChangedListenersNoRecycle) {
                    listener.onPause(getCurrentPosition(), fromUser);
                }
            } catch (Exception e) {
                LogUtil.INSTANCE.e(TAG, hashCode() + " pause " + source + " failed.", e);
            }
        }
    }

    /**
     * Shared by setSource, stop and onError. MediaPlayer.stop throws IllegalStateException in
     * states where stopping is not allowed, such as idle, so that case is logged and skipped
     * before reset returns the engine to idle. No listener is told here; callers send their own
     * event.
     */
    public void reset() {
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
            } catch (IllegalStateException e) {
                LogUtil.INSTANCE.d(TAG, hashCode() + " stop skipped in state " + state);
            }
        }
        if (mediaPlayer != null) {
            mediaPlayer.reset();
        }
        startSeekPosition = 0;
        state = AVPlayState.STATE_INIT;
        isPlayOnReady = false;
    }

    @Override
    public void stop() {
        // Does nothing in INIT, so stopping twice sends onStop only once. A listener that throws
        // is caught and logged, and the listeners after it miss onStop.
        if (state != AVPlayState.STATE_INIT) {
            try {
                reset();
                LogUtil.INSTANCE.d(TAG, hashCode() + " stop");
                for (OnAudioStateChangedListener listener : stateChangedListeners) {
                    listener.onStop();
                }
                for (OnAudioStateChangedListener listener : stateChangedListenersNoRecycle) {
                    listener.onStop();
                }
            } catch (Exception e) {
                LogUtil.INSTANCE.e(TAG, hashCode() + " stop " + source + " failed.", e);
            }
        }
    }

    @Override
    public void seekTo(int newPosition) {
        // The position is read before seeking so listeners get both ends of the jump. For example,
        // a seek from 12000 to 60000 while playing sends onBufferingStart(true), then
        // onSeekToPosition(12000, 60000, true), and later onBufferingEnd(true) from
        // onSeekComplete. The state itself is not changed to BUFFER.
        if (isPrepared()) {
            try {
                int currentPosition = getCurrentPosition();
                if (mediaPlayer != null) {
                    mediaPlayer.seekTo(newPosition);
                }

                for (OnAudioStateChangedListener listener : stateChangedListeners) {
                    listener.onBufferingStart(isPlayOnReady);
                }
                for (OnAudioStateChangedListener listener : stateChangedListenersNoRecycle) {
                    listener.onBufferingStart(isPlayOnReady);
                }
                LogUtil.INSTANCE.d(TAG, hashCode() + " seek newPosition " + newPosition + " and currentPosition is " +
                        currentPosition);
                for (OnAudioStateChangedListener listener : stateChangedListeners) {
                    listener.onSeekToPosition(currentPosition, newPosition, isPlaying());
                }
                for (OnAudioStateChangedListener listener : stateChangedListenersNoRecycle) {
                    listener.onSeekToPosition(currentPosition, newPosition, isPlaying());
                }
            } catch (Exception e) {
                LogUtil.INSTANCE.e(TAG, hashCode() + " seek " + newPosition + " failed.", e);
            }
        }
    }

    @Override
    public void destroy() {
        // The Visualizer is released before the MediaPlayer whose session it listens to. Each
        // release has its own try, so one failure does not skip the other. Nulling the fields and
        // clearing the flag afterwards makes any queued progress tick find nothing and stop
        // reposting.
        try {
            if (visualizer != null) {
                visualizer.setEnabled(false);
            }
            if (visualizer != null) {
                visualizer.release();
            }
        } catch (Exception e) {
            LogUtil.INSTANCE.e(TAG, hashCode() + " release visualizer failed.", e);
        }

        try {
            if (mediaPlayer != null) {
                mediaPlayer.reset();
            }
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            LogUtil.INSTANCE.d(TAG, hashCode() + " destroy");
        } catch (Exception e) {
            LogUtil.INSTANCE.e(TAG, hashCode() + " release player failed.", e);
        }
        visualizer = null;
        mediaPlayer = null;
        state = AVPlayState.STATE_INIT;
        isPlayOnReady = false;
        for (OnAudioStateChangedListener listener : stateChangedListeners) {
            listener.onDestroy();
        }
        stateChangedListeners.clear();
        for (OnAudioStateChangedListener listener : stateChangedListenersNoRecycle) {
            listener.onDestroy();
        }
        stateChangedListenersNoRecycle.clear();
    }

    /**
     * The close flag is ignored; both overloads release the same way.
     */
    @Override
    public void destroy(boolean close) {
        destroy();
    }

    @Override
    public void recycle() {
        // Both lists hear onRecycle, but only the recyclable list is cleared. The engine, its
        // state and the non-recyclable listeners stay, so the instance keeps working.
        LogUtil.INSTANCE.d(TAG, hashCode() + " recycle");
        for (OnAudioStateChangedListener listener : stateChangedListeners) {
            listener.onRecycle();
        }
        for (OnAudioStateChangedListener listener : stateChangedListenersNoRecycle) {
            listener.onRecycle();
        }
        stateChangedListeners.clear();
    }

    @Override
    public void addOnAudioStateChangeListener(OnAudioStateChangedListener listener, boolean recyclable) {
        // Each list ignores a listener it already holds, but the same listener added once with
        // each flag sits in both lists and gets every event twice.
        if (recyclable) {
            if (!stateChangedListeners.contains(listener)) {
                stateChangedListeners.add(listener);
            }
        } else {
            if (!stateChangedListenersNoRecycle.contains(listener)) {
                stateChangedListenersNoRecycle.add(listener);
            }
        }
    }

    @Override
    public void removeOnAudioStateChangeListener(OnAudioStateChangedListener listener, boolean recyclable) {
        // The recyclable flag is ignored; the listener is removed from whichever lists hold it.
        if (stateChangedListeners.contains(listener)) {
            stateChangedListeners.remove(listener);
        }
        if (stateChangedListenersNoRecycle.contains(listener)) {
            stateChangedListenersNoRecycle.remove(listener);
        }
    }

    @Override
    public ArrayList<OnAudioStateChangedListener> getOnAudioStateChangeListener(boolean recyclable) {
        // Returns the field itself, so a caller that changes the list changes who is notified.
        return recyclable ? stateChangedListeners : stateChangedListenersNoRecycle;
    }

    public int getTotalDuration() {
        int duration = 0;
        // Returns 0 after destroy; otherwise it returns whatever MediaPlayer.getDuration reports
        // for the current engine state.
        if (mediaPlayer != null) {
            duration = mediaPlayer.getDuration();
        }
        return duration;
    }

    /**
     * 初始化播放器引擎
     */
    private void initPlayer() {
        // The guard makes a second call a no-op. The callbacks below read the instance fields
        // directly, so they see the state changes made by start, pause and reset.
        if (mediaPlayer == null) {
            this.mediaPlayer = new MediaPlayer();
            // The anonymous listeners capture this final local; the completion listener reads
            // positions from it rather than from the field.
            final MediaPlayer mediaPlayer = this.mediaPlayer;
            if (mediaPlayer != null) {
                mediaPlayer.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
                    @Override
                    public void onSeekComplete(MediaPlayer player) {
                        LogUtil.INSTANCE.d(TAG, SystemAudioPlayer.this.hashCode() + " seek complete");
                        // Skipped while preparing or buffering, so a seek in those states does not
                        // end a buffering period that onInfo owns. The start-offset seek made in
                        // onPrepared happens in READY and does send onBufferingEnd, with no
                        // matching start.
                        if (state != AVPlayState.STATE_PREPARING && state != AVPlayState.STATE_BUFFER) {
                            for (OnAudioStateChangedListener listener : stateChangedListeners) {
                                listener.onBufferingEnd(isPlayOnReady);
                            }
                            for (OnAudioStateChangedListener listener : stateChangedListenersNoRecycle) {
                                listener.onBufferingEnd(isPlayOnReady);
                            }
                        }
                    }
                });
                //播放结束
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer player) {
                        LogUtil.INSTANCE.d(TAG, SystemAudioPlayer.this.hashCode() + " player onComplete and currentPosition is " +
                                mediaPlayer.getCurrentPosition() + " allDuration is " + mediaPlayer.getDuration());
                        // A completion counts only if the position is nonzero and within 1000 ms
                        // of the duration. For example, 179500 of 180000 differs by 500 and
                        // finishes, while 0, or 60000 of 180000, is only logged and leaves the
                        // state and the flag unchanged.
                        if (mediaPlayer.getCurrentPosition() != 0 && Math.abs(mediaPlayer.getCurrentPosition() - mediaPlayer.getDuration()) < 1000) {
                            state = AVPlayState.STATE_FINISH;
                            isPlayOnReady = false;
                            LogUtil.INSTANCE.d(TAG, SystemAudioPlayer.this.hashCode() + " play " + player + " completed.");
                            for (OnAudioStateChangedListener listener : stateChangedListeners) {
                                listener.onCompletion();
                            }
                            for (OnAudioStateChangedListener listener : stateChangedListenersNoRecycle) {
                                listener.onCompletion();
                            }
                        } else {
                            LogUtil.INSTANCE.d(TAG, SystemAudioPlayer.this.hashCode() + " play " + player + " completed unExpected");
                        }
                    }
                });
                //播放出错
                mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer player, int what, int extra) {
                        // reset drops the state to INIT, so start can be called again directly.
                        // Returning true marks the error as handled, so MediaPlayer does not go on
                        // to call the completion listener.
                        reset();
                        if (visualizer != null) {
                            visualizer.setEnabled(false);
                        }
                        isPlayOnReady = false;
                        LogUtil.INSTANCE.e(TAG, SystemAudioPlayer.this.hashCode() + "  play " + source + " error. " +
                                what + " " + extra);
                        //播放失败，给出错误反馈，不作重试
                        for (OnAudioStateChangedListener listener : stateChangedListeners) {
                            listener.onError(what, extra, 0);
                        }
                        for (OnAudioStateChangedListener listener : stateChangedListenersNoRecycle) {
                            listener.onError(what, extra, 0);
                        }
                        return true;
                    }
                });
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer player) {
                        LogUtil.INSTANCE.d(TAG, SystemAudioPlayer.this.hashCode() + " is prepared");
                        // State becomes READY before listeners hear onPrepared, so isPrepared is
                        // already true inside their callbacks. Playback then starts
                        // unconditionally, matching the isPlayOnReady flag that start(int) set.
                        state = AVPlayState.STATE_READY;
                        for (OnAudioStateChangedListener listener : stateChangedListeners) {
                            listener.onPrepared();
                        }
                        for (OnAudioStateChangedListener listener : stateChangedListenersNoRecycle) {
                            listener.onPrepared();
                        }

                        player.start();

                        //seek到起始位置
                        if (startSeekPosition > 0) {
                            mediaPlayer.seekTo(startSeekPosition);
                            startSeekPosition = 0;
                        }

                        LogUtil.INSTANCE.d(TAG, SystemAudioPlayer.this.hashCode() + " is onStart");
                        for (OnAudioStateChangedListener listener : stateChangedListeners) {
                            listener.onStart();
                        }
                        for (OnAudioStateChangedListener listener : stateChangedListenersNoRecycle) {
                            listener.onStart();
                        }

                        // Starts the progress loop; ticks then repeat every 300 ms while
                        // isPlayOnReady stays true.
                        notifyProgress(0);
                    }
                });
                //播放过程中
                mediaPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                    @Override
                    public boolean onInfo(MediaPlayer mp, int what, int extra) {
                        // Only buffering start and end are handled; every other info code is
                        // ignored, yet true is returned for all of them.
                        switch (what) {
                            case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                                LogUtil.INSTANCE.d(TAG, SystemAudioPlayer.this.hashCode() + " is buffer start");
                                // BUFFER still counts as prepared, so pause and seekTo keep
                                // working during a stall.
                                state = AVPlayState.STATE_BUFFER;
                                for (OnAudioStateChangedListener listener : stateChangedListeners) {
                                    listener.onBufferingStart(isPlayOnReady);
                                }
                                for (OnAudioStateChangedListener listener : stateChangedListenersNoRecycle) {
                                    listener.onBufferingStart(isPlayOnReady);
                                }
                                break;
                            case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                                LogUtil.INSTANCE.d(TAG, SystemAudioPlayer.this.hashCode() + " is buffer end");
                                state = AVPlayState.STATE_READY;
                                for (OnAudioStateChangedListener listener : stateChangedListeners) {
                                    listener.onBufferingEnd(isPlayOnReady);
                                }
                                for (OnAudioStateChangedListener listener : stateChangedListenersNoRecycle) {
                                    listener.onBufferingEnd(isPlayOnReady);
                                }
                                break;
                        }
                        return true;
                    }
                });

                // percent is forwarded as reported, with no range check and no state change.
                mediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
                    @Override
                    public void onBufferingUpdate(MediaPlayer mp, int percent) {
                        for (OnAudioStateChangedListener listener : stateChangedListeners) {
                            listener.onBufferUpdate(percent);
                        }
                        for (OnAudioStateChangedListener listener : stateChangedListenersNoRecycle) {
                            listener.onBufferUpdate(percent);
                        }
                    }
                });
            }
        }
    }

    /**
     * 初始化频率捕获器
     */
    private void initVisualizer() {
        // Built once per instance on the engine's audio session, capturing FFT only, with waveform
        // off, at the highest rate the device allows.
        if (visualizer == null) {
            if (mediaPlayer != null) {
                visualizer = new Visualizer(mediaPlayer.getAudioSessionId());
                if (visualizer != null) {
                    visualizer.setDataCaptureListener(new Visualizer.OnDataCaptureListener() {
                        @Override
                        public void onWaveFormDataCapture(Visualizer visualizer,
                                byte[] waveform, int samplingRate) {
                            // Just skip here!!!
                        }

                        @Override
                        public void onFftDataCapture(Visualizer visualizer,
                                byte[] fft, int samplingRate) {
                            // Fires only while the Visualizer is enabled; start and play enable
                            // it, while pause and onError disable it.
                            for (OnAudioStateChangedListener listener : stateChangedListeners) {
                                listener.onFftDataCapture(fft, samplingRate);
                            }
                            for (OnAudioStateChangedListener listener : stateChangedListenersNoRecycle) {
                                listener.onFftDataCapture(fft, samplingRate);
                            }
                        }
                    }, Visualizer.getMaxCaptureRate(), false, true);
                }
                if (visualizer != null) {
                    // The size is set before setEnabled(true), because Visualizer accepts a
                    // capture size only while disabled, and a new Visualizer starts disabled.
                    visualizer.setCaptureSize(CAP_SIZE);
                }
                if (visualizer != null) {
                    visualizer.setEnabled(true);
                }
            }
        }
    }

    void notifyProgress(long delay) {
        // Removing before sending keeps a single tick in the queue, so calls from play and
        // onPrepared never double the loop rate.
        getHandler().removeMessages(MSG_SYNC_PROGRESS);
        getHandler().sendEmptyMessageDelayed(MSG_SYNC_PROGRESS, delay);
    }

    private SafeHandler getHandler() {
        return handler$delegate.getValue();
    }

    /**
     * Holds the player through a WeakReference so a queued message does not keep a dropped player
     * alive; once it is collected, messages are ignored.
     */
    private static final class SafeHandler extends Handler {
        private final WeakReference<SystemAudioPlayer> ref;

        @Override
        public void handleMessage(Message msg) {
            if (this.ref.get() != null) {
                SystemAudioPlayer player = this.ref.get();
                switch (msg.what) {
                    case MSG_SYNC_PROGRESS: {
                        MediaPlayer mediaPlayer;
                        Integer all = null;
                        if (player != null && player.isPrepared() && (mediaPlayer = player.mediaPlayer) != null) {
                            all = mediaPlayer.getDuration();
                        }
                        Integer current = null;
                        if (player != null && player.isPrepared() && (mediaPlayer = player.mediaPlayer) != null) {
                            current = mediaPlayer.getCurrentPosition();
                        }

                        // all and current are null once mediaPlayer has been nulled by destroy(),
                        // or while the player is not prepared, so no progress is sent then.
                        if (all != null && current != null && player.isPlaying()) {
                            for (OnAudioStateChangedListener listener : player.stateChangedListeners) {
                                listener.onPlaying(all, current);
                            }
                            for (OnAudioStateChangedListener listener : player.stateChangedListenersNoRecycle) {
                                listener.onPlaying(all, current);
                            }
                        }

                        // Reposting checks only isPlaying, not isPrepared, so a tick that lands
                        // while preparing posts the next one without sending onPlaying.
                        if (player != null && player.isPlaying()) {
                            player.notifyProgress(300L);
                        }
                        break;
                    }
                    default:
                        break;
                }
            }
        }

        public SafeHandler(SystemAudioPlayer player) {
            super();
            this.ref = new WeakReference<>(player);
        }
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
