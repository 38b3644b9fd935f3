/*
 * Holds checks shared across ad formats and is the parent of most checkers in this package. It is
 * also what the factory returns for unmatched keys. A play mode is allowed or blocked per mode and
 * ad type through the AdGrayConfigManager singleton. Page style 2 and an audio definition also
 * stop the request.
 */
package com.tencent.qqlive.util.adloadchecker;

import android.content.Context;

import com.tencent.qqlive.adInfo.QAdRequestInfo;
import com.tencent.qqlive.common.AdGrayConfigManager;
import com.tencent.qqlive.mediaad.data.ErrorCode;

/**
 *
 * 版式公共判断实现
 *
 */
public class QAdCommonLoadChecker extends QAdBaseLoadChecker {

    @Override
    public ErrorCode check(Context context, QAdRequestInfo adRequestParam) {
        return super.check(context, adRequestParam);
    }

    @Override
    protected ErrorCode checkPlayMode(QAdRequestInfo adRequestParam) {
        if(adRequestParam != null && adRequestParam.adPageInfo != null) {
            int playMode = adRequestParam.adPageInfo.adPlayMode;
            // Asks the gray config whether this mode is enabled for mAdType. Only a disabled mode
            // is mapped to an error, and a null mapping lets the ad through.
            if (!AdGrayConfigManager.shareInstance().enableAdInPlayMode(playMode, adRequestParam.mAdType)) {
                ErrorCode errorCode = getErrorCodeByPlayMode(playMode);
                if (errorCode != null) {
                    return errorCode;
                }
            }
        }
        return null;
    }

    @Override
    protected ErrorCode checkPlayStyle(QAdRequestInfo adRequestParam){
        if(adRequestParam != null && adRequestParam.adPageInfo != null && adRequestParam.adPageInfo.style == 2){//style == 2,热点视频不请求广告
            // This ErrorCode carries a second code, 3107, beside 119.
            return new ErrorCode(119, 3107, "no ad due to hot video.");
        }
        return null;
    }

    @Override
    protected ErrorCode checkAudio(QAdRequestInfo adRequestParam) {
        // The literal comes first, so a null defn compares false instead of throwing. The match
        // ignores case, so "AUDIO" also blocks.
        if (adRequestParam != null && adRequestParam.adVideoInfo != null && "audio".equalsIgnoreCase(adRequestParam.adVideoInfo.defn)) {
            return new ErrorCode(119, "no ad due to hot video.");
        }
        return null;
    }
}
