/*
 * Holds the four int fields that every feed UI parameter object shares: ad data type, feed style,
 * view position and UI size type. Each starts at 0, and the setters store any value without
 * checks, so subclasses only add their own layout fields on top.
 */
package com.tencent.qqlive.qaduikit.feed.UIParams;

/**
 * feed 基础视图参数对象
 *
 * */
public class QAdFeedBaseUiParams {
    /** 广告数据类型 */
    private int adFeedDataType;
    /** 信息流展现类型 */
    private int adFeedStyle;
    /** 广告视图位置 */
    private int adFeedViewPostion;

    /** UI 尺寸类型 */
    private int uiSizeType;

    /**
     * A size type of 0 matches none of the 1 to 4 cases that QAdFeedUIHelper switches on, so its
     * size methods fall to their default branches.
     */
    public int getUiSizeType() {
        return uiSizeType;
    }

    public void setUiSizeType(int uiSizeType) {
        this.uiSizeType = uiSizeType;
    }

    public int getAdFeedStyle() {
        return adFeedStyle;
    }

    public void setAdFeedStyle(int adFeedStyle) {
        this.adFeedStyle = adFeedStyle;
    }

    public int getAdFeedDataType() {
        return adFeedDataType;
    }

    public void setAdFeedDataType(int adFeedDataType) {
        this.adFeedDataType = adFeedDataType;
    }

    public int getAdFeedViewPostion() {
        return adFeedViewPostion;
    }

    public void setAdFeedViewPostion(int adFeedViewPostion) {
        this.adFeedViewPostion = adFeedViewPostion;
    }
}
