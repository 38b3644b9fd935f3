/*
 * Two Wire enum constants numbered 0 and 1; getValue gives the encoded number and ADAPTER is the
 * codec built from this class.
 */
package com.tencent.protocol.request;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum StreamFlag implements WireEnum {
    TRPC_NO_STATE(0),
    TRPC_STREAM_FINISH(1);

    public static final ProtoAdapter<StreamFlag> ADAPTER = ProtoAdapter.newEnumAdapter(StreamFlag.class);
    private final int value;

    private StreamFlag(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }
}
