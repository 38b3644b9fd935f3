// Stand-in for the camera-effects render SDK (aekit/ttpic GL internals, not served): a renderer, not rebuilt;
// a look-up-table colour filter. No GL: it keeps the table's path and hands the frame on unchanged.
package com.tencent.aekit.api.standard.filter;

import com.tencent.aekit.openrender.internal.Frame;

public class AEFilterGallery {
    private String lutPath;

    public AEFilterGallery(String lutPath) {
        this.lutPath = lutPath;
    }

    public void apply() {
    }

    public Frame render(Frame frame) {
        return frame;
    }

    public void updateLut(String lutPath) {
        this.lutPath = lutPath;
    }

    public void clear() {
    }
}
