/*
 * Plays a muted video corner ad through a TextureView and an OpenGL renderer, and repeats it on a
 * timer. playAd adds the tag and close views, fixes the start time and inserts a TextureView. When
 * its surface texture is ready, startPlay and setupRenderer build a SuperCornerAdTextureRenderer
 * that reports back through the RendererStatusChangeListener methods. onGLComponentsInited then
 * prepares a MediaPlayer on the renderer's video texture and starts it. onCompletion picks the
 * next step: a whole ad with an interval hides and posts a repeat message; a live whole ad without
 * an interval repeats at once; other cases report completion. Failures are posted to the main
 * looper as listener.onError, and detaching from the window releases the player, surface and
 * renderer.
 */
package com.tencent.ads.v2.normalad.supercorner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tencent.adcore.utility.SLog;
import com.tencent.ads.data.CreativeItem;
import com.tencent.ads.service.AdConfig;
import com.tencent.ads.utility.Utils;
import com.tencent.ads.v2.normalad.supercorner.gl.SuperCornerAdTextureRenderer;
import com.tencent.ads.v2.normalad.supercorner.gl.TextureSurfaceRenderer;
import com.tencent.caster.lib.StringOptimizer;

/**
 * 超级角标广告播放View
 */
public class AdSuperCornerView extends FrameLayout implements
        MediaPlayer.OnCompletionListener, TextureSurfaceRenderer.RendererStatusChangeListener {
    private static final String TAG = "AdSuperCornerView";

    private PlayInfo playInfo;
    private boolean isWhole;
    /**
     * Gap in ms between loops of a whole ad; 0 means the ad either loops in the player or repeats
     * at once.
     */
    private long interval;
    private boolean isLive;
    private AdSuperCornerListener listener;

    // 当前下发的materialItem
    private CreativeItem.MaterialItem material;

    /**
     * 渲染播放器
     */
    private MediaPlayer player;

    private Surface surface;

    /**
     * 渲染视频图像
     */
    private SuperCornerAdTextureRenderer renderer;

    /**
     * 接收MediaPlayer播放输出
     */
    private TextureView textureView;

    /**
     * Taken from playInfo when it already has one, so replaying the same PlayInfo keeps its first
     * start; repeat() measures the live cut-off from it.
     */
    private long startTime;
    private long pauseTime;

    /**
     * Time of the last onCompletion, reset to 0 when repeat() restarts the player; resumeAd
     * compares it with pauseTime to tell a pause during the gap between loops.
     */
    private long finishTime;
    /**
     * Seek offset in ms for a half ad, applied only when above 500.
     */
    private int begin;
    /**
     * Set to 1 by playAd and repeat, 2 by pauseAd, and 3 by stopAd, the loop-gap paths of
     * onCompletion and the live cut-off.
     */
    private int status;

    private boolean hideWhenSceneShowing;

    /**
     * playInfo must not be null here; material stays unset without a creative, and startPlay then
     * reports an error.
     */
    public void setPlayInfo(PlayInfo playInfo) {
        this.playInfo = playInfo;
        if (playInfo.getCreative() != null) {
            this.material = playInfo.getCreative().getValidMaterialItem();
        }
        isWhole = playInfo.isWhole();
        interval = playInfo.getIntervalTime();
        this.isLive = playInfo.isLive();
    }

    public void setBegin(int begin) {
        this.begin = begin;
    }

    public void setHideWhenSceneShowing(boolean hideWhenSceneShowing) {
        this.hideWhenSceneShowing = hideWhenSceneShowing;
        // Showing again is skipped while status is 3, so a view hidden between loops or after
        // stopping stays hidden.
        if (hideWhenSceneShowing) {
            setVisibility(View.GONE);
        } else if (status != 3) {
            setVisibility(View.VISIBLE);
        }
    }

    public AdSuperCornerView(Context context) {
        this(context, null);
    }

    public AdSuperCornerView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    /**
     * Every message runs repeat(); only what 0 is sent or removed in this class.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            repeat();
        }
    };

    /**
     * 初始化VideoAd的Player
     *
     * @return 初始化VideoAd的Player
     */
    private MediaPlayer player() {
        // A failed reset falls back to a new player instead of aborting.
        if (player == null) {
            player = new MediaPlayer();
        } else {
            try {
                player.reset();
            } catch (Throwable t) {
                SLog.e(TAG, t);
                player = new MediaPlayer();
            }
        }

        try {
            player.setDataSource(material.getFile().getPath());
            player.setVolume(0F, 0F);
            // The player loops only for a non-live whole ad with no interval; every other case
            // goes through onCompletion to decide what happens next.
            player.setLooping(isWhole && interval == 0 && !playInfo.isLive());
            player.setOnCompletionListener(this);
        } catch (Throwable t) {
            SLog.e(TAG, "initPlayer failed", t);
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onError(AdSuperCornerView.this);
                    }
                }
            });
            // A null return makes onGLComponentsInited skip surface setup; the error has already
            // been posted.
            return null;
        }
        return player;
    }

    /**
     * 播放广告
     */
    public void playAd() {
        SLog.d(TAG, "playAd");
        initView();

        status = 1;
        if (playInfo.getStartTime() > 0) {
            startTime = playInfo.getStartTime();
        } else {
            startTime = System.currentTimeMillis();
            playInfo.setStartTime(startTime);
        }
        // The texture view is put at index 0, under the tag and close views that initView added
        // first.
        textureView = createSurface();
        textureView
                .setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {

                    @Override
                    public void onSurfaceTextureAvailable(SurfaceTexture st,
                                                          int width, int height) {
                        SLog.d(TAG, "onSurfaceTextureAvailable");

                        startPlay(textureView, width, height);

                    }

                    @Override
                    public void onSurfaceTextureSizeChanged(SurfaceTexture st,
                                                            int width, int height) {
                        StringBuilder sb = StringOptimizer
                                .obtainStringBuilder();
                        sb.append("onSurfaceTextureSizeChanged width:")
                                .append(width).append(" height:").append(height);
                        StringOptimizer.recycleStringBuilder(sb);
                        SLog.d(TAG, sb.toString());
                    }

                    @Override
                    public boolean onSurfaceTextureDestroyed(SurfaceTexture st) {
                        SLog.d(TAG, "onSurfaceTextureDestroyed");
                        new Handler(Looper.getMainLooper())
                                .post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (listener != null) {
                                            listener.onSurfaceTextureDestroyed(AdSuperCornerView.this);
                                        }
                                    }
                                });
                        // Returning false tells TextureView not to release the SurfaceTexture
                        // itself.
                        return false;
                    }

                    @Override
                    public void onSurfaceTextureUpdated(SurfaceTexture st) {

                    }
                });
        addView(textureView, 0);
    }

    private void initView() {
        // Live ads take the tag and close button from the ad item; other ads get only a tag, and
        // only when AdConfig enables it.
        if (playInfo.isLive()) {
            if (!playInfo.getAdItem().isHideAdIcon()) {
                this.addView(createAdTagView());
            }

            if (playInfo.getAdItem().isCloseAd()) {
                this.addView(createCloseView());
            }
        } else {
            if (AdConfig.getInstance().isEnableWSJAdMark()) {
                this.addView(createAdTagView());
            }
        }
    }

    /**
     * 暂停广告
     */
    public void pauseAd() {
        SLog.d(TAG, "pauseAd");
        status = 2;
        pauseTime = System.currentTimeMillis();
        // Only a whole ad with an interval can have a repeat message pending; removing it stops
        // the gap from running out while paused.
        if (interval > 0 && isWhole) {
            handler.removeMessages(0);
        }

        // Errors from pausing are ignored.
        try {
            if (player != null) {
                player.pause();
            }
        } catch (Throwable t) {
        }
    }

    /**
     * 恢复广告播放
     */
    public void resumeAd() {
        SLog.d(TAG, "resumeAd");
        // When the pause came after a loop finished, the rest of the gap is rescheduled: with
        // interval 5000, finish at 10000 and pause at 12000, the repeat fires 3000 ms after
        // resume, and a gap already used up gives 0. Otherwise the player is restarted. When the
        // branch is taken without a whole ad with an interval, nothing restarts.
        if (status > 1 && finishTime > 0 && pauseTime > finishTime) {
            // 重新计算时间差并repeat
            if (interval > 0 && isWhole) {
                long timeSpan = interval - (pauseTime - finishTime);
                if (timeSpan < 0) {
                    timeSpan = 0;
                }
                playInfo.setPlayStatus(0);
                handler.removeMessages(0);
                handler.sendEmptyMessageDelayed(0, timeSpan);
            }
        } else {
            try {
                if (player != null) {
                    player.start();
                }
            } catch (Throwable t) {
                SLog.e(TAG, "resumeAd failed", t);
            }
        }
    }

    /**
     * 停止广告播放
     */
    public void stopAd() {
        // Setting status 3 first also lets a later onCompletion for a non-live whole ad with no
        // interval report completion.
        status = 3;
        handler.removeMessages(0);
        if (player != null) {
            player.release();
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
        if (renderer != null) {
            renderer.onPause();
        }
    }

    /**
     * 整图超级角标第一遍播放完毕或repeat定时器时间到，要再重新播放
     */
    private void repeat() {
        SLog.i(TAG, "repeat");
        try {
            // A live whole ad stops looping once the time since startTime passes the anchor's play
            // time, and reports completion instead of restarting.
            if (isLive && isWhole && (System.currentTimeMillis() - startTime > playInfo.getAnchor().getPlayTime())) {
                SLog.d(TAG, "repeat cancel: live super corner whole ad reach time");
                if (listener != null) {
                    listener.onCompletion(this);
                }
                status = 3;
                return;
            }
            if (player != null && !player.isPlaying()) {
                if (!hideWhenSceneShowing) {
                    setVisibility(View.VISIBLE);
                }
                playInfo.setShowing(true);
                player.start();
                status = 1;
                // Clearing finishTime makes a later resumeAd restart the player instead of
                // rescheduling a gap.
                finishTime = 0L;
            }
        } catch (Throwable t) {
            SLog.e(TAG, "repeat failed", t);
        }
    }

    @Override
    public void onGLInited() {
        SLog.i(TAG, "onGLInited");
    }

    @Override
    public void onGLInitFailed() {
        SLog.w(TAG, "onGLInitFailed");
        // Posted to the main looper so the listener runs on the UI thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onError(AdSuperCornerView.this);
                }
            }
        });
    }

    @Override
    public void onGLComponentsInited() {
        SLog.i(TAG, "onGLComponentsInited");
        // Called once the renderer's GL components are ready, which is the earliest point its
        // video texture can receive frames.
        final MediaPlayer adPlayer = player();

        if (adPlayer != null) {
            try {
                if (surface != null) {
                    // The previous surface is released before a new one wraps the renderer's
                    // current video texture.
                    surface.release();
                }
                surface = new Surface(renderer.getVideoTexture());
                adPlayer.setSurface(surface);
                // prepare() runs synchronously, so the video size read below is known.
                adPlayer.prepare();

                StringBuilder sb = StringOptimizer.obtainStringBuilder();
                sb.append("onGLComponentsInited: videosize(")
                        .append(adPlayer.getVideoWidth()).append(", ")
                        .append(adPlayer.getVideoHeight()).append(")");
                StringOptimizer.recycleStringBuilder(sb);
                SLog.i(TAG, sb.toString());

                // The renderer is given the video's own size.
                renderer.setVideoSize(adPlayer.getVideoWidth(),
                        adPlayer.getVideoHeight());

                // A half ad with begin 3000 seeks to 3000 ms and starts in onSeekComplete; with
                // begin 400, or for a whole ad, playback starts from 0.
                if (!isWhole && begin > 500) {
                    sb = StringOptimizer.obtainStringBuilder();
                    sb.append("start play, seek to: ").append(begin);
                    StringOptimizer.recycleStringBuilder(sb);
                    SLog.i(TAG, sb.toString());
                    adPlayer.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
                        @Override
                        public void onSeekComplete(MediaPlayer mPlayer) {
                            adPlayer.start();
                        }
                    });
                    adPlayer.seekTo(begin);
                } else {
                    adPlayer.start();
                }
            } catch (Throwable th) {
                // Any failure while binding, preparing or starting is reported as an error on the
                // main looper.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onError(AdSuperCornerView.this);
                        }
                    }
                });
                Log.e(TAG, "start the video failed!", th);
            }
        }
    }

    @Override
    public void onGLComponentsInitFailed() {
        SLog.w(TAG, "onGLComponentsInitFailed");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onError(AdSuperCornerView.this);
                }
            }
        });
    }

    @Override
    public void onGLComponentsDeinited() {
        SLog.i(TAG, "onGLComponentsDeinited");
    }

    @Override
    public void onGLDeinited() {
        SLog.i(TAG, "onGLDeinited");
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        SLog.i(TAG, "onCompletion");
        finishTime = System.currentTimeMillis();
        // A whole ad with an interval hides, rewinds and waits interval ms before repeat() starts
        // it again; status 3 keeps setHideWhenSceneShowing from showing it during the gap.
        if (interval > 0 && isWhole) {
            // 当前循环结束
            setVisibility(View.GONE);
            playInfo.setShowing(false);
            handler.removeMessages(0);
            handler.sendEmptyMessageDelayed(0, interval);
            mp.seekTo(0);
            status = 3;
        } else if (interval == 0 && isWhole && playInfo.isLive()) {
            // 直播整图，未设置循环间隔
            playInfo.setShowing(false);
            handler.removeMessages(0);
            // interval is 0 here, so repeat() runs on the next handler pass and the view is not
            // hidden; repeat() applies the live cut-off.
            handler.sendEmptyMessageDelayed(0, interval);
            mp.seekTo(0);
            status = 3;
        } else if (interval == 0 && isWhole) {
            // Completion is reported only when status is already 3.
            if (status == 3 && listener != null) {
                listener.onCompletion(this);
            }
        } else {
            // 半图
            if (listener != null) {
                listener.onCompletion(this);
            }
            status = 3;
        }
    }

    public void setListener(AdSuperCornerListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDetachedFromWindow() {
        SLog.d(TAG, "onDetachedFromWindow");
        // Pending repeats are removed first so repeat() cannot touch the player after it is
        // released below.
        if (handler != null) {
            handler.removeMessages(0);
        }

        if (renderer != null) {
            renderer.onPause();
        }

        if (player != null) {
            try {
                player.stop();
                player.release();
            } catch (Throwable t) {
                SLog.w(TAG, t.getMessage());
            }
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        StringBuilder sb = StringOptimizer.obtainStringBuilder();
        sb.append("onSizeChanged w:").append(w).append(" h:").append(h);
        StringOptimizer.recycleStringBuilder(sb);
        SLog.i(TAG, sb.toString());

        super.onSizeChanged(w, h, oldw, oldh);
        // Keeps the renderer's surface size in step with the view.
        if (renderer != null) {
            renderer.setSurfaceSize(w, h);
        }
    }

    private TextureView createSurface() {
        TextureView textureView = new TextureView(getContext());
        textureView.setLayoutParams(new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Non-opaque, so transparent parts of the rendered video show what lies behind the view.
        textureView.setOpaque(false);
        return textureView;
    }

    private TextView createAdTagView() {
        TextView tvAdTag = new TextView(getContext());
        tvAdTag.setTextColor(Color.WHITE);
        tvAdTag.setText("广告");
        tvAdTag.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 6);
        tvAdTag.setShadowLayer(1, 1, 1, Color.BLACK);
        FrameLayout.LayoutParams adParams = new FrameLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        adParams.gravity = Gravity.BOTTOM;
        adParams.leftMargin = (int) (1 * Utils.sDensity);
        adParams.bottomMargin = (int) (1 * Utils.sDensity);
        tvAdTag.setLayoutParams(adParams);
        return tvAdTag;
    }

    private View createCloseView() {
        Button close = new Button(getContext());
        close.setBackgroundColor(Color.TRANSPARENT);
        Drawable drawable = Utils.drawableFromAssets(
                "images/ad_close_dark.png", Utils.sDensity / 2f);
        close.setBackgroundDrawable(drawable);
        FrameLayout.LayoutParams closeParams = new FrameLayout.LayoutParams(
                (int) (20 * Utils.sDensity), (int) (20 * Utils.sDensity));
        closeParams.gravity = Gravity.RIGHT;
        closeParams.rightMargin = (int) (1 * Utils.sDensity);
        closeParams.topMargin = (int) (1 * Utils.sDensity);
        close.setLayoutParams(closeParams);
        close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCloseClick(AdSuperCornerView.this);
                }
            }
        });
        return close;
    }

    /**
     * TextureView准备好以后start的播放
     */
    private void startPlay(final TextureView view, int width, int height) {
        StringBuilder sb = StringOptimizer.obtainStringBuilder();
        sb.append("startPlay: width-").append(width).append(" height-")
                .append(height);
        StringOptimizer.recycleStringBuilder(sb);
        SLog.d(TAG, sb.toString());

        // Without a material there is no file for the player, so playback is abandoned and an
        // error is reported.
        if (this.material == null) {
            SLog.w(TAG, "startPlay: material is null, call onError");
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onError(AdSuperCornerView.this);
                    }
                }
            });
            return;
        }

        setupRenderer(view, width, height);
    }

    /**
     * @param width  surface width
     * @param height surface height
     */
    private void setupRenderer(TextureView view, int width, int height) {
        // Checks the textureView field rather than the parameter; a zero size means there is
        // nothing to render into yet.
        if (textureView == null || width == 0 || height == 0) {
            StringBuilder sb = StringOptimizer.obtainStringBuilder();
            sb.append("setupRenderer failed: surface-").append(view)
                    .append(", width-").append(width).append(", height-")
                    .append(height);
            StringOptimizer.recycleStringBuilder(sb);
            SLog.w(TAG, sb.toString());
            return;
        }

        // An earlier renderer is paused before being replaced.
        if (renderer != null) {
            renderer.onPause();
        }

        renderer = new SuperCornerAdTextureRenderer(getContext(),
                view.getSurfaceTexture(), width, height);
        // Registering this view routes the renderer's status callbacks here, and
        // onGLComponentsInited starts playback.
        renderer.setRendererStatusChangeListener(this);

    }
}
