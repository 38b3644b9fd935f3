/*
 * Filters pre-roll ads with two extra hooks on top of the common checks. An app-crash flag held by
 * the QAdPlayController singleton blocks the ad. A repeat of the same playback also blocks it,
 * detected through QADInsideDataHelper by live pid or by vid.
 */
package com.tencent.qqlive.util.adloadchecker;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.qqlive.adInfo.QAdRequestInfo;
import com.tencent.qqlive.mediaad.controller.QAdPlayController;
import com.tencent.qqlive.mediaad.data.ErrorCode;
import com.tencent.qqlive.util.QADInsideDataHelper;

public class QAdPreLoadChecker extends QAdCommonLoadChecker {

    @Override
    public ErrorCode check(Context context, QAdRequestInfo adRequestParam) {
        return super.check(context, adRequestParam);
    }

    @Override
    protected ErrorCode checkAppCrash(){
        // Reads state from the shared controller instance rather than from the request.
        if(QAdPlayController.getInstance().isNoAdForCrash()){
            return new ErrorCode(126, 3112, "no ad due to app crash.");
        }
        return null;
    }

    @Override
    protected ErrorCode checkPlayRepeat(QAdRequestInfo adRequestParam){
        ErrorCode errorCode = null;
        // A non-empty livepId is checked first. If it is not a repeat, the vid branch below still
        // runs.
        if(adRequestParam != null && adRequestParam.adVideoInfo != null
                && !TextUtils.isEmpty(adRequestParam.adVideoInfo.livepId)
                && QADInsideDataHelper.isPlaySamePid(adRequestParam.adVideoInfo.livepId)){
            errorCode = new ErrorCode(120, "no ad for continued play.");
        }else if (adRequestParam != null && adRequestParam.adVideoInfo != null
                && TextUtils.isEmpty(adRequestParam.adVideoInfo.preVid)
                && QADInsideDataHelper.isPlaySameVid(adRequestParam.adVideoInfo.vid)){
            // Reached only with a null or empty preVid and a repeated vid. It gives the same code
            // 120 as the livepId branch.
            errorCode = new ErrorCode(120, "no ad for continued play.");
        }
        return errorCode;
    }
}
