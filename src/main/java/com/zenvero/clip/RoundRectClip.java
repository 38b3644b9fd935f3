/*
 * Draws a rounded rectangle covering the target's bounds, with one radius for both corner axes.
 */
package com.zenvero.clip;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.drawing.shape.core.ClipTarget;

public class RoundRectClip implements ClipDrawer {
    private float radius;

    public RoundRectClip(float radius) {
        this.radius = radius;
    }

    @Override
    public void draw(Canvas canvas, Paint paint, ClipTarget target) {
        // A new RectF is built from the bounds on every draw call.
        RectF rectF = new RectF(target.bounds.left,target.bounds.top,target.bounds.right,target.bounds.bottom);
        canvas.drawRoundRect(rectF,radius, radius, paint);
    }
}
