/*
 * Samples the texture held by the object given to setOutput as an external OES texture and draws
 * it into the framebuffer of the object given to setInput, at the input's size, with texture
 * coordinates that setData can crop. GL work runs on the BlockingHandler's thread: createTexture
 * and release block on runAndWait, while setOutput and run post a single runnable built on the
 * first setOutput call. That runnable reads mInput and mTextureBuffer when it runs, so later
 * setInput or setData calls take effect on the next draw. The TextureRenderer is created lazily
 * inside it, and release deletes its program and every texture that createTexture made.
 */
package com.tencent.monet.plugin;

import android.content.Context;
import android.opengl.GLES20;

import com.tencent.monet.api.EventCallback;
import com.tencent.monet.api.MonetPlugin;
import com.tencent.monet.core.TPMonetTexture;
import com.tencent.monet.egl.TextureRenderer;
import com.tencent.monet.log.BlockingHandler;
import com.tencent.monet.log.GlUtils;
import com.tencent.monet.log.MonetLog;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;

/**
 * Oes2CommonPlugin
 */
public class Oes2CommonPlugin implements MonetPlugin {

    /**
     * Constructor.
     *
     * @param context Context
     * @param handler BlockingHandler
     */
    public Oes2CommonPlugin(Context context, BlockingHandler handler) {
        // All GL work of this plugin goes through this handler.
        mMonetHandler = handler;
        MonetLog.i(LOG_TAG, "create OES2Common Plugin!");
        mContext = context;


        // These default coordinates flip v relative to TextureRenderer's own, so the vertex at
        // clip-space bottom-left samples (0,1).
        ByteBuffer tbb = ByteBuffer.allocateDirect(4 * mTexCoords.length);
        tbb.order(ByteOrder.nativeOrder());
        mTextureBuffer = tbb.asFloatBuffer();
        mTextureBuffer.put(mTexCoords);
        mTextureBuffer.position(0);
    }

    /**
     * Create texture.
     *
     * @param identifier Texture name.
     * @param format     Texture format.
     * @param width      texture width.
     * @param height     texture height.
     * @return Texture.
     */
    @Override
    public TPMonetTexture createTexture(final String identifier, final int format,
                                        final int width, final int height) {
        // Create texture on monet thread.
        final TPMonetTexture output = new TPMonetTexture();
        // Blocks for up to 2000 ms; the result is not checked, so output is returned after the
        // wait even if setupTexture has not yet filled it.
        mMonetHandler.runAndWait(new Runnable() {
            @Override
            public void run() {
                setupTexture(identifier, format, width, height, output);
            }
        });
        // Recorded so that release deletes it.
        mCreatedTextures.add(output);
        return output;
    }

    // 在渲染线程创建纹理。
    private void setupTexture(String identifier, int format, int width, int height, TPMonetTexture output) {
        TPMonetTexture texture = GlUtils.createOesTexture();
        // createOesTexture sets only the id, so mFrameBufferId copies TPMonetTexture's default.
        output.mFrameBufferId = texture.mFrameBufferId;
        output.mTextureId = texture.mTextureId;
        output.mHeight = height;
        output.mWidth = width;
        output.mFormat = format;
        output.mName = identifier;
        // External OES texture type.
        output.mTextureType = 10002;
    }

    /**
     * Set source texture.
     *
     * @param inputTexture Texture.
     */
    @Override
    public void setInput(TPMonetTexture inputTexture) {
        mInput = inputTexture;

    }

    /**
     * Set destination texture.
     *
     * @param outputTexture Texture.
     */
    @Override
    public void setOutput(final TPMonetTexture outputTexture) {
        // Built only once: later calls just post it again, so it keeps drawing the texture
        // captured on the first call.
        if (mRunnable == null) {

            mRunnable = new Runnable() {
                @Override
                public void run() {
                    if (mEventListener != null) {
                        // Fired before each draw attempt, even when no input is set.
                        mEventListener.onEvent(20001, 0L, 0L, null);
                    }
                    if (mInput != null) {
                        // Created on the handler thread on first use, so its program belongs to
                        // that thread's GL context.
                        if (renderer == null) {
                            renderer = new TextureRenderer(mContext);
                        }

                        // A null vertex buffer selects the renderer's default quad; mTextureBuffer
                        // is read here at run time.
                        renderer.draw(outputTexture.mTextureId,
                                10002,
                                mInput.mWidth,
                                mInput.mHeight,
                                mInput.mFrameBufferId,
                                null,
                                mTextureBuffer);
                    }
                }
            };
        }
        mMonetHandler.post(mRunnable);
    }

    /**
     * Draws again into the output set by {@link #setOutput}; nothing before an output is set.
     */
    @Override
    public void run() {
        // Does nothing until setOutput has built the runnable.
        if (mRunnable != null) {
            mMonetHandler.post(mRunnable);
        }
    }

