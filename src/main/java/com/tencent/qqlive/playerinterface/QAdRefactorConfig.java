/*
 * Computes whether the new refactored ad flow would be enabled and logs that value, but the method
 * returns a fixed false.
 */
package com.tencent.qqlive.playerinterface;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.common.AdGrayConfigManager;
import com.tencent.qqlive.mediaad.player.QAdPlayerUtils;
import com.tencent.qqlive.qadcommon.util.QAdDeviceUtils;
import com.tencent.qqlive.qadutils.QAdLog;

public class QAdRefactorConfig {
    private static final String TAG = QAdPlayerUtils.getTag(QAdRefactorConfig.class.getSimpleName());


    public static boolean enableNewRefactorType() {
        boolean enableNewAdRefactorType;
        // True only when gray switch 4 is on and either the network cell type is 1 or gray switch
        // 2 is on.
        enableNewAdRefactorType = AdGrayConfigManager.shareInstance().enableRequestNewSdk(4)
                && (QAdDeviceUtils.getNetworkCellType() == 1 || AdGrayConfigManager.shareInstance().enableRequestNewSdk(2));

        StringBuilder sb = StringOptimizer.obtainStringBuilder();
        sb.append("enableNewAdRefactorType, useNewRefactorAd = ").append(enableNewAdRefactorType);
        QAdLog.i(TAG, sb.toString());
        StringOptimizer.recycleStringBuilder(sb);

        // 当前始终不启用新重构广告
        return false;
    }
}
