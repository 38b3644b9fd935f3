// Stand-in for the camera-effects render SDK (aekit/ttpic GL internals, not served): a renderer, not rebuilt;
// the renderer of the camera's external (OES) texture. No GL: the texture id is a counter, drawing draws nothing.
package com.tencent.aekit.target.gl;

import android.graphics.SurfaceTexture;

public class OESTextureRender {
    private static int nextTexture = 1;
    private int textureId = -1;
    private boolean flipY;

    public void flipY(boolean flip) {
        flipY = flip;
    }

    public void prepare() {
        textureId = nextTexture++;
    }

    public int getTextureId() {
        return textureId;
    }

    public void drawFrame(SurfaceTexture texture) {
    }

    public void release() {
        textureId = -1;
    }
}
