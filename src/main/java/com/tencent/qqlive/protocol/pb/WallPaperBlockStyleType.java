/*
 * Protobuf enum of two wall paper block styles numbered 0 and 1, with a Wire adapter that encodes
 * each constant by its number.
 */
package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum WallPaperBlockStyleType implements WireEnum {
    WALL_PAPER_BLOCK_STYLE_TYPE_UNSPECIFIED(0),
    WALL_PAPER_BLOCK_STYLE_TYPE_SINGLE_WALL_PAPER(1);
    
    public static final ProtoAdapter<WallPaperBlockStyleType> ADAPTER = ProtoAdapter.newEnumAdapter(WallPaperBlockStyleType.class);
    private final int value;

    private WallPaperBlockStyleType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return this.value;
    }

    /**
     * Maps a wire number back to a constant. Any number other than 0 or 1, such as 2 or -1, yields
     * null.
     */
    public static WallPaperBlockStyleType fromValue(int value) {
        if (value == 0) {
            return WALL_PAPER_BLOCK_STYLE_TYPE_UNSPECIFIED;
        }
        if (value != 1) {
            return null;
        }
        return WALL_PAPER_BLOCK_STYLE_TYPE_SINGLE_WALL_PAPER;
    }
}
