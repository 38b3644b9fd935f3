/*
 * Maps the four follow states to their protobuf numbers 0 to 3 and back, and ADAPTER reads and
 * writes the enum on the wire.
 */
package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum FollowStatus implements WireEnum {
    FOLLOW_STATUS_UNSPECIFIED(0),

    FOLLOW_STATUS_UN_FOLLOW(1),

    FOLLOW_STATUS_FOLLOWED(2),

    FOLLOW_STATUS_FOLLOW_EACH(3);

    public static final ProtoAdapter<FollowStatus> ADAPTER = ProtoAdapter.newEnumAdapter(FollowStatus.class);

    private final int value;

    FollowStatus(int value) {
        this.value = value;
    }

    /**
     * Reverse of getValue; any number other than 0, 1, 2 or 3 returns null rather than throwing.
     */
    public static FollowStatus fromValue(int value) {
        switch (value) {
            case 0:
                return FOLLOW_STATUS_UNSPECIFIED;
            case 1:
                return FOLLOW_STATUS_UN_FOLLOW;
            case 2:
                return FOLLOW_STATUS_FOLLOWED;
            case 3:
                return FOLLOW_STATUS_FOLLOW_EACH;
            default:
                return null;
        }
    }

    @Override
    public int getValue() {
        return value;
    }
}
