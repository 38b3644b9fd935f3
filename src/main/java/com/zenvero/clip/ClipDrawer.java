/*
 * Draws a clip shape for a target onto a canvas with the caller's paint.
 */
package com.zenvero.clip;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.drawing.shape.core.ClipTarget;

public interface ClipDrawer {
    void draw(Canvas canvas, Paint paint, ClipTarget target);
}
