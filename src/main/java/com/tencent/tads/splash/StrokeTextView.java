/*
 * Draws text with an outline by pairing itself with a private TextView whose paint strokes instead
 * of filling. The text is copied into that companion during onMeasure, which then receives the
 * same measure and layout values, and onDraw paints it first so the normal filled text lands on
 * top. Text size and layout params are forwarded to the companion as well.
 */
package com.tencent.tads.splash;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

public class StrokeTextView extends TextView {

    private TextView shadowView;

    public StrokeTextView(Context paramContext, AttributeSet attrs, int defStyleAttr) {
        super(paramContext, attrs, defStyleAttr);
        this.shadowView = new TextView(paramContext, attrs, defStyleAttr);
        initShadow();
    }

    public StrokeTextView(Context paramContext, AttributeSet attrs) {
        super(paramContext, attrs);
        this.shadowView = new TextView(paramContext, attrs);
        initShadow();
    }

    public StrokeTextView(Context paramContext) {
        super(paramContext);
        this.shadowView = new TextView(paramContext);
        initShadow();
    }

    /**
     * Stroke width 1 with a translucent dark colour by default; the gravity is copied only here,
     * so later setGravity calls are not mirrored.
     */
    private void initShadow() {
        TextPaint localTextPaint = this.shadowView.getPaint();
        localTextPaint.setStrokeWidth(1.0F);
        localTextPaint.setStyle(Paint.Style.STROKE);
        this.shadowView.setTextColor(0x99000000);
        this.shadowView.setGravity(getGravity());
    }

    public void setShadowColor(int shadowColor) {
        this.shadowView.setTextColor(shadowColor);
    }

    /**
     * Any failure while applying the params to the companion is swallowed, so the outer view
     * always keeps its params.
     */
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
        try {
            this.shadowView.setLayoutParams(params);
        } catch (Throwable e) {
        }
    }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        CharSequence shadowText = this.shadowView.getText();
        // Copies the text only when it changed and posts a redraw so the outline matches the new
        // text.
        if ((null == shadowText) || (!shadowText.equals(getText()))) {
            this.shadowView.setText(getText());
            postInvalidate();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        this.shadowView.measure(widthMeasureSpec, heightMeasureSpec);
    }

    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        this.shadowView.layout(left, top, right, bottom);
    }

    protected void onDraw(Canvas canvas) {
        // The outline is drawn before the fill so the filled glyphs cover its inner half.
        this.shadowView.draw(canvas);
        super.onDraw(canvas);
    }

    /**
     * Only this overload is forwarded; calls with an explicit unit reach only the outer view.
     */
    public void setTextSize(float size) {
        super.setTextSize(size);
        this.shadowView.setTextSize(size);
    }

}
