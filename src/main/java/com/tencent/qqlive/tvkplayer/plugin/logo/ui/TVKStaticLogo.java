/*
 * Displays static watermark logos over a player view group, either drawn onto a transparent
 * surface layered over a SurfaceView display or placed as ImageViews when the surface path does
 * not apply. download builds one ImageView per logo, starts an asynchronous bitmap fetch for each,
 * and caches the list by definition in mLogoRList. draw checks sizes and state, then either locks
 * and paints the surface on the calling thread or posts the ImageView layout to the main thread.
 * init must run before draw, because draw refuses state 2001. reset sets state 2006, which aborts
 * pending draws and posts removal of all views. The state code, the sizes and the cached lists are
 * shared between caller threads and main-thread runnables.
 */
package com.tencent.qqlive.tvkplayer.plugin.logo.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.tvkplayer.plugin.logo.config.TVKLogoCommonDefine;
import com.tencent.qqlive.tvkplayer.plugin.logo.config.TVKLogoConfig;
import com.tencent.qqlive.tvkplayer.plugin.logo.utils.TVKLogoDownload;
import com.tencent.qqlive.tvkplayer.plugin.logo.utils.TVKLogoUtils;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKLogUtil;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKThreadUtil;
import com.tencent.qqlive.tvkplayer.view.ITVKPlayerView;
import com.tencent.qqlive.tvkplayer.vinfo.common.TVKLogoInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Implements ITVKLogoBase for logos whose layout depends only on view size, video size and display
 * mode; updateAudioTrack, resetStartTime, updatePlayerPosition and release do nothing here.
 */
public class TVKStaticLogo implements ITVKLogoBase {
    private static final String TAG = "[TVKStaticLogo]";

    private static final String FILENAME = "TVKPlayer[TVKStaticLogo]";

    /**
     * Transparent overlay surface that logos are painted on; it is created only when
     * isNeedDrawOnSurface holds and is set back to null by removeSurface and removeLogoView.
     */
    private TVKLogoSurfaceView mBlankSurface = null;

    /**
     * Logo水印的显示进度，
     * 水印绘制分为多个异步过程，此值表示当前绘制的进度，水印绘制过程中会跳过潜在的非法操作
     * 2001 创建，2002 初始化完成，2003 请求绘制，2004 绘制中，2005 绘制完成，2006 已重置
     */
    private int mLogoShowState = 2001;

    /**
     * 当前Logo信息列表。
     * 水印绘制过程中有多个异步(surface水印与ImageView水印的重绘制可能同时发生)，
     * 该list代表当前帧绘制的Logo信息，避免logo信息发生变更导致部分水印没有被正确移除
     */
    private ArrayList<TVKLogoCommonDefine.LogoShowInfo> mCurrentShowInfos = new ArrayList<>();

    private Context mContext = null;

    /**
     * Scene value 1 always sends drawing to the ImageView path, even over a SurfaceView display.
     */
    private int mLogoScene = 0;

    private ViewGroup mViewGroup = null;

    /**
     * Display mode forwarded to the overlay surface and to the layout calculation; reset sets it
     * back to 0.
     */
    private int mType = 0;

    /**
     * View size recorded at the last successful draw; isValidState compares it with the live view
     * group size to skip redundant redraws.
     */
    private int mViewW = 0;
    private int mViewH = 0;
    private int mVideoW = 0;
    private int mVideoH = 0;

    /**
     * Video size recorded at the last successful draw; setting it to 0 forces the next draw to
     * pass the size check.
     */
    private int mLastVideoW = 0;
    private int mLastVideoH = 0;

    /**
     * Layout produced by the last successful ImageView draw; removeLogoView clears it.
     */
    private ArrayList<TVKLogoCommonDefine.LogoUIInfo> mLastLogoInfo = null;

    /**
     * Logo原始信息，其中存储了各个码率的Logo数据信息
     */
    private HashMap<String, TVKLogoCommonDefine.LogoInfoWithDefn> mLogoRList = new HashMap<>();

