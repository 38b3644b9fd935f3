/*
 * Defines a single protobuf enum constant with number 0; fromValue and getValue convert between
 * number and constant, and ADAPTER reads and writes it as a varint.
 */
package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum MoreOperationTitleBlockStyleType implements WireEnum {
    MORE_OPERATION_TITLE_BLOCK_STYLE_TYPE_DEFAULT(0);
    
    public static final ProtoAdapter<MoreOperationTitleBlockStyleType> ADAPTER;
    private final int value;

    static {
        ADAPTER = ProtoAdapter.newEnumAdapter(MoreOperationTitleBlockStyleType.class);
    }

    private MoreOperationTitleBlockStyleType(int i) {
        this.value = i;
    }

    /**
     * Every number except 0 gives null, which the Wire enum adapter built on this class treats as
     * an unknown constant.
     */
    public static MoreOperationTitleBlockStyleType fromValue(int i) {
        switch (i) {
            case 0:
                return MORE_OPERATION_TITLE_BLOCK_STYLE_TYPE_DEFAULT;
            default:
                return null;
        }
    }

    @Override
    public int getValue() {
        return this.value;
    }
}
