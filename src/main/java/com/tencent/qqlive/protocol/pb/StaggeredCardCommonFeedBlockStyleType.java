/*
 * Gives protobuf number 0 its single constant, and ADAPTER reads and writes the enum on the wire.
 */
package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum StaggeredCardCommonFeedBlockStyleType implements WireEnum {
    COMMON_FEED_BLOCK_STYLE_TYPE_DEFAULT(0);
    
    public static final ProtoAdapter<StaggeredCardCommonFeedBlockStyleType> ADAPTER = ProtoAdapter.newEnumAdapter(StaggeredCardCommonFeedBlockStyleType.class);
    private final int value;

    private StaggeredCardCommonFeedBlockStyleType(int value) {
        this.value = value;
    }

    /**
     * Any number other than 0 yields null instead of throwing, so callers must check the result.
     */
    public static StaggeredCardCommonFeedBlockStyleType fromValue(int value) {
        switch (value) {
            case 0:
                return COMMON_FEED_BLOCK_STYLE_TYPE_DEFAULT;
            default:
                return null;
        }
    }

    @Override
    public final int getValue() {
        return this.value;
    }
}
