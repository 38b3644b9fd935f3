/*
 * Lists the protobuf enum numbers 0, 1 and 1001 as constants; fromValue maps a number to its
 * constant, getValue maps back, and ADAPTER reads and writes them as varints.
 */
package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum ModuleExtraInfoKey implements WireEnum {
    MODULE_EXTRA_KEY_UNSPECIFIED(0),
    MODULE_EXTRA_INFO_KEY_DETAIL_MODULE_INFO(1),
    MODULE_EXTRA_INFO_KEY_FLOAT_MODULE_INFO(1001);
    
    public static final ProtoAdapter<ModuleExtraInfoKey> ADAPTER;
    private final int value;

    static {
        ADAPTER = ProtoAdapter.newEnumAdapter(ModuleExtraInfoKey.class);
    }

    private ModuleExtraInfoKey(int i) {
        this.value = i;
    }

    /**
     * Any other number, including 2 through 1000, gives null, which the Wire enum adapter built on
     * this class treats as an unknown constant.
     */
    public static ModuleExtraInfoKey fromValue(int i) {
        switch (i) {
            case 0:
                return MODULE_EXTRA_KEY_UNSPECIFIED;
            case 1:
                return MODULE_EXTRA_INFO_KEY_DETAIL_MODULE_INFO;
            case 1001:
                return MODULE_EXTRA_INFO_KEY_FLOAT_MODULE_INFO;
            default:
                return null;
        }
    }

    @Override
    public int getValue() {
        return this.value;
    }
}
