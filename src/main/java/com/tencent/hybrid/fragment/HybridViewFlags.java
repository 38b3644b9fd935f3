package com.tencent.hybrid.fragment;

/**
 * UI style flags of a hybrid page, read from the intent extras of the same names; all false
 * until set.
 */
public class HybridViewFlags {
    public boolean isFullScreen = false;
    public boolean isTransparentTitle = false;
    public boolean isTransparentTitleAndClickable = false;
    public boolean isStatusBarLight = false;
    public boolean isUiInStatusBar = false;
    public boolean isPortraitOnly = false;
    public boolean isLandScapeOnly = false;
    public boolean isScreenUnSpecified = false;
    public boolean isTopAdapterLayer = false;
    public boolean omitAllUIStyle = false;
}
