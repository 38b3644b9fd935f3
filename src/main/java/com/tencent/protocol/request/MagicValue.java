/*
 * Two Wire enum constants, one numbered 0 and one with a fixed non-zero number; getValue returns
 * the encoded number and ADAPTER is the class's codec.
 */
package com.tencent.protocol.request;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum MagicValue implements WireEnum {
    TRPC_DEFAULT_NONE(0),
    TRPC_MAGIC_VALUE(2352);

    public static final ProtoAdapter<MagicValue> ADAPTER = ProtoAdapter.newEnumAdapter(MagicValue.class);
    private final int value;

    private MagicValue(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }
}
