/*
 * Plays a muted local video file for a corner ad by drawing MediaPlayer frames through an OpenGL
 * texture renderer onto a transparent TextureView. playAd creates the TextureView, and when its
 * surface becomes available a SuperCornerAdTextureRenderer is built. The renderer's
 * onGLComponentsInited callback then sets up the MediaPlayer on the renderer's video texture,
 * prepares it and starts playback. Play, pause and stop requests are posted to a main-looper
 * Handler whose message codes are the STATUS values. Each status change is written into the shared
 * QAdCornerPlayerInfo, and the completion and resume logic reads that status together with
 * finishTime, pauseTime and interval to decide when to replay.
 */
package com.tencent.qqlive.mediaad.view.anchor.MediaPlayer;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.tencent.qqlive.mediaad.view.anchor.data.QAdCornerPlayerInfo;
import com.tencent.qqlive.mediaad.view.anchor.opengl.SuperCornerAdTextureRenderer;
import com.tencent.qqlive.mediaad.view.anchor.opengl.TextureSurfaceRenderer;
import com.tencent.qqlive.qadutils.QAdLog;
import com.tencent.qqlive.utils.HandlerUtils;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/*
* 常规视频播放器
* */
public class QAdOpenGLPlayerView extends QAdBasePlayerView implements MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener,
        TextureSurfaceRenderer.RendererStatusChangeListener {

    private static final String TAG = "QAdOpenGLPlayerView";
    private TextureView mTextureView;
    private MediaPlayer mPlayer;
    private Surface mSurface;
    private File mFile;
    private boolean isWhole;
    private int cornerAdType;
    /**
     * Gap between one finished play and the next for whole-window ads; 0 means there is no gap.
     */
    private long interval;  // 单位ms
    /**
     * Set when playback completes and reset to 0 when playback actually starts, so resumeAd can
     * tell whether the ad was paused while waiting for its next replay.
     */
    private long finishTime;
    private long pauseTime;
    /**
     * Set by playAd and compared with the info's play time to end live whole-window ads.
     */
    private long startTime;
    private int begin;  // 从何处播放 ms
    private boolean isLiveAd = false;    //是否是直播角标
    /**
     * Once true, resumeAd ignores all further resume requests.
     */
    private boolean isAdStopped = false;
    private SuperCornerAdTextureRenderer mRenderer;
    /**
     * Only this handler calls play, pause and stop, so those transitions run one at a time on the
     * main looper in the order they were requested.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg != null) {
                if (msg.what == STATUS.PLAYING) {    // 播放视频
                    play();
                } else if (msg.what == STATUS.PAUSE) {  // 暂停视频
                    pause();
                } else if (msg.what == STATUS.STOP) {   // stop播放
                    stop();
                }
            }
        }
    };

    public QAdOpenGLPlayerView(@NonNull Context context) {
        super(context);
    }

    private void play() {
        QAdLog.i(TAG, "play");
        try {
            setPlayStatus(STATUS.PLAYING);
            // The time limit is checked before every start, including interval replays, so a live
            // whole-window ad stops at its next replay once its play time has passed.
            if (!isLiveWholeAdEnd()) {
                cornerAdPlay();
            }
        } catch (Throwable e) {
            QAdLog.e(TAG, "repeat failed" + e);
        }
    }

    // 直播整窗广告自开始播放起超过playTime时结束，不再继续播放
    private boolean isLiveWholeAdEnd() {
        boolean result = false;
        // Example: startTime 1000, now 32000 and play time 30000 give 31000 > 30000, so the
        // listener is told the ad completed and the status becomes STOP.
        if (mPlayerInfo != null
                && isLiveAd
                && isWhole
                && System.currentTimeMillis() - startTime > mPlayerInfo.getPlayTime()) {
            QAdLog.d(TAG, "repeat cancel: live super corner whole ad reach time");
            if (listener != null) {
                listener.onCompletion(this);
            }
            setPlayStatus(STATUS.STOP);
            isAdStopped = true;
            result = true;
        }
        return result;
    }

    private void cornerAdPlay() {
        QAdLog.d(TAG, "cornerAdPlay");
        // Skipping a player that is already playing keeps a duplicate PLAYING message from firing
        // onShow again.
        if (mPlayer != null && !mPlayer.isPlaying()) {
            if (listener != null) {
                listener.onShow();
            }
            mPlayer.start();
            setPlayStatus(STATUS.PLAYING);
            finishTime = 0;
        }
    }

    private void pause() {
        QAdLog.d(TAG, "pause");
        setPlayStatus(STATUS.PAUSE);
        pauseTime = System.currentTimeMillis();
        // A pending delayed replay is dropped so the ad cannot restart while paused; resumeAd
        // schedules it again with the time that is left.
        if (interval > 0 && isWhole) {
            removeAllMessages();
        }
        try {
            if (mPlayer != null) {
                mPlayer.pause();
            }
        } catch (Throwable e) {
            QAdLog.w(TAG, "pauseAd fail" + e);
        }
    }

    private void stop() {
        QAdLog.d(TAG, "stop");
        // Setting the flag before release blocks later resumeAd calls from queuing playback on a
        // player that has been released.
        isAdStopped = true;
        setPlayStatus(STATUS.STOP);
        release();
    }

    private void release() {
        // Pending messages are removed first so no queued play or pause runs after the player is
        // gone. The renderer is only paused and keeps its reference.
        removeAllMessages();
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
        if (mRenderer != null) {
            mRenderer.onPause();
        }
    }

    @Override
    public void setQAdCornerPlayerInfo(QAdCornerPlayerInfo playerInfo) {
        super.setQAdCornerPlayerInfo(playerInfo);
        if (mPlayerInfo != null) {
            // These cached values are read later by startPlay, initMediaPlayer and the completion
            // logic, so the info must be set before the texture surface becomes available.
            isWhole = mPlayerInfo.isWhole();
            cornerAdType = mPlayerInfo.getCornerAdType();
            interval = mPlayerInfo.getInterval();
            mFile = mPlayerInfo.getVideo();
            begin = mPlayerInfo.getSeekBeginPos();
            isLiveAd = cornerAdType == 15;
        }
    }

    @Override
    public void playAd() {
        QAdLog.d(TAG, "playAd");
        // Marks the start of the whole ad lifetime, which the live time limit is measured from.
        startTime = System.currentTimeMillis();
        initTextureView();
        if (mTextureView != null) {
            // Index 0 places the video behind any other children of this view.
            addView(mTextureView, 0);
        }
    }

    @Override
    public void stopAd() {
        // Stopping goes through the handler so it runs after any play or pause already queued.
        mHandler.sendEmptyMessage(STATUS.STOP);
    }

    @Override
    public void resumeAd() {
        QAdLog.d(TAG, "resumeAd");
        if (isAdStopped) {
            return;
        }
        // 播完后暂停过的，按剩余的间隔时间重新定时播放
        if (mPlayerInfo.getPlayStatus() > STATUS.PLAYING && finishTime > 0 && pauseTime > finishTime) {
            if (interval > 0 && isWhole) {
                long intervalTime = interval - (pauseTime - finishTime);
                if (intervalTime < 0) {
                    intervalTime = 0;
                }
                removeAllMessages();
                mHandler.sendEmptyMessageDelayed(STATUS.PLAYING, intervalTime);
            }
        } else {
            mHandler.sendEmptyMessage(STATUS.PLAYING);
        }
    }

    @Override
    public long getRemainDisplayTime() {
        if (mPlayer != null && mPlayerInfo != null) {
            // Remaining time is the info's duration minus the player's current position in ms.
            int currentTime = mPlayer.getCurrentPosition();
            return mPlayerInfo.getDuration() - currentTime;
        }
        return super.getRemainDisplayTime();
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface STATUS {
        int NOTPLAY = 0;
        int PLAYING = 1;
        int PAUSE = 2;
        int STOP = 3;
    }

    public void removeAllMessages() {
        mHandler.removeMessages(STATUS.PLAYING);
        mHandler.removeMessages(STATUS.PAUSE);
        mHandler.removeMessages(STATUS.STOP);
    }

    private void initTextureView() {
        mTextureView = new TextureView(getContext());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        mTextureView.setLayoutParams(params);
        // A non-opaque view lets the rendered frames blend with the content underneath.
        mTextureView.setOpaque(false);
        if (mTextureView != null) {
            mTextureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
                @Override
                public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                    QAdLog.d(TAG, "onSurfaceTextureAvailable");
                    // Surface availability is what starts the renderer and, through its callbacks,
                    // the player.
                    startPlay(mTextureView, width, height);
                }

                @Override
                public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
                    QAdLog.d(TAG, "onSurfaceTextureSizeChanged width:" + width + " height:" + height);
                }

                @Override
                public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                    QAdLog.d(TAG, "onSurfaceTextureDestroyed");
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onSurfaceTextureDestroyed(QAdOpenGLPlayerView.this);
                            }
                        }
                    });
                    // Returning true lets the view release the SurfaceTexture itself; on KitKat
                    // and earlier it returns false, so the view does not release it.
                    return Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT;
                }

                @Override
                public void onSurfaceTextureUpdated(SurfaceTexture surface) {

                }
            });
        } else {
            QAdLog.w(TAG, "initTextureView fail: mTextureView is null");
        }
    }

    private void startPlay(TextureView surface, int width, int height) {
        QAdLog.d(TAG, "startPlay: width-" + width + " height-" + height);
        // Without a video file no renderer is created, and the error is reported to the listener
        // instead.
        if (mFile == null) {
            QAdLog.w(TAG, "startPlay: material is null, call onError");
            loadError();
        } else {
            initRenderer(surface, width, height);
        }
    }

    @Override
    public void pauseAd() {
        mHandler.sendEmptyMessage(STATUS.PAUSE);
    }

    private void initRenderer(TextureView surface, int width, int height) {
        // A zero width or height skips renderer creation, so no GL callbacks follow and playback
        // never starts.
        if (mTextureView != null && width != 0 && height != 0) {
            if (mRenderer != null) {
                // The previous renderer is paused before it is replaced.
                mRenderer.onPause();
            }
            mRenderer = new SuperCornerAdTextureRenderer(surface.getSurfaceTexture(), width, height);
            // Registering this view leads to onGLComponentsInited, which continues setup once the
            // renderer's texture exists.
            mRenderer.setRendererStatusChangeListener(QAdOpenGLPlayerView.this);
        } else {
            QAdLog.w(TAG, "initRenderer failed: surface-" + surface + ", width-" + width + ", height-" + height);
        }
    }

    private boolean initMediaPlayer() {
        boolean result = true;
        // An existing player is reused after reset; if reset throws, a new player replaces it.
        if (mPlayer == null) {
            mPlayer = new MediaPlayer();
        } else {
            try {
                mPlayer.reset();
            } catch (Throwable e) {
                QAdLog.e(TAG, e);
                mPlayer = new MediaPlayer();
            }
        }
        // The result is false when there is no player info or no video file, and when setting
        // the data source fails, which is reported through loadError.
        if (mPlayerInfo != null && mFile != null) {
            // 非直播整窗且interval为0时循环播放
            boolean isLoop = isWhole && interval == 0 && !isLiveAd;
            try {
                mPlayer.setDataSource(mFile.getPath());
                // Both channels are set to volume 0, so the ad always plays muted.
                mPlayer.setVolume(0, 0);
                mPlayer.setLooping(isLoop);
                mPlayer.setOnCompletionListener(this);
                mPlayer.setOnErrorListener(this);
            } catch (Throwable e) {
                QAdLog.e(TAG, "initPlayer failed");
                loadError();
                result = false;
            }
        } else {
            result = false;
        }
        return result;
    }

    public void setPlayStatus(int status) {
        if (mPlayerInfo != null) {
            mPlayerInfo.setPlayStatus(status);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        QAdLog.i(TAG, "onSizeChanged w:" + w + " h:" + h);
        super.onSizeChanged(w, h, oldw, oldh);
        if (mRenderer != null) {
            // The renderer gets the new view size so the video keeps being drawn to the full view.
            mRenderer.setSurfaceSize(w, h);
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        QAdLog.d(TAG, "onCompletion");
        // The completion time is recorded so a later pause and resume can compute how much of the
        // interval is left.
        finishTime = System.currentTimeMillis();
        // 直播整窗，interval为0
        boolean isLiveWhole1 = interval == 0 && isWhole && isLiveAd;
        // 整窗，interval为0
        boolean isLiveWhole2 = interval == 0 && isWhole;
        // Example: with interval 3000 the ad is hidden, rewound, and PLAYING is sent after 3000
        // ms.
        if (interval > 0 && isWhole) {  // 整窗，间隔interval后重新播放
            if (listener != null) {
                listener.onHide();
            }
            removeAllMessages();
            mp.seekTo(0);
            QAdLog.d(TAG, "whole corner ad play, interval > 0");
            mHandler.sendEmptyMessageDelayed(STATUS.PLAYING, interval);
        } else if (isLiveWhole1) {
            removeAllMessages();
            // Interval is 0 here, so the replay is queued at once; play then applies the live time
            // limit before restarting.
            mHandler.sendEmptyMessageDelayed(STATUS.PLAYING, interval);
            mp.seekTo(0);
        } else if (isLiveWhole2) {  // 循环播放，仅在已停止时结束
            // For a non-live whole-window ad, completion is reported only once the status is
            // already STOP.
            if (mPlayerInfo != null && mPlayerInfo.getPlayStatus() == STATUS.STOP) {
                QAdLog.d(TAG, "whole corner ad play, interval is 0");
                if (listener != null) {
                    listener.onCompletion(this);
                }
            }
        } else {    // 分窗
            // Split-window ads play once and report completion each time the video ends.
            QAdLog.d(TAG, "scence corner ad play");
            if (listener != null) {
                listener.onCompletion(this);
            }
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        QAdLog.w(TAG, "onError: " + what + "," + extra);
        loadError();
        release();
        // Returning true tells MediaPlayer the error was handled, so the completion listener is
        // not called as well.
        return true;
    }

    @Override
    public void onGLInited() {
        QAdLog.w(TAG, "onGLInited");
    }

    @Override
    public void onGLInitFailed() {
        QAdLog.w(TAG, "onGLInitFailed");
        // GL setup failure is reported through the same listener.onError call that loadError uses.
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onError(QAdOpenGLPlayerView.this);
                }
            }
        });
    }

    @Override
    public void onGLComponentsInited() {
        QAdLog.i(TAG, "onGLComponentsInited");
        // Order matters: the player gets its data source, the old Surface is released, a new
        // Surface wraps the renderer's video texture, prepare runs synchronously, and the video
        // size is passed to the renderer before playback starts. Any exception is reported through
        // loadError.
        if (initMediaPlayer()) {
            try {
                if (mSurface != null) {
                    mSurface.release();
                }
                mSurface = new Surface(mRenderer.getVideoTexture());
                mPlayer.setSurface(mSurface);
                mPlayer.prepare();
                QAdLog.d(TAG, "onGLComponentsInited: videosize(" + mPlayer.getVideoWidth() + ", " + mPlayer.getVideoHeight() + ")");
                mRenderer.setVideoSize(mPlayer.getVideoWidth(), mPlayer.getVideoHeight());
                startPlayAd();
                Log.d(TAG, "init finish, start play ad");
            } catch (Throwable e) {
                loadError();
                Log.e(TAG, "start the video failed!", e);
            }
        }
    }

    private void startPlayAd() {
        // 整窗或者begin不超过500ms，加载完成就开始播放
        if (isWhole || begin <= 500) {
            mHandler.sendEmptyMessage(STATUS.PLAYING);
        } else {
            scenceCornerAdPlay();
        }
    }

    private void scenceCornerAdPlay() {
        QAdLog.d(TAG, "scenceCornerAdPlay, start play, seek to: " + begin);
        // The listener is set before seekTo, and playback starts only when the seek has finished.
        mPlayer.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete(MediaPlayer mp) {
                mHandler.sendEmptyMessage(STATUS.PLAYING);
            }
        });
        mPlayer.seekTo(begin);
    }

    @Override
    public void onGLComponentsInitFailed() {
        QAdLog.w(TAG, "onGLComponentsInitFailed");
        // Failure to build the renderer's GL components is reported to the listener through
        // loadError.
        loadError();
    }

    @Override
    public void onGLComponentsDeinited() {
        QAdLog.i(TAG, "onGLComponentsDeinited");
    }

    @Override
    public void onGLDeinited() {
        QAdLog.i(TAG, "onGLDeinited");
    }

    private void loadError() {
        // 回到主线程
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                // Each failure path ends in this single listener callback; it does nothing when no
                // listener is set.
                if (listener != null) {
                    listener.onError(QAdOpenGLPlayerView.this);
                }
            }
        });
    }
}
