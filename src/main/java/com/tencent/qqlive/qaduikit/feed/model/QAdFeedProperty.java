package com.tencent.qqlive.qaduikit.feed.model;

/**
 * Play properties of an ad feed card's video.
 */
public class QAdFeedProperty {
    /** whether the poster shows a countdown of the video */
    public boolean showCountDown;
    /** video duration in milliseconds */
    public int duration;
}
