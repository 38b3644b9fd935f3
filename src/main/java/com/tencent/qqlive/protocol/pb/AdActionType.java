package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum AdActionType implements WireEnum {
    AD_ACTION_TYPE_UNKNOWN(0),
    AD_ACTION_TYPE_OPEN_WEB(1),
    AD_ACTION_TYPE_DOWNLOAD(2),
    AD_ACTION_TYPE_OPEN_APP(3),
    AD_ACTION_TYPE_OPEN_WX(4),
    AD_ACTION_TYPE_DOUBLE_LINK_OPEN_APP(5),
    AD_ACTION_TYPE_OPEN_INTELLIGENT_JUMP(6),
    AD_ACTION_TYPE_VN(7),
    AD_ACTION_TYPE_EXTERNAL_CMP(8);

    public static final ProtoAdapter<AdActionType> ADAPTER = ProtoAdapter.newEnumAdapter(AdActionType.class);

    private final int value;

    AdActionType(int value) {
        this.value = value;
    }

    public static AdActionType fromValue(int value) {
        switch (value) {
            case 0: return AD_ACTION_TYPE_UNKNOWN;
            case 1: return AD_ACTION_TYPE_OPEN_WEB;
            case 2: return AD_ACTION_TYPE_DOWNLOAD;
            case 3: return AD_ACTION_TYPE_OPEN_APP;
            case 4: return AD_ACTION_TYPE_OPEN_WX;
            case 5: return AD_ACTION_TYPE_DOUBLE_LINK_OPEN_APP;
            case 6: return AD_ACTION_TYPE_OPEN_INTELLIGENT_JUMP;
            case 7: return AD_ACTION_TYPE_VN;
            case 8: return AD_ACTION_TYPE_EXTERNAL_CMP;
            default: return null;
        }
    }

    @Override
    public int getValue() {
        return value;
    }
}
