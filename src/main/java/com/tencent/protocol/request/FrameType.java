/*
 * Two frame kinds as Wire enum constants, numbered 0 and 1; getValue yields the number written on
 * the wire and ADAPTER is the class's codec.
 */
package com.tencent.protocol.request;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum FrameType implements WireEnum {
    TRPC_UNARY_FRAME(0),
    TRPC_STREAM_FRAME(1);

    public static final ProtoAdapter<FrameType> ADAPTER = ProtoAdapter.newEnumAdapter(FrameType.class);
    private final int value;

    private FrameType(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }
}
