package com.tencent.qqlive.qaduikit.feed.model;

/**
 * Where the user's finger went down and up on an ad view, relative to the view (for click reports).
 */
public class QAdExtraInfo {
    public int downX;
    public int downY;
    public int upX;
    public int upY;
}
