/*
 * Lists the block styles as a Wire enum, pairing each constant with the integer used for it on the
 * wire. ADAPTER converts between the constants and those numbers.
 */
package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum MatchScheduleInfoBlockStyleType implements WireEnum {
    MATCH_SCHEDULE_INFO_BLOCK_STYLE_TYPE_UNSPECIFIED(0),
    MATCH_SCHEDULE_INFO_BLOCK_STYLE_TYPE_VERTICAL(1);

    public static final ProtoAdapter<MatchScheduleInfoBlockStyleType> ADAPTER = ProtoAdapter.newEnumAdapter(MatchScheduleInfoBlockStyleType.class);
    private final int value;

    MatchScheduleInfoBlockStyleType(int value) {
        this.value = value;
    }

    /**
     * Any number other than 0 or 1 gives null, not an exception, so callers have to handle a
     * missing constant themselves.
     */
    public static MatchScheduleInfoBlockStyleType fromValue(int value) {
        switch (value) {
            case 0:
                return MATCH_SCHEDULE_INFO_BLOCK_STYLE_TYPE_UNSPECIFIED;
            case 1:
                return MATCH_SCHEDULE_INFO_BLOCK_STYLE_TYPE_VERTICAL;
            default:
                return null;
        }
    }

    @Override
    public int getValue() {
        return value;
    }
}
