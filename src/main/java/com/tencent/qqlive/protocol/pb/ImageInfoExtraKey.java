/*
 * Defines a two-constant protobuf enum, numbered 0 and 1, with a Wire adapter that reads and
 * writes each constant as its number.
 */
package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum ImageInfoExtraKey implements WireEnum {
    IMAGE_INFO_EXTRA_KEY_UNSPECIFIED(0),
    IMAGE_INFO_EXTRA_KEY_FEED_INFO(1);

    public static final ProtoAdapter<ImageInfoExtraKey> ADAPTER = ProtoAdapter.newEnumAdapter(ImageInfoExtraKey.class);
    private final int value;

    private ImageInfoExtraKey(int i) {
        this.value = i;
    }

    /**
     * Maps a wire number back to its constant, returning null for any number other than 0 or 1.
     */
    public static ImageInfoExtraKey fromValue(int i) {
        switch (i) {
            case 0:
                return IMAGE_INFO_EXTRA_KEY_UNSPECIFIED;
            case 1:
                return IMAGE_INFO_EXTRA_KEY_FEED_INFO;
            default:
                return null;
        }
    }

    @Override
    public int getValue() {
        return this.value;
    }
}
