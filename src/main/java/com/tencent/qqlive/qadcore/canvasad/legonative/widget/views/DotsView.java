package com.tencent.qqlive.qadcore.canvasad.legonative.widget.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/** The page dots under a gallery: one dot per page, the selected one drawn opaque. */
public class DotsView extends View {
    private static final int DOT_RADIUS = 6;
    private static final int DOT_GAP = 16;

    private final int pageCount;
    private int selected;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DotsView(Context context, int pageCount) {
        super(context);
        this.pageCount = pageCount;
    }

    public void setPageSelect(int index) {
        if (index >= 0 && index < pageCount && index != selected) {
            selected = index;
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = pageCount * DOT_RADIUS * 2 + Math.max(0, pageCount - 1) * DOT_GAP;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(DOT_RADIUS * 2, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int total = pageCount * DOT_RADIUS * 2 + Math.max(0, pageCount - 1) * DOT_GAP;
        float x = (getWidth() - total) / 2f + DOT_RADIUS;
        float y = getHeight() / 2f;
        for (int i = 0; i < pageCount; i++) {
            paint.setColor(i == selected ? Color.WHITE : Color.argb(0x80, 0xFF, 0xFF, 0xFF));
            canvas.drawCircle(x, y, DOT_RADIUS, paint);
            x += DOT_RADIUS * 2 + DOT_GAP;
        }
    }
}
