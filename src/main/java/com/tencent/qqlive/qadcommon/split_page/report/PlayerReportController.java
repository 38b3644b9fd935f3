/*
 * Turns player events for an ad split page into ad reports. onEvent dispatches on the event id.
 * Ids 10 and 11 store the ad data and the click id in fields. Play ids go through reportPlay,
 * which builds a PlayReportParams from those fields and sends a QAdPlayReportInfo, and the two
 * end-mask clicks also send effect reports. Range exposure and range play reporting is handed to a
 * QAdFeedPlayerEventReport built from the ad's order item. Later reports read the stored fields,
 * so id 10 must arrive before play events for those reports to carry ad data.
 */
package com.tencent.qqlive.qadcommon.split_page.report;

import com.tencent.qqlive.ona.protocol.jce.AdReport;
import com.tencent.qqlive.protocol.pb.AdOrderItem;
import com.tencent.qqlive.qadcommon.split_page.AdSplitPageParams;
import com.tencent.qqlive.qadreport.adplay.QAdPlayReportInfo;
import com.tencent.qqlive.qadreport.util.QAdMTAReportUtils;

import java.util.HashMap;

/**
 * Controller of ad split-page report, use [player-event] to trigger report.
 * Report events as follows:
 * <ul>
 *      <li>Action events</li>
 *      <li>Play events</li>
 *      <li>Effect events</li>
 * </ul>
 */
public class PlayerReportController implements PlayerEventListener {

    public static final int PLAY_TYPE_START = 1;
    public static final int PLAY_TYPE_PAUSE = 2;
    public static final int PLAY_TYPE_RESUME = 3;
    public static final int PLAY_TYPE_COMPLETE = 4;
    public static final int PLAY_TYPE_RESTART = 5;
    public static final int PLAY_TYPE_ERROR = 6;
    public static final int PLAY_TYPE_INTERRUPT = 10;
    private static final int PLAY_TYPE_FULL_VIDEO = 11;

    /* AdInfo */
    private AdReport mAdEffectReport;
    /**
     * Ad report data copied from AdSplitPageParams when event id 10 arrives; all of these stay
     * null or zero until then.
     */
    private AdReport mAdPlayReport;
    private String mAdReportParams;
    private String mAdReportKey;
    private String mAdPos;
    private String mAdId;
    /**
     * Decides in onStart whether a start is reported as a full-video play.
     */
    private int mOpenFrom;
    /**
     * Set only by event id 11, and only when that event's extraData is a String; sent with both
     * end-mask effect reports.
     */
    private String mClickId;
    /**
     * Created only when the split data has a non-null order item, so the range reports below do
     * nothing while it is null.
     */
    private QAdFeedPlayerEventReport mQAdFeedPlayerEventReport;

    /* override */

    @Override
    public void onEvent(PlayerEvent event) {
        // Ids not listed here do nothing. Id 4 also reports progress Integer.MAX_VALUE, so every
        // range threshold not yet crossed fires when playback completes.
        switch (event.eventId) {
            case 1:
                onStart(event);
                break;
            case 9:
                onTitleViewClick(event);
                break;
            case 3:
                onResume(event);
                break;
            case 2:
                onPause(event);
                break;
            case 4:
                onComplete(event);
                onPlayEffectExposureReport(Integer.MAX_VALUE);
                break;
            case 5:
                onError(event);
                break;
            case 6:
                onInterrupt(event);
                break;
            case 10:
                onGetSplitData(event);
                break;
            case 11:
                onGetClickData(event);
                break;
            case 12:
                onEndMaskLeftBtnClick();
                break;
            case 13:
                onEndMaskRightBtnClick(event);
                break;
            case 14:
                onPlayEffectExposureReport(event.timeOffset);
                break;
            default:
                break;
        }
    }

    /* play event */

    private void onStart(PlayerEvent event) {
        // openFrom 1: opened from full video
        reportPlay(mOpenFrom == 1 ? PLAY_TYPE_FULL_VIDEO : (event.timeOffset > 0 ? PLAY_TYPE_RESUME : PLAY_TYPE_START),
                event.timeOffset, event.failReason);
    }

    /**
     * Each play handler passes the event's offset and fail reason through unchanged; only the play
     * type differs.
     */
    private void onPause(PlayerEvent event) {
        reportPlay(PLAY_TYPE_PAUSE, event.timeOffset, event.failReason);
    }

