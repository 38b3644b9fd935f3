package com.tencent.qqlive.qaduikit.feed.UIComponent;

/**
 * The mask shown over an ad feed card when its video has played to the end.
 */
public interface IQAdPlayEndMaskUI {
    void setMaskVisibility(int visibility);

    void updateActionText(String actionText);

    void updateMaskIcon(String logoUrl);

    void updateMaskAdTitle(String adTitle);

    void setReplayLayoutVisibility(int visibility);

    void updateActionTextColor(String actionTextColor);

    void updateActionBgColor(String actionBgColor);
}
