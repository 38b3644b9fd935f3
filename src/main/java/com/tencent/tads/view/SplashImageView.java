/*
 * Scales the drawable so it covers the whole padded area of the view, cropping any overflow, by
 * rebuilding the image matrix on every layout pass. onLayout runs after the superclass has set the
 * final size, then passes the result of computeMatrix to setImageMatrix. The matrix only takes
 * effect because the constructor switched the scale type to MATRIX.
 */
package com.tencent.tads.view;

import android.content.Context;
import android.graphics.Matrix;
import android.widget.ImageView;

import com.tencent.adcore.utility.SLog;
import com.tencent.caster.lib.StringOptimizer;

public class SplashImageView extends ImageView {
    private static final String TAG = "SplashImageView";

    /**
     * Any scale type other than MATRIX would make ImageView ignore the matrix set in onLayout.
     */
    public SplashImageView(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right,
                            int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        Matrix m = computeMatrix();
        setImageMatrix(m);
    }

    /**
     * Picks the larger of the width and height scale factors, so the drawable fills both
     * dimensions and one side overflows.
     */
    private Matrix computeMatrix() {
        Matrix matrix = new Matrix();
        // Size inside the padding; the translations below are computed against this area.
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();

        StringBuilder viewLog = StringOptimizer.obtainStringBuilder()
                .append("computeMatrix, viewWidth:").append(viewWidth)
                .append(", viewHeight:").append(viewHeight);
        StringOptimizer.recycleStringBuilder(viewLog);
        SLog.d(TAG, viewLog.toString());

        if (getDrawable() != null) {
            int drawableWidth = getDrawable().getIntrinsicWidth();
            int drawableHeight = getDrawable().getIntrinsicHeight();

            StringBuilder drawableLog = StringOptimizer.obtainStringBuilder()
                    .append("computeMatrix, drawableWidth:")
                    .append(drawableWidth)
                    .append(", drawableHeight:")
                    .append(drawableHeight);
            StringOptimizer.recycleStringBuilder(drawableLog);
            SLog.d(TAG, drawableLog.toString());

            float scale;
            float dx = 0.0f;
            float dy = 0.0f;

            // Cross-multiplying compares aspect ratios without division. True when the drawable is
            // relatively wider than the view, so the height is fitted and the extra width is split
            // evenly: view 1080x1920, drawable 1440x1920 gives scale 1.0 and dx (1080-1440)*0.5 =
            // -180.
            if (drawableWidth * viewHeight > viewWidth * drawableHeight) {
                scale = (float) viewHeight / (float) drawableHeight;
                dx = (viewWidth - drawableWidth * scale) * 0.5f;
            } else {
                scale = (float) viewWidth / (float) drawableWidth;
                dy = (viewHeight - drawableHeight * scale) * 1.0f;
            }

            StringBuilder scaleLog = StringOptimizer.obtainStringBuilder()
                    .append("computeMatrix, scale:").append(scale)
                    .append(", dx:").append(dx).append(", dy:").append(dy);
            StringOptimizer.recycleStringBuilder(scaleLog);
            SLog.d(TAG, scaleLog.toString());

            matrix.setScale(scale, scale);
            // Rounded to the nearest whole pixel, so dx -108.0 stays -108.
            matrix.postTranslate(Math.round(dx), Math.round(dy));

        } else {
            // With no drawable, the matrix already on the view is returned and set back unchanged.
            matrix = getImageMatrix();
        }
        return matrix;
    }

}
