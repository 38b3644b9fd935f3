package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum AdPageType implements WireEnum {
    AD_PAGE_TYPE_UNKNOWN(0),
    AD_PAGE_TYPE_SPLIT(1),
    AD_PAGE_TYPE_HALF_LANDING_PAGE(2);

    public static final ProtoAdapter<AdPageType> ADAPTER = ProtoAdapter.newEnumAdapter(AdPageType.class);

    private final int value;

    AdPageType(int value) {
        this.value = value;
    }

    public static AdPageType fromValue(int value) {
        switch (value) {
            case 0: return AD_PAGE_TYPE_UNKNOWN;
            case 1: return AD_PAGE_TYPE_SPLIT;
            case 2: return AD_PAGE_TYPE_HALF_LANDING_PAGE;
            default: return null;
        }
    }

    @Override
    public int getValue() {
        return value;
    }
}
