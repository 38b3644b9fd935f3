/*
 * Draws a single line of text on a plain View with its own TextPaint, gravity and color, without a
 * text Layout object. Setters that change text, size, typeface or gravity set the dirty flag and
 * request a redraw; all of them except the gravity setter also request a relayout. onMeasure also
 * sets the flag when the measured size changes. onDraw recomputes the cached draw origin only
 * while the flag is set and then clears it, so position math runs once per change rather than on
 * every frame.
 */
package com.tencent.dorlevel.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

public class SimpleTextView extends View {

    private Rect textBounds;
    private int gravity = Gravity.CENTER;
    /**
     * Set whenever anything that affects textX or textY changes; cleared in onDraw right after
     * they are recomputed.
     */
    private boolean dirty;
    private final TextPaint textPaint;
    /**
     * Cached baseline origin for drawText, relative to the view's own bounds.
     */
    private float textX;
    private float textY;
    /**
     * Kept non-null: setText stores "" in place of null.
     */
    private CharSequence text = "";
    private ColorStateList textColors;
    private int textColor;

    public SimpleTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        final Resources res = getResources();
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.density = res.getDisplayMetrics().density;
        textBounds = new Rect();
        dirty = true;
    }

    public Paint getPaint() {
        return textPaint;
    }

    public void setGravity(int gravity) {
        if (this.gravity != gravity) {
            this.gravity = gravity;
            dirty = true;
            invalidate();
        }
    }

    public final void setText(CharSequence text) {
        // Returns early when the new text equals the current one. Null counts as empty, so
        // setText(null) while already empty does nothing. String.equals is used, so a non-String
        // CharSequence with the same characters still triggers relayout.
        if (text == null || !text.equals(this.text)) {
            if (text == null && "".contentEquals(this.text)) {
                return;
            }
            this.text = text;
            if (this.text == null) {
                this.text = "";
            }
            dirty = true;
            requestLayout();
            invalidate();
        }
    }

    public final CharSequence getText() {
        return this.text;
    }

    public void setTextSize(float size) {
        // Treated as scaled pixels: 14 at density 2 with font scale 1 becomes 28 px.
        applyTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void applyTextSize(int unit, float size) {
        Context c = getContext();
        Resources r;

        if (c == null) {
            r = Resources.getSystem();
        } else {
            r = c.getResources();
        }

        setRawTextSize(TypedValue.applyDimension(unit, size, r.getDisplayMetrics()));
    }

    private void setRawTextSize(float size) {
        // The tolerance check skips the relayout when the converted size already matches the
        // paint.
        if (Math.abs(size - textPaint.getTextSize()) > 1e-6f) {
            textPaint.setTextSize(size);
            dirty = true;
            requestLayout();
            invalidate();
        }
    }

    public void setTextColor(int color) {
        // A single-color list returns that color for every state, so updateTextColor only has to
        // compare it with the cached textColor.
        textColors = ColorStateList.valueOf(color);
        updateTextColor();
    }

    public void setTextTypeface(Typeface tf) {
        textPaint.setTypeface(tf);
        dirty = true;
        requestLayout();
        invalidate();
    }

    private void updateTextColor() {
        final int newTextColor = textColors.getColorForState(getDrawableState(), 0);
        if (newTextColor != textColor) {
            textColor = newTextColor;
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int oldWidth = getMeasuredWidth();
        int oldHeight = getMeasuredHeight();

        int wmode = MeasureSpec.getMode(widthMeasureSpec);
        int hmode = MeasureSpec.getMode(heightMeasureSpec);

        int wsize = MeasureSpec.getSize(widthMeasureSpec);
        int hsize = MeasureSpec.getSize(heightMeasureSpec);

        int width;
        int height;

        if (wmode == MeasureSpec.EXACTLY) {
            width = wsize;
        } else {
            // Example: a desired width of 50.3 px is rounded up to 51; with 8 px padding on each
            // side this gives 67, capped by the size under AT_MOST.
            width = (int) Math.ceil(Layout.getDesiredWidth(text, textPaint)) + getPaddingLeft() + getPaddingRight();
            if (wmode == MeasureSpec.AT_MOST) {
                width = Math.min(wsize, width);
            }
        }

        if (hmode == MeasureSpec.EXACTLY) {
            height = hsize;
        } else {
            // getFontMetricsInt(null) returns the paint's recommended line spacing, used as the
            // single line's height.
            height = textPaint.getFontMetricsInt(null) + getPaddingTop() + getPaddingBottom();
            if (hmode == MeasureSpec.AT_MOST) {
                height = Math.min(hsize, height);
            }
        }

        setMeasuredDimension(width, height);

        // A size change moves the gravity-based origin, so it must be recomputed on the next draw.
        if (oldHeight != height || oldWidth != width) {
            dirty = true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        String text = this.text.toString();
        final int drawTextColor = this.textColor;

        this.textPaint.setColor(drawTextColor);
        this.textPaint.drawableState = getDrawableState();

        canvas.save();
        // Cancels the scroll offset already applied to the canvas, so the text stays put while the
        // view scrolls.
        canvas.translate(getScrollX(), getScrollY());

        // Text position is recomputed only after size, text or gravity changes
        if (dirty) {
            textPaint.getTextBounds(text, 0, text.length(), textBounds);

            float textWidth = Layout.getDesiredWidth(text, textPaint);

            int paddingLeft = getPaddingLeft();
            int paddingRight = getPaddingRight();
            int paddingTop = getPaddingTop();
            int paddingBottom = getPaddingBottom();
            int width = getWidth();
            int height = getHeight();

            // START and END, once masked, reduce to LEFT and RIGHT whatever the layout direction.
            // The default CENTER gives CENTER_HORIZONTAL. Any other value falls to the left case.
            final int horizontalGravity = gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
            switch (horizontalGravity) {
                default:
                case Gravity.LEFT:
                    textX = paddingLeft;
                    break;
                case Gravity.RIGHT:
                    // Reduces to width - paddingRight - textWidth; for width 200, padding 10 on
                    // each side and text width 60, this gives 130.
                    textX = width - paddingLeft - paddingRight - textWidth + paddingLeft;
                    break;
                case Gravity.CENTER_HORIZONTAL:
                    // Same numbers: 10 + (200 - 20 - 60) / 2 = 70.
                    textX = paddingLeft + (width - paddingLeft - paddingRight - textWidth) / 2;
                    break;
            }

            final int verticalGravity = gravity & Gravity.VERTICAL_GRAVITY_MASK;
            Paint.FontMetricsInt fm = textPaint.getFontMetricsInt();
            int textHeight = fm.descent - fm.ascent;
            // textHeight - descent equals -ascent, so the baseline sits one ascent below the top
            // padding; with ascent -22, descent 6 and paddingTop 4, textY is 26.
            textY = paddingTop + textHeight - fm.descent;
            switch (verticalGravity) {
                default:
                case Gravity.TOP:
                    break;
                case Gravity.BOTTOM:
                    textY += height - paddingBottom - paddingTop - textHeight;
                    break;
                case Gravity.CENTER_VERTICAL:
                    // Integer division drops the odd pixel: height 49, no padding, textHeight 28
                    // adds 10.
                    textY += (height - paddingBottom - paddingTop - textHeight) / 2;
                    break;
            }

            dirty = false;
        }
        // Runs on every frame using the cached origin and the color applied above.
        canvas.drawText(text, textX, textY, textPaint);

        canvas.restore();
    }
}
