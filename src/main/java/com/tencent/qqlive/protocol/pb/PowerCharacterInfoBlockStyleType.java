/*
 * Protobuf enum for a block style with two numbered constants; getValue gives the wire number and
 * fromValue maps it back, while the shared ADAPTER built from the class reads and writes these
 * numbers.
 */
package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum PowerCharacterInfoBlockStyleType implements WireEnum {
    POWER_CHARACTER_INFO_BLOCK_STYLE_TYPE_UNSPECIFIED(0),
    POWER_CHARACTER_INFO_BLOCK_STYLE_TYPE_DETAIL(1);
    
    public static final ProtoAdapter<PowerCharacterInfoBlockStyleType> ADAPTER;
    private final int value;

    static {
        ADAPTER = ProtoAdapter.newEnumAdapter(PowerCharacterInfoBlockStyleType.class);
    }

    private PowerCharacterInfoBlockStyleType(int i) {
        this.value = i;
    }

    @Override
    public int getValue() {
        return this.value;
    }

    /**
     * An unlisted number returns null rather than throwing; for example, fromValue(2) is null, so
     * callers must check the result.
     */
    public static PowerCharacterInfoBlockStyleType fromValue(int i) {
        switch (i) {
            case 0:
                return POWER_CHARACTER_INFO_BLOCK_STYLE_TYPE_UNSPECIFIED;
            case 1:
                return POWER_CHARACTER_INFO_BLOCK_STYLE_TYPE_DETAIL;
            default:
                return null;
        }
    }
}
