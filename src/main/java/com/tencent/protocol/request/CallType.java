/*
 * Lists five call kinds as Wire enum constants numbered 0 to 4; getValue returns the number used
 * for encoding, and ADAPTER is the codec built from this class.
 */
package com.tencent.protocol.request;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum CallType implements WireEnum {
    TRPC_UNARY_CALL(0),
    TRPC_ONEWAY_CALL(1),
    TRPC_CLIENT_STREAM_CALL(2),
    TRPC_SERVER_STREAM_CALL(3),
    TRPC_BIDI_STREAM_CALL(4);

    public static final ProtoAdapter<CallType> ADAPTER = ProtoAdapter.newEnumAdapter(CallType.class);
    private final int value;

    private CallType(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }
}
