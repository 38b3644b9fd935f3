/*
 * Describes how a feed poster image is sized and decorated: width, height and top margin, an
 * optional rounded corner with its radius, and three overlay flags for a masked title, an install
 * tag and a centred play icon. Every flag starts false and every size 0, so a newly built object
 * describes a zero-size poster with no extras until the setters run.
 */
package com.tencent.qqlive.qaduikit.feed.UIParams;

/**
 * 海报图样式参数对象
 *
 * */
public class QAdFeedPosterUiParams extends QAdFeedBaseUiParams {
    /**宽*/
    private int width;
    /**高*/
    private int height;
    /**顶部边距*/
    private int marginTop;
    /**是否需要圆角,默认false*/
    private boolean hasRoundCorner;
    /**圆角半径*/
    private int roundRadius;
    /**是否需要遮罩title，默认false*/
    private boolean hasMaskTitle;
    /**是否需要安装按钮，默认false*/
    private boolean hasInsTag;
    /**是否需要中央播放图标,默认false*/
    private boolean hasPlayIcon;


    public boolean isHasPlayIcon() {
        return hasPlayIcon;
    }

    public void setHasPlayIcon(boolean hasPlayIcon) {
        this.hasPlayIcon = hasPlayIcon;
    }

    public int getMarginTop() {
        return marginTop;
    }

    public void setMarginTop(int marginTop) {
        this.marginTop = marginTop;
    }

    /**
     * Width and height are stored independently; QAdFeedUIHelper can derive a height from a width,
     * for example with handlePosterHight, but nothing here keeps the two in ratio.
     */
    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public boolean isHasRoundCorner() {
        return hasRoundCorner;
    }

    public void setHasRoundCorner(boolean hasRoundCorner) {
        this.hasRoundCorner = hasRoundCorner;
    }

    /**
     * The radius is kept even while hasRoundCorner is false, so readers must check the flag and
     * the radius together.
     */
    public int getRoundRadius() {
        return roundRadius;
    }

    public void setRoundRadius(int roundRadius) {
        this.roundRadius = roundRadius;
    }

    public boolean isHasMaskTitle() {
        return hasMaskTitle;
    }

    public void setHasMaskTitle(boolean hasMaskTitle) {
        this.hasMaskTitle = hasMaskTitle;
    }

    public boolean isHasInsTag() {
        return hasInsTag;
    }

    public void setHasInsTag(boolean hasInsTag) {
        this.hasInsTag = hasInsTag;
    }
}
