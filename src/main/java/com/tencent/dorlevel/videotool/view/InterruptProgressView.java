/*
 * Draws a recording-style progress bar: a rounded filled bar from the left edge to a pixel end
 * position, with thin marks at recorded interrupt positions. setCurrentProgress turns a value into
 * a fraction of maxValue and then into that end position. Redraws are requested only while
 * running, which start turns on and recordInterrupt turns off. recordInterrupt stores the current
 * end position, and back rewinds to the previous stored one. Measurement is handed to ViewUtil,
 * which sets the size through setDimension.
 */
package com.tencent.dorlevel.videotool.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.tencent.dorlevel.R;
import com.tencent.dorlevel.utils.ViewUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.anko.DimensionsKt;

public final class InterruptProgressView extends View implements OutSetMeasuredDimension {


    public InterruptProgressView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Field initializers run before this body, so the paints already exist here. Corner radius
        // (8dp) and mark width (2dp) are converted to pixels.
        cachePaint.setColor(getResources().getColor(R.color.record_progress_color));
        cachePaint.setAntiAlias(true);
        cacheRectCorner = DimensionsKt.dip(getContext(), 8);
        interruptWidth = DimensionsKt.dip(getContext(), 2);
        interruptPaint.setColor(getResources().getColor(R.color.white));
        interruptPaint.setAntiAlias(true);
    }

    public InterruptProgressView(Context context) {
        super(context);
        cachePaint.setColor(getResources().getColor(R.color.record_progress_color));
        cachePaint.setAntiAlias(true);
        cacheRectCorner = DimensionsKt.dip(getContext(), 8);
        interruptWidth = DimensionsKt.dip(getContext(), 2);
        interruptPaint.setColor(getResources().getColor(R.color.white));
        interruptPaint.setAntiAlias(true);
    }

    private final Paint cachePaint = new Paint();
    private float cacheRectCorner;
    private final int interruptWidth;
    private final Paint interruptPaint = new Paint();
    /**
     * Pixel x positions of recorded stops, kept in recording order.
     */
    private final ArrayList<Float> interrupts = new ArrayList<>();
    private boolean isRunning;

    private int maxValue = 100;

    public final int getMaxValue() {
        return this.maxValue;
    }

    public final void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    private int currentProgress;

    public final int getCurrentProgress() {
        return this.currentProgress;
    }

    public final void setCurrentProgress(int value) {
        this.currentProgress = value;
        // Float division gives a fraction, so 50 of 100 becomes 0.5.
        setProgressPercent((float)value / maxValue);
    }

    private final void setProgressPercent(float value) {
        this.progressPercent = value;
        // The end position is computed from the measured width at the time of the call and is not
        // recomputed later. With width 300 and corner 24, a fraction of 0.5 gives 0.5 * 324 = 162.
        this.progressEndPosition = this.progressPercent * (float)(this.getMeasuredWidth() + this.cacheRectCorner);
        // postInvalidate can be called from a non-UI thread. Updates made while stopped change the
        // position but do not request a redraw.
        if (this.isRunning) {
            this.postInvalidate();
        }
    }

    private float progressEndPosition;
    private float progressPercent;

    private final RectF alreadyCacheRect = new RectF(0.0F, 0.0F, 0.0F, 0.0F);

    private final RectF getAlreadyCacheRect() {
        RectF rect;
        (rect = this.alreadyCacheRect).left = -this.cacheRectCorner;
        rect.top = 0.0F;
        rect.right = this.progressEndPosition;
        rect.bottom = (float)this.getMeasuredHeight();
        return this.alreadyCacheRect;
    }

    public final void recordInterrupt() {
        this.isRunning = false;
        // Stores the pixel end position, not the progress value.
        this.interrupts.add(Float.valueOf(this.progressEndPosition));
    }

    public final void start() {
        // Sets the flag only; nothing is redrawn until the next progress update.
        this.isRunning = true;
    }

    // Steps back to the previous interrupt point, or resets when none is left before the last one.
    public final void back() {
        boolean hasPrevious;
        if (this.interrupts.size() > 1) {
            hasPrevious = true;
        } else {
            hasPrevious = false;
        }

        // With marks [50, 120, 200], the end moves to 120 and the list becomes [50, 120]. With one
        // mark or none, everything resets to 0. currentProgress and progressPercent are left
        // unchanged.
        if (hasPrevious) {
            Float previous = (Float)CollectionsKt.getOrNull((List)this.interrupts, this.interrupts.size() - 2);
            this.progressEndPosition = previous != null ? previous.floatValue() : 0.0F;
            this.interrupts.remove(this.interrupts.size() - 1);
        } else if (!hasPrevious) {
            this.progressEndPosition = 0.0F;
            this.interrupts.clear();
        }

        // Redraws whether or not the view is running.
        this.postInvalidate();
    }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // super.onMeasure runs first, and ViewUtil may then replace the size through setDimension.
        ViewUtil.INSTANCE.setExactlySize((OutSetMeasuredDimension)this, widthMeasureSpec, heightMeasureSpec);
    }

    public void setDimension(int w, int h) {
        // Makes the protected setMeasuredDimension available to ViewUtil through the interface.
        this.setMeasuredDimension(w, h);
    }

    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (canvas != null) {
            canvas.drawRoundRect(this.getAlreadyCacheRect(), this.cacheRectCorner, this.cacheRectCorner, this.cachePaint);
        }

        Iterator<Float> iterator = this.interrupts.iterator();

        while(iterator.hasNext()) {
            Number it = (Number)iterator.next();
            float startX = it.floatValue();
            float endX = startX + (float)this.interruptWidth;
            // A mark is drawn only when its right edge lies before the current end. A mark exactly
            // at the end, such as the one back rewinds to, stays hidden until progress passes it
            // by more than interruptWidth.
            if (endX < this.progressEndPosition && canvas != null) {
                canvas.drawRect(startX, 0.0F, endX, (float)this.getMeasuredHeight(), this.interruptPaint);
            }
        }

    }
}
