/*
 * Wire enum whose only constant is the unspecified value 0; fromValue turns a wire number into a
 * constant and returns null for any number except 0.
 */
package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum DetailSectionUpdateExtraInfoKey implements WireEnum {
    DETAIL_SECTION_EXTRA_KEY_UNSPECIFIED(0);

    public static final ProtoAdapter<DetailSectionUpdateExtraInfoKey> ADAPTER = ProtoAdapter.newEnumAdapter(DetailSectionUpdateExtraInfoKey.class);

    private final int value;

    DetailSectionUpdateExtraInfoKey(int value) {
        this.value = value;
    }
    public static DetailSectionUpdateExtraInfoKey fromValue(int value) {
        switch (value) {
            case 0: return DETAIL_SECTION_EXTRA_KEY_UNSPECIFIED;
            // A null result tells Wire's enum adapter that the number is unknown to this enum.
            default: return null;
        }
    }

    @Override
    public int getValue() {
        return value;
    }
}
