/*
 * Groups several logo scenes that share one timing and stream filter. The constructor builds a
 * TVKDynamicLogoScene per configured scene using the group's scale. prepare and start fan out to
 * every scene, with start passing the group's duration and repeat. flush forwards the current
 * times only when the current stream passes the group's stream list. Size, view, scale mode, pause
 * and start-time reset calls are forwarded to every non-null scene.
 */
package com.tencent.qqlive.tvkplayer.plugin.logo.ui;

import android.content.Context;
import android.view.ViewGroup;

import com.tencent.qqlive.tvkplayer.plugin.logo.config.TVKLogoCommonDefine;

/**
 * 管理一组动态logo场景
 */
public class TVKDynamicLogoSceneGroup {
    /**
     * Group rules read on every start and flush: runMode, durationSec, repeat, type and the stream
     * list.
     */
    private TVKLogoCommonDefine.SceneGroup mGroup;
    private TVKDynamicLogoScene[] mScenes;

    /**
     * 构造播放场景组
     * 
     * @param ctx
     *            上下文
     * @param scene
     *            不能为null且至少一个场景
     * @param scale
     *            未使用,缩放基准值取自scene.scale
     * @throws Exception
     *             参数不合法
     */
    public TVKDynamicLogoSceneGroup(Context ctx, TVKLogoCommonDefine.SceneGroup scene, int scale) throws Exception {

        if (null != scene && null != scene.scenes && scene.scenes.length > 0) {
            mGroup = scene;
            mScenes = new TVKDynamicLogoScene[scene.scenes.length];
            for (int i = 0; i < scene.scenes.length; i++) {
                TVKLogoCommonDefine.Scene sceneInfo = scene.scenes[i];
                // If a scene constructor fails, for example on a scene with no logos, the
                // exception propagates and aborts building the whole group.
                mScenes[i] = new TVKDynamicLogoScene(ctx, sceneInfo, scene.scale);
            }
        } else {
            throw new IllegalArgumentException();
        }
    }

    /**
     * 下载准备
     * 
     * @throws IllegalStateException
     *             其它非预期状态
     */
    public void prepare() throws IllegalStateException {

        for (TVKDynamicLogoScene oScene : mScenes) {
            if (null != oScene) {
                oScene.prepare();
            }
        }
    }

    /**
     * 开始控制
     * 
     * @param curTime
     *            起始时间戳,runMode为1时按0处理
     * @throws IllegalArgumentException
     *             duration不大于0
     */
    public void start(long curTime) throws IllegalArgumentException {
        for (TVKDynamicLogoScene oScene : mScenes) {
            if (null != oScene) {
                // runMode 1 forces a start time of 0, so scenes time themselves from play
                // position. Because curTime is overwritten, it also stays 0 for all later scenes.
                if (mGroup.runMode == 1)
                {
                    curTime = 0;
                }
                // Every scene gets the same duration and repeat, so a non-positive durationSec
                // throws from the first scene.
                oScene.start(curTime, mGroup.durationSec, mGroup.repeat);
            }
        }
    }

    /**
     * 暂停全部场景<br>
     * 
     */
    public void pause() {

        for (TVKDynamicLogoScene scene : mScenes) {
            if (null != scene) {
                scene.pause();
            }
        }
    }

    /**
     * 刷新全部场景
     * 
     * @param curPlayTime
     *            当前播放时间
     * @param curTime
     *            时间戳
     * @param curStream
     *            当前码流串
     * @param curStreamName
     *            当前码流名称
     */
    public void flush(long curPlayTime, long curTime, final String curStream, final String curStreamName) {
        /*
         * 配置了码流列表时,只有当前码流在列表中才刷新
         */
        if ((mGroup.stream != null) && (mGroup.stream.length > 0)) {
            // Type 1 matches stream names and type 0 matches stream values. Any other type with a
            // non-empty list skips the flush entirely, while an absent or empty list lets every
            // stream through.
            if (mGroup.type == 1) { /* 比较码流名称 */
                boolean p = false;
                for (int i = 0; i < mGroup.stream.length; i++) {
                    // The match is exact and case-sensitive, and a null curStreamName never
                    // matches.
                    if (mGroup.stream[i].equals(curStreamName)) {
                        p = true;
                        break;
                    }
                }
                if (p == false) /* 没有找到对应的流则不处理 */
                {
                    return;
                }
            } else if (mGroup.type == 0) { /* 比较码流 */
                boolean p = false;
                for (int i = 0; i < mGroup.stream.length; i++) {
                    if (mGroup.stream[i].equals(curStream)) {
                        p = true;
                        break;
                    }
                }
                if (p == false) /* 没有找到对应的流则不处理 */
                {
                    return;
                }
            } else {
                return;
            }
        }

        // Scenes flush in array order with the same times, and each one decides its own
        // visibility.
        for (TVKDynamicLogoScene scene : mScenes) {
            if (null != scene) {
                scene.flush(curPlayTime, curTime);
            }
        }
    }

    /**
     * 视图宽高改变 <br>
     * 
     * @param viewW
     *            宽
     * @param viewH
     *            高
     */
    public void updateViewWH(int viewW, int viewH) {
        for (TVKDynamicLogoScene scene : mScenes) {
            if (null != scene) {
                scene.updateViewWH(viewW, viewH);
            }
        }
    }

    /**
     * 
     * 视频宽高改变 <br>
     * 
     * @param videoW
     *            宽
     * @param videoH
     *            高
     */
    public void updateVideoWH(int videoW, int videoH) {

        for (TVKDynamicLogoScene scene : mScenes) {
            if (null != scene) {
                scene.updateVideoWH(videoW, videoH);
            }
        }
    }

    /**
     * 父视图改变<br>
     * 
     * @param view
     *            新的父视图
     */
    public void updateView(ViewGroup view) {

        for (TVKDynamicLogoScene scene : mScenes) {
            if (null != scene) {
                scene.updateView(view);
            }
        }
    }

    /**
     * 
     * 播放器拉伸模式改变
     * 
     * @param mode
     *            拉伸模式
     */
    public void updatePlayerSurfaceScaleMode(int mode) {
        for (TVKDynamicLogoScene scene : mScenes) {
            if (null != scene) {
                scene.updatePlayerSurfaceScaleMode(mode);
            }
        }
    }

    /**
     * 重置播放起始时间,全部场景重置<br>
     * 
     */
    public void resetStartTime() {
        // After the reset, scenes started with a wall-clock time switch to play-time timing on the
        // next flush.
        for (TVKDynamicLogoScene scene : mScenes) {
            if (null != scene) {
                scene.resetStartTime();
            }
        }
    }
}
