/*
 * Wire enum that maps five feed data kinds to the integers 0–4 used on the wire. getValue gives a
 * constant's number, and fromValue turns a number back into a constant.
 */
package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum AdFeedDataType implements WireEnum {
    AD_FEED_DATA_TYPE_UNKNOWN(0),
    AD_FEED_DATA_TYPE_IMAGE_POSTER(1),
    AD_FEED_DATA_TYPE_VIDEO_POSTER(2),
    AD_FEED_DATA_TYPE_FOCUS_POSTER(3),
    AD_FEED_DATA_TYPE_IMMERSIVE_POSTER(4);
    
    /**
     * Encodes each constant as the number returned by getValue.
     */
    public static final ProtoAdapter<AdFeedDataType> ADAPTER = ProtoAdapter.newEnumAdapter(AdFeedDataType.class);
    private final int value;

    private AdFeedDataType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return this.value;
    }

    public static AdFeedDataType fromValue(int value) {
        switch (value) {
            case 0:
                return AD_FEED_DATA_TYPE_UNKNOWN;
            case 1:
                return AD_FEED_DATA_TYPE_IMAGE_POSTER;
            case 2:
                return AD_FEED_DATA_TYPE_VIDEO_POSTER;
            case 3:
                return AD_FEED_DATA_TYPE_FOCUS_POSTER;
            case 4:
                return AD_FEED_DATA_TYPE_IMMERSIVE_POSTER;
            // A number outside 0–4 returns null instead of throwing, so callers must check for
            // null.
            default:
                return null;
        }
    }
}
