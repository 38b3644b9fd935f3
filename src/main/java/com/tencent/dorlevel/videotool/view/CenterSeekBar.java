/*
 * Draws a seek bar whose filled part grows outward from the horizontal center toward the thumb, to
 * the right or to the left, instead of from the left edge. initAttrs reads colors and sizes from
 * styled attributes, makes the platform progress drawable fully transparent and tints the thumb.
 * onDraw paints a full-width track, then the segment between the center and the thumb, and swaps
 * the thumb tint between two colors depending on which side of center the progress is. Finally it
 * calls super so the thumb is drawn over the custom bars.
 */
package com.tencent.dorlevel.videotool.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.core.content.ContextCompat;

import com.tencent.dorlevel.R;
import com.tencent.dorlevel.utils.ConvertUtil;

@SuppressLint("AppCompatCustomView")
public class CenterSeekBar extends SeekBar {

    private RectF rect;
    private Paint paint;

    private int backgroundColor;
    private int progressColor;
    private int defaultThumbColor;
    private int thumbColor;

    private float seekbarHeight;
    private int roundCornerRadius;

    public CenterSeekBar(Context context) {
        this(context, null);
    }

    public CenterSeekBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initAttrs(context, attributeSet);
    }

    public void initAttrs(Context context, AttributeSet attrs) {
        rect = new RectF();
        paint = new Paint();


        // Values are read by position in the CenterSeekBar styleable, so indices 0 to 5 must match
        // that styleable's attribute order. Missing attributes fall back to resource colors, a 4dp
        // height and a 2dp corner radius.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CenterSeekBar);
        try {
            backgroundColor = typedArray.getColor(0, ContextCompat.getColor(context, R.color.boodo_seek_bar_background));
            progressColor = typedArray.getColor(3, ContextCompat.getColor(context, R.color.boodo_seek_bar_progress));
            defaultThumbColor = typedArray.getColor(1, ContextCompat.getColor(context, R.color.boodo_seek_bar_thumb));
            thumbColor = typedArray.getColor(5, ContextCompat.getColor(context, R.color.boodo_seek_bar_thumb));
            seekbarHeight = typedArray.getDimensionPixelSize(2, ConvertUtil.INSTANCE.dp2px(4f));
            roundCornerRadius = typedArray.getDimensionPixelSize(4, ConvertUtil.INSTANCE.dp2px(2f));
        } finally {
            // Recycling in finally returns the array even if a read throws.
            typedArray.recycle();
        }
        // Alpha 0 hides the built-in progress drawable, so only the center-based bars painted in
        // onDraw are visible.
        getProgressDrawable().setAlpha(0);
        // The thumb starts tinted with defaultThumbColor; onDraw switches it to thumbColor
        // once progress leaves the center and back to defaultThumbColor at the center.
        getThumb().setColorFilter(defaultThumbColor, PorterDuff.Mode.SRC_ATOP);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        // One inset is applied to both ends, taken from left padding or from right padding when
        // left is zero, so the track stays symmetric.
        int paddingLeft;
        if (getPaddingLeft() != 0) {
            paddingLeft = getPaddingLeft();
        } else {
            paddingLeft = getPaddingRight();
        }

        //draw default progress
        rect.set(paddingLeft + 0.0f, getHeight() / 2.0f - (int) seekbarHeight / 2.0f,
                getWidth() - paddingLeft, getHeight() / 2.0f + (int) seekbarHeight / 2.0f);

        // The track height is seekbarHeight truncated to an int and is centered vertically.
        paint.setColor(backgroundColor);
        canvas.drawRoundRect(rect, roundCornerRadius, roundCornerRadius, paint);
        //draw progress between thumb and right end
        if (getProgress() > getMax() / 2) {
            // The right end is center plus (progress - max/2) times half the usable span, divided
            // by max/2. With width 200, inset 10, thumb offset 10, max 100 and progress 75, this
            // gives 100 + 25 * 90 / 50 = 145.
            rect.set(getWidth() / 2.0f, getHeight() / 2.0f - (int) seekbarHeight / 2.0f,
                    getWidth() / 2.0f + ((getProgress() - getMax() / 2.0f) * ((getWidth() - paddingLeft - getThumbOffset()) / 2.0f)) / (getMax() / 2.0f), getHeight() / 2.0f + (int) seekbarHeight / 2.0f);
            paint.setColor(progressColor);
            canvas.drawRoundRect(rect, roundCornerRadius, roundCornerRadius, paint);
            getThumb().setColorFilter(thumbColor, PorterDuff.Mode.SRC_ATOP);
        }
        //draw no progress line
        if (getProgress() == getMax() / 2) {
            // At exact center an empty rect draws nothing visible, and the thumb returns to its
            // default tint.
            rect.set(0, 0, 0, 0);
            paint.setColor(progressColor);
            canvas.drawRoundRect(rect, roundCornerRadius, roundCornerRadius, paint);
            getThumb().setColorFilter(defaultThumbColor, PorterDuff.Mode.SRC_ATOP);
        }

        //draw progress between thumb and left start
        if (getProgress() < getMax() / 2) {
            // Below center the offset is negative, so the left edge moves left of center. With the
            // same numbers and progress 25, the left edge is 100 - 45 = 55.
            rect.set(getWidth() / 2.0f + ((getProgress() - getMax() / 2.0f) * ((getWidth() - paddingLeft - getThumbOffset()) / 2.0f)) / (getMax() / 2.0f),
                    getHeight() / 2.0f - (int) seekbarHeight / 2.0f,
                    getWidth() / 2.0f, getHeight() / 2.0f + (int) seekbarHeight / 2.0f);
            paint.setColor(progressColor);
            canvas.drawRoundRect(rect, roundCornerRadius, roundCornerRadius, paint);
            getThumb().setColorFilter(thumbColor, PorterDuff.Mode.SRC_ATOP);
        }
        // super draws the thumb last, on top of the track and progress.
        super.onDraw(canvas);
    }
}
