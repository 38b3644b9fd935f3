/*
 * Draws textures onto an output Surface through an EGL window surface that shares the engine's
 * EglCore. All GL work runs on the shared worker handler: setSurface swaps the target, render
 * queues a draw plus a buffer swap and times it, and release frees the renderer and destroys the
 * EGL surface synchronously.
 */
package com.tencent.monet.core;

import android.content.Context;
import android.view.Surface;

import com.tencent.monet.api.RenderModel;
import com.tencent.monet.egl.EglCore;
import com.tencent.monet.egl.EglSurfaceWrapper;
import com.tencent.monet.egl.TextureRenderer;
import com.tencent.monet.log.BlockingHandler;
import com.tencent.monet.log.MonetLog;

/**
 * @Description: 渲染引擎渲染输出部分，在处理线程上把纹理绘制到输出 Surface；
 */
public class TPMonetRenderModel implements RenderModel {

    private static final String TAG ="[Monet]TPMonetRenderModel";

    private BlockingHandler mProcessHandler = null;
    private EglSurfaceWrapper mTPMonetEGLSurface = null;
    private TextureRenderer mTPMonetScreenRender = null;
    private Context mContext = null;
    /**
     * Milliseconds taken by the last draw plus swapBuffers, set on the worker thread.
     */
    private long rendertime;

    public TPMonetRenderModel( Context context, EglCore eglCore, BlockingHandler handler) {
        mContext = context;
        mProcessHandler = handler;
        mTPMonetEGLSurface = new EglSurfaceWrapper(eglCore);
    }

    @Override
    public void setSurface(final Surface surface) {

        Runnable setSurfaceRunnable = new Runnable() {
            @Override
            public void run() {
                if (null != mTPMonetEGLSurface) {
                    mTPMonetEGLSurface.updateSurface(surface);
                }
            }
        };

        // Clearing the surface blocks until the update has run on the worker thread, so the caller
        // knows it is done on return; a new surface is applied asynchronously in queue order.
        if (null == surface) {
            mProcessHandler.runAndWait(setSurfaceRunnable);
        } else {
            mProcessHandler.post(setSurfaceRunnable);
        }
    }

    @Override
    public void render(final TPMonetTexture texture) {
        // Queued, not waited on; each draw is sized to the EGL surface's current width and height
        // and then presented with swapBuffers.
        mProcessHandler.post(new Runnable() {
            @Override
            public void run() {
                //保证renderer在GL线程中创建
                if (null == mTPMonetScreenRender) {
                    mTPMonetScreenRender = new TextureRenderer(mContext);
                }
                long startTime = System.currentTimeMillis();
                mTPMonetScreenRender.draw(texture.mTextureId, 10001, mTPMonetEGLSurface.getWidth(), mTPMonetEGLSurface.getHeight());
                mTPMonetEGLSurface.swapBuffers();
                long endTime = System.currentTimeMillis();
                // For example, a start of 2000 ms and an end of 2005 ms give 5.
                rendertime =  endTime- startTime;
            }
        });

    }

    public void render(final TPMonetData monetData) {
        mProcessHandler.post(new Runnable() {
            @Override
            public void run() {
                //保证renderer在GL线程中创建
                if (null == mTPMonetScreenRender) {
                    mTPMonetScreenRender = new TextureRenderer(mContext);
                }
                long startTime = System.currentTimeMillis();
                // Reads the texture when the task runs, so whatever monetData.mTexture holds at
                // that moment is what gets drawn.
                TPMonetTexture texture = monetData.mTexture;
                mTPMonetScreenRender.draw(texture.mTextureId, 10001, mTPMonetEGLSurface.getWidth(), mTPMonetEGLSurface.getHeight());
                mTPMonetEGLSurface.swapBuffers();
                long endTime = System.currentTimeMillis();
                rendertime = endTime - startTime;
            }
        });
    }

    @Override
    public long getRenderTime() {
        return rendertime;
    }

    @Override
    public void release() {
        MonetLog.i(TAG,  "RenderModel release start!");

        mProcessHandler.runAndWait(new Runnable() {
                 @Override
                 public void run() {
                     MonetLog.i(TAG, "RenderModel release!");
                     // Setting the renderer to null means a later render call would create a new
                     // one on the worker thread.
                     if (mTPMonetScreenRender != null) {
                         mTPMonetScreenRender.release();
                         mTPMonetScreenRender = null;
                     }
                     mTPMonetEGLSurface.destroy();
                 }
             }
        );

        MonetLog.i(TAG,  "RenderModel release end!");

    }
}
