package com.tencent.dorlevel.widget.drawable;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.tencent.dorlevel.AppHolder;
import com.tencent.dorlevel.R;

/**
 * The cover laid over an avatar / image: it fills the area outside a round (or rounded-corner)
 * hole with the fill colour, draws a border around the hole and, when asked, the "V" tag of a
 * certified user at the bottom-right corner.
 * Callers name the same settings differently (corner/fill/bg colour, stroke/border/ring...);
 * they all reach the same state.
 */
public class HeadCoverDrawable extends Drawable {

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF rect = new RectF();

    private int fillColor = Color.WHITE;
    private int borderColor = Color.TRANSPARENT;
    private float borderWidth = 0f;
    /** 0 draws a circle hole; above 0 a rounded rectangle with this corner radius. */
    private float radius = 0f;
    private boolean drawBackground = true;
    private int drawAlpha = 255;

    private boolean showTag = false;
    private Point tagSize = new Point(0, 0);
    /** Offset of the tag's bottom-right corner from the bounds' bottom-right corner. */
    private Point tagOffset = new Point(0, 0);
    private Drawable tagDrawable;

    public HeadCoverDrawable() {
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    // fill colour outside the hole
    public void setColor(int color) { fillColor = color; invalidateSelf(); }
    public void setBgColor(int color) { setColor(color); }
    public void setFillColor(int color) { setColor(color); }
    public void setCornerColor(int color) { setColor(color); }
    public int getColor() { return fillColor; }
    public void setDrawBackground(boolean draw) { drawBackground = draw; invalidateSelf(); }

    // border around the hole
    public void setBorderColor(int color) { borderColor = color; invalidateSelf(); }
    public void setStrokeColor(int color) { setBorderColor(color); }
    public void setRingColor(int color) { setBorderColor(color); }
    public int getBorderColor() { return borderColor; }
    public void setBorderWidth(float width) { borderWidth = width; invalidateSelf(); }
    public void setBorderWidth(int width) { setBorderWidth((float) width); }
    public void setStrokeWidth(float width) { setBorderWidth(width); }
    public void setStrokeWidth(int width) { setBorderWidth((float) width); }
    public float getBorderWidth() { return borderWidth; }

    // shape of the hole
    public void setRadius(float r) { radius = Math.max(0f, r); invalidateSelf(); }
    public void setRadius(int r) { setRadius((float) r); }
    public void setCornerRadius(float r) { setRadius(r); }
    public void setCornerRadius(int r) { setRadius((float) r); }
    public float getRadius() { return radius; }
    public float getCornerRadius() { return radius; }
    public boolean isCircle() { return radius <= 0f; }
    public void setCircle(boolean circle) { if (circle) setRadius(0f); }
    public void setRound(boolean round) { setCircle(round); }

    // the "V" tag
    public void setShowTag(boolean show) { showTag = show; invalidateSelf(); }
    public void setDrawVTag(boolean show) { setShowTag(show); }
    public void setShowBadge(boolean show) { setShowTag(show); }
    public void setShowMark(boolean show) { setShowTag(show); }
    public void setVipStyle(boolean show) { setShowTag(show); }
    public void setTalent(boolean show) { setShowTag(show); }
    public void setTalentVisible(boolean show) { setShowTag(show); }
    public boolean getShowTag() { return showTag; }

    /** The tag's size; setting a size also shows it, as every caller does both together. */
    public void setSize(Point size) { tagSize = size == null ? new Point(0, 0) : size; showTag = true; invalidateSelf(); }
    public void setVTagSize(Point size) { setSize(size); }
    public void setBadgeSize(Point size) { setSize(size); }
    public void setMarkSize(Point size) { setSize(size); }
    public Point getSize() { return tagSize; }

    public void setTagPosition(Point offset) { tagOffset = offset == null ? new Point(0, 0) : offset; invalidateSelf(); }
    public Point getTagPosition() { return tagOffset; }
    public void setVPosition(Point offset) { setTagPosition(offset); }
    public void setTalentOffset(Point offset) { setTagPosition(offset); }
    public void setOffset(Point offset) { setTagPosition(offset); }
    public Point getOffset() { return tagOffset; }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        if (b.isEmpty()) {
            return;
        }
        float inset = borderWidth / 2f;
        rect.set(b.left + inset, b.top + inset, b.right - inset, b.bottom - inset);
        if (drawBackground && Color.alpha(fillColor) != 0) {
            path.reset();
            path.setFillType(Path.FillType.EVEN_ODD);
            path.addRect(b.left, b.top, b.right, b.bottom, Path.Direction.CW);
            if (isCircle()) {
                path.addOval(rect, Path.Direction.CW);
            } else {
                path.addRoundRect(rect, radius, radius, Path.Direction.CW);
            }
            fillPaint.setColor(fillColor);
            fillPaint.setAlpha(Color.alpha(fillColor) * drawAlpha / 255);
            canvas.drawPath(path, fillPaint);
        }
        if (borderWidth > 0f && Color.alpha(borderColor) != 0) {
            borderPaint.setColor(borderColor);
            borderPaint.setAlpha(Color.alpha(borderColor) * drawAlpha / 255);
            borderPaint.setStrokeWidth(borderWidth);
            if (isCircle()) {
                canvas.drawOval(rect, borderPaint);
            } else {
                canvas.drawRoundRect(rect, radius, radius, borderPaint);
            }
        }
        if (showTag && tagSize.x > 0 && tagSize.y > 0) {
            Drawable tag = getTagDrawable();
            if (tag != null) {
                int right = b.right - tagOffset.x;
                int bottom = b.bottom - tagOffset.y;
                tag.setBounds(right - tagSize.x, bottom - tagSize.y, right, bottom);
                tag.draw(canvas);
            }
        }
    }

    private Drawable getTagDrawable() {
        if (tagDrawable == null) {
            try {
                tagDrawable = AppHolder.AppContextHolder.getContext().getResources().getDrawable(R.drawable.icon_v);
            } catch (IllegalStateException e) {
                return null;
            }
        }
        return tagDrawable;
    }

    @Override
    public void setAlpha(int alpha) {
        drawAlpha = alpha;
        fillPaint.setAlpha(alpha);
        borderPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        fillPaint.setColorFilter(colorFilter);
        borderPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
