/*
 * Runs a set of timed watermark groups over a player container. The logo description for the
 * current video is either downloaded from its action URL or read from a cache held by this
 * instance, and the groups are rebuilt from it and fed the playback position. Container layout
 * changes, video size, display mode and audio track are recorded here and pushed into every live
 * group. Groups are rebuilt only on the first updatePlayerPosition after onVideoSizeChange reports
 * a new size. The description chosen by the latest updateLogoInfo is used only if it is already
 * cached when that rebuild runs.
 */
package com.tencent.qqlive.tvkplayer.plugin.logo.ui;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.tvkplayer.plugin.logo.config.TVKLogoCommonDefine;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKLogUtil;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKThreadUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 动态水印view
 * 主要功能：
 * 1、动态水印功能、水印类型
 * 2、适应视频宽、高和view的宽、高
 */

/**
 * Dynamic watermark view
 * Main functions:
 * 1. Dynamic watermark function, watermark type
 * 2. Adapt to the width and height of the video and the width and height of the view
 */
public class TVKDynamicsLogoV2 implements ITVKLogoBase {

    private static final String TAG = "TVKDynamicsLogo";

    /**
     * 动态水印、静态水印共用View父容器
     */

    /**
     * Both dynamic watermark and static watermark are shared by the View parent container
     */
    private ViewGroup mViewGroup;

    /**
     * 播放器场景
     */

    /**
     * Player scene
     */
    private int mScene;

    /**
     * View的宽和高
     */

    /**
     * Width and height of View
     */
    private int mViewW = 0;
    /**
     * Last container size seen by handleUpdateViewSizeEvent. Both fields start at 0, so the first
     * nonzero layout counts as a change and is forwarded to any existing groups.
     */
    private int mViewH = 0;

    /**
     * 视频的宽和高
     */

    /**
     * Video width and height
     */
    private int mVideoW = 0;
    /**
     * Video size from onVideoSizeChange. A change here is what arms a group rebuild on the next
     * position update.
     */
    private int mVideoH = 0;

    private Context mCtx;

    /**
     * mVid, mDef and mActionUrl together form the cache key that dynamicLogoInit uses. They are
     * set by updateLogoInfo on a cache hit, or by handleDownloadResponse once a download returns.
     */
    private String mVid;

    /**
     * Besides being part of the key, mDef is passed to every group flush as the current
     * definition.
     */
    private String mDef;

    private String mActionUrl;

    /**
     * Set when the video size changes. updatePlayerPosition clears it after trying a rebuild, even
     * when no cached info was found.
     */
    private boolean mDynamicLogoInfoChange = false;

    /**
     * Forwarded on every flush; it stays null until updateAudioTrack is called.
     */
    private String mAudioTrack; // 当前音轨

    /**
     * Created lazily on the first write. Keys are vid, definition and action URL joined with no
     * separator, so "v1", "hd" and "u" give "v1hdu".
     */
    private Map<String, TVKLogoCommonDefine.DynamicLogoInfo> mLogoInfoCache = null;

    /**
     * Live groups. dynamicLogoInit replaces them as a whole and release empties them; every size,
     * mode and view update is fanned out to them.
     */
    private List<TVKDynamicLogoSceneGroup> mGroups = new ArrayList<>();

    /**
     * SurfaceView缩放模式
     */

    /**
     * SurfaceView scale mode
     */
    private int mPlayerSurfaceScaleMode = 0;

    /**
     * Registers the layout listener at once, so container resizes are tracked before any logo info
     * arrives. A null container skips registration.
     */
    public TVKDynamicsLogoV2(Context ctx, ViewGroup vg, int scene) {
        mCtx = ctx;
        mViewGroup = vg;
        mScene = scene;

        if (mViewGroup != null) {
            mViewGroup.addOnLayoutChangeListener(mLogoParentLayoutChangeLis);
        }
    }

    private void dynamicLogoUpdateViewWH(int w, int h) {
        for (TVKDynamicLogoSceneGroup group : mGroups) {
            group.updateViewWH(w, h);
        }
    }

