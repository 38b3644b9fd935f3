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
    AD_ACTION_TYPE_EXTERNAL_CMP(8),
    AD_ACTION_TYPE_OPEN_H5(9),
    AD_ACTION_TYPE_OPEN_JDH5(10),
    AD_ACTION_TYPE_OPEN_NATIVE_PAGE(11),
    AD_ACTION_TYPE_OPEN_MINIPROGRAM(12),
    AD_ACTION_TYPE_OPEN_CANVAS(13),
    AD_ACTION_TYPE_OPEN_MINI_GAME(14);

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
            case 9: return AD_ACTION_TYPE_OPEN_H5;
            case 10: return AD_ACTION_TYPE_OPEN_JDH5;
            case 11: return AD_ACTION_TYPE_OPEN_NATIVE_PAGE;
            case 12: return AD_ACTION_TYPE_OPEN_MINIPROGRAM;
            case 13: return AD_ACTION_TYPE_OPEN_CANVAS;
            case 14: return AD_ACTION_TYPE_OPEN_MINI_GAME;
            default: return null;
        }
    }

    @Override
    public int getValue() {
        return value;
    }
}
