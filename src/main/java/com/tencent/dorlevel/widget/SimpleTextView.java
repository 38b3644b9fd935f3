/*
 * Draws one line of text inside its padding, placed by gravity. Setters update the paint, text or
 * gravity and set layoutDirty. onMeasure sizes the view from the text's desired width and the
 * font's line spacing, and marks layoutDirty when the size changes. onDraw recomputes the cached
 * textX/textY position only while layoutDirty is set, then draws with the color resolved by
 * updateTextColor, which stays 0 (fully transparent) until setTextColor is called.
 */
package com.tencent.dorlevel.widget;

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

    /**
     * Set when the size, gravity, text, text size or typeface changes; onDraw then recomputes textX and textY.
     */
    private boolean layoutDirty;
    private int textColor;
    private float textX;
    private float textY;
    /**
     * Text is centered both ways by default.
     */
    private int gravity = Gravity.CENTER;
    /**
     * Never null, because setText maps null to the empty string.
     */
    private CharSequence text = "";
    private Rect textBounds;
    /**
     * Exposed through getPaint. Changes made that way do not set layoutDirty.
     */
    private final TextPaint textPaint;
    private ColorStateList textColors;

    public SimpleTextView(Context context) {
        this(context, null);
    }

    public SimpleTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final Resources res = getResources();
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.density = res.getDisplayMetrics().density;
        textBounds = new Rect();
        // Dirty from the start so that the first onDraw computes the position.
        layoutDirty = true;
    }

    public Paint getPaint() {
        return textPaint;
    }

    /**
     * Gravity changes position but not size, so it only invalidates.
     */
    public void setGravity(int gravity) {
        if(this.gravity != gravity) {
            this.gravity = gravity;
            layoutDirty = true;
            invalidate();
        }
    }

    public final void setText(CharSequence text) {
        // Does nothing when the text is equal, or when null is set while the text is already
        // empty. setText(null) on "" is ignored, while on "abc" it stores "".
        if ((text == null || !text.equals(this.text)) && (text != null || !"".contentEquals(this.text))) {
            this.text = text;
            if (this.text == null) {
                this.text = "";
            }
            layoutDirty = true;
            requestLayout();
            invalidate();
        }
    }

    public final CharSequence getText() {
        return text;
    }

    public void setTextSize(float size) {
        setTextSizeInUnit(TypedValue.COMPLEX_UNIT_SP, size);
    }

    /**
     * Falls back to system resources when there is no context.
     */
    public void setTextSizeInUnit(int unit, float size) {
        Context context = getContext();
        Resources r;
        if (context == null) {
            r = Resources.getSystem();
        } else {
            r = context.getResources();
        }
        setRawTextSize(TypedValue.applyDimension(
                unit, size, r.getDisplayMetrics()));
    }

    private void setRawTextSize(float size) {
        // The tolerance avoids relayout over float rounding differences.
        if (Math.abs(size - textPaint.getTextSize()) > 1e-06f) {
            textPaint.setTextSize(size);
            layoutDirty = true;
            requestLayout();
            invalidate();
        }
    }

    public void setTextColor(int color) {
        textColors = ColorStateList.valueOf(color);
        updateTextColor();
    }

    public void setTextTypeface(Typeface typeface) {
        textPaint.setTypeface(typeface);
        layoutDirty = true;
        requestLayout();
        this.invalidate();
    }

    /**
     * Resolved against the current drawable state, with 0 as the fallback, and only a changed
     * color invalidates. textColors must be set before this is called.
     */
    private void updateTextColor() {
        int color = textColors.getColorForState(getDrawableState(), 0);
        if(color != textColor) {
            textColor = color;
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int oldWidth = this.getMeasuredWidth();
        int oldHeight = this.getMeasuredHeight();

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        // Width is the spec size under EXACTLY. Otherwise it is the desired text width rounded up
        // plus horizontal padding, capped under AT_MOST; 57.3px of text with 8px padding on each
        // side gives 74.
        if (widthMode == MeasureSpec.EXACTLY) {
            width = MeasureSpec.getSize(widthMeasureSpec);
        } else {
            width = (int) Math.ceil(Layout.getDesiredWidth(text, textPaint)) + (getPaddingLeft() + getPaddingRight());
            if (widthMode == MeasureSpec.AT_MOST) {
                width = Math.min(width, MeasureSpec.getSize(widthMeasureSpec));
            }
        }

        if (heightMode == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        } else {
            // getFontMetricsInt(null) returns the recommended line spacing, and vertical padding
            // is added to it.
            int desiredHeight = textPaint.getFontMetricsInt(null) + (getPaddingTop() + getPaddingBottom());
            if (heightMode == MeasureSpec.AT_MOST) {
                height = Math.min(MeasureSpec.getSize(heightMeasureSpec), desiredHeight);
            } else {
                height = desiredHeight;
            }
        }
        setMeasuredDimension(width, height);

        // A size change moves the gravity-based position, so onDraw must recompute it.
        if (oldHeight != height || oldWidth != width) {
            layoutDirty = true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        CharSequence text = this.text;
        int color = textColor;
        textPaint.setColor(color);
        textPaint.drawableState = getDrawableState();
        canvas.save();
        // Adding the scroll offset back keeps the text in place however the view is scrolled.
        canvas.translate(getScrollX(), getScrollY());

        if(layoutDirty) {
            textPaint.getTextBounds(text.toString(), 0, text.length(), textBounds);
            float textWidth = Layout.getDesiredWidth(text.toString(), textPaint);
            int paddingLeft = getPaddingLeft();
            int paddingRight = getPaddingRight();
            int paddingTop = getPaddingTop();
            int paddingBottom = getPaddingBottom();
            int width = getWidth();
            int height = getHeight();
            int horizontalGravity = gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
            // Starts at the left padding, then centers or right-aligns within the padded width
            // using the advance width.
            textX = paddingLeft;

            if (horizontalGravity == Gravity.CENTER_HORIZONTAL) {
                textX = textX + (width - paddingLeft - paddingRight - textWidth) / 2.0f;
            } else if (horizontalGravity == Gravity.RIGHT) {
                textX = textX + (width - paddingLeft - paddingRight - textWidth);
            }

            int verticalGravity = gravity & Gravity.VERTICAL_GRAVITY_MASK;
            Paint.FontMetricsInt fmi = textPaint.getFontMetricsInt();
            int textHeight = fmi.descent - fmi.ascent;

            // For top gravity the baseline is paddingTop minus the ascent. Padding 4, ascent -20
            // and descent 5 give 24.
            textY = paddingTop + textHeight - fmi.descent;

            if(verticalGravity == Gravity.CENTER_VERTICAL) {
                // Integer division, so odd spare space rounds down.
                textY = textY + (height - paddingTop - paddingBottom - textHeight) / 2;
            } else if(verticalGravity == Gravity.BOTTOM) {
                textY = textY + (height - paddingTop - paddingBottom - textHeight);
            }
            layoutDirty = false;
        }
        canvas.drawText(text.toString(), textX, textY, textPaint);

        canvas.restore();
    }
}
