/*
 * Maps the three wire integers of this share icon type to enum constants, and back through
 * getValue and the enum adapter.
 */
package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum ShareIconType implements WireEnum {
    SHARE_ICON_TYPE_UNSPECIFIED(0),
    SHARE_ICON_TYPE_DEFAULT(1),
    SHARE_ICON_TYPE_WX_CIRCLE(2);
    
    public static final ProtoAdapter<ShareIconType> ADAPTER = ProtoAdapter.newEnumAdapter(ShareIconType.class);
    private final int value;

    private ShareIconType(int i) {
        this.value = i;
    }

    /**
     * Values 0 to 2 map to constants. Any other integer returns null rather than throwing.
     */
    public static ShareIconType fromValue(int i) {
        if (i == 0) {
            return SHARE_ICON_TYPE_UNSPECIFIED;
        }
        if (i == 1) {
            return SHARE_ICON_TYPE_DEFAULT;
        }
        if (i != 2) {
            return null;
        }
        return SHARE_ICON_TYPE_WX_CIRCLE;
    }

    @Override // com.squareup.wire.WireEnum
    public int getValue() {
        return this.value;
    }
}
