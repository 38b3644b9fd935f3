/*
 * Pairs a source and a target rectangle with an optional bitmap. Both rectangles start at zero and
 * the bitmap starts null.
 */
package com.tencent.dorlevel.image.interfaces;

import android.graphics.Bitmap;
import android.graphics.Rect;

/**
 * 定义ImageRegion对象
 */
public class ImageRegion {
    // 源矩形区域
    public Rect sourceRect;
    // 目标矩形区域
    public Rect targetRect;
    // Bitmap对象
    public Bitmap bitmap;

    public ImageRegion() {
        sourceRect = new Rect();
        targetRect = new Rect();
        bitmap = null;
    }
}
