/*
 * Maps the wire numbers 0, 1 and 2 of a refresh-type field to enum constants, which the Wire
 * library reads and writes through ADAPTER.
 */
package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum PullRefreshType implements WireEnum {
    PULL_REFRESH_TYPE_UNKNOWN(0),
    PULL_REFRESH_TYPE_IMAGE(1),
    PULL_REFRESH_TYPE_LOTTIE(2);
    
    public static final ProtoAdapter<PullRefreshType> ADAPTER;
    private final int value;

    static {
        ADAPTER = ProtoAdapter.newEnumAdapter(PullRefreshType.class);
    }

    private PullRefreshType(int i) {
        this.value = i;
    }

    /**
     * Any number other than 0, 1 or 2 returns null, so callers must handle null.
     */
    public static PullRefreshType fromValue(int i) {
        if (i == 0) {
            return PULL_REFRESH_TYPE_UNKNOWN;
        } else if (i == 1) {
            return PULL_REFRESH_TYPE_IMAGE;
        } else if (i != 2) {
            return null;
        } else {
            return PULL_REFRESH_TYPE_LOTTIE;
        }
    }

    public int getValue() {
        return this.value;
    }
}
