/*
 * Maps the button style numbers 0 to 4 on the wire to constants and back. getValue gives the
 * number to encode. fromValue decodes a number and returns null for anything outside 0–4. ADAPTER
 * is the Wire codec for fields of this type.
 */
package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum ButtonBlockStyleType implements WireEnum {
    BUTTON_BLOCK_STYLE_TYPE_IMAGE_BUTTON_SMALL(0),
    BUTTON_BLOCK_STYLE_TYPE_SINGLE_TEXT(1),
    BUTTON_BLOCK_STYLE_TYPE_TEXT(2),
    BUTTON_BLOCK_STYLE_TYPE_LEFT_IMAGE_RIGHT_TEXT(3),
    BUTTON_BLOCK_STYLE_TYPE_MORE_BUTTON(4);

    public static final ProtoAdapter<ButtonBlockStyleType> ADAPTER = ProtoAdapter.newEnumAdapter(ButtonBlockStyleType.class);

    private final int value;

    ButtonBlockStyleType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }

    /**
     * Returns null for any number without a case, such as 5 or −1; callers must check for null.
     */
    public static ButtonBlockStyleType fromValue(int value) {
        switch (value) {
            case 0: return BUTTON_BLOCK_STYLE_TYPE_IMAGE_BUTTON_SMALL;
            case 1: return BUTTON_BLOCK_STYLE_TYPE_SINGLE_TEXT;
            case 2: return BUTTON_BLOCK_STYLE_TYPE_TEXT;
            case 3: return BUTTON_BLOCK_STYLE_TYPE_LEFT_IMAGE_RIGHT_TEXT;
            case 4: return BUTTON_BLOCK_STYLE_TYPE_MORE_BUTTON;
            default: return null;
        }
    }
}
