/*
 * Holds one drawable piece: a bitmap with its source and image rectangles.
 */
package com.tencent.dorlevel.image.interfaces;

import android.graphics.Bitmap;
import android.graphics.Rect;

public class DrawData {

    public Rect srcRect = new Rect();
    public Rect imageRect = new Rect();
    public Bitmap bitmap = null;

}
