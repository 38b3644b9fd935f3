/*
 * Protobuf enum with a single constant, numbered 0. getValue gives that number for encoding, and
 * fromValue maps numbers back to the constant.
 */
package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum ChangeBarBlockStyleType implements WireEnum {
    CHANGE_BAR_BLOCK_STYLE_TYPE_DEFAULT(0);
    
    public static final ProtoAdapter<ChangeBarBlockStyleType> ADAPTER = ProtoAdapter.newEnumAdapter(ChangeBarBlockStyleType.class);
    private final int value;

    private ChangeBarBlockStyleType(int i) {
        this.value = i;
    }

    @Override // com.squareup.wire.WireEnum
    public int getValue() {
        return this.value;
    }

    public static ChangeBarBlockStyleType fromValue(int i) {
        // Every number except 0 yields null, so callers must handle a null result for values this
        // enum does not list.
        if (i != 0) {
            return null;
        }
        return CHANGE_BAR_BLOCK_STYLE_TYPE_DEFAULT;
    }
}
