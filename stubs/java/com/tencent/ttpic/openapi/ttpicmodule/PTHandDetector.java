// Stand-in for the camera-effects render SDK (aekit/ttpic GL internals, not served): a renderer, not rebuilt;
// the name of a detection module.
package com.tencent.ttpic.openapi.ttpicmodule;

public class PTHandDetector {
    public static final String TAG = "PTHandDetector";
}
