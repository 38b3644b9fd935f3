// Stand-in for the camera-effects render SDK (aekit/ttpic GL internals, not served): a renderer, not rebuilt;
// the texture coordinates a copy filter draws with.
package com.tencent.aekit.openrender.config;

public class RenderConfig {
    public static final float[] ORIGIN_TEX_COORDS_REVERSE = {0f, 1f, 0f, 0f, 1f, 0f, 1f, 1f};
}
