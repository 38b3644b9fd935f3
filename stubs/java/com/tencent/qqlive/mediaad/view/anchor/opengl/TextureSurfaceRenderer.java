package com.tencent.qqlive.mediaad.view.anchor.opengl;

import android.graphics.SurfaceTexture;

/**
 * Stand-in (the ad SDK's OpenGL texture renderer, missing from the tree; a renderer is not rebuilt): no GL runs here.
 * The view's own surface texture is handed on as the video's target, so a player draws straight into the view; the
 * listener hears the set-up done at once.
 */
public class TextureSurfaceRenderer {
    public interface RendererStatusChangeListener {
        void onGLInited();

        void onGLInitFailed();

        void onGLComponentsInited();

        void onGLComponentsInitFailed();

        void onGLDeinited();

        void onGLComponentsDeinited();
    }

    protected final SurfaceTexture mSurfaceTexture;
    private RendererStatusChangeListener mListener;

    public TextureSurfaceRenderer(SurfaceTexture surfaceTexture, int width, int height) {
        mSurfaceTexture = surfaceTexture;
    }

    public void setRendererStatusChangeListener(RendererStatusChangeListener listener) {
        mListener = listener;
        if (listener != null) {
            listener.onGLInited();
            listener.onGLComponentsInited();
        }
    }

    public void setSurfaceSize(int width, int height) {
    }

    public void onPause() {
        if (mListener != null) {
            mListener.onGLComponentsDeinited();
            mListener.onGLDeinited();
            mListener = null;
        }
    }
}
