/*
 * Checks anchor ad updates by inheriting the anchor load rules (the fixed play-mode list and the
 * live-video block) and adding a network check. Play mode 3 marks a cached video, and that flag is
 * passed to QAdCommonUtil.changOfflineType. A result of 2 blocks with code 131, and a result of 3
 * blocks with code 133.
 */
package com.tencent.qqlive.util.adloadchecker;

import android.content.Context;

import com.tencent.qqlive.adInfo.QAdRequestInfo;
import com.tencent.qqlive.mediaad.data.ErrorCode;
import com.tencent.qqlive.qadcommon.util.QAdCommonUtil;

/**
 * 锚点广告LoadChecker
 * 锚点广告的加载拦截逻辑
 */
public class QAdAnchorUpdateChecker extends QAdAnchorLoadChecker {

    @Override
    public ErrorCode check(Context context, QAdRequestInfo adRequestParam) {
        return super.check(context, adRequestParam);
    }

    @Override
    protected ErrorCode checkCacheNetState(QAdRequestInfo adRequestParam) {
        if(adRequestParam != null && adRequestParam.adPageInfo != null){
            boolean isCacheVideo = (adRequestParam.adPageInfo.adPlayMode == 3);
            int offlineErrorCode = QAdCommonUtil.changOfflineType(isCacheVideo);
            // Results 0 and 1, and any value not listed, leave the switch and return null.
            switch (offlineErrorCode) {
                case 2:
                    return new ErrorCode(131, "network status is cellular, no ad due to closed");
                case 3:
                    return new ErrorCode(133, "network status is unavailable, no ad due to closed");
                case 0:
                case 1:
                    break;
            }
        }
        return null;
    }
}
