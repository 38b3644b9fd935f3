/*
 * Holds the settings for the remarketing feed view: a top margin and an optional rounded corner,
 * all starting at 0 or false and stored without checks.
 */
package com.tencent.qqlive.qaduikit.feed.UIParams;

/**
 * 再营销
 *
 * */
public class QAdFeedRemarktingUiParams extends QAdFeedBaseUiParams {
    /**顶部边距*/
    private int marginTop;
    /**是否需要圆角,默认false*/
    private boolean hasRoundCorner;
    /**圆角半径*/
    private int radius;

    public int getMarginTop() {
        return marginTop;
    }

    public void setMarginTop(int marginTop) {
        this.marginTop = marginTop;
    }

    public boolean isHasRoundCorner() {
        return hasRoundCorner;
    }

    public void setHasRoundCorner(boolean hasRoundCorner) {
        this.hasRoundCorner = hasRoundCorner;
    }

    /**
     * The radius is independent of hasRoundCorner and may be nonzero while the flag is false.
     */
    public int getRadius() {
        return radius;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }
}
