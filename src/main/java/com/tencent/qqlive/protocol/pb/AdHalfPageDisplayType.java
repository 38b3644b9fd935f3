/*
 * Lists the half-page ad display kinds as Wire protobuf enum constants. Each constant carries its
 * wire integer, and the class provides a generated adapter for encoding and a lookup from an
 * integer back to a constant.
 */
package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum AdHalfPageDisplayType implements WireEnum {
    AD_HALF_PAGE_DISPLAY_TYPE_UNKNOWN(0),
    AD_HALF_PAGE_DISPLAY_TYPE_DEFAULT(1),
    AD_HALF_PAGE_DISPLAY_TYPE_RED_RAIN(2);
    
    public static final ProtoAdapter<AdHalfPageDisplayType> ADAPTER = ProtoAdapter.newEnumAdapter(AdHalfPageDisplayType.class);
    private final int value;

    public static AdHalfPageDisplayType fromValue(int i) {
        switch (i) {
            case 0:
                return AD_HALF_PAGE_DISPLAY_TYPE_UNKNOWN;
            case 1:
                return AD_HALF_PAGE_DISPLAY_TYPE_DEFAULT;
            case 2:
                return AD_HALF_PAGE_DISPLAY_TYPE_RED_RAIN;
            default:
                // Numbers other than 0, 1 and 2 return null rather than throwing, so callers must
                // handle null.
                return null;
        }
    }

    private AdHalfPageDisplayType(int i) {
        this.value = i;
    }

    @Override // com.squareup.wire.WireEnum
    public int getValue() {
        return this.value;
    }
}
