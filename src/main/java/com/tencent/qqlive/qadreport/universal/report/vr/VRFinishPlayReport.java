/*
 * Builds the VR finish report under key videofinish_ad. It holds the base class's common params
 * plus an end_type that separates event id 4, with value 2, from any other event, with value 1.
 */
package com.tencent.qqlive.qadreport.universal.report.vr;

import androidx.annotation.NonNull;

import com.tencent.qqlive.qadreport.universal.UVPlayerEvent;

import java.util.Map;

// 全景广告完成播放上报。该上报主要场景有：播放完成和播放出错。
class VRFinishPlayReport extends BaseVRPlayReport {
    VRFinishPlayReport(@NonNull UVPlayerEvent playerEvent, Map<String, ?> vrParam) {
        super(playerEvent, vrParam);
    }

    @Override
    public String getReportKey() {
        return "videofinish_ad";
    }

    @Override
    public Map<String, Object> getReportParams() {
        Map<String, Object> vrParam = createCommonParams();
        vrParam.put("end_type", getFinishType());
        return vrParam;
    }

    /**
     * 根据playEvent返回完成类型：播放完成 = 2，其他 = 1
     */
    private int getFinishType() {
        // The factory creates this report for ids 4 and 5, so an id-5 event gives end_type 1.
        return mPlayerEvent.eventId == 4 ? 2 : 1;
    }
}