    /**
     * Monitor for the handshake in removeLogoView: the main-thread cleanup notifies it and the
     * caller waits on it.
     */
    private Object mSyncObject = new Object();

    public TVKStaticLogo(Context context, ViewGroup viewGroup, int logoScene) {
        mContext = context;
        mViewGroup = viewGroup;
        mLogoScene = logoScene;
    }

    /**
     * Logo data arrives only through download; nothing is drawn until draw is called.
     */
    @Override
    public void updateLogoInfo(TVKLogoCommonDefine.TVKLogo videoInfo) {
        download(videoInfo);
    }

    @Override
    public void updateAudioTrack(String audioTrack) {

    }

    /**
     * 更新当前播放数据水印相关信息
     *
     * @param videoInfo      VideoInfo  播放数据
     */
    public void download(TVKLogoCommonDefine.TVKLogo videoInfo) {
        // A null input drops the current list, so later layouts that fall back to
        // mCurrentShowInfos get null.
        if (videoInfo == null) {
            TVKLogUtil.w("TVKPlayer", "downloadLogo,info is null");
            mCurrentShowInfos = null;
            return;
        }

        String defn = videoInfo.defn;
        int videoW = videoInfo.width;
        int videoH = videoInfo.height;

        // The map can be empty after reset clears it, but it is rebuilt here if it is null.
        if (mLogoRList == null) {
            mLogoRList = new HashMap<>();
        }

        // A definition that is already cached returns early, leaving both the map and
        // mCurrentShowInfos as they were, so no new downloads start.
        if (!TextUtils.isEmpty(defn) && mLogoRList.containsKey(defn)) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("downloadLogo, def error, defn: ")
                    .append(defn);
            StringOptimizer.recycleStringBuilder(builder);
            TVKLogUtil.w("TVKPlayer", builder.toString());
            return;
        }
        TVKLogUtil.i("TVKPlayer", "downloadLogo");
        // One entry per logo, each owning a fresh ImageView that stays empty until its download
        // succeeds.
        ArrayList<TVKLogoCommonDefine.LogoShowInfo> logoShowInfoArrayList = new ArrayList<>();
        ArrayList<TVKLogoInfo> logoInfoArrayList = videoInfo.logo;
        for (int index = 0; index < logoInfoArrayList.size(); index++) {
            TVKLogoCommonDefine.LogoShowInfo info = new TVKLogoCommonDefine.LogoShowInfo();
            final TVKLogoImageView imageView = new TVKLogoImageView(mContext);
            info.logoInfo = logoInfoArrayList.get(index);
            info.imageView = imageView;
            // The callback captures the final imageView, so each download fills only its own view;
            // a failure only logs and leaves the view without a bitmap.
            TVKLogoDownload download = new TVKLogoDownload(mContext, new TVKLogoDownload.CallBack() {
                @Override
                public void onSuccess(Bitmap bitmap) {
                    imageView.setBitmap(bitmap);
                    imageView.setImageBitmap(bitmap);
                }

                @Override
                public void onFailure(int result) {
                    TVKLogUtil.i("[TVKStaticLogo]", "logo download onFailure.");
                }
            });

            // Errors from starting the download, including OutOfMemoryError, are logged and the
            // entry is still added, so the list size always equals the logo count.
            try {
                download.execute(logoInfoArrayList.get(index).getLogoUrl(), logoInfoArrayList.get(index).getLogoHttpsUrl(), logoInfoArrayList.get(index).getMd5(), String.valueOf(logoInfoArrayList.get(index).getId()));
            } catch (OutOfMemoryError e2) {
                TVKLogUtil.e("TVKPlayer", e2);
            } catch (Exception e) {
                TVKLogUtil.e("TVKPlayer", e);
            }
            // An entry is added even when starting its download failed.
            logoShowInfoArrayList.add(info);
        }

