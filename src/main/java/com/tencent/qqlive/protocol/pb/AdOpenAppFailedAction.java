package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum AdOpenAppFailedAction implements WireEnum {
    AD_OPEN_APP_FAILED_ACTION_UNKNOWN(0);

    public static final ProtoAdapter<AdOpenAppFailedAction> ADAPTER = ProtoAdapter.newEnumAdapter(AdOpenAppFailedAction.class);

    private final int value;

    AdOpenAppFailedAction(int value) {
        this.value = value;
    }

    public static AdOpenAppFailedAction fromValue(int value) {
        switch (value) {
            case 0: return AD_OPEN_APP_FAILED_ACTION_UNKNOWN;
            default: return null;
        }
    }

    @Override
    public int getValue() {
        return value;
    }
}
