/*
 * Wire enum for a hot-word block's layout style, mapping each constant to its protobuf integer: 0
 * for unspecified and 1 for vertical.
 */
package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum HowToHotWordBlockStyleType implements WireEnum {
    HOWTO_HOT_WORD_BLOCK_STYLE_TYPE_UNSPECIFIED(0),
    HOWTO_HOT_WORD_BLOCK_STYLE_TYPE_VERTICAL(1);
    
    public static final ProtoAdapter<HowToHotWordBlockStyleType> ADAPTER;
    private final int value;

    static {
        ADAPTER = ProtoAdapter.newEnumAdapter(HowToHotWordBlockStyleType.class);
    }

    private HowToHotWordBlockStyleType(int value) {
        this.value = value;
    }

    /**
     * Reverse of getValue; numbers other than 0 and 1 give null rather than throwing, so callers
     * must handle a null result.
     */
    public static HowToHotWordBlockStyleType fromValue(int value) {
        switch (value) {
            case 0:
                return HOWTO_HOT_WORD_BLOCK_STYLE_TYPE_UNSPECIFIED;
            case 1:
                return HOWTO_HOT_WORD_BLOCK_STYLE_TYPE_VERTICAL;
            default:
                return null;
        }
    }

    @Override
    public final int getValue() {
        return this.value;
    }
}