    /**
     * Synchronized because it is reached both from the layout listener and from the runnable
     * posted by updateLogoInfo. Groups are told only when the size differs from the stored one,
     * but the stored size is overwritten every time, so a later rebuild starts groups at the
     * latest size.
     */
    private synchronized void handleUpdateViewSizeEvent(int w, int h) {
        if (w != mViewW || h != mViewH) {
            dynamicLogoUpdateViewWH(w, h);
        }

        mViewW = w;
        mViewH = h;
    }

    private View.OnLayoutChangeListener mLogoParentLayoutChangeLis
            = new View.OnLayoutChangeListener() {

        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                   int oldLeft, int oldTop, int oldRight, int oldBottom) {
            // Ignores callbacks from any view other than the current container.
            if (v == mViewGroup) {
                int oldW = oldRight - oldLeft;
                int oldH = oldBottom - oldTop;
                // Size comes from the new bounds only; for example left 0 and right 1080 give a
                // width of 1080.
                int nowW = right - left;
                int nowH = bottom - top;

                handleUpdateViewSizeEvent(nowW, nowH);
            }
        }
    };

    /**
     * {@inheritDoc}
     */
    @Override
    public void init() {

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void updateView(ViewGroup view) {
        // Moves the layout listener from the old container to the new one, so only one container
        // reports sizes. Passing null, as release does, just detaches it.
        if (mViewGroup != null) {
            mViewGroup.removeOnLayoutChangeListener(mLogoParentLayoutChangeLis);
        }

        mViewGroup = view;

        if (mViewGroup != null) {
            mViewGroup.addOnLayoutChangeListener(mLogoParentLayoutChangeLis);
        }

        // Each live group is handed the new container, which may be null.
        for (TVKDynamicLogoSceneGroup group : mGroups) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder()
                    .append("updateView, group:").append(group);
            StringOptimizer.recycleStringBuilder(builder);
            TVKLogUtil.i(TAG, builder.toString());
            group.updateView(view);
        }
    }

    /**
     * Returns null when any of the three parts is empty or nothing has been cached yet. It shares
     * the instance lock with logoInfoWriteCache, whose writes come from the download listener.
     */
    private synchronized TVKLogoCommonDefine.DynamicLogoInfo findLogoInfoInCache(String vid, String clarity, String actionUrl) {
        TVKLogoCommonDefine.DynamicLogoInfo info = null;

        if (!TextUtils.isEmpty(vid) && !TextUtils.isEmpty(actionUrl) && !TextUtils.isEmpty(clarity)) {

            Map<String, TVKLogoCommonDefine.DynamicLogoInfo> cacheMap = mLogoInfoCache;
            if (null != cacheMap) {
                StringBuilder builder = StringOptimizer.obtainStringBuilder().append(vid)
                        .append(clarity).append(actionUrl);
                StringOptimizer.recycleStringBuilder(builder);
                info = cacheMap.get(builder.toString());
            }
        }

        return info;
    }

    /**
     * Skips the write when any part is empty, matching the lookup, which could never find such an
     * entry. A repeated key replaces the old entry, and a null info is stored as is, which reads
     * back like a miss.
     */
    private synchronized void logoInfoWriteCache(String vid, String clarity, String actionUrl,
                                                 TVKLogoCommonDefine.DynamicLogoInfo info) {

        if (!TextUtils.isEmpty(vid) && !TextUtils.isEmpty(actionUrl) && !TextUtils.isEmpty(clarity)) {
            if (null == mLogoInfoCache) {
                mLogoInfoCache = new HashMap<>();
            }

            Map<String, TVKLogoCommonDefine.DynamicLogoInfo> cacheMap = mLogoInfoCache;
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append(vid)
                    .append(clarity).append(actionUrl);
            StringOptimizer.recycleStringBuilder(builder);
            cacheMap.put(builder.toString(), info);
        }
    }

    /**
     * Caches the downloaded info first and only then makes its key current, so a later rebuild
     * finds it under mVid, mDef and mActionUrl. It does not rebuild groups itself.
     */
    private void handleDownloadResponse(String vid, String clarity,
                                        String actionUrl, TVKLogoCommonDefine.DynamicLogoInfo info) {
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("handleDownloadResponse, vid:")
                .append(vid).append(", def:").append(clarity).append(", url:").append(actionUrl);
        StringOptimizer.recycleStringBuilder(builder);
        TVKLogUtil.i(TAG, builder.toString());

        logoInfoWriteCache(vid, clarity, actionUrl, info);
        mVid = vid;
        mDef = clarity;
        mActionUrl = actionUrl;
    }

    /**
     * Starts a request for the description at actionUrl. The final parameters carry the key into
     * the listener, so the response is cached under the values that asked for it even if
     * updateLogoInfo was called again meanwhile.
     */
    private void downloadDynamicLogoInfo(final String vid, final String clarity, final String actionUrl)
            throws IllegalArgumentException {

        TVKDynamicLogoInfoDownload download = new TVKDynamicLogoInfoDownload(actionUrl);
        download.request(new TVKDynamicLogoInfoDownload.IDownloadListener() {

            @Override
            public void onResponse(TVKLogoCommonDefine.DynamicLogoInfo info) {
                handleDownloadResponse(vid, clarity, actionUrl, info);
            }

            @Override
            public void onError(Exception e) {
                // On failure only a log line is written; the current key and groups stay as they
                // were.
                StringBuilder builder = StringOptimizer.obtainStringBuilder()
                        .append("downloadDynamicLogoInfo onError, vid:").append(vid)
                        .append(", def:").append(clarity).append(", url:").append(actionUrl);
                StringOptimizer.recycleStringBuilder(builder);
                TVKLogUtil.i(TAG, builder.toString());
            }
        });
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void updateLogoInfo(final TVKLogoCommonDefine.TVKLogo logo) {
        // logo must be non-null, since its fields are read for logging before any check.
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("updateLogoInfo，")
                .append(" vid:").append(logo.vid).append(", def:").append(logo.defn)
                .append(", actionUrl:").append(logo.actionUrl);
        StringOptimizer.recycleStringBuilder(builder);
        TVKLogUtil.i(TAG, builder.toString());

        // The container is captured now. The posted runnable reads its size on the main thread and
        // skips it while a layout is pending, because width and height may still change.
        final ViewGroup vg = mViewGroup;
        TVKThreadUtil.postRunnableOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (vg != null && !vg.isLayoutRequested()) {
                    int nowW = vg.getWidth(), nowH = vg.getHeight();
                    handleUpdateViewSizeEvent(nowW, nowH);
                }
            }
        });

        TVKLogoCommonDefine.DynamicLogoInfo logoInfo = findLogoInfoInCache(logo.vid, logo.defn, logo.actionUrl);
        StringBuilder cacheBuilder = StringOptimizer.obtainStringBuilder().append("handleDynamicLogoEvent,")
                .append(" findLogoInfoInCache, logoInfo:").append(logoInfo);
        StringOptimizer.recycleStringBuilder(cacheBuilder);
        TVKLogUtil.i(TAG, cacheBuilder.toString());

        // On a miss the key is not made current yet. It becomes current only when the download
        // answers, so a rebuild in between still uses the previous key.
        if (logoInfo == null) {
            try {
                StringBuilder downloadBuilder = StringOptimizer.obtainStringBuilder()
                        .append("handleDynamicLogoEvent, downloadDynamicLogoInfo, action url:")
                        .append(logo.actionUrl);
                StringOptimizer.recycleStringBuilder(downloadBuilder);
                TVKLogUtil.i(TAG, downloadBuilder.toString());

                downloadDynamicLogoInfo(logo.vid, logo.defn, logo.actionUrl);
            } catch (Exception e) {
                TVKLogUtil.i(TAG, "handleDynamicLogoEvent, downloadDynamicLogoInfo exception.");
                TVKLogUtil.e(TAG, e);
            }
        } else {
            // On a hit the key switches at once, but existing groups keep running until the next
            // rebuild.
            mVid = logo.vid;
            mDef = logo.defn;
            mActionUrl = logo.actionUrl;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void updateAudioTrack(String name) {
        mAudioTrack = name;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onVideoSizeChange(int width, int height) {
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("onVideoSizeChange,")
                .append(" width:").append(width).append(", height:").append(height)
                .append(", mVideoW:").append(mVideoW).append(", mVideoH:").append(mVideoH);
        StringOptimizer.recycleStringBuilder(builder);
        TVKLogUtil.i(TAG, builder.toString());

        // Repeated reports of the same size do nothing, so groups are not rebuilt on every
        // callback.
        if (mVideoW != width || mVideoH != height) {
            mVideoW = width;
            mVideoH = height;

            mDynamicLogoInfoChange = true;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setDisplayMode(int mode) {
        // Stored even when there are no groups, so groups built later start with this mode.
        if (mPlayerSurfaceScaleMode != mode) {
            mPlayerSurfaceScaleMode = mode;
            for (TVKDynamicLogoSceneGroup group : mGroups) {
                group.updatePlayerSurfaceScaleMode(mode);
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void reset() {

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void release() {
        // Detaches the listener and gives every group a null container before dropping them. The
        // logo cache is kept.
        updateView(null);
        mGroups.clear();
    }

    /**
     * Unlike release, this leaves the container listener in place. It detaches the old groups from
     * the container before a rebuild adds new ones.
     */
    private void lastDynamicLogoDestroy() {
        for (TVKDynamicLogoSceneGroup group : mGroups) {
            group.updateView(null);
        }
        mGroups.clear();
    }

    /**
     * Builds one group per entry in the cached info for the current key. Old groups are removed
     * only when the info has at least one group, so a miss or empty info leaves the running groups
     * untouched.
     */
    private void dynamicLogoInit() {
        TVKLogoCommonDefine.DynamicLogoInfo logoInfo = findLogoInfoInCache(mVid, mDef, mActionUrl);
        if (logoInfo != null
                && logoInfo.groups != null
                && logoInfo.groups.length > 0) {
            lastDynamicLogoDestroy();

            int size = logoInfo.groups.length;
            TVKDynamicLogoSceneGroup group;
            for (int i = 0; i < size; i++) {
                try {
                    group = new TVKDynamicLogoSceneGroup(mCtx, logoInfo.groups[i], mScene);
                    group.prepare();
                    // Sizes, the scale mode and the container are applied before start, so a
                    // group's first flush already uses the current layout.
                    group.updateViewWH(mViewW, mViewH);
                    group.updateVideoWH(mVideoW, mVideoH);
                    group.updatePlayerSurfaceScaleMode(mPlayerSurfaceScaleMode);
                    group.updateView(mViewGroup);
                    group.start(SystemClock.elapsedRealtime());
                    // Added only after a successful start, so a group that failed to start is
                    // never flushed.
                    mGroups.add(group);
                    StringBuilder builder = StringOptimizer.obtainStringBuilder()
                            .append("dynamicLogoRun start, group:").append(group);
                    StringOptimizer.recycleStringBuilder(builder);
                    TVKLogUtil.i(TAG, builder.toString());
                } catch (Exception e) {
                    TVKLogUtil.e(TAG, e);
                }
            }
        } else {
            TVKLogUtil.w(TAG, "initDynamicLogoInit, not found logo info.");
        }
    }

    /**
     * 重置开始时间
     *
     * Reset Start Time
     */
    @Override
    public void resetStartTime() {
        // Forwards to each group; nothing is logged when there are no groups.
        for (TVKDynamicLogoSceneGroup group : mGroups) {
            TVKLogUtil.i(TAG, "resetStartTime.");
            group.resetStartTime();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void updatePlayerPosition(long position) {
        // A pending size change triggers one rebuild here. The flag is cleared even if nothing was
        // cached, so there is no retry until the size changes again.
        if (mDynamicLogoInfoChange) {
            dynamicLogoInit();
            mDynamicLogoInfoChange = false;
        }

        // One timestamp is taken per update, so every group flushes against the same clock
        // reading.
        long elapsedRealtime = SystemClock.elapsedRealtime();

        for (TVKDynamicLogoSceneGroup group : mGroups) {
            group.flush(position, elapsedRealtime, mDef, mAudioTrack);
        }
    }

    /**
     * 始终返回true
     *
     * Always returns true
     */
    @Override
    public boolean draw() {
        return true;
    }

}
