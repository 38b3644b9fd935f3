/*
 * Declares a one-method callback through which an implementer receives a Drawable.
 */
package com.tencent.vas.weex.adapter;

import android.graphics.drawable.Drawable;

public interface ISimpleImageAdapter {
    void onImageSet(Drawable drawable);
}
