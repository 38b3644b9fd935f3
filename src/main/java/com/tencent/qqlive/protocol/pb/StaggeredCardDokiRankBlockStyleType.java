/*
 * Maps protobuf numbers 0 and 1 to the two rank style constants, and ADAPTER reads and writes the
 * enum on the wire.
 */
package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum StaggeredCardDokiRankBlockStyleType implements WireEnum {
    DOKI_RANK_BLOCK_STYLE_TYPE_RANK_RESULT(0),
    DOKI_RANK_BLOCK_STYLE_TYPE_ON_RANK(1);
    
    public static final ProtoAdapter<StaggeredCardDokiRankBlockStyleType> ADAPTER = ProtoAdapter.newEnumAdapter(StaggeredCardDokiRankBlockStyleType.class);
    private final int value;

    private StaggeredCardDokiRankBlockStyleType(int value) {
        this.value = value;
    }

    /**
     * The switch must list every constant. Numbers outside 0 and 1 return null rather than
     * throwing.
     */
    public static StaggeredCardDokiRankBlockStyleType fromValue(int value) {
        switch (value) {
            case 0:
                return DOKI_RANK_BLOCK_STYLE_TYPE_RANK_RESULT;
            case 1:
                return DOKI_RANK_BLOCK_STYLE_TYPE_ON_RANK;
            default:
                return null;
        }
    }

    @Override
    public final int getValue() {
        return this.value;
    }
}
