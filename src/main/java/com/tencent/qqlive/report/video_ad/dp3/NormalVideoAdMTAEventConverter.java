/*
 * Maps pre-roll DP3 codes to MTA event names for doMtaReport. Failure codes 3100 to 3113 all fall
 * into a single failed-play event. Every other listed code has its own name, and any unlisted code
 * gives an empty string, so no MTA event is sent for it.
 */
package com.tencent.qqlive.report.video_ad.dp3;

/**
 * 普通 Video_ad 相关的MTA事件转换器
 */
public class NormalVideoAdMTAEventConverter implements IVideoAdMTAEventConverter {
    @Override
    public String getMTAEventKey(int errorCode) {
        String result = "";
        switch (errorCode) {
            // Every output of convertToNewDP3ErrorCode lies in this range. For example, the old
            // code 119 becomes 3108, which maps to ADPrerollOrderPlayFailed.
            case 3100:
            case 3101:
            case 3102:
            case 3103:
            case 3104:
            case 3105:
            case 3106:
            case 3107:
            case 3108:
            case 3109:
            case 3110:
            case 3111:
            case 3112:
            case 3113:
                result = "ADPrerollOrderPlayFailed";
                break;
            case 3150:
                result = "ADPrerollSDKCalled";
                break;
            case 3151:
                result = "ADPrerollOrderRequestBegin";
                break;
            case 3152:
                result = "ADPrerollOrderRequestSuccess";
                break;
            case 3250:
                result = "ADPrerollLoadResourceBegin";
                break;
            case 3251:
                result = "ADPrerollResourceAlreadyCached";
                break;
            case 3300:
                result = "ADPrerollPlayerError";
                break;
            case 3301:
                result = "ADPrerollExposureReportFail";
                break;
            case 3302:
                result = "ADPrerollSkippedByVipLogin";
                break;
            case 3303:
                result = "ADPrerollSkippedByUserExit";
                break;
            case 3304:
                result = "ADPrerollSkippedByUserCloseAd";
                break;
            case 3350:
                result = "ADPrerollPlayBegin";
                break;
            case 3351:
                result = "ADPrerollEmptyOrder";
                break;
            case 3352:
                result = "ADPrerollThirdPartyAPIReportFail";
                break;
            case 3353:
                result = "ADPrerollPlayFinish";
                break;
            case 3451:
                result = "ADPrerollUserClickAd";
                break;
            case 3452:
                result = "ADPrerollAdLandingPageClose";
                break;
            case 3551:
                result = "ADPrerollAdException";
                break;
            // Unlisted codes and -1 return the empty string, and doMtaReport skips them.
            default:
                break;
        }
        return result;
    }
}
