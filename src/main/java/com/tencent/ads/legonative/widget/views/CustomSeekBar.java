/*
 * A horizontal seek bar drawn on a canvas: a translucent track, an orange active segment from the
 * left up to the thumb, and a bitmap thumb loaded from assets. Progress set from code places the
 * thumb when the view is drawn. A touch either grabs the thumb or, with touch-to-seek on, jumps it
 * to the touched x; dragging then maps x back to progress. onMeasure must run before drawing or
 * touch handling, because it sets mLeft, mRight and mTrackLength, which both use. The listener
 * hears when a thumb drag starts, on each move while dragging, and on up or cancel.
 */
package com.tencent.ads.legonative.widget.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import com.tencent.ads.legonative.utils.Log;
import com.tencent.qqlive.qadcore.canvasad.legonative.utils.Utils;
import com.tencent.caster.lib.StringOptimizer;

import java.math.BigDecimal;

public class CustomSeekBar extends View {

    private static final String TAG = CustomSeekBar.class.getSimpleName();

    private Bitmap mThumbBitmap;

    private int   mTrackColor;
    private int   mSecondTrackColor;
    private float mTrackSize;
    private float mSecondTrackSize;

    private float mThumbRadius;
    /**
     * Inset at each end of the track in onMeasure, so the thumb's clamped range is this much
     * narrower than the padded width on both sides.
     */
    private float mThumbRadiusOnDragging = 5.0F;

    private boolean isTouchToSeek        = true;
    private boolean isThumbOnDragging;     // true when the thumb is pressed

    private float mProgress;
    private float mMax;
    private float mMin;
    private float mTrackLength;            // the length of the track
    private float mLeft, mRight;           // the left side and the right side of the track
    private float mThumbCenterX;           // the x of the center of the thumb

    private OnSeekBarChangeListener mSeekbarChangeListener;

    public interface OnSeekBarChangeListener {

        void onStartTrackingTouch(CustomSeekBar seekbar);
        void onProgressChanged(CustomSeekBar seekBar, int progress, float progressFloat);
        void getProgressOnActionUp(CustomSeekBar seekBar, int progress, float progressFloat);
        void getProgressOnFinally(CustomSeekBar seekBar, int progress, float progressFloat);
    }

    private Paint mPaint;

    public CustomSeekBar(Context context) {
        super(context);
        init();
    }

    private void init() {

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setTextAlign(Paint.Align.CENTER);

        mTrackColor           = Color.parseColor("#55ffffff");
        mSecondTrackColor     = Color.parseColor("#fc5a00");
        // Both tracks start 1dp thick, and the thumb radius becomes 3dp.
        mSecondTrackSize = mTrackSize = Utils.dpToPx(1.0F);
        mThumbRadius          = mSecondTrackSize + Utils.dpToPx(2.0F);

        mThumbBitmap          = Utils.bitmapFromAssets(getContext(), "images/ln_player_seek_dot.png");
    }

    /**
     * The value is not clamped to mMax. postInvalidate lets this be called off the UI thread; the
     * thumb moves on the next draw unless a drag is in progress.
     */
    public synchronized void setProgress(int progress) {
        mProgress = (float) progress;
        postInvalidate();
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("setProgress:").append(progress);
        StringOptimizer.recycleStringBuilder(builder);
        Log.d(TAG, builder.toString());
    }

    public int getProgress() {
        // Math.round rounds halves up, so a progress of 2.5 reports 3.
        return Math.round(mProgress);
    }

    public synchronized void setMax(int max) {
        // No redraw is requested here; the new max takes effect on the next draw or touch.
        mMax = (float) max;
    }

    public void setOnSeekBarChangeListener(OnSeekBarChangeListener l) {
        mSeekbarChangeListener = l;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Example: width 200 with no padding gives mLeft 5, mRight 195 and mTrackLength 190.
        mLeft = getPaddingLeft() + mThumbRadiusOnDragging;
        mRight = getMeasuredWidth() - getPaddingRight() - mThumbRadiusOnDragging;
        mTrackLength = mRight - mLeft;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float startXOfTrack   = getPaddingLeft();
        float endXOfTrack     = getMeasuredWidth() - getPaddingRight();
        float startY          = getPaddingTop();

        // While dragging, the thumb x comes from the finger, so setProgress calls during a drag do
        // not move it.
        if (! isThumbOnDragging) {
            // Example: length 190, progress 50, max 100, min 0 gives 95 plus the left padding.
            mThumbCenterX = mTrackLength * mProgress / (mMax - mMin) + startXOfTrack;
        }

        // draw the inactive track line
        mPaint.setColor(mTrackColor);
        mPaint.setStrokeWidth(mTrackSize);
        canvas.drawLine(startXOfTrack, startY, mRight, startY, mPaint);

        // draw the active track line
        mPaint.setColor(mSecondTrackColor);
        mPaint.setStrokeWidth(mSecondTrackSize);
        canvas.drawLine(startXOfTrack, startY, mThumbCenterX, startY, mPaint);

        mPaint.setColor(mTrackColor);
        // The bitmap is offset by half its height on both axes, so its centre sits near the thumb
        // x on the track line; getHeight() / 2 is integer division.
        canvas.drawBitmap(mThumbBitmap, mThumbCenterX - mThumbBitmap.getHeight() / 2, startY - mThumbBitmap.getHeight() / 2, null);
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("onDraw -> mThumbCenterX:")
                .append(mThumbCenterX);
        StringOptimizer.recycleStringBuilder(builder);
        Log.d(TAG, builder.toString());
    }

