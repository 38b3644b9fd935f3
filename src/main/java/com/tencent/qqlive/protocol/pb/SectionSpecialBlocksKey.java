/*
 * Defines the four special-block keys of a section as Wire enum constants numbered 0 to 3, with
 * ADAPTER converting between constants and those numbers through getValue and fromValue.
 */
package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum SectionSpecialBlocksKey implements WireEnum {
    SECTION_SPECIAL_BLOCKS_KEY_UNSPECIFIED(0),
    SECTION_SPECIAL_BLOCKS_KEY_RIGHT(1),
    SECTION_SPECIAL_BLOCKS_KEY_ABOVE(2),
    SECTION_SPECIAL_BLOCKS_KEY_ATTENT(3);



    private final int value;

    public static final ProtoAdapter<SectionSpecialBlocksKey> ADAPTER = ProtoAdapter.newEnumAdapter(SectionSpecialBlocksKey.class);

    SectionSpecialBlocksKey(int value) {
        this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static SectionSpecialBlocksKey fromValue(int value) {
        // Any number outside 0 to 3, negatives included, returns null instead of throwing, so
        // callers must handle an unrecognized key.
        switch(value) {
        case 0: return SECTION_SPECIAL_BLOCKS_KEY_UNSPECIFIED;
        case 1: return SECTION_SPECIAL_BLOCKS_KEY_RIGHT;
        case 2: return SECTION_SPECIAL_BLOCKS_KEY_ABOVE;
        case 3: return SECTION_SPECIAL_BLOCKS_KEY_ATTENT;
        default: return null;
        }
    }

    @Override
    public int getValue() {
        return value;
    }
}
