package com.tencent.qqlive.utils;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * Moves the text's baseline by the given offset in pixels.
 */
public class VerticalCenterSpan extends MetricAffectingSpan {
    private final float mOffset;

    public VerticalCenterSpan(float offset) {
        mOffset = offset;
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        paint.baselineShift += (int) mOffset;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        paint.baselineShift += (int) mOffset;
    }
}
