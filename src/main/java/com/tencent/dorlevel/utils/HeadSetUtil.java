package com.tencent.dorlevel.utils;

import android.media.AudioManager;


public final class HeadSetUtil {
    private static final String TAG = "HeadSetUtil";
    public static final HeadSetUtil INSTANCE = new HeadSetUtil();

    private HeadSetUtil() {
    }

    public final boolean isHeadsetOn() {
        AudioManager systemService = (AudioManager) ContextUtil.getSystemService("audio");
        boolean isOn;
        if (systemService != null) {
            try {
                if (systemService.isWiredHeadsetOn() || systemService.isBluetoothA2dpOn()) {
                    isOn = true;
                } else {
                    isOn = false;
                }
            } catch (Throwable e) {
                LogUtil.INSTANCE.w(TAG, "get headset status failed.", e);
                isOn = false;
            }
        } else {
            isOn = false;
        }
        String tag = TAG;
        StringBuilder sb = new StringBuilder();
        sb.append("headset is ");
        sb.append(isOn ? "on" : "off");
        LogUtil.INSTANCE.d(tag, sb.toString());
        return isOn;
    }
}
