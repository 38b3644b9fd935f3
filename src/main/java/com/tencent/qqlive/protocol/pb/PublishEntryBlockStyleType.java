/*
 * Lists the two protobuf style values for a publish-entry block, each bound to its wire number,
 * with an adapter that reads and writes them as numbers.
 */
package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum PublishEntryBlockStyleType implements WireEnum {
    PUBLISH_ENTRY_BLOCK_STYLE_TYPE_UNSPECIFIED(0),
    PUBLISH_ENTRY_BLOCK_STYLE_TYPE_DOKI_VIDEO(1);

    public static final ProtoAdapter<PublishEntryBlockStyleType> ADAPTER = ProtoAdapter.newEnumAdapter(PublishEntryBlockStyleType.class);
    private final int value;

    private PublishEntryBlockStyleType(int value) {
        this.value = value;
    }

    /**
     * Maps a wire number back to its constant. Any number other than 0 or 1 returns null, which
     * callers must handle.
     */
    public static PublishEntryBlockStyleType fromValue(int value) {
        switch (value) {
            case 0:
                return PUBLISH_ENTRY_BLOCK_STYLE_TYPE_UNSPECIFIED;
            case 1:
                return PUBLISH_ENTRY_BLOCK_STYLE_TYPE_DOKI_VIDEO;
            default:
                return null;
        }
    }

    public int getValue() {
        return this.value;
    }
}
