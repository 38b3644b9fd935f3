package com.tencent.dorlevel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out left to right and breaks to a new line when the next child does not fit
 * (tags, labels, media cells). At most maxLines lines are shown; children past them are hidden.
 * showChild / showLines tell how many children and lines the last layout showed.
 */
public class AutoBreakLayout extends ViewGroup {

    public interface BreakLayoutCallback {
        /** Some children did not fit within maxLines. */
        default void onOverflow() {
        }

        /** The child at position is shown by this layout. */
        default void onChildShow(int position) {
        }

        /** Layout done; line is the number of lines the children would need. */
        default void onLayoutFinished(int line) {
        }
    }

    private int maxLines = Integer.MAX_VALUE;
    private int colSpace;
    private int rowSpace;
    private int showChild;
    private int showLines;
    private BreakLayoutCallback breakLayoutCallback;

    public AutoBreakLayout(Context context) {
        this(context, null);
    }

    public AutoBreakLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoBreakLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getMaxLines() {
        return maxLines;
    }

    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines <= 0 ? Integer.MAX_VALUE : maxLines;
        requestLayout();
    }

    public int getColSpace() {
        return colSpace;
    }

    public void setColSpace(int colSpace) {
        this.colSpace = colSpace;
        requestLayout();
    }

    public int getRowSpace() {
        return rowSpace;
    }

    public void setRowSpace(int rowSpace) {
        this.rowSpace = rowSpace;
        requestLayout();
    }

    public int getShowChild() {
        return showChild;
    }

    public int getShowLines() {
        return showLines;
    }

    public BreakLayoutCallback getBreakLayoutCallback() {
        return breakLayoutCallback;
    }

    public void setBreakLayoutCallback(BreakLayoutCallback breakLayoutCallback) {
        this.breakLayoutCallback = breakLayoutCallback;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int available = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();

        int lineWidth = 0;
        int lineHeight = 0;
        int maxLineWidth = 0;
        int height = 0;
        int lines = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int cw = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int ch = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (lines == 0) {
                lines = 1;
            } else if (lineWidth + colSpace + cw > available) {
                if (lines >= maxLines) {
                    break;
                }
                maxLineWidth = Math.max(maxLineWidth, lineWidth);
                height += lineHeight + rowSpace;
                lines++;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += (lineWidth == 0 ? 0 : colSpace) + cw;
            lineHeight = Math.max(lineHeight, ch);
        }
        maxLineWidth = Math.max(maxLineWidth, lineWidth);
        height += lineHeight;

        int width = widthMode == MeasureSpec.EXACTLY ? widthSize
                : Math.min(maxLineWidth + getPaddingLeft() + getPaddingRight(),
                widthMode == MeasureSpec.AT_MOST ? widthSize : Integer.MAX_VALUE);
        setMeasuredDimension(width, resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int available = r - l - getPaddingLeft() - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        int lines = 0;
        int shown = 0;
        boolean overflow = false;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int cw = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int ch = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (lines == 0) {
                lines = 1;
            } else if (x > getPaddingLeft() && x - getPaddingLeft() + cw > available) {
                lines++;
                x = getPaddingLeft();
                y += lineHeight + rowSpace;
                lineHeight = 0;
            }
            if (lines > maxLines) {
                overflow = true;
                child.layout(0, 0, 0, 0);
                x += cw + colSpace;
                continue;
            }
            child.layout(x + lp.leftMargin, y + lp.topMargin,
                    x + lp.leftMargin + child.getMeasuredWidth(), y + lp.topMargin + child.getMeasuredHeight());
            x += cw + colSpace;
            lineHeight = Math.max(lineHeight, ch);
            shown++;
            if (breakLayoutCallback != null) {
                breakLayoutCallback.onChildShow(i);
            }
        }
        showChild = shown;
        showLines = Math.min(lines, maxLines);
        if (breakLayoutCallback != null) {
            if (overflow) {
                breakLayoutCallback.onOverflow();
            }
            breakLayoutCallback.onLayoutFinished(lines);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
