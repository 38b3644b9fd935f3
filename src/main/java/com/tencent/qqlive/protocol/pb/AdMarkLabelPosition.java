/*
 * Maps the four corners where a label can sit, plus an unknown value 0, to protobuf enum numbers
 * that ADAPTER reads and writes.
 */
package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum AdMarkLabelPosition implements WireEnum {
    AD_MARK_LABEL_POSITION_UNKNOWN(0),
    AD_MARK_LABEL_POSITION_LEFT_TOP(1),
    AD_MARK_LABEL_POSITION_RIGHT_TOP(2),
    AD_MARK_LABEL_POSITION_LEFT_BOTTOM(3),
    AD_MARK_LABEL_POSITION_RIGHT_BOTTOM(4);

    public static final ProtoAdapter<AdMarkLabelPosition> ADAPTER = ProtoAdapter.newEnumAdapter(AdMarkLabelPosition.class);
    private final int value;

    private AdMarkLabelPosition(int value) {
        this.value = value;
    }

    /**
     * Turns a wire number back into a constant; anything outside 0 to 4, such as 5, returns null,
     * so callers must handle a missing constant.
     */
    public static AdMarkLabelPosition fromValue(int value) {
        switch (value) {
            case 0:
                return AD_MARK_LABEL_POSITION_UNKNOWN;
            case 1:
                return AD_MARK_LABEL_POSITION_LEFT_TOP;
            case 2:
                return AD_MARK_LABEL_POSITION_RIGHT_TOP;
            case 3:
                return AD_MARK_LABEL_POSITION_LEFT_BOTTOM;
            case 4:
                return AD_MARK_LABEL_POSITION_RIGHT_BOTTOM;
            default:
                return null;
        }
    }

    /**
     * The number written to the wire for this corner.
     */
    @Override
    public int getValue() {
        return this.value;
    }
}
