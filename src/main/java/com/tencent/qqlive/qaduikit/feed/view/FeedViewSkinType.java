/*
 * Maps skin types to integer codes and back; fromValue returns DARK only for 1 and DEFAULT for any
 * other code, including unknown ones.
 */
package com.tencent.qqlive.qaduikit.feed.view;

public enum FeedViewSkinType {
    DEFAULT(0),
    DARK(1),
    ;

    private final int mValue;

    FeedViewSkinType(int value) {
        mValue = value;
    }

    public static FeedViewSkinType fromValue(int value) {
        switch (value) {
            case 1:
                return DARK;
            default:
                return DEFAULT;
        }
    }

    public int getValue() {
        return mValue;
    }
}
