/*
 * Clips the children of a LinearLayout to a rounded rectangle covering the whole view. The corner
 * radius comes from the layout_radius attribute or from setRadius. Where the platform has
 * Honeycomb APIs, the view is put on a software layer before any clipping is drawn.
 */
package com.tencent.qqlive.mediaad.view.pause;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.tencent.qqlive.mediaad.R;
import com.tencent.qqlive.qadutils.QAdLog;
import com.tencent.qqlive.utils.AndroidUtils;

public class RoundLinearLayout extends LinearLayout {
    public static final String TAG = "RoundLinearLayout";
    private Path mPath = new Path();
    private RectF mRectF = new RectF();
    /**
     * Corner radius in pixels. The default of 0 still clips, but with square corners.
     */
    private int mRadius;

    public RoundLinearLayout(Context context) {
        this(context, null);
    }

    public RoundLinearLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RoundLinearLayout);
        mRadius = ta.getDimensionPixelSize(R.styleable.RoundLinearLayout_layout_radius, 0);
        ta.recycle();
        if (AndroidUtils.hasHoneycomb()) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    /**
     * Takes effect at the next dispatchDraw, because nothing here requests a redraw.
     */
    public void setRadius(int radius) {
        this.mRadius = radius;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        try {
            // Saving first lets restoreToCount remove the clip after the children are drawn, so
            // the clip does not carry into later drawing on the same canvas.
            int count = canvas.save();
            if (mRadius >= 0 && getWidth() > 0 && getHeight() > 0) {
                // The rect and path fields are reused on every draw instead of being allocated
                // again. The clip is skipped until the view has a nonzero width and height.
                mRectF.set(0, 0, getWidth(), getHeight());
                mPath.reset();
                mPath.addRoundRect(mRectF, mRadius, mRadius, Path.Direction.CCW);
                mPath.close();
                canvas.clipPath(mPath);
            }
            super.dispatchDraw(canvas);
            canvas.restoreToCount(count);
        } catch (Throwable throwable) {
            QAdLog.e(TAG, throwable);
        }
    }
}
