/*
 * Carries the layout settings for a feed item's bottom area on top of the shared base fields: four
 * outer margins, three gaps below the title, subtitle and action-button rows, three visibility
 * flags and a title line limit. It only holds values: every setter stores its argument unchanged,
 * so any range checks fall to whoever reads them. The nested Style annotation has source
 * retention, so it serves only compile-time checks and is gone at runtime; it lists one constant,
 * 0, for the regular layout.
 */
package com.tencent.qqlive.qaduikit.feed.UIParams;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * feed 底部UI样式参数对象
 *
 * */
public class QAdFeedBottomUiParams extends QAdFeedBaseUiParams {

    /**左边距*/
    private int marginLeft;
    /**右边距*/
    private int marginRight;
    /**顶部边距*/
    private int marginTop;
    /**底部边距*/
    private int marginBottom;
    /**标题下方间距*/
    private int splitTitleBelow;
    /**副标题下方间距*/
    private int splitSubTitleBelow;
    /**操作按钮区域下方间距*/
    private int splitActionBtnLayoutBelow;
    /** title 是否可见 */
    private boolean titleInVisible;
    /** subtitle 是否可见 */
    private boolean subTitleInVisible;
    /** MoreBtn 是否可见 */
    private boolean moreBtnInvisible;
    /** title最大行数 */
    private int titleMaxLine = -1;

    /**
     * 底部区域样式
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Style {
        // 标准样式
        int STYLE_REGULAR_DEFAULT = 0;
    }

    /** 底部区域样式 */
    private int style;

    /**
     * Margins start at 0 and accept any int, negatives included; nothing here converts units, so
     * callers must keep one unit across all four.
     */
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

    /**
     * The split values are gaps placed below the title, subtitle and action-button area; each
     * stays 0 until its setter runs.
     */
    public int getSplitTitleBelow() {
        return splitTitleBelow;
    }

    public void setSplitTitleBelow(int splitTitleBelow) {
        this.splitTitleBelow = splitTitleBelow;
    }

    public int getSplitSubTitleBelow() {
        return splitSubTitleBelow;
    }

    public void setSplitSubTitleBelow(int splitSubTitleBelow) {
        this.splitSubTitleBelow = splitSubTitleBelow;
    }

    public int getSplitActionBtnLayoutBelow() {
        return splitActionBtnLayoutBelow;
    }

    public void setSplitActionBtnLayoutBelow(int splitActionBtnLayoutBelow) {
        this.splitActionBtnLayoutBelow = splitActionBtnLayoutBelow;
    }


    public boolean isTitleInVisible() {
        return titleInVisible;
    }

    public void setTitleInVisible(boolean titleInVisible) {
        this.titleInVisible = titleInVisible;
    }

    public boolean isSubTitleInVisible() {
        return subTitleInVisible;
    }

    public void setSubTitleInVisible(boolean subTitleInVisible) {
        this.subTitleInVisible = subTitleInVisible;
    }

    public boolean isMoreBtnInvisible() {
        return moreBtnInvisible;
    }

    public void setMoreBtnInvisible(boolean moreBtnInvisible) {
        this.moreBtnInvisible = moreBtnInvisible;
    }

    /**设置标题最大行数  不设置为默认值 -1 */
    public int getTitleMaxLine() {
        // The -1 default is a sentinel, not a line count, so code that applies it as a maximum has
        // to check for it first; a value of 0 from the setter comes back unchanged and is not
        // treated as unset.
        return titleMaxLine;
    }

    /**
     * No validation: zero and negative counts are stored as given.
     */
    public void setTitleMaxLine(int titleMaxLine) {
        this.titleMaxLine = titleMaxLine;
    }
}
