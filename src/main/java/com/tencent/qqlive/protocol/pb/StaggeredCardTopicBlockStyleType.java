/*
 * Maps protobuf numbers 0 and 1 to the two topic style constants, and ADAPTER reads and writes the
 * enum on the wire.
 */
package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum StaggeredCardTopicBlockStyleType implements WireEnum {
    TOPIC_BLOCK_STYLE_TYPE_DEFAULT(0),
    TOPIC_BLOCK_STYLE_TYPE_RANK(1);
    
    public static final ProtoAdapter<StaggeredCardTopicBlockStyleType> ADAPTER = ProtoAdapter.newEnumAdapter(StaggeredCardTopicBlockStyleType.class);
    private final int value;

    private StaggeredCardTopicBlockStyleType(int value) {
        this.value = value;
    }

    /**
     * Numbers other than 0 or 1 return null, so a caller must check before using the result.
     */
    public static StaggeredCardTopicBlockStyleType fromValue(int value) {
        switch (value) {
            case 0:
                return TOPIC_BLOCK_STYLE_TYPE_DEFAULT;
            case 1:
                return TOPIC_BLOCK_STYLE_TYPE_RANK;
            default:
                return null;
        }
    }

    @Override
    public final int getValue() {
        return this.value;
    }
}
