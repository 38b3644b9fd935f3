/*
 * Runs one timed logo scene, made of one TVKDynamicLogoImageView per logo in the scene, all shown
 * or hidden together. After construction, prepare starts each image download, and start sets the
 * cycle length, repeat limit and start timestamp. flush is then called repeatedly with the current
 * play time and wall time, and it uses the scene rules to decide whether the logos are visible.
 * The update methods forward size, scale mode and parent view changes to every view.
 */
package com.tencent.qqlive.tvkplayer.plugin.logo.ui;

import android.content.Context;
import android.view.ViewGroup;

import com.tencent.qqlive.tvkplayer.plugin.logo.config.TVKLogoCommonDefine;

/**
 * 
 * 动态logo管理场景,同时管理多个logo
 * 
 */
public class TVKDynamicLogoScene {

    private static final String TAG = "DynamicsLogo[TVKDynamicLogoScene]";
    /* 动态logo控件 */
    private ITVKDynamicLogoView[] mView;

    private Context mCtx;

    /* 场景规则 */
    private TVKLogoCommonDefine.Scene mScene;

    /* 用于计算时间差的起始时间戳,由start设置 */
    private long mStartTime = 0;

    /* 用于刷新控制的duration */
    private long mDuration = 0;
    /* 用于控制显示次数 */
    private int mRepeat = 0;

    /**
     * Visibility decided by the previous flush. showLogo and removeLogo use it to call the views
     * only when the state flips.
     */
    private boolean mShowed = false;

    /**
     * 构造动态logo播放场景
     * 
     * @param ctx
     *            上下文
     * @param scene
     *            不能为null 且 logoInfo 至少是一个,
     * @param scale
     *            台标缩放基准值
     * @throws Exception
     *             参数不合法
     */
    public TVKDynamicLogoScene(Context ctx, TVKLogoCommonDefine.Scene scene, int scale) throws Exception {
        if (null != scene && null != scene.logoInfo && scene.logoInfo.length > 0) {
            mCtx = ctx;
            mScene = scene;
            // The array length matches the logo count, and the check above guarantees at least one
            // view.
            mView = new TVKDynamicLogoImageView[scene.logoInfo.length];
            for (int i = 0; i < scene.logoInfo.length; i++) {
                /* 动态图标控制器 */
                mView[i] = new TVKDynamicLogoImageView(ctx, scene.logoInfo[i], scale);
            }
        } else {
            throw new IllegalArgumentException();
        }
    }

    /**
     * 
     * 准备各logo控件(下载logo图片)<br>
     * 
     * @throws IllegalStateException
     *             其它非预期状态
     */
    public void prepare() throws IllegalStateException {
        for (ITVKDynamicLogoView oView : mView) {
            oView.prepare();
        }
    }

    /**
     * 开始逻辑控制<br>
     * 
     * @param startTime
     *            起始时间戳,为0时按播放时间计算
     * @param duration
     *            一个周期的时长
     * @param repeat
     *            重复次数,不大于0时不限次数
     * @throws IllegalArgumentException
     *             duration不大于0
     */
    public void start(long startTime, long duration, int repeat) throws IllegalArgumentException {
        // A non-positive duration is rejected because flush divides by it and treats zero as not
        // started.
        if (duration > 0) {
            mStartTime = startTime;
            mDuration = duration;
            mRepeat = repeat;
        } else {
            throw new IllegalArgumentException();
        }
    }

    /**
     * 暂停,目前不做任何处理<br>
     * 
     */
    public void pause() {
    }

    /**
     * 重置播放起始时间<br>
     * 
     */
    public void resetStartTime() {
        // With a start time of 0, flush measures from play time instead of wall time.
        mStartTime = 0;
    }

    private void showLogo(ITVKDynamicLogoView oView) {
        if (!mShowed) {
            oView.addLogo();
        }
    }

    private void removeLogo(ITVKDynamicLogoView oView) {
        if (mShowed) {
            oView.removeLogo();
        }
    }

    /**
     *
     * 刷新场景,根据时间决定显示或隐藏logo<br>
     * 
     * @param curPlayTime
     *            当前播放时间,起始时间为0时使用
     * @param curTime
     *            当前时间,起始时间不为0时使用
     * 
     */
    public void flush(long curPlayTime, long curTime) {
        // Before start, mDuration is 0 and flush does nothing.
        if (0 < mDuration) {
            int f = 0;
            long curOffset = 0;
            long repeat =0;
            long endTime = 0;
            if (0 < mRepeat ) {
                // The window lasts mRepeat cycles from the start; when mRepeat is not above 0,
                // there is no end.
                endTime = mRepeat * mDuration + mStartTime;
            }else{
                endTime = Long.MAX_VALUE;
            }
            // Example: start 0, duration 10, repeat 3 and play time 25 give endTime 30, cycle
            // index 2 and an offset of 5 into that cycle.
            if (mStartTime == 0) {
                curOffset = curPlayTime % mDuration;
                repeat = curPlayTime / mDuration;
                f = (curPlayTime < endTime) ? 1 : 0;
            } else {
                long offsetTime = curTime - mStartTime;
                curOffset = offsetTime % mDuration;
                repeat = offsetTime / mDuration;
                f = (curTime < endTime) ? 1 : 0;
            }

            // Logos show only inside the window, only in cycles from start up to but not including
            // end (unless end is 0), and only strictly between inTimeSec and outTimeSec of the
            // cycle. In the example, scene start 1, end 3, in 2 and out 8 show them.
            boolean show = (f != 0) && ((mScene.end == 0) || ((repeat >= mScene.start) && (repeat < mScene.end)))
                    && (curOffset > mScene.inTimeSec) && (curOffset < mScene.outTimeSec);
            for (ITVKDynamicLogoView oView : mView) {
                if (show) {
                    showLogo(oView);
                } else {
                    removeLogo(oView);
                }
            }
            mShowed = show;
        }
    }

    /**
     * 更新父view<br>
     * 
     * @param view
     *            新的父view
     */
    public void updateView(ViewGroup view) {
        for (ITVKDynamicLogoView oView : mView) {
            oView.updataView(view);
        }
    }

    /**
     * 
     * 播放器拉伸模式调整<br>
     * 
     * @param mode
     *            拉伸模式
     */
    public void updatePlayerSurfaceScaleMode(int mode) {
        for (ITVKDynamicLogoView oView : mView) {
            oView.updatePlayerSurfaceScaleMode(mode);
        }
    }

    /**
     * 
     * view宽高调整<br>
     * 
     * @param w
     *            宽
     * @param h
     *            高
     */
    public void updateViewWH(int w, int h) {
        for (ITVKDynamicLogoView oView : mView) {
            oView.updateViewWH(w, h);
        }
    }

    /**
     * 
     * 视频宽高调整<br>
     * 
     * @param w
     *            宽
     * @param h
     *            高
     */
    public void updateVideoWH(int w, int h) {
        for (ITVKDynamicLogoView oView : mView) {
            oView.updateVideoWH(w, h);
        }
    }
}
