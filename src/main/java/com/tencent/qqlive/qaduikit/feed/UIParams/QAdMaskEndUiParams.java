/*
 * Holds the settings for the mask shown at the end of a feed ad: whether its corners are rounded,
 * the corner radius and whether an install tag appears. None of the fields is checked or linked to
 * another, and all start at false or 0.
 */
package com.tencent.qqlive.qaduikit.feed.UIParams;

/**
 * 遮罩结束样式参数对象
 *
 * */
public class QAdMaskEndUiParams extends QAdFeedBaseUiParams {
    /**是否需要圆角,默认false*/
    private boolean hasRoundCorner;
    /**圆角半径*/
    private int roundRadius;
    /**是否需要安装按钮，默认false*/
    private boolean hasInsTag;

    public boolean isHasRoundCorner() {
        return hasRoundCorner;
    }

    public void setHasRoundCorner(boolean hasRoundCorner) {
        this.hasRoundCorner = hasRoundCorner;
    }

    public int getRoundRadius() {
        return roundRadius;
    }

    public void setRoundRadius(int roundRadius) {
        this.roundRadius = roundRadius;
    }

    public boolean isHasInsTag() {
        return hasInsTag;
    }

    public void setHasInsTag(boolean hasInsTag) {
        this.hasInsTag = hasInsTag;
    }
}
