/*
 * Plays one video inside a native canvas-ad layout. applyProperties fills a VideoInfo and then
 * does one of two things: it builds a MediaPlayer on the URL at once, or, for type "short",
 * downloads the file through ResourceLoader and builds the player from the local path in
 * onLoadFinish. Playback needs both a set-up player and an available TextureView surface;
 * startPlay calls prepareAsync and onPrepared calls start. mCurrentState, together with the
 * user-pause, page-pause and Wi-Fi flags, decides how EventController events pause or resume the
 * video, while start, pause and a once-a-second handler post state and progress events back.
 * Detaching aborts loads, releases the player and stops the progress loop.
 */
package com.tencent.qqlive.qadcore.canvasad.legonative.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.qadcore.canvasad.legonative.LNManager;
import com.tencent.qqlive.qadcore.canvasad.legonative.LNProperty;
import com.tencent.qqlive.qadcore.canvasad.legonative.LNRenderer;
import com.tencent.qqlive.qadcore.canvasad.legonative.LNWidget;
import com.tencent.qqlive.qadcore.canvasad.legonative.event.EventController;
import com.tencent.qqlive.qadcore.canvasad.legonative.event.EventMessage;
import com.tencent.qqlive.qadcore.canvasad.legonative.loader.ResourceLoader;
import com.tencent.qqlive.qadcore.canvasad.legonative.utils.Log;
import com.tencent.qqlive.qadcore.canvasad.legonative.utils.Utils;
import com.tencent.qqlive.qadcore.canvasad.legonative.widget.views.CustomMediaController;
import com.tencent.qqlive.qadcore.canvasad.legonative.widget.views.ScaleTextureView;

import java.io.File;
import java.util.List;

/**
 * Serves as its own player listener, surface listener, load listener and the control target of its
 * CustomMediaController, so every callback reads and writes the same state fields.
 */
