package com.tencent.qqlive.qadcore.canvasad.legonative.widget.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Shows an image scaled to the view's height and wider than the view, panned left/right by the
 * gyroscope progress (-1 left edge, 0 centre, 1 right edge).
 */
public class PanoramaImageView extends ImageView {
    private float progress;

    public PanoramaImageView(Context context) {
        super(context);
        setScaleType(ScaleType.CENTER_CROP);
    }

    public void setGyroscopeObserver(GyroscopeObserver observer) {
        if (observer != null) {
            observer.addPanoramaImageView(this);
        }
    }

    void updateProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        if (drawable == null || viewWidth == 0 || viewHeight == 0 || drawable.getIntrinsicHeight() <= 0) {
            super.onDraw(canvas);
            return;
        }
        float scale = (float) viewHeight / drawable.getIntrinsicHeight();
        int drawWidth = Math.round(drawable.getIntrinsicWidth() * scale);
        float maxOffset = Math.max(0, (drawWidth - viewWidth) / 2f);
        float left = (viewWidth - drawWidth) / 2f - progress * maxOffset;
        drawable.setBounds(0, 0, drawWidth, viewHeight);
        canvas.save();
        canvas.translate(left, 0);
        drawable.draw(canvas);
        canvas.restore();
    }
}
