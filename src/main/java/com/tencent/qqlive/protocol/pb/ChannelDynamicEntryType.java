/*
 * Lists the three known entry kinds with their wire numbers. ADAPTER reads and writes them as
 * protobuf enum values. fromValue maps a number back to its constant and returns null for any
 * other number, such as 3 or -1.
 */
package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum ChannelDynamicEntryType implements WireEnum {
    CHANNEL_DYNAMIC_ENTRY_TYPE_UNSPECIFIED(0),
    CHANNEL_DYNAMIC_ENTRY_TYPE_MINI_VIDEO(1),
    CHANNEL_DYNAMIC_ENTRY_TYPE_FOLLOW(2);
    
    public static final ProtoAdapter<ChannelDynamicEntryType> ADAPTER = ProtoAdapter.newEnumAdapter(ChannelDynamicEntryType.class);
    /**
     * The wire number written for this constant, read back through getValue.
     */
    private final int value;

    private ChannelDynamicEntryType(int i) {
        this.value = i;
    }

    public static ChannelDynamicEntryType fromValue(int i) {
        if (i == 0) {
            return CHANNEL_DYNAMIC_ENTRY_TYPE_UNSPECIFIED;
        }
        if (i == 1) {
            return CHANNEL_DYNAMIC_ENTRY_TYPE_MINI_VIDEO;
        }
        if (i != 2) {
            return null;
        }
        return CHANNEL_DYNAMIC_ENTRY_TYPE_FOLLOW;
    }

    public int getValue() {
        return this.value;
    }
}
