/*
 * Maps the wire numbers 0 and 1 of a protobuf enum to two constants. It offers a Wire enum adapter
 * and a lookup from number to constant.
 */
package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum VideoBoardTagTextExtraDataKey implements WireEnum {
    VIDEO_BOARD_TAG_TEXT_EXTRA_DATA_KEY_UNSPECIFIED(0),
    VIDEO_BOARD_TAG_TEXT_EXTRA_DATA_KEY_USER_INFO(1);
    
    public static final ProtoAdapter<VideoBoardTagTextExtraDataKey> ADAPTER = ProtoAdapter.newEnumAdapter(VideoBoardTagTextExtraDataKey.class);
    private final int value;

    private VideoBoardTagTextExtraDataKey(int i) {
        this.value = i;
    }

    /**
     * Any number other than 0 or 1, such as 2 or -1, yields null rather than an exception.
     */
    public static VideoBoardTagTextExtraDataKey fromValue(int i) {
        if (i == 0) {
            return VIDEO_BOARD_TAG_TEXT_EXTRA_DATA_KEY_UNSPECIFIED;
        }
        if (i != 1) {
            return null;
        }
        return VIDEO_BOARD_TAG_TEXT_EXTRA_DATA_KEY_USER_INFO;
    }

    @Override // com.squareup.wire.WireEnum
    public int getValue() {
        return this.value;
    }
}
