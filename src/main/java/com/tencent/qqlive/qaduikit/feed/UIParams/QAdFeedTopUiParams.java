package com.tencent.qqlive.qaduikit.feed.UIParams;

/**
 * feed 顶部UI样式参数对象
 */
public class QAdFeedTopUiParams extends QAdFeedBaseUiParams {
    /**顶部边距*/
    private int marginTop;
    /**底部边距*/
    private int marginBottom;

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
}
