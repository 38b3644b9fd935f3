/*
 * Protobuf enum with two constants numbered 0 and 1, which ADAPTER writes and reads by number.
 */
package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum ISeeVideoItemBlockStyleType implements WireEnum {
    ISEE_VIDEO_ITEM_BLOCK_STYLE_TYPE_DEFAULT(0),
    ISEE_VIDEO_ITEM_BLOCK_STYLE_TYPE_ONLY_VIDEO(1);
    
    public static final ProtoAdapter<ISeeVideoItemBlockStyleType> ADAPTER = ProtoAdapter.newEnumAdapter(ISeeVideoItemBlockStyleType.class);
    private final int value;

    private ISeeVideoItemBlockStyleType(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * Maps 0 and 1 to their constants and returns null for any other number, so callers must check
     * for null.
     */
    public static ISeeVideoItemBlockStyleType fromValue(int value) {
        switch (value) {
            case 0:
                return ISEE_VIDEO_ITEM_BLOCK_STYLE_TYPE_DEFAULT;
            case 1:
                return ISEE_VIDEO_ITEM_BLOCK_STYLE_TYPE_ONLY_VIDEO;
            default:
                return null;
        }
    }
}
