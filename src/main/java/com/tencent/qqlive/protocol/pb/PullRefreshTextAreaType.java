/*
 * Enumerates three text area types bound to wire numbers 0, 1 and 2, which getValue returns. The
 * ADAPTER built in the static block converts these constants to their numbers and back for message
 * fields of this type.
 */
package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum PullRefreshTextAreaType implements WireEnum {
    PULL_REFRESH_TEXT_AREA_TYPE_UNKNOWN(0),
    PULL_REFRESH_TEXT_AREA_TYPE_DOWN(1),
    PULL_REFRESH_TEXT_AREA_TYPE_UP(2);
    
    public static final ProtoAdapter<PullRefreshTextAreaType> ADAPTER;
    private final int value;

    static {
        ADAPTER = ProtoAdapter.newEnumAdapter(PullRefreshTextAreaType.class);
    }

    private PullRefreshTextAreaType(int value) {
        this.value = value;
    }

    /**
     * Any number other than 0, 1 or 2 gives null instead of an exception, so callers must test for
     * null before use.
     */
    public static PullRefreshTextAreaType fromValue(int value) {
        switch (value) {
            case 0:
                return PULL_REFRESH_TEXT_AREA_TYPE_UNKNOWN;
            case 1:
                return PULL_REFRESH_TEXT_AREA_TYPE_DOWN;
            case 2:
                return PULL_REFRESH_TEXT_AREA_TYPE_UP;
            default:
                return null;
        }
    }

    public int getValue() {
        return this.value;
    }
}
