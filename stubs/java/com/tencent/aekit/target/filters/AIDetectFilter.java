// Stand-in for the camera-effects render SDK (aekit/ttpic GL internals, not served): a renderer, not rebuilt;
// the filter that runs the AI detectors on a frame: no detector runs here, the frame goes on as it came.
package com.tencent.aekit.target.filters;

import com.tencent.aekit.openrender.internal.Frame;
import com.tencent.aekit.target.Filter;

public class AIDetectFilter extends Filter {
    public AIDetectFilter(Object detector) {
    }

    @Override
    public void onInit() {
    }

    @Override
    public Frame onRender(Frame frame, long tsMs) {
        return frame;
    }

    @Override
    public void onClear() {
    }

    @Override
    protected String getTAG() {
        return "AIDetectFilter";
    }
}
