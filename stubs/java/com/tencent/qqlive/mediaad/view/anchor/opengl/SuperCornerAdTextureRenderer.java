package com.tencent.qqlive.mediaad.view.anchor.opengl;

import android.graphics.SurfaceTexture;

/**
 * Stand-in (the ad SDK's super-corner video renderer, missing from the tree; a renderer is not rebuilt): the video's
 * target is the view's own surface texture, shown as the player draws it.
 */
public class SuperCornerAdTextureRenderer extends TextureSurfaceRenderer {
    public SuperCornerAdTextureRenderer(SurfaceTexture surfaceTexture, int width, int height) {
        super(surfaceTexture, width, height);
    }

    public SurfaceTexture getVideoTexture() {
        return mSurfaceTexture;
    }

    public void setVideoSize(int width, int height) {
    }
}
