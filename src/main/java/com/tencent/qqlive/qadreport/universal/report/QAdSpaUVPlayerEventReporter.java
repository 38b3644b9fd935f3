/*
 * Maps player state events for one ad order to play-back reports. Each report is built from the
 * order's report key, report params, position and play report URL. A VR part is attached when both
 * the event and the order carry VR params. Progress events are ignored. canReportFinished lets a
 * completion be reported only once for each start, resume or restart.
 */
package com.tencent.qqlive.qadreport.universal.report;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.ona.protocol.jce.AdReport;
import com.tencent.qqlive.protocol.pb.AdOrderItem;
import com.tencent.qqlive.protocol.pb.AdReportType;
import com.tencent.qqlive.qadcommon.split_page.report.PlayReportParams;
import com.tencent.qqlive.qadconfig.util.QADUtil;
import com.tencent.qqlive.qadreport.adaction.jceconverter.PBConvertUtils;
import com.tencent.qqlive.qadreport.adplay.QAdPlayReportInfo;
import com.tencent.qqlive.qadreport.advrreport.QAdVrReport;
import com.tencent.qqlive.qadreport.universal.IUVPlayerEventReporter;
import com.tencent.qqlive.qadreport.universal.UVPlayerEvent;
import com.tencent.qqlive.qadreport.universal.report.vr.IVRPlayReport;
import com.tencent.qqlive.qadreport.universal.report.vr.VRPlayReportFactory;
import com.tencent.qqlive.qadutils.QAdLog;

import java.util.Map;

/**
 * SPA焦点的播放事件UVPlayer的上报
 */

public class QAdSpaUVPlayerEventReporter implements IUVPlayerEventReporter {
    private static final String TAG = "SpaFocusUVPlayerEventReporter";
    /** 广告ID */
    private String mAdId;
    /** 上报key */
    private String mAdReportKey;
    /** 上报参数 */
    private String mAdReportParams;
    /** 广告的VR播放上报参数 */
    private Map<String, String> mVRPlayReportParams;
    /** 广告的播放上报URL */
    private AdReport mAdPlayReport;
    /** 广告的位置上报 */
    private String mAdPos;

    /**
     * This starts as true, so the first completion is reported even if no start event came before
     * it.
     */
    private boolean canReportFinished = true;

    public QAdSpaUVPlayerEventReporter(AdOrderItem adOrderItem) {
        parseData(adOrderItem);
    }

    private void parseData(AdOrderItem adOrderItem) {
        if (adOrderItem != null) {
            mAdId = adOrderItem.order_id;
            mAdReportKey = adOrderItem.ad_report_key;
            mAdReportParams = adOrderItem.ad_report_param;
            mAdPlayReport = PBConvertUtils.getJCEAdReport(adOrderItem, AdReportType.AD_REPORT_TYPE_PLAY_BACK);
            Map<String, String> spaReportMap = PBConvertUtils.getSpaReportMap(adOrderItem, AdReportType.AD_REPORT_TYPE_PLAY_BACK);
            // The position is the "__SEQ__" entry of the play-back report map. It is the empty
            // string when the map is null, and null when the map lacks that key.
            mAdPos = spaReportMap != null ? spaReportMap.get("__SEQ__") : "";
            mVRPlayReportParams = QAdVrReport.getPlayReportParams(adOrderItem);
        }
    }

    @CallSuper
    @Override
    public void onUpdatePlayState(UVPlayerEvent event) {
        if (event == null) {
            return;
        }
        // 播放事件的上报
        switch (event.eventId) {
            case 1:
                onStart(event);
                break;
            case 2:
                onPause(event);
                break;
            case 3:
                onResume(event);
                break;
            case 4:
                onComplete(event);
                break;
            case 8:
                onRestart(event);
                break;
            case 15:
                onFullScreen(event);
                break;
            case 5:
                onError(event);
                break;
            case 9:
                onInterrupt(event);
                break;
            default:
                break;
        }
    }

    @Override
    public void onUpdatePlayProgress(UVPlayerEvent event) {

    }

    private void onStart(UVPlayerEvent event) {
        reportPlayState(1, event);
        canReportFinished = true;
    }

    private void onPause(UVPlayerEvent event) {
        reportPlayState(2, event);
    }

    private void onResume(UVPlayerEvent event) {
        reportPlayState(3, event);
        canReportFinished = true;
    }

    /**
     * Two id-4 events with no start, resume or restart between them send only one report. Pause,
     * error and interrupt do not allow another completion report.
     */
    private void onComplete(UVPlayerEvent event) {
        if (canReportFinished) {
            reportPlayState(4, event);
            canReportFinished = false;
        }
    }

    private void onError(UVPlayerEvent event) {
        reportPlayState(6, event);
    }

    private void onRestart(UVPlayerEvent event) {
        reportPlayState(5, event);
        canReportFinished = true;
    }
    private void onInterrupt(UVPlayerEvent event) {
        reportPlayState(10, event);
    }

    private void reportPlayState(int playReportType, @NonNull UVPlayerEvent event) {
        // Without a play-back report from the order, nothing is sent for any event, VR part
        // included. This covers both a null order item and an order with no such report.
        if (mAdPlayReport != null) {
            IVRPlayReport vrPlayReport = createVRPlayReport(event);
            PlayReportParams params =
                    new PlayReportParams.Builder().setAdPlayReport(mAdPlayReport)
                            .setAdReportParams(mAdReportParams).setAdReportKey(mAdReportKey)
                            .setAdId(mAdId).setAdPos(mAdPos)
                            .setPlayType(playReportType).setTimeOffset((int) event.timeOffset)
                            .setFailReason(event.failReason).setVrPlayReport(vrPlayReport).build();
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("playReportState :")
                    .append(playReportType);
            StringOptimizer.recycleStringBuilder(builder);
            QAdLog.d(TAG, builder.toString());
            // If createPlayInfo returns null, the event is dropped without a report.
            QAdPlayReportInfo playReportInfo = QAdPlayReportInfo.createPlayInfo(params);
            if (playReportInfo != null) {
                playReportInfo.sendReport(null);
            }
        }
    }

    private void onFullScreen(UVPlayerEvent event) {
        reportPlayState(15, event);
    }

    private IVRPlayReport createVRPlayReport(@NonNull UVPlayerEvent event) {
        IVRPlayReport vrReport;
        // The factory is given the original player event, so its eventId, not the remapped play
        // type, picks the VR report kind. The factory returns null for ids it does not handle,
        // such as 15 and 9. Those reports then go out without a VR part.
        if (QADUtil.isEmpty(event.extraVRParams) || QADUtil.isEmpty(mVRPlayReportParams)) {
            vrReport = null;
        } else {
            vrReport = VRPlayReportFactory.newVRPlayReport(event, mVRPlayReportParams);
        }
        return vrReport;
    }

}
