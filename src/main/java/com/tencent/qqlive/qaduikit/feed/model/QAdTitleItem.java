package com.tencent.qqlive.qaduikit.feed.model;

/**
 * Data of the top (advertiser) part of an ad feed card.
 */
public class QAdTitleItem implements IQAdItem {
    /** advertiser name */
    public String title;
    public String subTitle;
    public String message;
    /** advertiser icon url */
    public String iconUrl;
}
