/*
 * Maps the four mid-roll DP3 codes to MTA event names. Any other code gives an empty string, and
 * doMtaReport treats that as no MTA event to send.
 */
package com.tencent.qqlive.report.video_ad.dp3;

/**
 * Mid Video_ad 相关的MTA事件转换器
 */
public class MidAdMTAEventConverter implements IVideoAdMTAEventConverter {
    @Override
    public String getMTAEventKey(int errorCode) {
        String result = "";
        switch (errorCode) {
            case 2250:
                result = "ADMidrollLoadResourceBegin";
                break;
            case 2350:
                result = "ADMidrollPlayBegin";
                break;
            case 2451:
                result = "ADMidrollUserClickAd";
                break;
            case 2553:
                result = "ADMidrollPlayFinish";
                break;
            // Unknown codes, including the -1 that doMtaReport uses after a parse failure, keep
            // the empty result.
            default:
                break;
        }
        return result;
    }
}
