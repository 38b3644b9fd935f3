/*
 * Defines the extra-data key enumeration, with 0 as the unspecified key and 1 as the other defined
 * key, and turns a wire number back into a constant.
 */
package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * 后面板ExtraData key枚举
 */
public enum InsVideoBoardExtraDataKey implements WireEnum {

    INS_VIDEO_BOARD_EXTRA_DATA_KEY_UNSPECIFIED(0),

    INS_VIDEO_BOARD_EXTRA_DATA_KEY_PR(1);

    public static final ProtoAdapter<InsVideoBoardExtraDataKey> ADAPTER = ProtoAdapter.newEnumAdapter(InsVideoBoardExtraDataKey.class);

    private final int value;

    private InsVideoBoardExtraDataKey(int value) {
        this.value = value;
    }

    /**
     * Any number other than 0 or 1 yields null rather than an exception, so callers must check the
     * result for null.
     */
    public static InsVideoBoardExtraDataKey fromValue(int value) {
        switch(value) {
            case 0: return INS_VIDEO_BOARD_EXTRA_DATA_KEY_UNSPECIFIED;
            case 1: return INS_VIDEO_BOARD_EXTRA_DATA_KEY_PR;
            default: return null;
        }
    }

    @Override
    public int getValue() {
        return this.value;
    }
}
