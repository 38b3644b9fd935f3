/*
 * Defines a protobuf enum of dislike states for the Wire library, pairing each constant with its
 * wire integer and providing an adapter that encodes and decodes it.
 */
package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum DislikeStatus implements WireEnum {
    DISLIKE_STATUS_UNSPECIFIED(0),
    DISLIKE_STATUS_DISLIKE(1),
    DISLIKE_STATUS_UN_DISLIKE(2);
    
    /**
     * Wire's enum adapter converts between constants and integers through getValue and fromValue.
     */
    public static final ProtoAdapter<DislikeStatus> ADAPTER = ProtoAdapter.newEnumAdapter(DislikeStatus.class);
    private final int value;

    private DislikeStatus(int i) {
        this.value = i;
    }

    @Override // com.squareup.wire.WireEnum
    public int getValue() {
        return this.value;
    }

    public static DislikeStatus fromValue(int i) {
        if (i == 0) {
            return DISLIKE_STATUS_UNSPECIFIED;
        }
        if (i == 1) {
            return DISLIKE_STATUS_DISLIKE;
        }
        // Integers outside 0 to 2 have no constant, so fromValue(3) returns null.
        if (i != 2) {
            return null;
        }
        return DISLIKE_STATUS_UN_DISLIKE;
    }
}
