/*
 * Lists the three protobuf style values for a pull-bar block, each bound to its wire number, with
 * an adapter that reads and writes them as numbers.
 */
package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum PullBarBlockStyleType implements WireEnum {
    PULL_BAR_BLOCK_STYLE_TYPE_UNSPECIFIED(0),
    PULL_BAR_BLOCK_STYLE_TYPE_SINGLE_PIC(1),
    PULL_BAR_BLOCK_STYLE_TYPE_VOTING_SINGLE_PIC(2);

    public static final ProtoAdapter<PullBarBlockStyleType> ADAPTER = ProtoAdapter.newEnumAdapter(PullBarBlockStyleType.class);
    private final int value;

    private PullBarBlockStyleType(int value) {
        this.value = value;
    }

    /**
     * Looks up a constant by wire number. Only 0, 1 and 2 map to constants; every other number
     * returns null, which callers must handle.
     */
    public static PullBarBlockStyleType fromValue(int value) {
        switch (value) {
            case 0:
                return PULL_BAR_BLOCK_STYLE_TYPE_UNSPECIFIED;
            case 1:
                return PULL_BAR_BLOCK_STYLE_TYPE_SINGLE_PIC;
            case 2:
                return PULL_BAR_BLOCK_STYLE_TYPE_VOTING_SINGLE_PIC;
            default:
                return null;
        }
    }

    public int getValue() {
        return this.value;
    }
}
