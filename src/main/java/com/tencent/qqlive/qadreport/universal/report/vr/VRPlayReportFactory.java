/*
 * Picks the VR play report class from the player event id and passes both the event and the
 * order's VR params to it. Null comes back for a null event or an id with no case.
 */
package com.tencent.qqlive.qadreport.universal.report.vr;

import com.tencent.qqlive.qadreport.universal.UVPlayerEvent;

import java.util.Map;

/**
 * 创建全景视频播放事件上报的工厂类。
 */
public class VRPlayReportFactory {
    /**
     * @param playerEvent 播放器回调事件
     * @param vrPlayReportParams vr播放上报参数
     * @return IVRPlayReport，不支持的事件返回null
     */
    public static IVRPlayReport newVRPlayReport(UVPlayerEvent playerEvent, Map<String, ?> vrPlayReportParams) {
        IVRPlayReport vrPlayReport = null;
        if (playerEvent != null) {
            // Ids 1, 3 and 8 share the start report, and ids 4 and 5 share the finish report. For
            // example, id 15 falls to default and gives null.
            switch (playerEvent.eventId) {
                case 1:
                case 3:
                case 8:
                    vrPlayReport = new VRStartPlayReport(playerEvent, vrPlayReportParams);
                    break;
                case 2:
                    vrPlayReport = new VRPausePlayReport(playerEvent, vrPlayReportParams);
                    break;
                case 4:
                case 5:
                    vrPlayReport = new VRFinishPlayReport(playerEvent, vrPlayReportParams);
                    break;
                default:
                    break;
            }
        }
        return vrPlayReport;
    }
}
