/*
 * Gates the on-screen step for HLS ads with two overrides on top of the common checks. A cached
 * video, play mode 3, is blocked with code 115 without consulting changOfflineType as the mid and
 * post checkers do. The fixed play-mode list used by the anchor checkers replaces the gray-config
 * play-mode rule.
 */
package com.tencent.qqlive.util.adloadchecker;

import android.content.Context;

import com.tencent.qqlive.adInfo.QAdRequestInfo;
import com.tencent.qqlive.mediaad.data.ErrorCode;

import java.util.ArrayList;
import java.util.List;

/**
 * Hls 上屏拦截
 */
public class QAdHlsShowChecker extends QAdCommonLoadChecker {

    @Override
    public ErrorCode check(Context context, QAdRequestInfo adRequestParam) {
        return super.check(context, adRequestParam);
    }

    @Override
    protected ErrorCode checkCacheNetState(QAdRequestInfo adRequestParams) {
        // Any mode other than 3, or a missing request or page info, passes with null.
        if(adRequestParams != null && adRequestParams.adPageInfo != null && adRequestParams.adPageInfo.adPlayMode == 3){
            return new ErrorCode(115, "no ad due to cache video.");
        }
        return null;
    }

    /**
     * A listed mode whose getErrorCodeByPlayMode result is null still passes.
     */
    @Override
    protected ErrorCode checkPlayMode(QAdRequestInfo adRequestParam) {
        // 不展示广告的播放模式
        List<Integer> adNotShowPlayModeList = new ArrayList<>();
        adNotShowPlayModeList.add(4);
        adNotShowPlayModeList.add(6);
        adNotShowPlayModeList.add(8);
        adNotShowPlayModeList.add(10);
        adNotShowPlayModeList.add(11);
        adNotShowPlayModeList.add(12);
        adNotShowPlayModeList.add(15);
        if(adRequestParam != null && adRequestParam.adPageInfo != null){
            int currModePlay = adRequestParam.adPageInfo.adPlayMode;
            if(adNotShowPlayModeList.contains(currModePlay)){
                ErrorCode errorCode = getErrorCodeByPlayMode(currModePlay);
                if(errorCode != null){
                    return errorCode;
                }
            }
        }
        return null;
    }
}
