// Stand-in for the camera-effects render SDK (aekit/ttpic GL internals, not served): a renderer, not rebuilt;
// the frame buffer cache (holds nothing here).
package com.tencent.aekit.openrender.internal;

public class FrameBufferCache {
    private static final FrameBufferCache INSTANCE = new FrameBufferCache();

    public static FrameBufferCache getInstance() {
        return INSTANCE;
    }

    public void destroy() {
    }
}
