package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum AdExposureType implements WireEnum {
    AD_EXPOSURE_TYPE_UNKNOWN(0);

    public static final ProtoAdapter<AdExposureType> ADAPTER = ProtoAdapter.newEnumAdapter(AdExposureType.class);

    private final int value;

    AdExposureType(int value) {
        this.value = value;
    }

    public static AdExposureType fromValue(int value) {
        switch (value) {
            case 0: return AD_EXPOSURE_TYPE_UNKNOWN;
            default: return null;
        }
    }

    @Override
    public int getValue() {
        return value;
    }
}