@SuppressLint("NewApi")
public class LNVideoView extends FrameLayout
        implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener,
        MediaPlayer.OnVideoSizeChangedListener, TextureView.SurfaceTextureListener, LNWidget,
        ResourceLoader.LoadListener, CustomMediaController.MediaPlayerControl {

    private static final String TAG = LNVideoView.class.getSimpleName();

    /**
     * isInPlaybackState treats every state except ERROR, IDLE and PREPARING as one where the
     * player may be started, paused, seeked or queried.
     */
    private static final int STATE_ERROR              = -1;
    private static final int STATE_IDLE               = 0;
    private static final int STATE_PREPARING          = 1;
    private static final int STATE_PREPARED           = 2;
    private static final int STATE_PLAYING            = 3;
    private static final int STATE_PAUSED             = 4;
    private static final int STATE_PLAYBACK_COMPLETED = 5;

    /**
     * releaseMediaPlayer resets this to IDLE, which is the state in which start() rebuilds the
     * player.
     */
    private int mCurrentState = STATE_IDLE;

    /**
     * playerLay holds the TextureView; centerLay is added after it, so the cover, play button and
     * spinner it holds draw over the video.
     */
    private FrameLayout playerLay;
    private FrameLayout centerLay;

    private ScaleTextureView textureView;
    private MediaPlayer      mediaPlayer;
    private CustomMediaController mediaController;

    private ImageView    videoCoverIv;
    private ImageView    centerPlayIv;
    private ProgressBar centerProgressBar;

    /**
     * startPlay does nothing until both are true; isPlayerReady is set by setupPlayer only after
     * every player setter succeeded.
     */
    private boolean isSurfaceReady;
    private boolean isPlayerReady;
    /**
     * Set from the Wi-Fi check when playback is attempted; a later non-"wifi" network pauses a
     * long video only while this is true.
     */
    private boolean isPlayInWifi;
    /**
     * While true, visibility and page events do not resume playback; start() clears it.
     */
    private boolean isUserActionPause;
    /**
     * Set by event 20001 and cleared by 20002; while set, isShowInScreen returns false and
     * ringer-mode events do not change the mute.
     */
    private boolean isPagePause;
    /**
     * Starts from the LNManager default; setMute updates it only when a player exists.
     */
    private boolean isMute;

    private VideoInfo videoInfo = new VideoInfo();

    /**
     * onPrepared subtracts this from the current time, e.g. set at 1000 ms and prepared at 2500 ms
     * gives videoLoad 1500.
     */
    private long videoStartLoadTime;

    /**
     * Zero means not set; the getters then fall back to the device size.
     */
    private int width;
    private int height;
    private String widgetId;
    /**
     * Holds the last String from event 10005 and stays null until that event arrives.
     */
    private String network;

    public LNVideoView(Context context) {
        super(context);
        this.widgetId = Utils.makeWidgetId(this);
        init();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Long videos post 31000 on attach; short videos post the same event from onLoadFinish
        // once the downloaded file is in place.
        if (!videoInfo.isShortVideo()) {
            EventController.find(this).postEvent(EventMessage.makeEvent(31000, this));
        }
    }

    private void init() {
        setBackgroundColor(Color.BLACK);
        // Read once here; setupPlayer applies it to the player through setVideoMute.
        isMute = LNManager.isVideoDefaultMute();

        playerLay = new FrameLayout(getContext());
        addView(playerLay);

        centerLay = new FrameLayout(getContext());
        addView(centerLay);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Runs on every detach; after it, mediaPlayer is null and the state is IDLE, so a later
        // start() rebuilds the player.
        release();
        super.onDetachedFromWindow();
    }

    /**
     * 释放资源
     */
    private void release() {
        // Both downloads were started with this view as listener, so the same URL and listener are
        // passed to abort them.
        ResourceLoader.getInstance().abortLoad(videoInfo.videoUrl, this);
        ResourceLoader.getInstance().abortLoad(videoInfo.videoCover, this);
        releaseMediaPlayer();
        // A null token removes every pending message, which ends the self-rescheduling progress
        // loop in handler.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * 释放视频播放资源
     */
    private void releaseMediaPlayer() {
        // A Throwable from any player call is printed and swallowed; in that case mediaPlayer
        // keeps its reference and mCurrentState is left as it was.
        try {
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.reset();
                mediaPlayer.release();
                mediaPlayer = null;
                mCurrentState = STATE_IDLE;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void applyProperties(List<LNProperty> properties) {
        // Names are matched case-sensitively and unknown names are ignored; videoUrl is tested by
        // its own if, outside the else-if chain, and a repeated name overwrites the earlier value.
        for (LNProperty property : properties) {
            if ("videoUrl".equals(property.getName())) {
                videoInfo.videoUrl = property.getValueString();
            }
            if ("videoId".equals(property.getName())) {
                videoInfo.videoId = property.getValueString();
            } else if ("shouldRotate".equals(property.getName())) {
                videoInfo.shouldRoate = property.getValueBoolean();
            } else if ("videoType".equals(property.getName())) {
                videoInfo.videoType = property.getValueString();
            } else if ("videoCover".equals(property.getName())) {
                videoInfo.videoCover = property.getValueString();
            }
        }
        // new Handler() binds to the calling thread's looper, so event 30010 with videoInfo is
        // posted on that thread 200 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                EventController.find(LNVideoView.this).postEvent(EventMessage.makeEvent(30010, videoInfo));
            }
        }, 200);
        Log.d(TAG, "video init: " + videoInfo);
        // Short videos download first and setupPlayer runs from onLoadFinish with the local path;
        // other types stream from the URL right away.
        if (videoInfo.isShortVideo()) {
            // 短视频提前预载视频
            ResourceLoader.getInstance().loadVideo(videoInfo.videoUrl, this);
        } else {
            setupPlayer(videoInfo.videoUrl);	// 初始化播放设置
        }
        videoStartLoadTime = System.currentTimeMillis();
        // The spinner and cover stay visible until start() hides them.
        showCenterProgressBar();
        showCover();
    }

    @Override
    public void applyRenderer(LNRenderer renderer) {
        // do nothing
    }

    /**
     * Each of textureView, mediaPlayer and mediaController is created only when null, so a call
     * after releaseMediaPlayer rebuilds just the player. An empty URL returns before any of them
     * is made.
     */
    private void setupPlayer(String url) {
        Log.d(TAG, "setupPlayer, url:" + url);

        if (TextUtils.isEmpty(url)) {
            Log.w(TAG, "setupPlayer, url is empty!!!");
            return;
        }
        if (textureView == null) {
            textureView = new ScaleTextureView(getContext());
            textureView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // Lets the black background set in init show through where the texture has no content.
            textureView.setOpaque(false);
            textureView.setSurfaceTextureListener(this);
            // Rotating by 90 degrees swaps the axes, so each axis is scaled by the opposite ratio;
            // a 1080x1920 widget gives sx = 1920/1080 ≈ 1.78 and sy = 1080/1920 = 0.5625, so the
            // rotated view fills the widget.
            if (videoInfo.shouldRoate) {
                // 顺时针旋转90度播放
                textureView.setRotation(90);
                float sx = (float) getWidgetHeight() / (float) getWidgetWidth();
                float sy = (float) getWidgetWidth() / (float) getWidgetHeight();
                textureView.setScaleX(sx);
                textureView.setScaleY(sy);
            }
            playerLay.addView(textureView);
        }
        if (mediaPlayer == null) {
            // setDataSource only initializes the player; preparation is left to startPlay.
            mediaPlayer = new MediaPlayer();
            try {
                mediaPlayer.setDataSource(url);
                // A looping player does not report completion, so onCompletion is reached only by
                // non-short videos.
                mediaPlayer.setLooping(videoInfo.isShortVideo()); // 短视频播放循环播放，长视频不启用循环播放
                mediaPlayer.setOnCompletionListener(this);
                mediaPlayer.setOnPreparedListener(this);
                mediaPlayer.setScreenOnWhilePlaying(true);
                mediaPlayer.setOnVideoSizeChangedListener(this);
                mediaPlayer.setOnBufferingUpdateListener(bufferingUpdateListener);
                mediaPlayer.setOnErrorListener(this);
                // On the first setup mediaController is still null here, so only the player volume
                // is set.
                setVideoMute(isMute);
                isPlayerReady = true;
            } catch (Throwable e) {
                mCurrentState = STATE_ERROR;
                Log.e(TAG, "startPlay failed url:" + url, e);
            }
        }
        // The controller drives playback through the MediaPlayerControl methods of this view, such
        // as start, pause and seekTo.
        if (mediaController == null) {
            mediaController = new CustomMediaController(getContext());
            mediaController.setMediaPlayer(this);
            mediaController.setAnchorView(this);
        }
        // Kept hidden until start() shows it.
        mediaController.hide();
    }

    /**
     * 显示视频封面
     */
    private void showCover() {
        // Created once; the cover image is requested only at creation, so later calls just make it
        // visible again.
        if (videoCoverIv == null) {
            videoCoverIv = new ImageView(getContext());
            videoCoverIv.setTag("Cover");
            LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            videoCoverIv.setLayoutParams(lp);
            videoCoverIv.setScaleType(ImageView.ScaleType.FIT_XY);

            // Index 0 places the cover beneath the spinner and play button in centerLay.
            centerLay.addView(videoCoverIv, 0);
            ResourceLoader.getInstance().loadImage(videoInfo.videoCover, this);
        }
        videoCoverIv.setVisibility(VISIBLE);
    }

    /**
     * 隐藏视频封面
     */
    private void hideCover() {
        if (videoCoverIv != null) {
            videoCoverIv.setVisibility(GONE);
        }
    }

    /**
     * 显示视频中间播放按钮
     */
    private void showCenterPlay() {
        // The play button replaces the spinner and sits over the cover, waiting for a tap.
        hideCenterProgressBar();
        showCover();
        if (centerPlayIv == null) {
            centerPlayIv = new ImageView(getContext());
            centerPlayIv.setTag("CenterPlay");
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.CENTER;
            centerPlayIv.setLayoutParams(lp);
            centerPlayIv.setImageDrawable(Utils.drawableFromAssets(getContext(),
                    "images/ln_player_center_play.png", Utils.deviceDensity() / 3f));
            centerPlayIv.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The spinner and cover shown here stay until start() hides them after
                    // preparation.
                    hideCenterPlay();
                    showCenterProgressBar();
                    showCover();
                    startPlay();
                }
            });
            centerLay.addView(centerPlayIv);
        }
        centerPlayIv.setVisibility(VISIBLE);
    }

    /**
     * 隐藏视频中间播放按钮
     */
    private void hideCenterPlay() {
        if (centerPlayIv != null) {
            centerPlayIv.setVisibility(GONE);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On finger up, a visible play button is clicked when the touch lies within its bounds
        // widened by 10 px per side; a button at x=100 with width 80 accepts x strictly between 90
        // and 190.
        float x = ev.getX();
        float y = ev.getY();
        switch (ev.getActionMasked()) {
        case MotionEvent.ACTION_UP:
            if (centerPlayIv == null)
                return super.dispatchTouchEvent(ev);
            if (centerPlayIv.getVisibility() == VISIBLE && x > centerPlayIv.getX() - 10 && x < centerPlayIv.getX() + centerPlayIv.getWidth() + 10 && y > centerPlayIv.getY() - 10 && y < centerPlayIv.getY() + centerPlayIv.getHeight() + 10) {
                centerPlayIv.performClick();
                return true;
            }
        // An ACTION_UP outside the widened area falls through to normal dispatch.
        default:
            return super.dispatchTouchEvent(ev);
        }
    }

    /**
     * 显示视频中间加载进度
     */
    private void showCenterProgressBar() {
        // Created once as a centered 60 dp large spinner.
        if (centerProgressBar == null) {
            centerProgressBar = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleLarge);
            int size = (int) Utils.dpToPx(60);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(size, size);
            lp.gravity = Gravity.CENTER;
            centerProgressBar.setLayoutParams(lp);
            centerLay.addView(centerProgressBar);
        }
        centerProgressBar.setVisibility(VISIBLE);
    }

    /**
     * 隐藏视频中间加载进度
     */
    private void hideCenterProgressBar() {
        if (centerProgressBar != null) {
            centerProgressBar.setVisibility(GONE);
        }
    }

    /**
     * 满足播放条件启动播放
     */
    public void startPlay() {
        // Returns quietly until both the player and the surface are ready.
        if (!isPlayerReady || !isSurfaceReady)
            return;
        isPlayInWifi = Utils.isWifiConnected(getContext());	// 记录是否已经在Wi-Fi环境下！视频是否自动播放的关键因素...
        // A paused, visible video resumes without preparing again; any other case calls
        // prepareAsync, whose result arrives in onPrepared, and a Throwable there is printed with
        // the state left unchanged.
        if (mCurrentState == STATE_PAUSED && isShowInScreen()) {
            start();
        } else {
            try {
                mediaPlayer.prepareAsync();	// 准备视频播放
                mCurrentState = STATE_PREPARING;
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 设置视频静音分发
     * @param mute
     */
    private void setVideoMute(boolean mute) {
        // Keeps the player volume and the controller's mute state in step.
        Log.d(TAG, "setVideoMute -> mute:" + mute);
        setMute(mute);
        if (mediaController != null)
            mediaController.setMute(mute);
    }

    @Override
    public boolean interceptProperty(String name) {
        return false;
    }

    @Override
    public int getWidgetWidth() {
        // Zero means the renderer gave no width; the device width is used instead.
        return width == 0 ? Utils.deviceWidth() : width;
    }

    @Override
    public int getWidgetHeight() {
        return height == 0 ? Utils.deviceHeight() : height;
    }

    @Override
    public void setWidgetWidth(int width) {
        this.width = width;
    }

    @Override
    public void setWidgetHeight(int height) {
        this.height = height;
    }

    @Override
    public String getWidgetId() {
        return this.widgetId;
    }

    /****************************** 视频播放器监听回调****************************/

    /**
     * 视频播放结束回调
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        Log.d(TAG, "onCompletion");
        // COMPLETED counts as a playback state, so the seek back to 0 reaches the player.
        mCurrentState = STATE_PLAYBACK_COMPLETED;
        seekTo(0);
        // Posting defers the controller update to a later pass of the current thread's message
        // loop.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                mediaController.setEnabled(true);
                mediaController.show(0);
            }
        });
        EventController.find(this).postEvent(EventMessage.makeEvent(30013, videoInfo));
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (isInPlaybackState() && mediaPlayer != null) {
                int pos = mediaPlayer.getCurrentPosition();
                if (pos == 0)
                    pos = -1;
                videoInfo.currentPosition = pos;
                EventController.find(LNVideoView.this).postEvent(
                        EventMessage.makeEvent(30014, videoInfo));
            }
            handler.sendEmptyMessageDelayed(0, 1000);
        }
    };

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        Log.d(TAG, "onSurfaceTextureAvailable");
        // The surface can arrive while the player is null, e.g. while a short video is still
        // downloading or after a release, so it is built here.
        if (mediaPlayer == null) {
            setupPlayer(videoInfo.videoUrl);
        }
        mediaPlayer.setSurface(new Surface(surface));
        isSurfaceReady = true;

        // Only when not yet in a playback state: on Wi-Fi or for short videos play with the stored
        // mute; otherwise unmute and wait for a tap on the play button.
        if (!isInPlaybackState()) {
            if (Utils.isWifiConnected(getContext()) || isShortVideo()) {
                setVideoMute(isMute);
                startPlay();
                // Set after startPlay, replacing the value startPlay recorded, including for short
                // videos not on Wi-Fi.
                isPlayInWifi = true;
            } else if (!isPlaying()) {
                setVideoMute(false);
                showCenterPlay();
            }
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        Log.d(TAG, "onSurfaceTextureSizeChanged");
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        Log.d(TAG, "onSurfaceTextureDestroyed");
        // With the flag cleared, startPlay waits; the pause is not marked as a user pause, so
        // later events may resume it.
        isSurfaceReady = false;

        if (isPlaying()) {
            pause(false);
        }
        // Returning true lets the TextureView release the SurfaceTexture; on KitKat and older,
        // false is returned.
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT ? true : false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        Log.d(TAG, "onPrepared");
        mCurrentState = STATE_PREPARED;
        videoInfo.videoLoad = System.currentTimeMillis() - videoStartLoadTime;

        // network stays null until a 10005 event arrives, and null is not treated as a change
        // away from Wi-Fi in this check.
        if (isPlayInWifi && network != null && !"wifi".equals(network) && !videoInfo.isShortVideo()) {
            // no longer on Wi-Fi: wait for the user to start playback. The prepared player was
            // never started, so it is marked paused without calling MediaPlayer.pause().
            isUserActionPause = true;
            mCurrentState = STATE_PAUSED;
            EventController.find(this).postEvent(EventMessage.makeEvent(30012, videoInfo));
            showCenterPlay();
        } else {
            // After start the video is paused again when off screen, leaving it PAUSED so event
            // 30001 or 10003 can resume it.
            hideCenterProgressBar();
            start();
            if (!isShowInScreen()) {
                pause(false);
            }
        }
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        // Uses the size reported by the player and swaps width and height when the texture is
        // rotated.
        int videoHeight = mp.getVideoHeight();
        int videoWidth = mp.getVideoWidth();
        if (videoInfo.shouldRoate) {
            textureView.updateTextureViewSize(1, videoHeight, videoWidth);
        } else {
            textureView.updateTextureViewSize(1, videoWidth, videoHeight);
        }
    }

    @Override
    public void onLoadStart(String url) {
        Log.d(TAG, "onLoadStart:" + url);
    }

    @Override
    public void onLoadFinish(String url, Object data) {
        Log.d(TAG, "onLoadFinish:" + url);
        // A File means the video download finished: its local path replaces the URL before
        // setupPlayer builds the player.
        if (data instanceof File) {
            videoInfo.videoUrl = ((File) data).getPath();
            setupPlayer(videoInfo.videoUrl);
            EventController.find(this).postEvent(EventMessage.makeEvent(31000, this));
        } else if (data instanceof Bitmap) {
            Bitmap bitmap = (Bitmap) data;
            if (videoInfo.shouldRoate) {
                bitmap = adjustCoverRotation(bitmap);
            }
            if (videoCoverIv != null)
                videoCoverIv.setImageBitmap(bitmap);
        }
    }

    @Override
    public void onLoadFailed(String url, String error) {
        Log.w(TAG, "onLoadFailed:" + url);
        // Any failed load, video or cover, posts event 31001.
        EventController.find(this).postEvent(EventMessage.makeEvent(31001, this));
    }

    /**
     * 调整视频封面旋转
     */
    private Bitmap adjustCoverRotation(Bitmap bitmap) {
        Matrix matrix = new Matrix();
        // Rotates about the bitmap centre; if createBitmap throws, the printed exception leaves
        // target null and null is returned.
        matrix.setRotate(90, bitmap.getWidth() / 2f, bitmap.getHeight() / 2f);
        Bitmap target = null;
        try {
            target = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return target;
    }

    private boolean isInPlaybackState() {
        return (mediaPlayer != null && mCurrentState != STATE_ERROR && mCurrentState != STATE_IDLE && mCurrentState != STATE_PREPARING);
    }

    /**
     * @param what  {@link MediaPlayer#MEDIA_ERROR_UNKNOWN}，{@link MediaPlayer#MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK}，{@link MediaPlayer#MEDIA_ERROR_SERVER_DIED}
     * @param extra {@link MediaPlayer#MEDIA_ERROR_IO}，{@link MediaPlayer#MEDIA_ERROR_MALFORMED}，{@link MediaPlayer#MEDIA_ERROR_UNSUPPORTED}，{@link MediaPlayer#MEDIA_ERROR_TIMED_OUT}，{MediaPlayer#MEDIA_ERROR_SYSTEM (-2147483648)}
     */
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // releaseMediaPlayer overwrites ERROR with IDLE, so a later start() rebuilds the player
        // through setupPlayer.
        Log.w(TAG, "onError: " + what + "," + extra);
        mCurrentState = STATE_ERROR;
        releaseMediaPlayer();
        return false;
    }

    @Override
    public boolean onEvent(EventMessage event) {
        // Events are ignored until both player and controller exist; every path returns false.
        if (mediaPlayer == null || mediaController == null)
            return false;
        if (event.getId() == 30001) {
            // A user pause, or a finished long video, blocks event 30001; otherwise visible and
            // paused resumes, and off screen pauses without the user flag.
            if (isUserActionPause || (mCurrentState == STATE_PLAYBACK_COMPLETED && !isShortVideo()))
                return false;

            if (isShowInScreen()) {
                if (mCurrentState == STATE_PAUSED) {
                    start();
                }
            } else {
                pause(false);
            }
        } else if (event.getId() == 10003) {
            // Event 10003 resumes only when not user-paused, visible and paused.
            if (!isUserActionPause && isShowInScreen() && mCurrentState == STATE_PAUSED)
                start();
        } else if (event.getId() == 10002) {
            if (mCurrentState == STATE_PLAYING) {
                pause(false);
            }
        } else if (event.getId() == 20001) {
            // The flag is set before pausing, so isShowInScreen reports false until event 20002.
            isPagePause = true;
            if (mCurrentState == STATE_PLAYING) {
                pause(false);
            }
        } else if (event.getId() == 20002) {
            isPagePause = false;
            if (isShowInScreen() && mCurrentState == STATE_PAUSED && !isUserActionPause) {
                // Resumes 1 s later, and only if the view is still attached to a window when the
                // runnable runs.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getWindowToken() != null) {
                            start();
                        }
                    }
                }, 1000);
            }
        } else if (event.getId() == 10004) {
            // Silent ringer mode mutes and any other Integer unmutes; ignored while the page is
            // paused.
            if ((event.getMessage()) instanceof Integer && !isPagePause) { // silence audio
                boolean _mute = ((Integer)event.getMessage()) == AudioManager.RINGER_MODE_SILENT;
                setVideoMute(_mute);
            }
        } else if (event.getId() == 10005) {
            if (event.getMessage() instanceof String) {
                network = (String) event.getMessage();
                // The pause is marked as a user action, so visibility events do not resume it;
                // short videos are not affected.
                if (isPlayInWifi && !"wifi".equals(network) && !videoInfo.isShortVideo()) {
                    pause(true);
                    showCenterPlay();
                }
            }
        }

        return false;
    }

    /**
     * 判断视频是否在显示中（中心点在屏幕中）
     */
    private boolean isShowInScreen() {
        // A view not yet laid out, or a paused page, counts as off screen.
        if (getWidth() == 0 || getHeight() == 0 || isPagePause) {
            return false;
        }
        Rect rect = new Rect();
        int[] location = new int[2];
        getLocationOnScreen(location);

        rect.left = location[0];
        rect.top = location[1];
        rect.right = rect.left + getWidth();
        rect.bottom = rect.top + getHeight();

        int centerX = rect.left + getWidth() / 2;
        int centerY = rect.top + getHeight() / 2;
        int deviceWidth = Utils.deviceWidth();
        int deviceHeight = Utils.deviceHeight();
        Log.d(TAG, "isShowInScreen - centerX:" + centerX + " centerY:" + centerY + " deviceWidth:" + deviceWidth + " deviceHeight:" + deviceHeight);
        // Visible when the centre point lies within the device bounds, edges included; a view 400
        // px high at top -300 has centerY -100 and fails, at top -100 it has centerY 100 and
        // passes.
        if (centerX < 0 || centerY < 0 || centerX > deviceWidth || centerY > deviceHeight) {
            return false;
        }
        return true;
    }

    /**
     * Only logs the buffering percentage.
     */
    private MediaPlayer.OnBufferingUpdateListener bufferingUpdateListener = new MediaPlayer.OnBufferingUpdateListener() {

        @Override
        public void onBufferingUpdate(MediaPlayer mp, int percent) {
            Log.d(TAG, "onBufferingUpdate: " + percent);
        }
    };

    /****************************** 视频播放直接控制 **************************/
    @Override
    public void start() {
        Log.d(TAG, "start");
        // The user-pause flag is cleared even when nothing else happens.
        isUserActionPause = false;
        // From PREPARED, PAUSED or COMPLETED: hide the overlays, start, post 30011, show the
        // controller and restart the progress loop.
        if (isInPlaybackState() && mCurrentState != STATE_PLAYING) {
            hideCenterProgressBar();
            hideCenterPlay();
            hideCover();
            mCurrentState = STATE_PLAYING;
            mediaPlayer.start();
            EventController.find(this).postEvent(EventMessage.makeEvent(30011, videoInfo));
            mediaController.setEnabled(true);
            mediaController.show();
            // Removing first keeps repeated starts to a single progress loop.
            handler.removeMessages(0);
            handler.sendEmptyMessage(0);
        } else if (mCurrentState == STATE_IDLE) {
            if (mediaPlayer == null) {
                setupPlayer(videoInfo.videoUrl);
                try {
                    mediaPlayer.setSurface(new Surface(textureView.getSurfaceTexture()));
                } catch (Throwable e) {
                    Log.e(TAG, "start fail: setSurface fail", e);
                }
            }

            startPlay();
        }
    }

    @Override
    public void pause(boolean isUserActionPause) {
        Log.d(TAG, "pause - userAction:" + isUserActionPause);
        // Stored even when the state does not change.
        this.isUserActionPause = isUserActionPause;
        // Pauses only from PREPARED, PLAYING or COMPLETED and posts 30012.
        if (isInPlaybackState() && mCurrentState != STATE_PAUSED) {
            mCurrentState = STATE_PAUSED;
            mediaPlayer.pause();
            EventController.find(this).postEvent(EventMessage.makeEvent(30012, videoInfo));
        }
    }

    @Override
    public int getDuration() {
        // The duration is cached in videoInfo; outside playback states -1 is returned.
        if (isInPlaybackState()) {
            int duration = mediaPlayer.getDuration();
            videoInfo.videoDuration = duration;
            return duration;
        }
        return -1;
    }

    @Override
    public int getCurrentPosition() {
        // Position 0 is reported as -1, and a non-playback state as 0, so the two cases stay
        // distinct.
        if (isInPlaybackState()) {
            int pos = mediaPlayer.getCurrentPosition();
            if (pos == 0)
                return -1;
            return pos;
        }
        return 0;
    }

    @Override
    public void seekTo(int pos) {
        // Seeks outside playback states are dropped.
        if (isInPlaybackState()) {
            mediaPlayer.seekTo(pos);
        }
    }

    @Override
    public boolean isPlaying() {
        return isInPlaybackState() && mediaPlayer.isPlaying();
    }

    @Override
    public boolean canPause() {
        return true;
    }

    @Override
    public boolean isShortVideo() {
        return videoInfo.isShortVideo();
    }

    @Override
    public void setMute(boolean isMute) {
        // Without a player the call does nothing, and isMute keeps its old value.
        if (mediaPlayer != null) {
            Log.d(TAG, "setMute -> isMute:" + isMute);
            if (isMute) {
                mediaPlayer.setVolume(0, 0); // mute
            } else {
                mediaPlayer.setVolume(1.0f, 1.0f);
            }
            this.isMute = isMute;
        }
    }

    /**
     * Payload of the state and progress events; currentPosition and videoLoad stay -1 until
     * measured.
     */
    public static class VideoInfo {
        public String videoId;
        public String videoType;
        public String videoUrl;
        String videoCover;
        boolean shouldRoate;
        public int videoDuration;
        public int currentPosition = -1;
        public long videoLoad = -1;

        boolean isShortVideo() {
            // Matches only the exact string "short"; a null type gives false.
            return "short".equals(videoType);
        }

        @Override
        public String toString() {
            // The builder comes from the StringOptimizer pool and goes back after toString has
            // copied its text.
            StringBuilder sb = StringOptimizer.obtainStringBuilder();
            sb.append("{id:");
            sb.append(videoId);
            sb.append(", type:");
            sb.append(videoType);
            sb.append(", url:");
            sb.append(videoUrl);
            sb.append(", url:");
            sb.append(videoUrl);
            sb.append(", cover:");
            sb.append(videoCover);
            sb.append(", shouldRoate:");
            sb.append(shouldRoate);
            sb.append(", videoDuration:");
            sb.append(videoDuration);
            sb.append(", currentPosition:");
            sb.append(currentPosition);
            sb.append(", videoLoad:");
            sb.append(videoLoad);
            sb.append(" }");
            String rst = sb.toString();
            StringOptimizer.recycleStringBuilder(sb);
            return rst;
        }
    }
}
