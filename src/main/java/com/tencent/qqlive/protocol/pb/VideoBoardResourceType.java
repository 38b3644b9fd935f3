/*
 * Maps the wire numbers 0, 1 and 2 of a protobuf enum to three constants. It offers a Wire enum
 * adapter for encoding and decoding, and a lookup from number to constant.
 */
package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum VideoBoardResourceType implements WireEnum {
    VIDEO_BOARD_RESOURCE_UNKNOWN(0),
    VIDEO_BOARD_RESOURCE_INS_BANNER(1),
    VIDEO_BOARD_RESOURCE_END_MASK_LIST(2);
    
    public static final ProtoAdapter<VideoBoardResourceType> ADAPTER = ProtoAdapter.newEnumAdapter(VideoBoardResourceType.class);
    private final int value;

    private VideoBoardResourceType(int i) {
        this.value = i;
    }

    /**
     * Any number other than 0, 1 or 2, such as 3 or -1, returns null instead of throwing, so
     * callers must check the result.
     */
    public static VideoBoardResourceType fromValue(int i) {
        if (i == 0) {
            return VIDEO_BOARD_RESOURCE_UNKNOWN;
        }
        if (i == 1) {
            return VIDEO_BOARD_RESOURCE_INS_BANNER;
        }
        if (i != 2) {
            return null;
        }
        return VIDEO_BOARD_RESOURCE_END_MASK_LIST;
    }

    @Override // com.squareup.wire.WireEnum
    public int getValue() {
        return this.value;
    }
}
