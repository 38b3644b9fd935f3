package com.tencent.dorlevel.widget;

import android.graphics.drawable.GradientDrawable;

/**
 * The rounded shape SegmentControl draws: a fill colour and, when made with a border, an outline of
 * the given width and colour. Radii are in px.
 */
public class CornerBorderDrawable extends GradientDrawable {
    private final boolean withBorder;
    private int strokeWidth;
    private int strokeColor;

    public CornerBorderDrawable(boolean withBorder) {
        this(0, withBorder);
    }

    public CornerBorderDrawable(int radius, boolean withBorder) {
        this.withBorder = withBorder;
        setCornerRadius(radius);
    }

    public void setStrokeWidth(int width) {
        strokeWidth = width;
        updateStroke();
    }

    public void setStrokeColor(int color) {
        strokeColor = color;
        updateStroke();
    }

    public void setFillColor(int color) {
        setColor(color);
    }

    public void setRadius(int radius) {
        setCornerRadius(radius);
    }

    public void setRadii(int topLeft, int topRight, int bottomLeft, int bottomRight) {
        setCornerRadii(new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft});
    }

    private void updateStroke() {
        if (withBorder) {
            setStroke(strokeWidth, strokeColor);
        }
    }
}
