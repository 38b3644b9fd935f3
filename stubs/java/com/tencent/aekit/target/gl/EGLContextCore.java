// Stand-in for the camera-effects render SDK (aekit/ttpic GL internals, not served): a renderer, not rebuilt;
// the EGL context of the render thread. No GL is set up: no surface is made (null), swapping shows nothing.
package com.tencent.aekit.target.gl;

import android.opengl.EGLSurface;

public class EGLContextCore {
    public EGLSurface createDummySurface() {
        return null;
    }

    public EGLSurface createSurface(Object surface) {
        return null;
    }

    public void makeCurrent(EGLSurface surface) {
    }

    public void destroyEGLSurface(EGLSurface surface) {
    }

    public void swapBuffer(EGLSurface surface) {
    }

    public void release() {
    }
}
