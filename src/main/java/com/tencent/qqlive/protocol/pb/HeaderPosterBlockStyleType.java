/*
 * Wire enum for a header poster block's style, mapping each constant to its protobuf integer: 0
 * for unspecified and 1 for big poster.
 */
package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum HeaderPosterBlockStyleType implements WireEnum {
    HEADER_POSTER_BLOCK_STYLE_TYPE_UNSPECIFIED(0),
    HEADER_POSTER_BLOCK_STYLE_TYPE_BIG_POSTER(1);
    
    public static final ProtoAdapter<HeaderPosterBlockStyleType> ADAPTER;
    private final int value;

    static {
        ADAPTER = ProtoAdapter.newEnumAdapter(HeaderPosterBlockStyleType.class);
    }

    private HeaderPosterBlockStyleType(int value) {
        this.value = value;
    }

    /**
     * Reverse of getValue; any number other than 0 or 1 gives null rather than an exception, so
     * callers must check the result before using it.
     */
    public static HeaderPosterBlockStyleType fromValue(int value) {
        switch (value) {
            case 0:
                return HEADER_POSTER_BLOCK_STYLE_TYPE_UNSPECIFIED;
            case 1:
                return HEADER_POSTER_BLOCK_STYLE_TYPE_BIG_POSTER;
            default:
                return null;
        }
    }

    @Override
    public final int getValue() {
        return this.value;
    }
}
