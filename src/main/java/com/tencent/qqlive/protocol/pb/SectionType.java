/*
 * Defines the section type enum for Wire, whose constant SECTION_TYPE_SINGLE_BLOCK carries wire
 * value 0 and which SectionStyle reads and writes as its tag-1 field through ADAPTER.
 */
package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum SectionType implements WireEnum {
    SECTION_TYPE_SINGLE_BLOCK(0),
    SECTION_TYPE_BLOCK_LIST(1),
    SECTION_TYPE_JCE_CUSTOM(100001);


    private final int value;

    public static final ProtoAdapter<SectionType> ADAPTER = ProtoAdapter.newEnumAdapter(SectionType.class);

    SectionType(int value) {
        this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static SectionType fromValue(int value) {
        // Value 100001 is matched explicitly; anything else, such as 2, returns null.
        switch(value) {
        case 0: return SECTION_TYPE_SINGLE_BLOCK;
        case 1: return SECTION_TYPE_BLOCK_LIST;
        case 100001: return SECTION_TYPE_JCE_CUSTOM;
        default: return null;
        }
    }

    @Override
    public int getValue() {
        return value;
    }
}
