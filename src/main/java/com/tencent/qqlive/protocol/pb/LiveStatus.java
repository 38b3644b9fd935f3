/*
 * Wire enum of live broadcast phases; each constant holds its wire number, ADAPTER encodes it
 * through getValue, and fromValue turns numbers back into constants.
 */
package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum LiveStatus implements WireEnum {
    LIVE_STATUS_UNSPECIFIED(0),
    LIVE_STATUS_BEFORE(1),
    LIVE_STATUS_ON(2),
    LIVE_STATUS_END(3);
    
    public static final ProtoAdapter<LiveStatus> ADAPTER;
    private final int value;

    static {
        ADAPTER = ProtoAdapter.newEnumAdapter(LiveStatus.class);
    }

    private LiveStatus(int i) {
        this.value = i;
    }

    /**
     * Example: 2 returns LIVE_STATUS_ON; any number outside 0 to 3 returns null rather than a
     * constant, so callers must handle null.
     */
    public static LiveStatus fromValue(int i) {
        switch (i) {
            case 0:
                return LIVE_STATUS_UNSPECIFIED;
            case 1:
                return LIVE_STATUS_BEFORE;
            case 2:
                return LIVE_STATUS_ON;
            case 3:
                return LIVE_STATUS_END;
            default:
                return null;
        }
    }

    @Override
    public int getValue() {
        return this.value;
    }
}
