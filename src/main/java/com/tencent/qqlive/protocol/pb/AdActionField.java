package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum AdActionField implements WireEnum {
    AD_ACTION_FIELD_UNKNOWN(0),
    AD_ACTION_FIELD_POSTER(1),
    AD_ACTION_FIELD_ACTION_BTN(2),
    AD_ACTION_FIELD_ACTION_HEADER(3);

    public static final ProtoAdapter<AdActionField> ADAPTER = ProtoAdapter.newEnumAdapter(AdActionField.class);

    private final int value;

    AdActionField(int value) {
        this.value = value;
    }

    public static AdActionField fromValue(int value) {
        switch (value) {
            case 0: return AD_ACTION_FIELD_UNKNOWN;
            case 1: return AD_ACTION_FIELD_POSTER;
            case 2: return AD_ACTION_FIELD_ACTION_BTN;
            case 3: return AD_ACTION_FIELD_ACTION_HEADER;
            default: return null;
        }
    }

    @Override
    public int getValue() {
        return value;
    }
}
