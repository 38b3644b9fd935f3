/*
 * Numbers four tag display shapes from 0 to 3 for the wire, and fromValue maps each number back to
 * its constant for the enum adapter.
 */
package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum TagUIType implements WireEnum {
    TAG_UI_TYPE_SQUARE(0),
    TAG_UI_TYPE_DOKI(1),
    TAG_UI_TYPE_CIRCULAR_SQUARE(2),
    TAG_UI_TYPE_CIRCULAR(3);
    
    public static final ProtoAdapter<TagUIType> ADAPTER = ProtoAdapter.newEnumAdapter(TagUIType.class);
    private final int value;

    private TagUIType(int value) {
        this.value = value;
    }

    /**
     * Returns null for any number outside 0 to 3, which the adapter reports as an unknown enum
     * constant.
     */
    public static TagUIType fromValue(int value) {
        switch (value) {
            case 0:
                return TAG_UI_TYPE_SQUARE;
            case 1:
                return TAG_UI_TYPE_DOKI;
            case 2:
                return TAG_UI_TYPE_CIRCULAR_SQUARE;
            case 3:
                return TAG_UI_TYPE_CIRCULAR;
            default:
                return null;
        }
    }

    public int getValue() {
        return this.value;
    }
}
