/*
 * Maps protobuf numbers 0 and 1 to the two style constants, and ADAPTER reads and writes the enum
 * on the wire.
 */
package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum StaggeredCardDokiLiveBlockStyleType implements WireEnum {
    DOKI_LIVE_BLOCK_STYLE_TYPE_DEFAULT(0),
    DOKI_LIVE_BLOCK_STYLE_TYPE_AFTER_LIVE(1);
    
    public static final ProtoAdapter<StaggeredCardDokiLiveBlockStyleType> ADAPTER = ProtoAdapter.newEnumAdapter(StaggeredCardDokiLiveBlockStyleType.class);
    private final int value;

    private StaggeredCardDokiLiveBlockStyleType(int value) {
        this.value = value;
    }

    /**
     * The switch must list every constant. Numbers outside 0 and 1 return null rather than
     * throwing.
     */
    public static StaggeredCardDokiLiveBlockStyleType fromValue(int value) {
        switch (value) {
            case 0:
                return DOKI_LIVE_BLOCK_STYLE_TYPE_DEFAULT;
            case 1:
                return DOKI_LIVE_BLOCK_STYLE_TYPE_AFTER_LIVE;
            default:
                return null;
        }
    }

    @Override
    public final int getValue() {
        return this.value;
    }
}
