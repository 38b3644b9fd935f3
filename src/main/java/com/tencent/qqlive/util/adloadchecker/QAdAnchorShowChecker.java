/*
 * Decides whether an anchor ad may go on screen, reusing the common checks and overriding three
 * hooks. It blocks the fixed list of play modes, any portrait orientation, and vip state 2. Each
 * hook returns null to let the ad through and an ErrorCode to stop it.
 */
package com.tencent.qqlive.util.adloadchecker;

import android.content.Context;

import com.tencent.qqlive.adInfo.QAdRequestInfo;
import com.tencent.qqlive.mediaad.data.ErrorCode;
import com.tencent.qqlive.qadutils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 锚点广告LoadChecker（版式上屏时拦截）
 * 锚点广告的上屏拦截逻辑
 */
public class QAdAnchorShowChecker extends QAdCommonLoadChecker {

    @Override
    public ErrorCode check(Context context, QAdRequestInfo adRequestParam) {
        return super.check(context, adRequestParam);
    }

    /**
     * This uses the same fixed play-mode list as the anchor load checker. A mode outside it, or a
     * null request or page info, yields null.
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
    protected ErrorCode checkScreenDirection(Context context){
        // Orientation comes from the Context alone, so the result follows the device's current
        // orientation rather than anything in the request.
        boolean isPortrait = !Utils.isLandscape(context);
        if(isPortrait){//竖版时不显示锚点广告
            // This path blocks with a default ErrorCode and sets no specific code or message.
            return new ErrorCode();
        }
        return null;
    }

    @Override
    protected ErrorCode checkIsVip(QAdRequestInfo adRequestParam){
        // Only vip state 2 blocks; any other value passes with null.
        if(adRequestParam.adVipState == 2){
            return new ErrorCode(230, "User is vip with Ad.");
        }
        return null;
    }
}
