/*
 * Enumerates four event types, each bound to a fixed wire number from 0 to 3 that getValue
 * returns. The ADAPTER created in the static block converts between these constants and their
 * numbers, as PullRefreshConfigInfo does for tag 6.
 */
package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum PullRefreshEventType implements WireEnum {
    PULL_REFRESH_EVENT_TYPE_UNKNOWN(0),
    PULL_REFRESH_EVENT_TYPE_COMMON(1),
    PULL_REFRESH_EVENT_TYPE_KEEP(2),
    PULL_REFRESH_EVENT_TYPE_H5(3);
    
    public static final ProtoAdapter<PullRefreshEventType> ADAPTER;
    private final int value;

    static {
        ADAPTER = ProtoAdapter.newEnumAdapter(PullRefreshEventType.class);
    }

    private PullRefreshEventType(int value) {
        this.value = value;
    }

    /**
     * For any number outside 0 to 3 this returns null rather than throwing, so callers must check
     * the result.
     */
    public static PullRefreshEventType fromValue(int value) {
        switch (value) {
            case 0:
                return PULL_REFRESH_EVENT_TYPE_UNKNOWN;
            case 1:
                return PULL_REFRESH_EVENT_TYPE_COMMON;
            case 2:
                return PULL_REFRESH_EVENT_TYPE_KEEP;
            case 3:
                return PULL_REFRESH_EVENT_TYPE_H5;
            default:
                return null;
        }
    }

    public int getValue() {
        return this.value;
    }
}