        // Only non-empty definitions with at least one logo are cached, but the new list becomes
        // mCurrentShowInfos in every case, including an empty defn or empty logo list.
        if (!TextUtils.isEmpty(defn) && logoShowInfoArrayList.size() > 0) {
            TVKLogoCommonDefine.LogoInfoWithDefn infoWithDefn = new TVKLogoCommonDefine.LogoInfoWithDefn();
            infoWithDefn.width = videoW;
            infoWithDefn.height = videoH;
            infoWithDefn.logoList = logoShowInfoArrayList;
            infoWithDefn.defn = defn;
            this.mLogoRList.put(defn, infoWithDefn);
        }
        // 保存下载完成的 Logo信息到成员变量中
        mCurrentShowInfos = logoShowInfoArrayList;
    }


    /**
     * Moves the logos to a new container: the field changes at once, while detaching old views and
     * building a new surface happen on the main thread.
     */
    @Override
    public void updateView(ViewGroup viewGroup) {
        mViewGroup = viewGroup;
        TVKThreadUtil.postRunnableOnMainThread(new Runnable() {
            @Override
            public void run() {
                try {
                    removeImageView();
                    removeSurface();
                    // A new surface is built only if removeSurface cleared the old one; when a
                    // draw is in progress removeSurface keeps it, and no new surface is made.
                    if (mBlankSurface == null) {
                        initBlankSurfaceView();
                    }
                } catch (Exception e) {
                    StringBuilder builder = StringOptimizer.obtainStringBuilder().append("updateView")
                            .append(e.toString());
                    StringOptimizer.recycleStringBuilder(builder);
                    TVKLogUtil.e("TVKPlayer", builder.toString());
                }
            }
        });
    }

    /**
     * Stores the size at once so isValidState sees it, then pushes it to the overlay surface on
     * the main thread.
     */
    @Override
    public void onVideoSizeChange(int width, int height) {
        mVideoW = width;
        mVideoH = height;
        // Skips posting when no surface exists yet; initBlankSurfaceView reads mVideoW and mVideoH
        // itself when it builds one.
        if (mBlankSurface != null) {
            TVKThreadUtil.postRunnableOnMainThread(new Runnable() {
                @Override
                public void run() {
                    // Checked again because a reset can null the surface between posting and
                    // running.
                    if (mBlankSurface != null) {
                        mBlankSurface.setVideoWidthHeight(mVideoW, mVideoH, mType);
                    }
                }
            });
        }
    }

    /**
     * Same flow as onVideoSizeChange: the mode is stored at once and applied to an existing
     * surface on the main thread.
     */
    @Override
    public void setDisplayMode(int type) {
        mType = type;
        if (mBlankSurface != null) {
            TVKThreadUtil.postRunnableOnMainThread(new Runnable() {
                @Override
                public void run() {
                    if (mBlankSurface != null) {
                        mBlankSurface.setVideoWidthHeight(mVideoW, mVideoH, mType);
                    }
                }
            });
        }
    }

    @Override
    public void resetStartTime() {
    }

    @Override
    public void updatePlayerPosition(long pos) {
    }


    /**
     * Surface creation is posted, but the state becomes 2002 right away, so a following draw can
     * pass the state check before the surface exists; logoShowSurface then sees no surface and
     * returns false.
     */
    @Override
    public synchronized void init() {
        TVKThreadUtil.postRunnableOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (mBlankSurface == null) {
                    initBlankSurfaceView();
                }
            }
        });
        // Moving out of 2001 is what lets isValidState accept draws.
        mLogoShowState = 2002;
    }

    /**
     * 通知水印进行水印绘制
     */
    @Override
    public synchronized boolean draw() {
        // Returns false when nothing was drawn, true when a draw was done or posted; the ImageView
        // path reports true before its work has run.
        boolean result = false;
        // Passing mVideoW and mVideoH means a redraw happens only when the view or video size
        // differs from the last successful draw.
        if (isValidState(mVideoW, mVideoH)) {
            result = true;
            mLogoShowState = 2003;

            try {
                // 不能在surface上绘制时，走到ImageView上面绘制
                if (isNeedDrawOnSurface()) {
                    // Paints synchronously on the caller's thread through the surface holder.
                    result = logoShowSurface();
                    // On this one device model, matched by Build.MODEL, the surface is painted a
                    // second time and the second result is returned.
                    if ("Redmi Note 8 Pro".equals(Build.MODEL)) {
                        // 该机型上再绘制一次surface水印
                        result = logoShowSurface();
                    }
                } else {
                    StringBuilder builder = StringOptimizer.obtainStringBuilder().append("logoShowImageView,").append(this);
                    StringOptimizer.recycleStringBuilder(builder);
                    TVKLogUtil.e("TVKPlayer", builder.toString());
                    // View changes must happen on the main thread, so the layout is posted and
                    // this call returns without waiting for it.
                    TVKThreadUtil.postRunnableOnMainThread(
                            new Runnable() {
                                @Override
                                public void run() {
                                    // The state is checked again when the task runs, because reset
                                    // may have set 2006 after the task was posted.
                                    try {
                                        // 如果 状态为退出状态，跳过后续的操作
                                        if (mLogoShowState == 2006) {
                                            StringBuilder builder = StringOptimizer.obtainStringBuilder()
                                                    .append("logoShowImageView,state=")
                                                    .append(mLogoShowState);
                                            StringOptimizer.recycleStringBuilder(builder);
                                            TVKLogUtil.e("TVKPlayer", builder.toString());
                                        } else {
                                            logoShowImageView();
                                        }
                                    } catch (Exception e) {
                                        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("logoShowImageView,").append(e.toString());
                                        StringOptimizer.recycleStringBuilder(builder);
                                        TVKLogUtil.e("TVKPlayer", builder.toString());
                                    }
                                }

                            }
                    );
                }
            } catch (Exception e) {
                StringBuilder builder = StringOptimizer.obtainStringBuilder().append("draw,").append(e.toString());
                StringOptimizer.recycleStringBuilder(builder);
                TVKLogUtil.e("TVKPlayer", builder.toString());
                result = false;
            }
        }
        return result;
    }

    /**
     * 水印逻辑的退出，所有的surface和ImageView及相关环境会被清理
     */
    @Override
    public void reset() {
        // Also called as the teardown path; setting 2006 first makes any pending main-thread draw
        // skip itself and makes isValidState reject new draws.
        TVKLogUtil.i("TVKPlayer", "TVKPlayer[TVKStaticLogo]reset,");
        mLogoShowState = 2006;
        mType = 0;
        // Blocks for up to 100 ms while the main thread removes views and clears the cache.
        removeLogoView();
        mViewGroup = null;
    }

    @Override
    public void release() {

    }


    /**
     * 验证状态是否有效
     *
     * @param videoW 视频宽
     * @param videoH 视频高
     * @return 是否需要绘制
     */
    private boolean isValidState(int videoW, int videoH) {
        // Returns true only when the container and video have positive sizes, the size pair
        // changed since the last draw, logo data is cached, and the state is neither 2001 nor
        // 2006.
        boolean result = false;
        // The first check reads the fields, not the parameters, so the video size is always the
        // stored one.
        if (mViewGroup == null || mVideoW <= 0 || mVideoH <= 0 || mViewGroup.getHeight() <= 0 || mViewGroup.getWidth() <= 0) {
            TVKLogUtil.e("TVKPlayer", "addLogo, size invalid");
            return result;
        }

        // Example: after a draw at view 1920x1080 and video 1280x720, a call with the same four
        // values returns false until one of them changes or a last-size field is reset to 0.
        if (mViewGroup.getWidth() == mViewW && mViewGroup.getHeight() == mViewH && videoW == mLastVideoW && videoH == mLastVideoH) {
            TVKLogUtil.e("TVKPlayer", "addLogo, size invalid, not equal");
            return result;
        }

        // Without a cached definition there is nothing to lay out; download skips caching for an
        // empty defn.
        if (mLogoRList == null || mLogoRList.size() == 0) {
            TVKLogUtil.e("TVKPlayer", "addLogo, mLogoRList invalid");
            return result;
        }

        // The state error is logged and result stays false.
        if (mLogoShowState == 2006 || mLogoShowState == 2001) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder()
                    .append("addLogo, state error: ").append(mLogoShowState);
            StringOptimizer.recycleStringBuilder(builder);
            TVKLogUtil.e("TVKPlayer", builder.toString());
        } else {
            // On API 18, a view at least as tall as it is wide is skipped, e.g. 1080x1920 or
            // 1000x1000.
            if (Build.VERSION.SDK_INT == 18) {
                if (mViewGroup.getHeight() >= mViewGroup.getWidth()) {
                    TVKLogUtil.e("TVKPlayer", "width <= height");
                    return result;
                }
            }
            result = true;
        }
        return result;
    }

    /**
     * 判断当前逻辑下的是否需要绘制插入surface，依据当前播放View，logo scene、执行的逻辑绘制方式   找到了返回TRUE，反之返回FALSE
     */
    private boolean isNeedDrawOnSurface() {
        // True only when the container is an ITVKPlayerView whose current display view is a
        // SurfaceView and the scene is not 1; a container of another type fails the cast and
        // yields false.
        boolean result = false;
        try {
            if (null != mViewGroup && null != ((ITVKPlayerView) mViewGroup).getCurrentDisplayView()
                    && ((ITVKPlayerView) mViewGroup).getCurrentDisplayView() instanceof SurfaceView
                    && 1 != mLogoScene) {
                result = true;
            }
        } catch (ClassCastException e) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("isNeedDrawOnSurface,exception:").append(e.toString());
            StringOptimizer.recycleStringBuilder(builder);
            TVKLogUtil.i("TVKPlayer", builder.toString());
        } catch (Exception e) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("isNeedDrawOnSurface,exception:").append(e.toString());
            StringOptimizer.recycleStringBuilder(builder);
            TVKLogUtil.i("TVKPlayer", builder.toString());
        }
        return result;
    }

    /**
     * Must run on the main thread because it adds a view; its two callers call it from posted
     * runnables.
     */
    private void initBlankSurfaceView() {
        // When the ImageView path applies, no surface is made and mBlankSurface stays null.
        if (isNeedDrawOnSurface()) {
            try {
                mBlankSurface = new TVKLogoSurfaceView(mContext);
                TVKLogUtil.i("TVKPlayer", "initview");
                // Fills the whole container and is centered; the video size and mode are applied
                // before adding so the first layout uses them.
                ViewGroup.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                ((FrameLayout.LayoutParams) layoutParams).gravity = Gravity.CENTER;
                mBlankSurface.setVideoWidthHeight(mVideoW, mVideoH, mType);
                mViewGroup.addView(mBlankSurface, layoutParams);
            } catch (Exception e) {
                StringBuilder builder = StringOptimizer.obtainStringBuilder().append("initview,").append(e.toString());
                StringOptimizer.recycleStringBuilder(builder);
                TVKLogUtil.e("TVKPlayer", builder.toString());
            }
        }
    }

    /**
     * 返回绘制当前Logo信息中对应的UIInfo列表.
     *
     * @param currentShowList 当前准备绘制的Logo信息列表
     * @return 计算出来的UIInfo列表
     */
    private ArrayList<TVKLogoCommonDefine.LogoUIInfo> getCurrentDefnLogoInfo(ArrayList<TVKLogoCommonDefine.LogoShowInfo> currentShowList) {
        // Picks the cached logo list that TVKLogoUtils matches to the current video size, falling
        // back to the given list when it finds none.
        ArrayList<TVKLogoCommonDefine.LogoShowInfo> showList = TVKLogoUtils.getCurrentLogoInfo(mLogoRList, mVideoW, mVideoH);
        // 这里需要取 currentShowList的原因是 需要拿到 imageView进行初始化 UIInfo
        showList = showList == null ? currentShowList : showList;
        // Positions are calculated for the surface's own size when it exists, otherwise for the
        // container.
        int width = mBlankSurface == null ? mViewGroup.getWidth() : mBlankSurface.getWidth();
        int height = mBlankSurface == null ? mViewGroup.getHeight() : mBlankSurface.getHeight();
        return TVKLogoUtils.calculateStaticLogo(width, height, mVideoW,
                mVideoH, mType, showList);
    }

    /**
     * State 2004 marks a draw under way; removeSurface uses this to leave the surface attached
     * during drawing.
     */
    private synchronized boolean isDrawing() {
        return mLogoShowState == 2004;
    }

    /**
     * Runs on the main thread; it detaches the overlay surface, keeping mBlankSurface set, and all
     * logo ImageViews before adding them again at new positions.
     */
    private synchronized boolean logoShowImageView() {
        try {
            if (mBlankSurface != null && mBlankSurface.getParent() != null) {
                ((ViewGroup) mBlankSurface.getParent()).removeView(mBlankSurface);
            }
            removeImageView();
        } catch (Exception e) {
            TVKLogUtil.i("TVKPlayer", e.getMessage());
        }
        // 此处的 showList 可能和当前 mCurrentShowInfos有所不同
        ArrayList<TVKLogoCommonDefine.LogoShowInfo> showList = TVKLogoUtils.getCurrentLogoInfo(mLogoRList, mVideoW, mVideoH);
        // 这里需要取 currentShowInfos的原因是 需要拿到 imageView进行初始化 UIInfo
        showList = showList == null ? mCurrentShowInfos : showList;
        // The layout uses the container size because the surface is detached on this path.
        final ArrayList<TVKLogoCommonDefine.LogoUIInfo> currentLogoInfoList = TVKLogoUtils.calculateStaticLogo(
                mViewGroup.getWidth(), mViewGroup.getHeight(), mVideoW, mVideoH,
                mType, showList);

        // A reset or uninitialized state skips the drawing but still falls through to state 2005
        // and returns true.
        if (mLogoShowState != 2006 && mLogoShowState != 2001) {
            mLogoShowState = 2004;
            try {
                // A false result returns at once, leaving the recorded sizes unchanged so the next
                // draw tries again.
                if (!TVKLogoUtils.drawImageView(currentLogoInfoList, mViewGroup)) {
                    return false;
                }
                // Recording sizes only after success is what lets isValidState skip an identical
                // redraw later.
                mViewW = mViewGroup.getWidth();
                mViewH = mViewGroup.getHeight();
                mLastVideoW = mVideoW;
                mLastVideoH = mVideoH;
                mLastLogoInfo = currentLogoInfoList;
            } catch (Exception e) {
                TVKLogUtil.w("TVKPlayer", e.getMessage());
            } catch (OutOfMemoryError e) {
                TVKLogUtil.w("TVKPlayer", e.getMessage());
            }
        }
        // Reached after a successful draw, after a caught exception, or when the state check
        // skipped drawing.
        mLogoShowState = 2005;
        TVKLogUtil.i("TVKPlayer", "logoShowImageView, done ");
        return true;
    }

    /**
     * 内部去调用drawCanvas  拿到canvas,  mBlankSurface.getHolder().lockCanvas()
     */
    private boolean logoShowSurface() {
        boolean result = true;
        // The layout is computed before the API 18 check, so it is computed even when that branch
        // skips painting.
        final ArrayList<TVKLogoCommonDefine.LogoUIInfo> lastDrawedLogoInfo = getCurrentDefnLogoInfo(mCurrentShowInfos);

        // 如果 当前机型不支持surface绘制，则避免surface绘制
        if (Build.VERSION.SDK_INT == 18 && mViewGroup.getWidth() == mViewGroup.getHeight()) {
            // On API 18 with a square container nothing is painted and true is returned, but
            // zeroing the last video size lets the next draw through.
            mLastVideoW = 0;
            mLastVideoH = 0;
        } else {
            // ImageView removal is posted, so it happens on the main thread, possibly after the
            // surface is painted.
            TVKThreadUtil.postRunnableOnMainThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        removeImageView();
                    } catch (Exception e) {
                        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("logoShowSurface").append(e.toString());
                        StringOptimizer.recycleStringBuilder(builder);
                        TVKLogUtil.e("TVKPlayer", builder.toString());
                    }
                }
            });

            // Paints only when the surface exists, is ready, and no reset has happened; otherwise
            // the else branch zeroes the last size and returns false so a later draw retries.
            if (mBlankSurface != null && mBlankSurface.isSurfaceReady() && mLogoShowState != 2006) {
                try {
                    mLogoShowState = 2004;
                    Canvas mCanvas = null;
                    // Uses a hardware canvas when TVKLogoConfig allows it for this context,
                    // otherwise a software canvas.
                    if (TVKLogoConfig.isSupportLogoHardWareAccelerate(mContext)) {
                        mCanvas = mBlankSurface.getHolder().lockHardwareCanvas();
                        TVKLogUtil.i("TVKPlayer", "logoShowSurface, lockHardwareCanvas ");
                    } else {
                        mCanvas = mBlankSurface.getHolder().lockCanvas();
                    }

                    // A null canvas skips painting, leaves the state at 2004, and still returns
                    // true.
                    if (mCanvas != null) {
                        boolean drawResult = TVKLogoUtils.drawCanvas(mCanvas, mBlankSurface.getWidth(), mBlankSurface.getHeight(), lastDrawedLogoInfo);
                        mBlankSurface.getHolder().unlockCanvasAndPost(mCanvas);
                        mLogoShowState = 2005;
                        // A null layout still posts the canvas but records no sizes, so the next
                        // draw with the same sizes is not skipped.
                        if (lastDrawedLogoInfo == null) {
                            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("logoShowSurface, draw none=").append(mBlankSurface);
                            StringOptimizer.recycleStringBuilder(builder);
                            TVKLogUtil.i("TVKPlayer", builder.toString());
                            return result;
                        } else if (!drawResult) {
                            return false;
                        } else {
                            // Sizes are recorded only after a successful paint, matching the
                            // ImageView path.
                            mViewW = mViewGroup.getWidth();
                            mViewH = mViewGroup.getHeight();
                            mLastVideoW = mVideoW;
                            mLastVideoH = mVideoH;
                        }
                    }
                } catch (Throwable e) {
                    // Any Throwable, including errors from locking or posting, ends the draw as
                    // 2005 and makes draw report false.
                    mLogoShowState = 2005;
                    TVKLogUtil.i("TVKPlayer", e.toString());
                    // 绘制时出异常了，需要返回false给draw知晓
                    result = false;
                    return result;
                }
                StringBuilder builder = StringOptimizer.obtainStringBuilder().append("logoShowSurface, done surface=").append(mBlankSurface);
                StringOptimizer.recycleStringBuilder(builder);
                TVKLogUtil.i("TVKPlayer", builder.toString());
            } else {
                // Zeroing the last video size means the next draw passes the size check even if
                // nothing else changed.
                mLastVideoW = 0;
                mLastVideoH = 0;
                result = false;
            }
        }
        return result;
    }

    /**
     * 清除水印相关的所有数据
     */
    private void removeLogoView() {
        TVKLogUtil.i("TVKPlayer", "TVKPlayer[TVKStaticLogo]removeLogoView,");
        // The cleanup is posted because it removes views; it runs even if the view group field is
        // nulled by reset meanwhile.
        TVKThreadUtil.postRunnableOnMainThread(new Runnable() {
            @Override
            public void run() {
                try {
                    removeSurface();
                    removeImageView();
                    if (mLastLogoInfo != null) {
                        mLastLogoInfo.clear();
                    }
                    mBlankSurface = null;
                    if (mLogoRList != null) {
                        mLogoRList.clear();
                    }
                } catch (Exception e2) {
                    TVKLogUtil.w("TVKPlayer", e2.getMessage());
                }
                // Notifies outside the try so the waiting caller wakes even when cleanup threw.
                synchronized (mSyncObject) {
                    mSyncObject.notifyAll();
                }
            }
        });
        // Waits for the notify or 100 ms, whichever comes first, and returns either way without
        // confirming the cleanup ran.
        synchronized (mSyncObject) {
            try {
                mSyncObject.wait(100L);
            } catch (InterruptedException e) {
                TVKLogUtil.e("TVKPlayer", e.toString());
            }
        }
    }

    private void removeImageView() {
        TVKLogUtil.i("TVKPlayer", "TVKPlayer[TVKStaticLogo]removeImageView,logo");
        // Walks every cached definition, not only the current one, so views from an earlier
        // definition are detached too.
        if (mLogoRList != null && mLogoRList.size() > 0) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("TVKPlayer[TVKStaticLogo]removeImageView,size=").append(mLogoRList.size());
            StringOptimizer.recycleStringBuilder(builder);
            TVKLogUtil.i("TVKPlayer", builder.toString());
            for (Map.Entry<String, TVKLogoCommonDefine.LogoInfoWithDefn> tmpLogoEntry : mLogoRList.entrySet()) {
                TVKLogoCommonDefine.LogoInfoWithDefn temp = tmpLogoEntry.getValue();
                if (temp != null) {
                    removeImageViewByLogo(temp.logoList);
                }
            }
        }
    }

    /**
     * Detaches each entry's ImageView from whatever parent holds it; views without a parent are
     * left alone.
     */
    private void removeImageViewByLogo(ArrayList<TVKLogoCommonDefine.LogoShowInfo> logoList) {
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("TVKPlayer[TVKStaticLogo]removeImageView,logo").append(logoList);
        StringOptimizer.recycleStringBuilder(builder);
        TVKLogUtil.i("TVKPlayer", builder.toString());
        // A null list is skipped; an exception or OutOfMemoryError inside the loop is logged and
        // ends the loop for the remaining entries.
        if (logoList != null) {
            try {
                for (int index = 0; index < logoList.size(); index++) {
                    TVKLogoCommonDefine.LogoShowInfo tmp = logoList.get(index);
                    View imageView = tmp.imageView;
                    if (imageView.getParent() != null) {
                        ((ViewGroup) imageView.getParent()).removeView(imageView);
                    }
                }
            } catch (Exception e2) {
                StringBuilder builder2 = StringOptimizer.obtainStringBuilder().append("TVKPlayer[TVKStaticLogo]").append(e2.toString());
                StringOptimizer.recycleStringBuilder(builder2);
                TVKLogUtil.e("TVKPlayer", builder2.toString());
            } catch (OutOfMemoryError e) {
                StringBuilder builder3 = StringOptimizer.obtainStringBuilder().append("TVKPlayer[TVKStaticLogo]").append(e.toString());
                StringOptimizer.recycleStringBuilder(builder3);
                TVKLogUtil.e("TVKPlayer", builder3.toString());
            }
        }
    }

    /**
     * Detaches the overlay surface and drops the reference, so a later initBlankSurfaceView builds
     * a fresh one.
     */
    private void removeSurface() {
        TVKLogUtil.i("TVKPlayer", "TVKPlayer[TVKStaticLogo]removeSurface,");
        if (mBlankSurface == null) {
            return;
        }
        // While a draw holds the canvas (state 2004) the surface is kept attached and referenced.
        if (isDrawing()) {
            return;
        }
        if (mBlankSurface.getParent() != null) {
            ((ViewGroup) mBlankSurface.getParent()).removeView(mBlankSurface);
        }
        mBlankSurface = null;
    }
}
