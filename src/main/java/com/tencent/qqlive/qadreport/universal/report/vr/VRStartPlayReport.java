package com.tencent.qqlive.qadreport.universal.report.vr;

import androidx.annotation.NonNull;

import com.tencent.qqlive.qadreport.universal.UVPlayerEvent;

import java.util.Map;

// 全景广告开始播放上报（开始、继续、重播）
class VRStartPlayReport extends BaseVRPlayReport {

    VRStartPlayReport(@NonNull UVPlayerEvent playerEvent, Map<String, ?> vrParam) {
        super(playerEvent, vrParam);
    }

    @Override
    public String getReportKey() {
        return "videostart_ad";
    }

    @Override
    public Map<String, Object> getReportParams() {
        return createCommonParams();
    }
}
