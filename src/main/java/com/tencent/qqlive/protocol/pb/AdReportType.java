package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum AdReportType implements WireEnum {
    AD_REPORT_TYPE_UNKNOWN(0),
    AD_REPORT_TYPE_EXPOSURE(1),
    AD_REPORT_TYPE_ORIGIN_EXPOSURE(2),
    AD_REPORT_TYPE_CLICK(3),
    AD_REPORT_TYPE_EFFECT(4),
    AD_REPORT_TYPE_FEEDBACK(5),
    AD_REPORT_TYPE_PLAY_BACK(6),
    AD_REPORT_TYPE_RANGE_EXPOSURE(7),
    AD_REPORT_TYPE_RANGE_PLAY(8);

    public static final ProtoAdapter<AdReportType> ADAPTER = ProtoAdapter.newEnumAdapter(AdReportType.class);

    private final int value;

    AdReportType(int value) {
        this.value = value;
    }

    public static AdReportType fromValue(int value) {
        switch (value) {
            case 0: return AD_REPORT_TYPE_UNKNOWN;
            case 1: return AD_REPORT_TYPE_EXPOSURE;
            case 2: return AD_REPORT_TYPE_ORIGIN_EXPOSURE;
            case 3: return AD_REPORT_TYPE_CLICK;
            case 4: return AD_REPORT_TYPE_EFFECT;
            case 5: return AD_REPORT_TYPE_FEEDBACK;
            case 6: return AD_REPORT_TYPE_PLAY_BACK;
            case 7: return AD_REPORT_TYPE_RANGE_EXPOSURE;
            case 8: return AD_REPORT_TYPE_RANGE_PLAY;
            default: return null;
        }
    }

    @Override
    public int getValue() {
        return value;
    }
}
