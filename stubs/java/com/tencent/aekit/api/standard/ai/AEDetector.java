// Stand-in for the camera-effects render SDK (aekit/ttpic GL internals, not served): a renderer, not rebuilt;
// the AI detector (face, hand, body): its native models are not loaded, so it detects nothing.
package com.tencent.aekit.api.standard.ai;

public class AEDetector {
    public void init() {
    }

    public void clear() {
    }
}
