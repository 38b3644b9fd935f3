/*
 * Gates anchor ad loading with two overrides and keeps every other check from
 * QAdCommonLoadChecker. Play modes in a fixed list are rejected, and live video is rejected
 * outright with code 135.
 */
package com.tencent.qqlive.util.adloadchecker;

import android.content.Context;

import com.tencent.qqlive.adInfo.QAdRequestInfo;
import com.tencent.qqlive.mediaad.data.ErrorCode;

import java.util.ArrayList;
import java.util.List;

/**
 * 锚点广告LoadChecker
 * 锚点广告的加载拦截逻辑
 */
public class QAdAnchorLoadChecker extends QAdCommonLoadChecker {

    @Override
    public ErrorCode check(Context context, QAdRequestInfo adRequestParam) {
        return super.check(context, adRequestParam);
    }

    /**
     * This replaces the parent's gray-config rule with a fixed list. For example, mode 6 is listed
     * and is passed to getErrorCodeByPlayMode, while mode 3 is not listed and passes with null.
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
                // A listed mode can still pass when getErrorCodeByPlayMode gives no code for it.
                if(errorCode != null){
                    return errorCode;
                }
            }
        }
        return null;
    }

    @Override
    protected ErrorCode checkIsLive(QAdRequestInfo adRequestParam){
        // A null request or null video info counts as not live, so the check passes.
        if(adRequestParam != null && adRequestParam.adVideoInfo != null && adRequestParam.adVideoInfo.isLive == 1){
            return new ErrorCode(135, "not support anchor ad for live video");
        }
        return null;
    }
}