    /**
     * Offset from finger to thumb centre, taken at down, so a drag moves the thumb with the finger
     * instead of snapping its centre under it.
     */
    float dx;

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        switch (event.getActionMasked()) {

            case MotionEvent.ACTION_DOWN:
                performClick();
                // Stops parents such as scrolling containers from taking over the gesture;
                // released again on up and cancel.
                getParent().requestDisallowInterceptTouchEvent(true);

                isThumbOnDragging = isThumbTouched(event);
                if (isThumbOnDragging) {
                    Log.d(TAG, "onTouchEvent -> ACTION_DOWN: isThumbOnDragging");
                    invalidate();
                    if (mSeekbarChangeListener != null) {
                        mSeekbarChangeListener.onStartTrackingTouch(this);
                    }
                } else if (isTouchToSeek && isTrackTouched(event)) {
                    Log.d(TAG, "onTouchEvent -> ACTION_DOWN: isTouchToSeek && isTrackTouched");
                    isThumbOnDragging = true;
                    mThumbCenterX = event.getX();
                    if (mThumbCenterX < mLeft) mThumbCenterX = mLeft;
                    if (mThumbCenterX > mRight) mThumbCenterX = mRight;
                    mProgress = calculateProgress();
                    invalidate();
                }

                // After a track tap this is 0 unless clamping moved the thumb: a tap at x 2 with
                // mLeft 5 gives dx 3.
                dx = mThumbCenterX - event.getX();

                break;
            case MotionEvent.ACTION_MOVE:
                if (isThumbOnDragging) {
                    Log.d(TAG, "onTouchEvent -> ACTION_MOVE");
                    mThumbCenterX = event.getX() + dx;
                    if (mThumbCenterX < mLeft) mThumbCenterX = mLeft;
                    if (mThumbCenterX > mRight) mThumbCenterX = mRight;
                    mProgress = calculateProgress();
                    invalidate();
                    if (mSeekbarChangeListener != null) {
                        mSeekbarChangeListener.onProgressChanged(this, getProgress(), getProgressFloat());
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(false);
                if (mSeekbarChangeListener != null) {
                    // Reported on every up, even when no drag started.
                    mSeekbarChangeListener.getProgressOnActionUp(this, getProgress(), getProgressFloat());
                }
                isThumbOnDragging = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                if (mSeekbarChangeListener != null) {
                    mSeekbarChangeListener.getProgressOnFinally(this, getProgress(), getProgressFloat());
                }
                isThumbOnDragging = false;
                break;
        }
        // Always consuming the event keeps the rest of the gesture coming to this view.
        return true;
    }

    public float getProgressFloat() {
        return formatFloat(mProgress);
    }

    /**
     *  Rounds to one decimal place, half up.
     */
    private float formatFloat(float f) {
        return BigDecimal.valueOf(f).setScale(1, 4).floatValue();
    }

    private float calculateProgress() {
        // Ignores mMin. Example: thumb at 100, mLeft 5, max 100, length 190 gives (95 * 100) / 190
        // = 50.
        return (mThumbCenterX - mLeft) * mMax / mTrackLength;
    }

    private boolean isThumbTouched(MotionEvent event) {
        if (! isEnabled()) {
            return false;
        }
        // Thumb centre is computed as in onDraw but from mLeft, with the vertical centre at half
        // the measured height. Squared distances are compared against the square of (mLeft + 8dp).
        float progressX = mTrackLength * mProgress / (mMax - mMin) + mLeft;
        float progressY = (float)this.getMeasuredHeight()/2.0f;
        float touchRadius = Utils.dpToPx(8.0F);
        return
                (event.getX() - progressX) * (event.getX() - progressX)
                        + (event.getY() - progressY) * (event.getY() - progressY)
                        <= (mLeft + touchRadius) * (touchRadius + mLeft);
    }

    private boolean isTrackTouched(MotionEvent event) {
        // Any point inside the padded content rectangle counts, not just points near the line.
        return isEnabled()
                && event.getX() >= getPaddingLeft()
                && event.getX() <= getMeasuredWidth() - getPaddingRight()
                && event.getY() >= getPaddingTop()
                && event.getY() <= getMeasuredHeight() - getPaddingBottom();
    }

}
