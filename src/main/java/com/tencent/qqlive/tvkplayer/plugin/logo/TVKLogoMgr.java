/*
 * Keeps at most one logo renderer and picks a static or dynamic implementation from each logo
 * description. It forwards video size, view, display mode, timing and position updates to
 * whichever renderer exists. A small lifecycle state controls rendering: renderers are initialised
 * only after start has run, draw skips the renderer before start and after reset, and reset tears
 * the renderer down. The fields are read and replaced without synchronisation, and in this
 * document every call arrives from the plugin's handler thread.
 */
package com.tencent.qqlive.tvkplayer.plugin.logo;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.tvkplayer.plugin.logo.config.TVKLogoCommonDefine;
import com.tencent.qqlive.tvkplayer.plugin.logo.ui.ITVKLogoBase;
import com.tencent.qqlive.tvkplayer.plugin.logo.ui.TVKDynamicsLogo;
import com.tencent.qqlive.tvkplayer.plugin.logo.ui.TVKDynamicsLogoV2;
import com.tencent.qqlive.tvkplayer.plugin.logo.ui.TVKStaticLogo;
import com.tencent.qqlive.tvkplayer.tools.config.TVKMediaPlayerConfig;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKLogUtil;

public class TVKLogoMgr {

    private final static int STATE_IDLE = 100;
    private final static int STATE_STARTED = 101;
    private final static int STATE_STOP = 102;
    private final static int LOGO_TYPE_NORMAL = 200;
    private final static int LOGO_TYPE_STATIC = 201;
    private final static int LOGO_TYPE_DYNAMICS = 202;

    private static final String FILENAME = "TVKPlayer[TVKLogoMgr]";

    private int mScene = 0;
    private ViewGroup mViewGroup = null;
    private Context mContext = null;
    /**
     * Lifecycle state: idle until start, started after start, stopped after reset. Only the
     * started state lets draw reach the renderer and lets a newly built renderer be initialised at
     * once.
     */
    private int mInvalidState = STATE_IDLE;

    private ITVKLogoBase mLogoImp = null;

    /**
     * Kind of renderer held now. Only a switch between static and dynamic forces the old renderer
     * to be released, so a later description of the same kind reuses the existing renderer.
     */
    private int mCurrentLogoType = LOGO_TYPE_NORMAL;

    public TVKLogoMgr(Context context, ViewGroup viewGroup) {
        mContext = context;
        mViewGroup = viewGroup;
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append(FILENAME + "TVKLogoMgr=")
                .append(this);
        StringOptimizer.recycleStringBuilder(builder);
        TVKLogUtil.i("TVKPlayer", builder.toString());
    }

    public void viewSizeChange(int width, int height) {
    }

    public void videoSizeChange(int width, int height) {
        if (mLogoImp != null) {
            mLogoImp.onVideoSizeChange(width, height);
        }
    }

    /**
     * The scene is handed only to renderer constructors, so it affects renderers built after this
     * call, not the current one.
     */
    public void setScene(int scene) {
        mScene = scene;
    }

    public void updateLogoInfo(TVKLogoCommonDefine.TVKLogo logoInfo) {

        // A null description releases the renderer, and the next non-null description builds a
        // fresh one.
        if (logoInfo == null) {
            if (mLogoImp != null) {
                mLogoImp.updateLogoInfo(null);
                mLogoImp.reset();
                mLogoImp.release();
                mLogoImp = null;
            }
        }
        else {

            // Static only when there is no action URL and no live dynamic logo; either one alone
            // selects the dynamic path.
            if (TextUtils.isEmpty(logoInfo.actionUrl) && logoInfo.liveDynamicLogo == null) {
                // 静态
                if (mCurrentLogoType == LOGO_TYPE_DYNAMICS) {
                    if (mLogoImp != null) {
                        mLogoImp.reset();
                        mLogoImp.release();
                        mLogoImp = null;
                    }
                }
                if (mLogoImp == null) {
                    mLogoImp = new TVKStaticLogo(mContext, mViewGroup, mScene);
                    // A renderer built before start stays uninitialised here and is initialised by
                    // start. One built after reset also waits for the next start.
                    if (mInvalidState == STATE_STARTED) {
                        TVKLogUtil.i("TVKPlayer",
                                FILENAME + "static init");
                        mLogoImp.init();
                    }
                }
                mCurrentLogoType = LOGO_TYPE_STATIC;
            } else {
                // 动态
                if (mCurrentLogoType == LOGO_TYPE_STATIC) {
                    if (mLogoImp != null) {
                        mLogoImp.reset();
                        mLogoImp.release();
                        mLogoImp = null;
                    }
                }
                if (mLogoImp == null) {
                    // The configuration flag is read only when a dynamic renderer is built, so a
                    // change takes effect once the current renderer has been released.
                    if(TVKMediaPlayerConfig.PlayerConfig.dynamic_logo_v2.getValue()) {
                        mLogoImp = new TVKDynamicsLogoV2(mContext, mViewGroup, mScene);
                    } else {
                        mLogoImp = new TVKDynamicsLogo(mContext, mViewGroup, mScene);
                    }
                    if (mInvalidState == STATE_STARTED) {
                        TVKLogUtil.i("TVKPlayer",
                                FILENAME + "dynamics nit");
                        mLogoImp.init();
                    }
                }
                mCurrentLogoType = LOGO_TYPE_DYNAMICS;
            }
            // The renderer is non-null here on both paths, because each path builds one when none
            // exists.
            mLogoImp.updateLogoInfo(logoInfo);
        }
    }

    public boolean draw() {
        // Returning true counts as success, so the plugin does not retry drawing while idle or
        // stopped.
        if (mInvalidState == STATE_IDLE || mInvalidState == STATE_STOP) {
            return true;
        }

        // Without a renderer, draw also reports success; only a renderer's false result leads to
        // retries.
        if (mLogoImp != null) {
            return mLogoImp.draw();
        }
        return true;
    }

    public void reset() {
        // Set before teardown, so a renderer built by a later updateLogoInfo stays uninitialised
        // until start runs again.
        mInvalidState = STATE_STOP;
        if (mLogoImp != null) {
            mLogoImp.reset();
            mLogoImp.release();
            mLogoImp = null;
        }
    }

    public void updateView(ViewGroup viewGroup) {
        mViewGroup = viewGroup;

        if (mLogoImp != null) {
            mLogoImp.updateView(viewGroup);
        }
    }

    public void setDisplayMode(int displayMode) {
        if (mLogoImp != null) {
            mLogoImp.setDisplayMode(displayMode);
        }
    }

    public void resetStartTime() {
        if (mLogoImp != null) {
            mLogoImp.resetStartTime();
        }
    }

    public void start() {
        // Initialises a renderer built before start; renderers built afterwards are initialised
        // inside updateLogoInfo.
        if (mLogoImp != null) {
            TVKLogUtil.i("TVKPlayer",
                    FILENAME + "init");
            mLogoImp.init();
        }
        mInvalidState = STATE_STARTED;
    }

    public void updatePlayerPosition(long position) {
        if (mLogoImp != null) {
            mLogoImp.updatePlayerPosition(position);
        }
    }
}
