/*
 * Defines four protobuf enum constants with the wire numbers 0 to 3, together with a Wire adapter
 * built from this class.
 */
package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum DokiFeedCardBlockStyleType implements WireEnum {
    DOKI_FEED_CARD_BLOCK_STYLE_TYPE_TXT(0),
    DOKI_FEED_CARD_BLOCK_STYLE_TYPE_IMAGE(1),
    DOKI_FEED_CARD_BLOCK_STYLE_TYPE_VIDEO(2),
    DOKI_FEED_CARD_BLOCK_STYLE_TYPE_VOICE(3);
    
    public static final ProtoAdapter<DokiFeedCardBlockStyleType> ADAPTER = ProtoAdapter.newEnumAdapter(DokiFeedCardBlockStyleType.class);
    private final int value;

    private DokiFeedCardBlockStyleType(int i) {
        this.value = i;
    }

    @Override
    public int getValue() {
        return this.value;
    }

    /**
     * Any number outside 0 to 3 returns null, so callers must check the result before use. For
     * example, fromValue(2) gives DOKI_FEED_CARD_BLOCK_STYLE_TYPE_VIDEO.
     */
    public static DokiFeedCardBlockStyleType fromValue(int i) {
        switch (i) {
            case 0:
                return DOKI_FEED_CARD_BLOCK_STYLE_TYPE_TXT;
            case 1:
                return DOKI_FEED_CARD_BLOCK_STYLE_TYPE_IMAGE;
            case 2:
                return DOKI_FEED_CARD_BLOCK_STYLE_TYPE_VIDEO;
            case 3:
                return DOKI_FEED_CARD_BLOCK_STYLE_TYPE_VOICE;
            default:
                return null;
        }
    }
}
