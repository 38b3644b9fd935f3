/*
 * Enum of detail-module kinds carried in tag 2 of DetailModuleExtraInfo; each constant stores its
 * wire number, which getValue returns and the adapter built from this class uses.
 */
package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum DetailModuleType implements WireEnum {
    DETAIL_MODULE_TYPE_UNSPECIFIED(0),
    DETAIL_MODULE_TYPE_MULTI_TAB_FLOAT_PANEL(1),
    DETAIL_MODULE_TYPE_COMMENT_WRITE(2);
    
    public static final ProtoAdapter<DetailModuleType> ADAPTER;
    private final int value;

    static {
        ADAPTER = ProtoAdapter.newEnumAdapter(DetailModuleType.class);
    }

    private DetailModuleType(int i) {
        this.value = i;
    }

    /**
     * Maps a wire number back to a constant; any number outside 0 to 2 yields null, so callers
     * must handle a missing result.
     */
    public static DetailModuleType fromValue(int i) {
        switch (i) {
            case 0:
                return DETAIL_MODULE_TYPE_UNSPECIFIED;
            case 1:
                return DETAIL_MODULE_TYPE_MULTI_TAB_FLOAT_PANEL;
            case 2:
                return DETAIL_MODULE_TYPE_COMMENT_WRITE;
            default:
                return null;
        }
    }

    @Override
    public int getValue() {
        return this.value;
    }
}
