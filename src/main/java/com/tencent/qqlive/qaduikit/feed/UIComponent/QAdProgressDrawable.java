/*
 * Draws a horizontal progress bar as a rounded background, with a highlight of the same rounded
 * shape cut off at the progress point. The setters change colors, corner radius and progress, and
 * invalidate only when a value actually changes. draw paints the background, then paints the full
 * highlight in an offscreen layer and clears the part right of the progress point. This keeps the
 * highlight's left corners rounded while its right edge is cut straight.
 */
package com.tencent.qqlive.qaduikit.feed.UIComponent;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.qqlive.qaduikit.R;
import com.tencent.qqlive.utils.ColorUtils;

/**
 * 自定义Drawable，用于画带圆角的进度条
 */
public class QAdProgressDrawable extends Drawable {

    /**
     * Progress is on a 0 to 100 scale, so 50 fills half the width.
     */
    public static final int MAX_PROGRESS = 100;

    private static final int DEFAULT_HIGH_LIGHT_COLOR = ColorUtils.getColor(R.color.skin_cb);
    private static final int DEFAULT_BG_COLOR = ColorUtils.getColor(R.color.skin_button_bgc1);

    private int mCorner = 0;
    private float mProgress = 0;
    private int mBgColor = DEFAULT_BG_COLOR;
    private int mHighLightColor = DEFAULT_HIGH_LIGHT_COLOR;

    private Paint mBgPaint = new Paint();
    private Paint mHighLightPaint = new Paint();
    private Paint mClearPaint = new Paint();
    private RectF mRectF = new RectF();

    public QAdProgressDrawable() {
        mBgPaint.setColor(mBgColor);
        mHighLightPaint.setColor(mHighLightColor);

        // The CLEAR mode erases whatever is under the shape it draws inside the current layer.
        mClearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        invalidateSelf();
    }


    public void setBgCorner(int corner) {
        if (corner != mCorner) {
            mCorner = corner;
            invalidateSelf();
        }
    }

    public void setBgColor(@ColorInt int color) {
        if (color != mBgColor) {
            mBgColor = color;
            mBgPaint.setColor(mBgColor);
            invalidateSelf();
        }
    }

    public void setHighLightColor(@ColorInt int color) {
        if (color != mHighLightColor) {
            mHighLightColor = color;
            mHighLightPaint.setColor(mHighLightColor);
            invalidateSelf();
        }
    }

    public void setProgress(float progress) {
        // Values outside 0 to 100 are dropped, and the previous progress is kept.
        if (progress != mProgress && progress >= 0 && progress <= MAX_PROGRESS) {
            mProgress = progress;
            invalidateSelf();
        }
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        mRectF.set(bounds);
        canvas.drawRoundRect(mRectF, mCorner, mCorner, mBgPaint);

        // The separate layer confines the CLEAR erase to the highlight, so the background drawn
        // just before stays visible.
        int saveCount = canvas.saveLayer(mRectF, null, Canvas.ALL_SAVE_FLAG);
        canvas.drawRoundRect(mRectF, mCorner, mCorner, mHighLightPaint);

        // 计算进度
        int progressRight = (int) (bounds.width() * getProgress(mProgress) / MAX_PROGRESS) + bounds.left;
        // At progress 100 the result equals bounds.right and nothing is cleared, so the full
        // rounded highlight shows.
        if (progressRight < bounds.right) {
            mRectF.left = progressRight;
            canvas.drawRect(mRectF, mClearPaint);
        }
        // Restoring composites the trimmed highlight layer onto the background.
        canvas.restoreToCount(saveCount);
    }

    /**
     * 保证进度在0到100%之间
     * @param progress 进度
     * @return 限定范围后的进度
     */
    private float getProgress(float progress) {
        // Clamps again at draw time, so the multiplication in draw never goes past the bounds.
        return Math.max(0, Math.min(MAX_PROGRESS, progress));
    }
}
