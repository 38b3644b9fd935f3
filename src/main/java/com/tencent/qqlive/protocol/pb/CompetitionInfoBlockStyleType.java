/*
 * Lists the style kinds, numbered 0 to 3, for a competition info block, with a converter from the
 * wire number back to a constant.
 */
package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum CompetitionInfoBlockStyleType implements WireEnum {
    COMPETITION_INFO_BLOCK_STYLE_TYPE_UNSPECIFIED(0),
    COMPETITION_INFO_BLOCK_STYLE_TYPE_WHY_ME(1),
    COMPETITION_INFO_BLOCK_STYLE_TYPE_SPORT(2),
    COMPETITION_INFO_BLOCK_STYLE_TYPE_SPORT_SCHEDULE(3);
    
    /**
     * Codec that reads and writes these constants as their numbers.
     */
    public static final ProtoAdapter<CompetitionInfoBlockStyleType> ADAPTER = ProtoAdapter.newEnumAdapter(CompetitionInfoBlockStyleType.class);
    private final int value;

    private CompetitionInfoBlockStyleType(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * Maps each of 0 to 3 to its constant and returns null for any other number, such as 4 or -1,
     * so callers must handle null.
     */
    public static CompetitionInfoBlockStyleType fromValue(int value) {
        if (value == 0) {
            return COMPETITION_INFO_BLOCK_STYLE_TYPE_UNSPECIFIED;
        }
        if (value == 1) {
            return COMPETITION_INFO_BLOCK_STYLE_TYPE_WHY_ME;
        }
        if (value == 2) {
            return COMPETITION_INFO_BLOCK_STYLE_TYPE_SPORT;
        }
        if (value != 3) {
            return null;
        }
        return COMPETITION_INFO_BLOCK_STYLE_TYPE_SPORT_SCHEDULE;
    }
}
