package com.tencent.qqlive.qadconfig.util;

import com.tencent.qqlive.playerinterface.QAdCommonInfo;
import com.tencent.qqlive.qadcommon.manager.QAdDeviceInfoManager;

// Written from its callers in this project (class missing from the tree); only the members they use.
// The host's system values the ad code asks for: the player's device level and the app's guid.
public class QADVcSystemInfo {
    // The level the player reported (QAdCommonInfo.setPlayerLevel).
    public static int getPlayerLevel() {
        return QAdCommonInfo.getPlayerLevel();
    }

    public static String getStaGuid() {
        return QAdDeviceInfoManager.getInstance().getGuid();
    }
}
