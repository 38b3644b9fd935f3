/*
 * Drives one VR frame. The base class holds view angles and projection, a TVKVrTextureRender draws
 * the video texture once per eye slice, and a TVKVrBarrelDistortionLinePipe wraps those draws so
 * they can go offscreen and be redrawn through a distortion mesh. onSurfaceCreated creates both
 * helpers, and onSurfaceChanged passes the size down. onDrawFrame runs setup, takeover, per-slice
 * rendering and commit in that order. getRenderTextureId supplies the OES texture the slices are
 * drawn from.
 */
package com.tencent.qqlive.tvkplayer.vr.render;

import android.opengl.GLES20;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKLogUtil;
import com.tencent.qqlive.tvkplayer.vr.config.ITVKVrConfigChooser;
import com.tencent.qqlive.tvkplayer.vr.vrtools.TVKDirector;
import com.tencent.qqlive.tvkplayer.vr.vrtools.TVKDirectorFactory;
import com.tencent.qqlive.tvkplayer.vr.vrtools.utils.TVKGLUtil;

/**
 * VR渲染
 */
public class TVKVrRender extends TVKVrRenderBase {
    private static final String TAG = "TVKPlayer[TVKVrRender.java]";

    public static final int MODE_YUV_RENDER     = 0;
    public static final int MODE_TEXTURE_RENDER = 1;
    public static final int MODE_UNKNOWN        = -1;

    /**
     * 主渲染线路
     */
    private TVKVrBarrelDistortionLinePipe mMainLinePipe;

    private int mTextureId;

    private TVKVrTextureRender mTexRender;

    protected TVKDirector mDirector;

    /**
     * Until setRenderMode is called, doRotate uses the base-class rotation.
     */
    private int mCurrentMode = MODE_UNKNOWN;

    private int mVRSize;

    public TVKVrRender(ITVKVrConfigChooser vrConfigChooser) {
        super(vrConfigChooser);
        TVKLogUtil.i(TAG, "TVKVrRender construct, listener ");
        // The base constructor has already dispatched to this override while mTexRender was null
        // and mTextureId was 0, so neither call touched GL there.
        reset();

        mDirector = new TVKDirectorFactory.DefaultImpl().createDirector(0);
        mVRSize = vrConfigChooser.getVRConfig().getVrVisonType();
    }

    /**
     * 设置渲染mode
     *
     * @param mode
     */
    public void setRenderMode(int mode) {
        StringBuilder info = StringOptimizer.obtainStringBuilder().append("setRenderMode, ").append(mode);
        StringOptimizer.recycleStringBuilder(info);
        TVKLogUtil.i(TAG, info.toString());
        mCurrentMode = mode;
    }

    /**
     * 旋转
     */
    @Override
    public void doRotate(float ax, float ay, float az) {
        switch (mCurrentMode) {
            default:
                super.doRotate(ax, ay, az);
                break;
            // Texture mode halves the vertical limits (45 and -45 when INIT_Y is 0) and negates
            // the x delta before forwarding.
            case MODE_TEXTURE_RENDER:
                if (null != mTexRender) {
                    mTexRender.updateThreshHold(0.5f);
                    mTexRender.doRotate(-ax, ay, az);
                }
                break;
        }
    }

    /**
     * 渲染前状态复位
     */
    @Override
    public void reset() {
        super.reset();
        TVKLogUtil.i(TAG, "reset");
        // Only a texture created by getRenderTextureId is deleted. Zeroing the id keeps a second
        // reset from deleting it again.
        if (0 != mTextureId) {
            GLES20.glDeleteTextures(1, new int[]{mTextureId}, 0);
            mTextureId = 0;
        }
        if (null != mTexRender) mTexRender.reset();
    }

    /**
     * Surface创建回调
     */
    @Override
    public void onSurfaceCreated() {
        TVKLogUtil.i(TAG, "onSurfaceCreated");
        super.onSurfaceCreated();
        // Recreated for each surface, so the pipe starts un-setup and rebuilds its mesh and
        // program in the new GL context.
        mTexRender = new TVKVrTextureRender(mVRConfigChooser);

        mMainLinePipe = new TVKVrBarrelDistortionLinePipe(mVRConfigChooser);

        GLES20.glClearColor(0, 0, 0, 0);
        GLES20.glEnable(GLES20.GL_CULL_FACE);
    }

    /**
     * Surface大小改变回调
     */
    @Override
    public void onSurfaceChanged(int width, int height) {
        super.onSurfaceChanged(width, height);
        if (null != mTexRender) mTexRender.onSurfaceChanged(width, height);
    }

    /**
     * 渲染回调
     */
    @Override
    public void onDrawFrame() {
        // Re-read every frame. A value of 2 splits the width in two, e.g. 1920 becomes two
        // 960-pixel slices, and 1 keeps one full-width slice.
        mVRSize = mVRConfigChooser.getVRConfig().getVrVisonType();
        int individualWidth = mScreenWidth / mVRSize;
        int heightDis = mScreenHeight;
        final int bits = GLES20.GL_COLOR_BUFFER_BIT |
                GLES20.GL_DEPTH_BUFFER_BIT;
        GLES20.glClear(bits);

        // Before onSurfaceCreated the helpers are null, and a frame only clears the screen.
        if (null != mMainLinePipe) {

            mMainLinePipe.setup();
            // Must precede the slice loop so that those draws land in the offscreen cache when
            // anti-distortion is on.
            mMainLinePipe.takeover(mScreenWidth, mScreenHeight, mVRSize);
            if (null != mTexRender) {

                for (int i = 0; i < mVRSize; ++i) {
                    GLES20.glViewport(i * individualWidth, 0, individualWidth, heightDis);
                    GLES20.glEnable(GLES20.GL_SCISSOR_TEST);
                    GLES20.glScissor(i * individualWidth, 0, individualWidth, heightDis);
                    // Each slice gets its own viewport and scissor, and its size and index are
                    // passed to the texture renderer.
                    mTexRender.render(mDirector, mTextureId, individualWidth, heightDis, i);
                    GLES20.glDisable(GLES20.GL_SCISSOR_TEST);
                }
            }

            // Draws the cached frame through the distortion mesh into the same slices; it does
            // nothing when anti-distortion is off.
            mMainLinePipe.commit(mVRSize);
        }
    }

    public int getRenderTextureId(){
        // Needs a current GL context. The new id replaces mTextureId, which onDrawFrame and reset
        // then use.
        mTextureId = TVKGLUtil.generateOESTexture();
        return mTextureId;
    }
}