    /**
     * Set data.
     *
     * @param data Data.
     */
    @Override
    public void setData(Object data) {
        MonetLog.i("[Monet]TPMonetOES2CommonPlugin","Monet set parameter");
        // A CropParams whose cropTop, cropWidth, cropRight and cropLeft are all zero is ignored
        // and the earlier params are kept; data of any other type recomputes the coordinates from
        // the stored params.
        if (data instanceof CropParams){
            CropParams cp = (CropParams) data;
            boolean empty = cp.cropTop == 0 && cp.cropWidth == 0 && cp.cropRight == 0 && cp.cropLeft == 0;
            if (empty) {
                return;
            }
            mCropParams = cp;
        }
        if (mCropParams == null) {
            return;
        }

        // Example with frameWidth 100, frameHeight 100, cropLeft 10, cropRight 19, cropTop 29 and
        // cropWidth 60: the gains are 0.6, 0.7, 0.1 and 0.8, giving coordinates (0.1,0.3),
        // (0.1,0.6), (0.2,0.3) and (0.2,0.6). The divisions are done in float, so a zero frame
        // size gives Infinity or NaN rather than an exception.
        float width_gain = (float) mCropParams.cropWidth / mCropParams.frameHeight;
        float height_gain = (float) (mCropParams.frameHeight - mCropParams.cropTop - 1) / mCropParams.frameHeight;
        float top_gain = (float) mCropParams.cropLeft / mCropParams.frameWidth;
        float bottom_gain = (float) (mCropParams.frameWidth - mCropParams.cropRight - 1) / mCropParams.frameWidth;
        //LT point
        mTexCoords[0] = 0f + top_gain;
        mTexCoords[1] = 1.0f - height_gain;

        //LB point
        mTexCoords[2] = 0f + top_gain;
        mTexCoords[3] = 0f + width_gain;

        //RT point
        mTexCoords[4] = 1.0f - bottom_gain;
        mTexCoords[5] = 1.0f - height_gain;

        //RB point
        mTexCoords[6] = 1.0f - bottom_gain;
        mTexCoords[7] = 0f + width_gain;

        // A new direct buffer replaces the field, so the next posted draw picks up the new
        // coordinates; clear only resets the old buffer's position and limit.
        ByteBuffer tbb = ByteBuffer.allocateDirect(4 * mTexCoords.length);
        tbb.order(ByteOrder.nativeOrder());
        mTextureBuffer.clear();
        FloatBuffer fb = tbb.asFloatBuffer();
        fb.put(mTexCoords);
        fb.position(0);
        mTextureBuffer = fb;
    }

    @Override
    public void release() {
        MonetLog.i(LOG_TAG, "Plugin release start!");

        // Runs on the handler thread and waits up to 2000 ms, so the program and textures are
        // deleted with that thread's GL context current.
        mMonetHandler.runAndWait(new Runnable() {
            @Override
            public void run() {
                MonetLog.i(LOG_TAG, "Plugin release!");
                if (renderer != null) {
                    renderer.release();
                }
                for (int i = 0; i < mCreatedTextures.size(); i++) {
                    int[] textures = new int[1];
                    textures[0] = mCreatedTextures.get(i).mTextureId;
                    GLES20.glDeleteTextures(1, textures, 0);
                }
            }
        });

        MonetLog.i(LOG_TAG, "Plugin release end!");
        // Cleared after the wait, so a later setData without CropParams returns early.
        mCropParams = null;
    }

    /**
     * Set event listener.
     *
     * @param eventListener Event listener.
     */
    @Override
    public void setEventCallback(EventCallback eventListener) {
        this.mEventListener = eventListener;
    }

    /**
     * All fields default to zero, which setData treats as no crop.
     */
    public static class CropParams {
        //camera data's and target area info
        public int frameWidth = 0;
        public int frameHeight = 0;
        public int cropLeft = 0;
        public int cropRight = 0;
        public int cropWidth = 0;
        public int cropTop = 0;
    }

    private TPMonetTexture mInput = null;
    private BlockingHandler mMonetHandler = null;
    private TextureRenderer renderer = null;
    private Context mContext = null;

    private ArrayList<TPMonetTexture> mCreatedTextures = new ArrayList<>();
    private EventCallback mEventListener = null;
    private CropParams mCropParams = null;
    private Runnable mRunnable = null;

    /**
     * setData overwrites these values in place; they pair with TextureRenderer's default vertex
     * order.
     */
    private float mTexCoords[] = {
            0f, 1.0f,
            0f, 0.0f,
            1.0f, 1.0f,
            1.0f, 0.0f
    };
    private FloatBuffer mTextureBuffer;
    private static final String LOG_TAG = "[Monet]TPMonetOES2CommonPlugin";
}
