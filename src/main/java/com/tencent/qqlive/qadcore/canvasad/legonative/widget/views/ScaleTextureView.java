package com.tencent.qqlive.qadcore.canvasad.legonative.widget.views;

import android.content.Context;
import android.graphics.Matrix;
import android.view.TextureView;

/**
 * A TextureView that keeps the video's aspect ratio: scale type 1 fits the whole video inside
 * the view (letterboxed), 2 fills the view (cropped); anything else stretches.
 */
public class ScaleTextureView extends TextureView {
    private int scaleType;
    private int videoWidth;
    private int videoHeight;

    public ScaleTextureView(Context context) {
        super(context);
    }

    public void updateTextureViewSize(int scaleType, int videoWidth, int videoHeight) {
        this.scaleType = scaleType;
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
        applyScale();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        applyScale();
    }

    private void applyScale() {
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        if (viewWidth == 0 || viewHeight == 0 || videoWidth <= 0 || videoHeight <= 0) {
            return;
        }
        float sx = (float) videoWidth / viewWidth;
        float sy = (float) videoHeight / viewHeight;
        float fit;
        if (scaleType == 1) {
            fit = Math.max(sx, sy);
        } else if (scaleType == 2) {
            fit = Math.min(sx, sy);
        } else {
            setTransform(null);
            return;
        }
        Matrix matrix = new Matrix();
        matrix.setScale(sx / fit, sy / fit, viewWidth / 2f, viewHeight / 2f);
        setTransform(matrix);
    }
}
