/*
 * Filters interactive-video mid-roll ads on top of the common checks. It swaps the play-mode rule
 * for the fixed list shared with the anchor and HLS checkers. Its network check blocks only when
 * changOfflineType returns 3, giving code 133. Unlike the mid and post checkers, a result of 2,
 * labelled cellular there, does not block here.
 */
package com.tencent.qqlive.util.adloadchecker;

import android.content.Context;

import com.tencent.qqlive.adInfo.QAdRequestInfo;
import com.tencent.qqlive.mediaad.data.ErrorCode;
import com.tencent.qqlive.qadcommon.util.QAdCommonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 互动视频本地中插广告拦截逻辑
 */
public class QAdInteractMidShowChecker extends QAdCommonLoadChecker {

    @Override
    public ErrorCode check(Context context, QAdRequestInfo adRequestParam) {
        return super.check(context, adRequestParam);
    }

    /**
     * Mode 15 is listed and is looked up through getErrorCodeByPlayMode. Mode 3, the cached-video
     * value used below, is not listed and passes this hook.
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

    @Override
    protected ErrorCode checkCacheNetState(QAdRequestInfo adRequestParam) {
        if(adRequestParam != null && adRequestParam.adPageInfo != null){
            // Only play mode 3 is passed to changOfflineType as a cached video.
            boolean isCacheVideo = (adRequestParam.adPageInfo.adPlayMode == 3);
            int offlineErrorCode = QAdCommonUtil.changOfflineType(isCacheVideo);
            // Results 0, 1 and 2 break out and reach the null return, as does any unlisted value.
            switch (offlineErrorCode) {
                case 0:
                case 1:
                case 2:
                    break;
                case 3:
                    return new ErrorCode(133, "network status is unavailable, no ad due to closed");
            }
        }
        return null;
    }
}
