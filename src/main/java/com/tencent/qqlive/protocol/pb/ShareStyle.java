/*
 * Maps the four wire integers of this share presentation style to enum constants, and back through
 * getValue and the enum adapter.
 */
package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum ShareStyle implements WireEnum {
    SHARE_STYLE_UNSPECIFIED(0),
    SHARE_STYLE_FULL_SCREEN(1),
    SHARE_STYLE_IMMUTABLE_DIALOG(2),
    SHARE_STYLE_MUTABLE_DIALOG(3);
    
    public static final ProtoAdapter<ShareStyle> ADAPTER = ProtoAdapter.newEnumAdapter(ShareStyle.class);
    private final int value;

    private ShareStyle(int i) {
        this.value = i;
    }

    /**
     * Checks 0 to 3 in order, each returning its matching constant. Any other input, such as 4 or
     * -1, returns null.
     */
    public static ShareStyle fromValue(int i) {
        if (i == 0) {
            return SHARE_STYLE_UNSPECIFIED;
        }
        if (i == 1) {
            return SHARE_STYLE_FULL_SCREEN;
        }
        if (i == 2) {
            return SHARE_STYLE_IMMUTABLE_DIALOG;
        }
        if (i != 3) {
            return null;
        }
        return SHARE_STYLE_MUTABLE_DIALOG;
    }

    @Override // com.squareup.wire.WireEnum
    public int getValue() {
        return this.value;
    }
}
