/*
 * Gives protobuf number 0 its single constant, and ADAPTER reads and writes the enum on the wire.
 */
package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum StaggeredCardDokiGroupBlockStyleType implements WireEnum {
    DOKI_GROUP_BLOCK_STYLE_TYPE_DEFAULT(0);
    
    public static final ProtoAdapter<StaggeredCardDokiGroupBlockStyleType> ADAPTER = ProtoAdapter.newEnumAdapter(StaggeredCardDokiGroupBlockStyleType.class);
    private final int value;

    private StaggeredCardDokiGroupBlockStyleType(int value) {
        this.value = value;
    }

    /**
     * Only 0 is known, and every other number returns null, so callers must handle a null result.
     */
    public static StaggeredCardDokiGroupBlockStyleType fromValue(int value) {
        switch (value) {
            case 0:
                return DOKI_GROUP_BLOCK_STYLE_TYPE_DEFAULT;
            default:
                return null;
        }
    }

    @Override
    public final int getValue() {
        return this.value;
    }
}
