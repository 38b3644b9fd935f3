/*
 * Lists the schedule states of a competition by wire number and converts numbers back to
 * constants; CompetitionInfo reads and writes its status field through the ADAPTER here.
 */
package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum CompetitionStatus implements WireEnum {
    COMPETE_SCHEDULE_STATUS_UNSPECIFIED(0),
    COMPETE_SCHEDULE_STATUS_ON(1),
    COMPETE_SCHEDULE_STATUS_END(2),
    COMPETE_SCHEDULE_STATUS_BEFORE(3),
    COMPETE_SCHEDULE_STATUS_VS(100);
    
    public static final ProtoAdapter<CompetitionStatus> ADAPTER = ProtoAdapter.newEnumAdapter(CompetitionStatus.class);
    /**
     * Wire number fixed per constant and returned by getValue.
     */
    private final int value;

    private CompetitionStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * Numbers are not contiguous: 0 to 3 and 100 map to constants, while 4 through 99 and any
     * other number return null.
     */
    public static CompetitionStatus fromValue(int value) {
        if (value == 0) {
            return COMPETE_SCHEDULE_STATUS_UNSPECIFIED;
        }
        if (value == 1) {
            return COMPETE_SCHEDULE_STATUS_ON;
        }
        if (value == 2) {
            return COMPETE_SCHEDULE_STATUS_END;
        }
        if (value == 3) {
            return COMPETE_SCHEDULE_STATUS_BEFORE;
        }
        if (value != 100) {
            return null;
        }
        return COMPETE_SCHEDULE_STATUS_VS;
    }
}
