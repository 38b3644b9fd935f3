// Stand-in for the camera-effects render SDK (aekit/ttpic GL internals, not served): a renderer, not rebuilt;
// the detection results of a frame (none here).
package com.tencent.aekit.plugin.core;

public class AIAttr {
}
