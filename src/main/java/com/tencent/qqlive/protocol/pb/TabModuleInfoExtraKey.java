/*
 * Maps the wire numbers 0, 1 and 2 to enum constants and back, and ADAPTER handles protobuf
 * encoding of this enum.
 */
package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum TabModuleInfoExtraKey implements WireEnum {
    TAB_MODULE_INFO_EXTRA_KEY_UNSPECIFIED(0),
    TAB_MODULE_INFO_EXTRA_KEY_LIVE(1),
    TAB_MODULE_INFO_EXTRA_KEY_REPORT(2);
    
    public static final ProtoAdapter<TabModuleInfoExtraKey> ADAPTER = ProtoAdapter.newEnumAdapter(TabModuleInfoExtraKey.class);
    private final int value;

    private TabModuleInfoExtraKey(int value) {
        this.value = value;
    }

    /**
     * Any number other than 0, 1 or 2 returns null, for example fromValue(3).
     */
    public static TabModuleInfoExtraKey fromValue(int value) {
        switch (value) {
            case 0:
                return TAB_MODULE_INFO_EXTRA_KEY_UNSPECIFIED;
            case 1:
                return TAB_MODULE_INFO_EXTRA_KEY_LIVE;
            case 2:
                return TAB_MODULE_INFO_EXTRA_KEY_REPORT;
            default:
                return null;
        }
    }

    @Override
    public int getValue() {
        return this.value;
    }
}
