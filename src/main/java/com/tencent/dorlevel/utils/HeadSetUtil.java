package com.tencent.dorlevel.utils;

import android.media.AudioManager;

import kotlin.Metadata;

@Metadata(mv = {1, 1, 15}, d1 = {"\u0000\u0018\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0000\n\u0002\u0010\u000b\n\u0000\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u0006\u0010\u0005\u001a\u00020\u0006R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\u0000\u00a8\u0006\u0007"}, d2 = {"Lcom/tencent/dorlevel/utils/HeadSetUtil;", "", "()V", "TAG", "", "isHeadsetOn", "", "app_release"})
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
