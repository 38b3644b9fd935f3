package com.tencent.qqlive.qaduikit.feed.model;

/**
 * Data of the mask shown when an ad feed card's video ends.
 */
public class QAdMaskEndItem implements IQAdItem {
    private String actionTitle;
    private String actionIcon;
    private int defaultIcon;
    private String actionTextColor;
    private String actionBgColor;

    public String getActionTitle() {
        return actionTitle;
    }

    public void setActionTitle(String actionTitle) {
        this.actionTitle = actionTitle;
    }

    public String getActionIcon() {
        return actionIcon;
    }

    public void setActionIcon(String actionIcon) {
        this.actionIcon = actionIcon;
    }

    public int getDefaultIcon() {
        return defaultIcon;
    }

    public void setDefaultIcon(int defaultIcon) {
        this.defaultIcon = defaultIcon;
    }

    public String getActionTextColor() {
        return actionTextColor;
    }

    public void setActionTextColor(String actionTextColor) {
        this.actionTextColor = actionTextColor;
    }

    public String getActionBgColor() {
        return actionBgColor;
    }

    public void setActionBgColor(String actionBgColor) {
        this.actionBgColor = actionBgColor;
    }
}
