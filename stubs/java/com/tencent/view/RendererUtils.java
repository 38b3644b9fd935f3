// Stand-in for the camera-effects render SDK (aekit/ttpic GL internals, not served): a renderer, not rebuilt;
// reading a texture back into a bitmap. No GL: nothing can be read, so no bitmap (null).
package com.tencent.view;

import android.graphics.Bitmap;
import com.tencent.aekit.openrender.internal.Frame;

public class RendererUtils {
    public static Bitmap saveTexture(Frame frame) {
        return null;
    }
}
