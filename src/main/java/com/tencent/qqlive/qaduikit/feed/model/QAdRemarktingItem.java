package com.tencent.qqlive.qaduikit.feed.model;

/**
 * Data of the remarketing bar of an ad feed card: the app to open or download.
 */
public class QAdRemarktingItem implements IQAdItem {
    public String appIcon;
    public String apkNameText;
    public String actionButtonText;
}
