/*
 * Defines the two known query type numbers, 0 and 1, and a Wire enum adapter that maps wire
 * integers to these constants.
 */
package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum AiInteractQueryType implements WireEnum {
    AI_INTERACT_QUERY_TYPE_UNKNOWN(0),
    AI_INTERACT_QUERY_TYPE_STAR(1);
    
    public static final ProtoAdapter<AiInteractQueryType> ADAPTER = ProtoAdapter.newEnumAdapter(AiInteractQueryType.class);
    private final int value;

    private AiInteractQueryType(int i) {
        this.value = i;
    }

    @Override // com.squareup.wire.WireEnum
    public int getValue() {
        return this.value;
    }

    /**
     * Any number other than 0 or 1 returns null. Wire's enum adapter turns that into an
     * EnumConstantNotFoundException.
     */
    public static AiInteractQueryType fromValue(int i) {
        if (i == 0) {
            return AI_INTERACT_QUERY_TYPE_UNKNOWN;
        }
        if (i != 1) {
            return null;
        }
        return AI_INTERACT_QUERY_TYPE_STAR;
    }
}
