/*
 * Filters post-roll ads with the common checks plus a network-state check identical to the
 * mid-roll one. For example, a non-cached video whose changOfflineType result is 2 is stopped with
 * code 131, and a result of 1 returns null.
 */
package com.tencent.qqlive.util.adloadchecker;

import android.content.Context;

import com.tencent.qqlive.adInfo.QAdRequestInfo;
import com.tencent.qqlive.mediaad.data.ErrorCode;
import com.tencent.qqlive.qadcommon.util.QAdCommonUtil;

/**
 * 片尾广告LoadChecker
 * 片尾广告的加载拦截逻辑
 */
public class QAdPostLoadChecker extends QAdCommonLoadChecker {

    @Override
    public ErrorCode check(Context context, QAdRequestInfo adRequestParam) {
        return super.check(context, adRequestParam);
    }

    @Override
    protected ErrorCode checkCacheNetState(QAdRequestInfo adRequestParam) {
        // Without page info there is no play mode to judge, so the check passes with null.
        if(adRequestParam != null && adRequestParam.adPageInfo != null){
            boolean isCacheVideo = (adRequestParam.adPageInfo.adPlayMode == 3);
            int offlineErrorCode = QAdCommonUtil.changOfflineType(isCacheVideo);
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
