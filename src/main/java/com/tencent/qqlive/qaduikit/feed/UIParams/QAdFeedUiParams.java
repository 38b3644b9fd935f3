package com.tencent.qqlive.qaduikit.feed.UIParams;

/**
 * feed 整体卡片UI样式参数对象: 卡片的边距、内边距、宽度和分割线
 */
public class QAdFeedUiParams extends QAdFeedBaseUiParams {
    private int marginLeft;
    private int marginRight;
    private int marginTop;
    private int marginBottom;
    private int paddingLeft;
    private int paddingRight;
    private int paddingTop;
    private int paddingBottom;
    /**卡片宽度*/
    private int width;
    /**是否显示上下分割线*/
    private boolean showSplitView;
    /**顶部分割线下方间距*/
    private int topSplitViewMarginBottom;
    /**底部分割线上方间距*/
    private int bottomSplitViewMarginTop;

    public int getMarginLeft() {
        return marginLeft;
    }

    public void setMarginLeft(int marginLeft) {
        this.marginLeft = marginLeft;
    }

    public int getMarginRight() {
        return marginRight;
    }

    public void setMarginRight(int marginRight) {
        this.marginRight = marginRight;
    }

    public int getMarginTop() {
        return marginTop;
    }

    public void setMarginTop(int marginTop) {
        this.marginTop = marginTop;
    }

    public int getMarginBottom() {
        return marginBottom;
    }

    public void setMarginBottom(int marginBottom) {
        this.marginBottom = marginBottom;
    }

    public int getPaddingLeft() {
        return paddingLeft;
    }

    public void setPaddingLeft(int paddingLeft) {
        this.paddingLeft = paddingLeft;
    }

    public int getPaddingRight() {
        return paddingRight;
    }

    public void setPaddingRight(int paddingRight) {
        this.paddingRight = paddingRight;
    }

    public int getPaddingTop() {
        return paddingTop;
    }

    public void setPaddingTop(int paddingTop) {
        this.paddingTop = paddingTop;
    }

    public int getPaddingBottom() {
        return paddingBottom;
    }

    public void setPaddingBottom(int paddingBottom) {
        this.paddingBottom = paddingBottom;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public boolean isShowSplitView() {
        return showSplitView;
    }

    public void setShowSplitView(boolean showSplitView) {
        this.showSplitView = showSplitView;
    }

    public int getTopSplitViewMarginBottom() {
        return topSplitViewMarginBottom;
    }

    public void setTopSplitViewMarginBottom(int topSplitViewMarginBottom) {
        this.topSplitViewMarginBottom = topSplitViewMarginBottom;
    }

    public int getBottomSplitViewMarginTop() {
        return bottomSplitViewMarginTop;
    }

    public void setBottomSplitViewMarginTop(int bottomSplitViewMarginTop) {
        this.bottomSplitViewMarginTop = bottomSplitViewMarginTop;
    }
}
