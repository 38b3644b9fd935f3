/*
 * Wraps an Android MediaPlayer that draws onto a SurfaceView added to the caller's container, and
 * reports playback as PlayerEvent objects through the static PlayerEventObserver. init must run
 * before loadVideo, because init creates both the player and the surface. loadVideo stores the
 * params but starts playback only once the surface exists; surfaceCreated replays the stored
 * params if the surface arrived later. Preparation is asynchronous: onPrepared starts the player,
 * emits a start event and begins a self-reposting Handler loop that emits a progress event every
 * 300 ms until completion, an error or release clears it. mCurrentState lets pause, resume and
 * restart each act only from the one state it expects.
 */
package com.tencent.qqlive.qadcommon.gesture.bonus;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.qadcommon.split_page.player.ISplitPagePlayer;
import com.tencent.qqlive.qadcommon.split_page.player.VideoParams;
import com.tencent.qqlive.qadcommon.split_page.report.PlayerEvent;
import com.tencent.qqlive.qadcommon.split_page.report.PlayerEventObserver;
import com.tencent.qqlive.qadutils.QAdLog;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 播放器
 */
public class QAdBonusPagePlayer implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener,
        MediaPlayer.OnPreparedListener, SurfaceHolder.Callback, ISplitPagePlayer {

    private static final String TAG = "QAdBonusPagePlayer";

    /**
     * Delay in milliseconds the handler loop waits before reposting itself.
     */
    private static final int DEFAULT_PROGRESS_UPDATE_INTERVAL = 300;// 进度回调间隔
    private static final int MSG_UPDATE_PROGRESS = 1;

    // 播放器事件 id
    private static final int EVENT_START = 1;
    /**
     * QAdBonusPagePlayerController.onEvent matches these ids by their literal values 1, 4, 5 and
     * 14, so a change here needs the same change there.
     */
    private static final int EVENT_COMPLETE = 4;
    private static final int EVENT_ERROR = 5;
    private static final int EVENT_PROGRESS_UPDATE = 14;

    /**
     * Source-retained marker for mCurrentState; the constants list its allowed values, and
     * STATE_ERROR is the only negative one.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PlayerState {

        int STATE_IDLE = 0;
        int STATE_PREPARING = 1;
        int STATE_PREPARED = 2;
        int STATE_PLAYING = 3;
        int STATE_PAUSED = 4;
        int STATE_COMPLETED = 5;
        int STATE_ERROR = -1;
    }

    /**
     * play sets PREPARING, onPrepared sets PREPARED then PLAYING, pause and resume toggle PAUSED
     * and PLAYING, onCompletion sets COMPLETED, and onError sets ERROR; releaseVideoResource
     * leaves it unchanged.
     */
    @PlayerState
    private int mCurrentState = PlayerState.STATE_IDLE;

    private Context mContext;
    private VideoParams mVideoParams;
    /**
     * Volume used whenever output is not muted; initWithVideoParams overwrites it before mute is
     * applied.
     */
    private float mVolume = 1.0f;// 默认1

    // 视频播放
    private MediaPlayer mPlayer;
    /**
     * Set only by surfaceCreated and never cleared; loadVideo starts playback only while it is
     * true.
     */
    private boolean mIsSurfaceViewCreated;

    /**
     * The no-argument Handler binds to the looper of the thread that constructs this object.
     */
    @SuppressLint("HandlerLeak")
    private Handler mProgressUpdateHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_UPDATE_PROGRESS) {
                publishProgressUpdate();
                // Each message publishes one progress event and posts the next one 300 ms later,
                // so the loop keeps running until removeCallbacksAndMessages empties the queue.
                sendEmptyMessageDelayed(MSG_UPDATE_PROGRESS, DEFAULT_PROGRESS_UPDATE_INTERVAL);
            }
        }
    };

    // ---------------------------------------------------- 接口实现 ----------------------------------------------------

    @Override
    public void init(Context context, ViewGroup playerContainer) {
        mContext = context;
        initVideoView(context, playerContainer);
    }

    /**
     * If creation throws, the exception is only logged; when the player was never created, mPlayer
     * stays null and loadVideo then returns early.
     */
    private void initVideoView(Context context,
            ViewGroup playerContainer) {
        QAdLog.d(TAG, "loadVideoAdUI");
        try {
            mContext = context;

            SurfaceView surfaceView = new SurfaceView(context);
            SurfaceHolder surfaceHolder = surfaceView.getHolder();
            // Registering this callback is what drives surfaceCreated, which attaches the display
            // and may start playback.
            surfaceHolder.addCallback(this);
            surfaceHolder.setKeepScreenOn(true);

            mPlayer = new MediaPlayer();
            mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);// 设置播放音频类型
            mPlayer.setOnPreparedListener(this);
            mPlayer.setOnCompletionListener(this);
            mPlayer.setOnErrorListener(this);

            // Adding the view to the container is what leads to the surface being created; no
            // playback can begin before that.
            playerContainer.addView(surfaceView,
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } catch (Exception e) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder()
                    .append("initVideoView --> failed! exception = ").append(e.getMessage());
            StringOptimizer.recycleStringBuilder(builder);
            QAdLog.e(TAG, builder.toString());
        }
    }

    @Override
    public void loadVideo(VideoParams params) {
        QAdLog.d(TAG, "loadVideo: " + params);
        // With no player (init missing, failed, or released) or a video already playing, the call
        // returns here and does not store the params either.
        if (mPlayer == null || mPlayer.isPlaying()) {
            return;
        }
        // Params are stored before the URL check so surfaceCreated can retry with them later.
        initWithVideoParams(params);
        if (!TextUtils.isEmpty(params.url)) {
            // If the surface is not ready yet, nothing starts now; surfaceCreated calls loadVideo
            // again with the stored params.
            if (mIsSurfaceViewCreated) {
                play(params.url);
            }
        } else {
            // A null or empty URL produces an error event immediately and leaves the player
            // untouched.
            publishError();
        }
    }

    private void initWithVideoParams(VideoParams params) {
        mVideoParams = params;
        mVolume = params.volume;
        // setOutputMute reads mVolume, so mVolume must be assigned first; for example, volume 0.5
        // with mute false gives setVolume(0.5, 0.5).
        setOutputMute(params.mute);
    }

    private void play(String url) {
        QAdLog.d(TAG, "play url: " + url);
        try {
            // reset returns the player to idle so a data source can be set again when play runs
            // more than once.
            mPlayer.reset();
            mPlayer.setDataSource(mContext, Uri.parse(url));
            mPlayer.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
            mPlayer.setLooping(false);
            // prepareAsync returns at once and onPrepared later starts playback; a failure to set
            // the source or to prepare lands in the catch and is reported as an error event.
            mPlayer.prepareAsync();
            mCurrentState = PlayerState.STATE_PREPARING;
        } catch (Exception e) {
            QAdLog.w(TAG, e, "play failed");
            publishError();
        }
    }

    private void resume() {
        QAdLog.d(TAG, "resume");
        // Acts only from PAUSED; a page resume that arrives while the player is still preparing
        // does nothing.
        if (mPlayer != null && mCurrentState == PlayerState.STATE_PAUSED) {
            mPlayer.start();
            publishStart();
            mCurrentState = PlayerState.STATE_PLAYING;
        }
    }

    @Override
    public void pause() {
        QAdLog.d(TAG, "pause");
        // Acts only while PLAYING; the progress Handler loop is left running, so progress events
        // keep carrying the paused position.
        if (mPlayer != null && mCurrentState == PlayerState.STATE_PLAYING) {
            mPlayer.pause();
            mCurrentState = PlayerState.STATE_PAUSED;
        }
    }

    @Override
    public void restart() {
        QAdLog.d(TAG, "restart");
        // Acts only from COMPLETED; calling MediaPlayer.start after playback has completed plays
        // from the beginning.
        if (mPlayer != null && mCurrentState == PlayerState.STATE_COMPLETED) {
            mPlayer.start();
            publishStart();
            mCurrentState = PlayerState.STATE_PLAYING;
        }
    }

    @Override
    public void setOutputMute(boolean isMuted) {
        QAdLog.d(TAG, "setOutputMute: " + isMuted);
        if (mPlayer != null) {
            // Muting sets both channels to zero, and unmuting restores mVolume rather than 1.0;
            // the call has no effect before init.
            float volume = isMuted ? 0.0F : mVolume;
            mPlayer.setVolume(volume, volume);
        }
    }


    /**
     * The roll and page start/stop callbacks are no-ops for this player.
     */
    @Override
    public void rollUp() {

    }

    @Override
    public void rollDown() {

    }

    @Override
    public boolean onSystemBackPressed() {
        // Returns false so this player never consumes the back press.
        return false;
    }

    @Override
    public void onPageStart() {

    }

    @Override
    public void onPageResume() {
        resume();
    }

    @Override
    public void onPagePause() {
        pause();
    }

    @Override
    public void onPageStop() {

    }

    @Override
    public void onPageOut() {
        // After release, mPlayer is null, so loadVideo, pause, resume, restart and setOutputMute
        // all do nothing.
        releaseVideoResource();
    }

    private void releaseVideoResource() {
        QAdLog.d(TAG, "releaseVideoResource");
        if (mPlayer != null) {
            try {
                // Stop comes before release, and a failed stop does not skip release. Any throwable
                // is swallowed so that the player reference is still dropped and the progress loop
                // still stops.
                try {
                    mPlayer.stop();
                } catch (Throwable t) {
                    QAdLog.w(TAG, t, "releaseVideoResource, mediaplayer stop error.");
                }
                mPlayer.release();
                // Listeners are cleared after release so the released player drops its references
                // to this instance.
                mPlayer.setOnPreparedListener(null);
                mPlayer.setOnCompletionListener(null);
                mPlayer.setOnErrorListener(null);
            } catch (Throwable t) {
                QAdLog.w(TAG, t, "releaseVideoResource, mediaplayer stop error.");
            }
            // Nulling the reference is what makes every other method skip the player afterwards.
            mPlayer = null;
        }
        // Runs even when there was no player, so no queued progress message can fire after
        // release.
        stopUpdateProgressHandler();
    }

    // ---------------------------------------------------- 抛出内部事件 -----------------------------------------------------

    private void publishStart() {
        PlayerEvent event = new PlayerEvent();
        event.eventId = EVENT_START;
        if (mPlayer != null) {
            // For a start event, timeOffset holds the total duration in milliseconds; getDuration
            // can return -1 when no duration is known, and the controller ignores values that are
            // not positive.
            event.timeOffset = mPlayer.getDuration();
        }
        PlayerEventObserver.notifyEvent(event);
        // Start, resume and restart each pass through here, so each of them posts a progress
        // message.
        startUpdateProgressHandler();
    }

    private void publishComplete() {
        PlayerEvent event = new PlayerEvent();
        event.eventId = EVENT_COMPLETE;
        if (mPlayer != null) {
            // A completion event carries the position reached rather than the duration.
            event.timeOffset = (int) mPlayer.getCurrentPosition();
        }
        event.failReason = 0;
        PlayerEventObserver.notifyEvent(event);
        stopUpdateProgressHandler();
    }

    private void publishError() {
        PlayerEvent event = new PlayerEvent();
        // Error events carry no time offset and also end the progress loop.
        event.eventId = EVENT_ERROR;
        PlayerEventObserver.notifyEvent(event);
        stopUpdateProgressHandler();
    }

    private void publishProgressUpdate() {
        PlayerEvent upgradeEvent = new PlayerEvent();
        upgradeEvent.eventId = EVENT_PROGRESS_UPDATE;
        if (mPlayer != null) {
            // Current position in milliseconds; with no player, timeOffset keeps its default.
            upgradeEvent.timeOffset = mPlayer.getCurrentPosition();
        }
        PlayerEventObserver.notifyEvent(upgradeEvent);
    }


    private void startUpdateProgressHandler() {
        // The first progress update is posted with no delay; handleMessage schedules each one
        // after it.
        mProgressUpdateHandler.sendEmptyMessage(MSG_UPDATE_PROGRESS);
    }

    private void stopUpdateProgressHandler() {
        // A null token removes every pending message and callback on this handler.
        mProgressUpdateHandler.removeCallbacksAndMessages(null);
    }

    // ---------------------------------------------------- 各种回调 ----------------------------------------------------

    @Override
    public void onCompletion(MediaPlayer mp) {
        QAdLog.d(TAG, "onCompletion");
        // COMPLETED is the only state from which restart will play again.
        mCurrentState = PlayerState.STATE_COMPLETED;
        publishComplete();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        QAdLog.d(TAG, "onError");
        mCurrentState = PlayerState.STATE_ERROR;
        publishError();
        // Returning false makes MediaPlayer call onCompletion after the error, so an error is also
        // followed by a completion event and the COMPLETED state.
        return false;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        QAdLog.d(TAG, "onPrepared");
        mCurrentState = PlayerState.STATE_PREPARED;
        // Start is called right after prepare, so PREPARED lasts only momentarily; the isPlaying
        // check prevents a second start.
        if (mPlayer != null && !mPlayer.isPlaying()) {
            mPlayer.start();
            publishStart();
            mCurrentState = PlayerState.STATE_PLAYING;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        QAdLog.d(TAG, "surfaceCreated");
        if (mPlayer != null) {
            // The display must be attached before the stored params are replayed below.
            mPlayer.setDisplay(holder);
        }
        mIsSurfaceViewCreated = true;
        if (mVideoParams != null) {
            // Replays a load that was deferred because the surface was missing; if the player is
            // already playing, loadVideo returns without changes.
            loadVideo(mVideoParams);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        QAdLog.d(TAG, "surfaceChanged");
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        QAdLog.d(TAG, "surfaceDestroyed");
    }
}
