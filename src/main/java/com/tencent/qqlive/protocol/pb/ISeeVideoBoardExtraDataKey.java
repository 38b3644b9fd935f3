/*
 * Protobuf enum of four constants numbered 0 to 3; ADAPTER reads and writes them by these numbers,
 * and fromValue maps a number back to its constant.
 */
package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum ISeeVideoBoardExtraDataKey implements WireEnum {
    ISEE_VIDEO_BOARD_EXTRA_DATA_KEY_UNSPECIFIED(0),
    ISEE_VIDEO_BOARD_EXTRA_DATA_KEY_PR_PULL(1),
    ISEE_VIDEO_BOARD_EXTRA_DATA_KEY_CAP_AD(2),
    ISEE_VIDEO_BOARD_EXTRA_DATA_KEY_HOT_RANK(3);
    
    /**
     * Built from this class, the adapter relies on getValue and fromValue to convert constants to
     * and from their numbers.
     */
    public static final ProtoAdapter<ISeeVideoBoardExtraDataKey> ADAPTER = ProtoAdapter.newEnumAdapter(ISeeVideoBoardExtraDataKey.class);
    private final int value;

    private ISeeVideoBoardExtraDataKey(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * Returns null for any number outside 0 to 3, so callers must handle a null result.
     */
    public static ISeeVideoBoardExtraDataKey fromValue(int value) {
        switch (value) {
            case 0:
                return ISEE_VIDEO_BOARD_EXTRA_DATA_KEY_UNSPECIFIED;
            case 1:
                return ISEE_VIDEO_BOARD_EXTRA_DATA_KEY_PR_PULL;
            case 2:
                return ISEE_VIDEO_BOARD_EXTRA_DATA_KEY_CAP_AD;
            case 3:
                return ISEE_VIDEO_BOARD_EXTRA_DATA_KEY_HOT_RANK;
            default:
                return null;
        }
    }
}
