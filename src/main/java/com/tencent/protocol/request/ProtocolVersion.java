/*
 * A single Wire enum constant numbered 0; getValue returns that number for encoding, and ADAPTER
 * is the codec built from this class.
 */
package com.tencent.protocol.request;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum ProtocolVersion implements WireEnum {
    TRPC_PROTO_V1(0);

    public static final ProtoAdapter<ProtocolVersion> ADAPTER = ProtoAdapter.newEnumAdapter(ProtocolVersion.class);
    private final int value;

    private ProtocolVersion(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }
}
