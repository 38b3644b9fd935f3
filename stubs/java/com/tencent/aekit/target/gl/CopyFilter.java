// Stand-in for the camera-effects render SDK (aekit/ttpic GL internals, not served): a renderer, not rebuilt;
// the filter that copies a texture to a frame: here it only sizes the target frame.
package com.tencent.aekit.target.gl;

import com.tencent.aekit.openrender.internal.Frame;

public class CopyFilter {
    private float[] texCoords;

    public void ApplyGLSLFilter() {
    }

    public void setTexCords(float[] coords) {
        texCoords = coords;
    }

    public void RenderProcess(int texture, int width, int height, int unused, double unused2, Frame out) {
        out.bindFrame(texture, width, height, unused2);
    }

    public void clearGLSLSelf() {
    }
}