    private void onResume(PlayerEvent event) {
        reportPlay(PLAY_TYPE_RESUME, event.timeOffset, event.failReason);
    }

    private void onComplete(PlayerEvent event) {
        reportPlay(PLAY_TYPE_COMPLETE, event.timeOffset, event.failReason);
    }

    private void onError(PlayerEvent event) {
        reportPlay(PLAY_TYPE_ERROR, event.timeOffset, event.failReason);
    }

    private void onInterrupt(PlayerEvent event) {
        reportPlay(PLAY_TYPE_INTERRUPT, event.timeOffset, event.failReason);
    }

    /* effect event */

    private void onTitleViewClick(PlayerEvent event) {
        // A title view click is reported with the same play type as a replay from the end mask.
        reportPlay(PLAY_TYPE_RESTART, event.timeOffset, event.failReason);
    }

    private void onEndMaskLeftBtnClick() {
        // Replay from the end mask starts at offset 0 with fail reason 0, then the effect report
        // is sent.
        reportPlay(PLAY_TYPE_RESTART, 0, 0);

        String effectType = String.valueOf(243);
        EffectReporter.reportEffect(mAdId, mAdEffectReport, mAdPos, effectType, mClickId, mAdReportKey,
                mAdReportParams);
    }

    private void onEndMaskRightBtnClick(PlayerEvent event) {
        // Unlike the left button, this goes through reportEffectAndThirdParty.
        String effectType = String.valueOf(242);
        EffectReporter.reportEffectAndThirdParty(mAdId, mAdEffectReport, mAdPos, effectType, mClickId, mAdReportKey,
                mAdReportParams);

        // The extra user event is sent only when extraData is an Integer, whose value becomes
        // actionType; any other payload sends only the effect report.
        if (event.extraData instanceof Integer) {
            HashMap<String, String> reportMap = new HashMap<>();
            reportMap.put("adId", mAdId);
            reportMap.put("adPos", mAdPos);
            reportMap.put("actionType", String.valueOf(event.extraData));
            reportMap.put("adReportKey", mAdReportKey);
            reportMap.put("adReportParams", mAdReportParams);
            QAdMTAReportUtils.reportUserEvent("kFeedAdsClickEventReport", reportMap);
        }
    }

    /* action event */

    private void onGetSplitData(PlayerEvent event) {
        // Each valid payload overwrites every stored field. The range reporter is replaced only
        // when the new order item is non-null; otherwise any earlier reporter stays in use.
        if (event.extraData instanceof AdSplitPageParams) {
            final AdSplitPageParams params = (AdSplitPageParams) event.extraData;

            mAdEffectReport = params.getAdEffectReport();
            mAdPlayReport = params.getAdPlayReport();
            mAdReportParams = params.getAdReportParams();
            mAdReportKey = params.getAdReportKey();
            mAdPos = params.getAdPos();
            mAdId = params.getAdId();
            mOpenFrom = params.getOpenFrom();
            AdOrderItem adOrderItem = params.getAdOrderItem();
            if (adOrderItem != null) {
                mQAdFeedPlayerEventReport = new QAdFeedPlayerEventReport(adOrderItem);
            }
        }
    }

    private void onGetClickData(PlayerEvent event) {
        if (event.extraData instanceof String) {
            mClickId = (String) event.extraData;
        }
    }

    /* report */

    private void reportPlay(int playType, int timeOffset, int failReason) {
        // The params are a snapshot of the fields at call time, so a report sent before id 10
        // carries null ad data.
        PlayReportParams params = new PlayReportParams.Builder()
                .setAdPlayReport(mAdPlayReport)
                .setAdReportParams(mAdReportParams)
                .setAdReportKey(mAdReportKey)
                .setAdId(mAdId)
                .setAdPos(mAdPos)
                .setPlayType(playType)
                .setTimeOffset(timeOffset)
                .setFailReason(failReason)
                .build();

        QAdPlayReportInfo info = QAdPlayReportInfo.createPlayInfo(params);
        // When createPlayInfo returns null, no report is sent.
        if (info != null) {
            info.sendReport(null);
        }
    }

    /**
     * The value is passed as is: id 14 passes the event offset and completion passes
     * Integer.MAX_VALUE.
     */
    private void onPlayEffectExposureReport(int playProgress){
        if(mQAdFeedPlayerEventReport != null){
            mQAdFeedPlayerEventReport.reportPlayProgress(playProgress);
        }
    }
}
