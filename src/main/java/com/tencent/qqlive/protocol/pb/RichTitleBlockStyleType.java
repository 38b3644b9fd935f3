/*
 * A Wire enum that maps three block-style constants to the protobuf integers 0, 1 and 2. ADAPTER
 * encodes a constant through getValue, and fromValue turns a wire integer back into a constant.
 */
package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum RichTitleBlockStyleType implements WireEnum {
    Rich_TITLE_BLOCK_STYLE_TYPE_ALL(0),
    Rich_TITLE_BLOCK_STYLE_TYPE_NO_LEFT(1),
    Rich_TITLE_BLOCK_STYLE_TYPE_HOT_RECOMMEND(2);

    public static final ProtoAdapter<RichTitleBlockStyleType> ADAPTER = ProtoAdapter.newEnumAdapter(RichTitleBlockStyleType.class);

    private final int value;

    RichTitleBlockStyleType(int value) {
        this.value = value;
    }

    /**
     * Any number outside 0–2 returns null rather than throwing, so callers must handle null.
     */
    public static RichTitleBlockStyleType fromValue(int value) {
        switch (value) {
            case 0: return Rich_TITLE_BLOCK_STYLE_TYPE_ALL;
            case 1: return Rich_TITLE_BLOCK_STYLE_TYPE_NO_LEFT;
            case 2: return Rich_TITLE_BLOCK_STYLE_TYPE_HOT_RECOMMEND;
            default: return null;
        }
    }

    @Override
    public int getValue() {
        return value;
    }
}
