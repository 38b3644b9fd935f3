/*
 * Builds the VR pause report under key videopause_ad. It carries only the common parameters from
 * the base class and adds no fields of its own.
 */
package com.tencent.qqlive.qadreport.universal.report.vr;

import androidx.annotation.NonNull;

import com.tencent.qqlive.qadreport.universal.UVPlayerEvent;

import java.util.Map;

// 全景广告暂停播放上报
class VRPausePlayReport extends BaseVRPlayReport {

    VRPausePlayReport(@NonNull UVPlayerEvent playerEvent, Map<String, ?> vrParam) {
        super(playerEvent, vrParam);
    }

    @Override
    public String getReportKey() {
        return "videopause_ad";
    }

    @Override
    public Map<String, Object> getReportParams() {
        return createCommonParams();
    }
}
