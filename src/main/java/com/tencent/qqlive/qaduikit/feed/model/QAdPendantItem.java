package com.tencent.qqlive.qaduikit.feed.model;

/**
 * Data of the pendant shown above an ad feed card.
 */
public class QAdPendantItem implements IQAdItem {
    private String leftTopImageUrl;
    /** colour string of the line above the card */
    private String topLineColor;

    public String getLeftTopImageUrl() {
        return leftTopImageUrl;
    }

    public void setLeftTopImageUrl(String leftTopImageUrl) {
        this.leftTopImageUrl = leftTopImageUrl;
    }

    public String getTopLineColor() {
        return topLineColor;
    }

    public void setTopLineColor(String topLineColor) {
        this.topLineColor = topLineColor;
    }
}
