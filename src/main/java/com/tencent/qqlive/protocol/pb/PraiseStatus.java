/*
 * Lists the three praise states with their protobuf numbers 0, 1 and 2, and gives Wire an enum
 * adapter for them.
 */
package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum PraiseStatus implements WireEnum {
    PRAISE_STATUS_UNSPECIFIED(0),
    PRAISE_STATUS_PRAISED(1),
    PRAISE_STATUS_UN_PRAISED(2);
    
    public static final ProtoAdapter<PraiseStatus> ADAPTER;
    private final int value;

    static {
        ADAPTER = ProtoAdapter.newEnumAdapter(PraiseStatus.class);
    }

    private PraiseStatus(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return this.value;
    }

    /**
     * Maps a wire number back to its constant; any number other than 0, 1 or 2 gives null, which
     * callers must handle.
     */
    public static PraiseStatus fromValue(int value) {
        switch (value) {
            case 0:
                return PRAISE_STATUS_UNSPECIFIED;
            case 1:
                return PRAISE_STATUS_PRAISED;
            case 2:
                return PRAISE_STATUS_UN_PRAISED;
            default:
                return null;
        }
    }
}
