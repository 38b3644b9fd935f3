package com.tencent.qqlive.qaduikit.feed.model;

/**
 * Data of the bottom part of an ad feed card: titles and the action button.
 */
public class QAdBottomItem implements IQAdItem {
    public String title;
    public String subTitle;
    /** text of the action button */
    public String actionTitle;
    /** colour string of the action button text */
    public String titleColor;
    /** fill colour of the action button */
    public int titleBackgroundColor;
    /** icon url of the action button */
    public String actionIcon;
    /** drawable resource shown while, or instead of, the action icon */
    public int defaultIcon;
}
