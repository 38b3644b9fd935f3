// Stand-in for the camera-effects render SDK (aekit/ttpic GL internals, not served): a renderer, not rebuilt;
// a frame buffer record (size, texture id) that the first commit's aekit/target layer hands between filters.
package com.tencent.aekit.openrender.internal;

public class Frame {
    public int width;
    public int height;
    private int textureId = -1;

    public void bindFrame(int texture, int width, int height, double unused) {
        if (texture >= 0) textureId = texture;
        this.width = width;
        this.height = height;
    }

    public int getTextureId() {
        return textureId;
    }

    /** True when the frame buffer cache keeps the frame (never here: nothing is cached). */
    public boolean unlock() {
        return false;
    }

    public void clear() {
        textureId = -1;
        width = 0;
        height = 0;
    }
}
