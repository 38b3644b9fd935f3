/*
 * Sends pause-ad analytics events through QAdMTAReportUtils.reportUserEvent, one static method per
 * event, each passing an event name followed by alternating key and value strings. Every method
 * first pulls the order id, report key and report params out of the given AdOrderItem. The click,
 * close, loss and timing events read the key and params from adAction.actionReport, while the
 * image-download and load-success events read them from exposureItem. The class keeps no state
 * beyond its log tag, so the methods can be called in any order. Six of the ten methods wrap the
 * report call in try/catch, so a reporter exception is only logged, not thrown to the caller.
 */
package com.tencent.qqlive.report.pause_ad;

import android.text.TextUtils;

import com.tencent.qqlive.ona.protocol.jce.AdOrderItem;
import com.tencent.qqlive.qadreport.util.QAdMTAReportUtils;
import com.tencent.qqlive.qadutils.QAdLog;

public class QAdPauseMTAReport{
    private static final String TAG = "QAdPauseMTAReport";


    /**
     * 点击tips浮层上报
     */
    public synchronized static void doTipsClickReport(AdOrderItem orderItem) {
        // Unlike the other methods this one is synchronized on the class, so concurrent calls to
        // it run one at a time; the rest take no lock.
        String orderId = null;
        String adReportParams = null;
        String reportKey = null;
        // All three links must be non-null before any field is read. If any one is null the event
        // is still sent, with null for adId, adReportKey and adReportParams.
        if (null != orderItem && null != orderItem.adAction && null != orderItem.adAction.actionReport) {
            orderId = orderItem.orderId;
            reportKey = orderItem.adAction.actionReport.adReportKey;
            adReportParams = orderItem.adAction.actionReport.adReportParams;
        }
        QAdLog.d(TAG, "[TYPE]doTipsClickReport");
        try {
            QAdMTAReportUtils.reportUserEvent(
                    "ADInsideAdClickPauseTipsReport",
                    "adId",	orderId,
                    "adReportKey",	reportKey,
                    "adReportParams",	adReportParams);
        }
        catch (Exception e)
        {
            // A reporting failure is only logged here. e.getMessage() may be null for an exception
            // built without a message.
            QAdLog.e(TAG,e.getMessage());
        }
    }

    /**
     * 点击关闭按钮上报
     */
    public static void doCloseClickReport(AdOrderItem orderItem) {
        QAdLog.d(TAG, "[TYPE]doCloseClickReport");
        String orderId = null;
        String adReportParams = null;
        String reportKey = null;
        // Same guard as the tips report: missing action data still sends the close event, just
        // without ids.
        if (null != orderItem && null != orderItem.adAction && null != orderItem.adAction.actionReport) {
            orderId = orderItem.orderId;
            reportKey = orderItem.adAction.actionReport.adReportKey;
            adReportParams = orderItem.adAction.actionReport.adReportParams;
        }
        try {
            QAdMTAReportUtils.reportUserEvent(
                    "ADInsideAdClickCloseButtonReport",
                    "adId",	orderId,
                    "adReportKey",	reportKey,
                    "adReportParams",	adReportParams);
        }
        catch (Exception e)
        {
            QAdLog.e(TAG,e.getMessage());
        }
    }

    /**
     * 图片下载失败上报
     * @param orderItem
     * @param reason		错误类型：0->不上报，2->MD5 error，其他->网络错误
     * @param loadingTime	耗时
     * @param errorCode		错误码
     * @param calculateMd5	计算出的md5
     * @param imageUrl		图片url
     * @param serverMd5		服务器给的md5
     */
    public static void doLoadingImgFailedReport(AdOrderItem orderItem,int reason,String loadingTime,
            int errorCode, String calculateMd5, final String imageUrl, final String serverMd5){
        // A null order sends nothing, unlike the click and close reports, which still send with
        // null fields.
        if(orderItem == null){
            return;
        }
        QAdLog.d(TAG, "[TYPE]doLoadingImgFailedReport");
        // Defaults are empty strings rather than null. They stay empty only when exposureItem or
        // orderId is null; a present exposureItem with a null field copies that null through.
        String adReportParams = "";
        String reportKey = "";
        String orderId = "";

        if(null != orderItem.exposureItem){
            adReportParams = orderItem.exposureItem.adReportParams;
        }
        if(null != orderItem.exposureItem){
            reportKey = orderItem.exposureItem.adReportKey;
        }
        if(null != orderItem.orderId){
            orderId = orderItem.orderId;
        }
        // reason picks the payload. 0 sends nothing, 2 sends the computed and server MD5 pair, and
        // any other value sends errorCode instead. For example, reason 1 with errorCode 5 reports
        // error="5" and no MD5 fields.
        switch(reason){
            case 0:
                break;
            case 2:
                QAdLog.d(TAG, "[reason]doLoadingImgFailedReport : md5 check failed");
                try {
                    // The MD5 branch sends loadingTime and imageUrl alongside both hashes so the
                    // mismatch can be compared; errorCode is not sent on this path.
                    QAdMTAReportUtils.reportUserEvent(
                            "ADInsideAdDownloadImageFailedReport", "adId", orderId,
                            "loadingTime", loadingTime,
                            "imageUrl",imageUrl,
                            "calculatedMd5",calculateMd5,
                            "imageMd5",serverMd5,
                            "adReportKey", reportKey,
                            "adReportParams", adReportParams);
                }
                catch (Exception e)
                {
                    QAdLog.e(TAG,e.getMessage());
                }
                break;
            default:
                try {
                    QAdLog.d(TAG, "[REASON]doLoadingImgFailedReport : http timeout or other net error");
                    // errorCode is turned into its decimal string, and the two MD5 arguments are
                    // ignored on this path.
                    QAdMTAReportUtils.reportUserEvent(
                            "ADInsideAdDownloadImageFailedReport", "adId", orderId,
                            "loadingTime", loadingTime,
                            "imageUrl",imageUrl,
                            "error", String.valueOf(errorCode),
                            "adReportKey", reportKey,
                            "adReportParams",adReportParams);
                }
                catch (Exception e)
                {
                    QAdLog.e(TAG,e.getMessage());
                }
                break;
        }

    }

    /**
     * 图片下载成功上报
     * @param orderItem
     * @param loadingTime	耗时
     */
    public static void doLoadingImgSuccessReport(AdOrderItem orderItem,String loadingTime,String imgUrl){
        // Same null handling and empty-string defaults as the failure report, with no reason
        // switch: the event is always sent for a non-null order.
        if(orderItem == null){
            return;
        }
        QAdLog.d(TAG, "[TYPE]doLoadingImgSuccessReport");
        String adReportParams = "";
        String reportKey = "";
        String orderId = "";

        if(null != orderItem.exposureItem){
            adReportParams = orderItem.exposureItem.adReportParams;
        }
        if(null != orderItem.exposureItem){
            reportKey = orderItem.exposureItem.adReportKey;
        }
        if(null != orderItem.orderId){
            orderId = orderItem.orderId;
        }
        // This call is not wrapped in try/catch, so any exception from the reporter reaches the
        // caller.
        QAdMTAReportUtils.reportUserEvent("ADInsideAdDownloadImageFinishedReport",
                "adId",	orderId,
                "loadingTime",loadingTime,
                "imageUrl",imgUrl,
                "adReportKey",	reportKey,
                "adReportParams",	adReportParams);
    }

    /**
     * 广告拉取成功上报
     * @param orderItem
     */
    public static void doAdLoadAdSuccessReport(AdOrderItem orderItem){
        if(orderItem == null){
            return;
        }
        QAdLog.d(TAG, "[TYPE]doAdLoadAdSuccessReport");
        String adReportParams = "";
        String reportKey = "";
        String adPos = "";
        String orderId = "";
        if(null != orderItem.exposureItem){
            adReportParams = orderItem.exposureItem.adReportParams;
        }
        if(null != orderItem.exposureItem){
            reportKey = orderItem.exposureItem.adReportKey;
        }
        // adPos comes from positionItem.adSpace and stays empty when positionItem is null. It is
        // the only extra field this event carries.
        if(null != orderItem.positionItem){
            adPos = orderItem.positionItem.adSpace;
        }
        if(null != orderItem.orderId){
            orderId = orderItem.orderId;
        }
        // Like the image-success report, this call has no try/catch around it.
        QAdMTAReportUtils.reportUserEvent(
                "ADInsideAdLoadAdSuccessReport", "adId", orderId,
                "adPos", adPos,
                "adReportKey", reportKey,
                "adReportParams", adReportParams);
    }

    /**
     * 关闭原因上报
     * @param orderItem
     * @param closeReason					 close reason
     * @param displayPeriod					display period
     */
    public static void doCloseReasonReport(AdOrderItem orderItem,String closeReason,String displayPeriod){
        QAdLog.d(TAG, "[TYPE]doCloseResonReport");
        // TextUtils.isEmpty treats null and "" alike, so the event is skipped unless both
        // closeReason and displayPeriod are set. The debug log above is written even when the
        // event is skipped.
        if(TextUtils.isEmpty(closeReason) || TextUtils.isEmpty(displayPeriod)){
            return;
        }
        String orderId = null;
        String adReportParams = null;
        String reportKey = null;

        // A missing order only blanks the id fields; only the two string arguments can stop the
        // event.
        if (null != orderItem && null != orderItem.adAction && null != orderItem.adAction.actionReport) {
            orderId = orderItem.orderId;
            reportKey = orderItem.adAction.actionReport.adReportKey;
            adReportParams = orderItem.adAction.actionReport.adReportParams;
        }
        try {
            QAdMTAReportUtils.reportUserEvent("ADInsidePauseAdCloseReasonReport",
                    "adId",	orderId,
                    "displayPeriod",	displayPeriod,
                    "closeReason",	closeReason,
                    "adReportKey",	reportKey,
                    "adReportParams",	adReportParams);
        }
        catch (Exception e)
        {
            QAdLog.e(TAG,e.getMessage());
        }
    }
    /**
     * 广告拉取成功，但是因为一些原因没展示上报
     * @param orderItem
     * @param displayLossStep				广告展示失败的环节
     */
    public static void doDisplayLossReport(AdOrderItem orderItem,String displayLossStep){
        QAdLog.d(TAG, "[TYPE]doDisplayLossReport");
        // A missing step name suppresses the event entirely, while a missing order only blanks the
        // id fields.
        if(TextUtils.isEmpty(displayLossStep)){
            return;
        }
        String orderId = null;
        String adReportParams = null;
        String reportKey = null;

        if (null != orderItem && null != orderItem.adAction && null != orderItem.adAction.actionReport) {
            orderId = orderItem.orderId;
            reportKey = orderItem.adAction.actionReport.adReportKey;
            adReportParams = orderItem.adAction.actionReport.adReportParams;
        }
        try {
            // Sends the same keys as the controller-step report below, under a different event
            // name.
            QAdMTAReportUtils.reportUserEvent("ADInsidePauseAdDisplayLossReport",
                    "adId",	orderId,
                    "displayLossStep",	displayLossStep,
                    "adReportKey",	reportKey,
                    "adReportParams",	adReportParams);
        }
        catch (Exception e)
        {
            QAdLog.e(TAG,e.getMessage());
        }
    }
    /**
     * 帮助定位展示失败的具体位置
     * @param orderItem
     * @param displayLossStep				controller启动到吐出问题，具体哪个环节出问题
     */
    public static void doControllerStepReport(AdOrderItem orderItem,String displayLossStep){
        QAdLog.d(TAG, "[TYPE]doControllerStepReport");
        // Same empty-step check as the display-loss report; the step string is passed through
        // unchanged under displayLossStep.
        if(TextUtils.isEmpty(displayLossStep)){
            return;
        }
        String orderId = null;
        String adReportParams = null;
        String reportKey = null;

        if (null != orderItem && null != orderItem.adAction && null != orderItem.adAction.actionReport) {
            orderId = orderItem.orderId;
            reportKey = orderItem.adAction.actionReport.adReportKey;
            adReportParams = orderItem.adAction.actionReport.adReportParams;
        }
        try {
            QAdMTAReportUtils.reportUserEvent("ADInsidePauseAdControllerStepReport",
                    "adId",	orderId,
                    "displayLossStep",	displayLossStep,
                    "adReportKey",	reportKey,
                    "adReportParams",	adReportParams);
        }
        catch (Exception e)
        {
            QAdLog.e(TAG,e.getMessage());
        }
    }

    /**
     * 暂停广告关闭的时间
     * @param orderItem
     * @param closeTime
     */
    public static void doCloseTimeReport(AdOrderItem orderItem,long closeTime){
        QAdLog.d(TAG, "[TYPE]doCloseTimeReport");
        String orderId = null;
        String adReportParams = null;
        String reportKey = null;

        // Unlike the click and loss reports, a missing orderItem, adAction or actionReport returns
        // here without sending anything.
        if (null != orderItem && null != orderItem.adAction && null != orderItem.adAction.actionReport) {
            orderId = orderItem.orderId;
            reportKey = orderItem.adAction.actionReport.adReportKey;
            adReportParams = orderItem.adAction.actionReport.adReportParams;
        }else{
            return;
        }
        // closeTime is sent as its decimal string under exposureDuration, so 3500 becomes "3500".
        // There is no try/catch, so reporter exceptions propagate to the caller.
        QAdMTAReportUtils.reportUserEvent("ADInsidePauseAdControllerDestroy",
                "adId",	orderId,
                "exposureDuration",	String.valueOf(closeTime),
                "adReportKey",	reportKey,
                "adReportParams",	adReportParams);
    }


    /**
     * 暂停广告点击的时间
     * @param orderItem
     * @param clickTime
     */
    public static void doClickTimeReport(AdOrderItem orderItem,long clickTime){
        QAdLog.d(TAG, "[TYPE]doClickTimeReport");
        String orderId = null;
        String adReportParams = null;
        String reportKey = null;

        // Same all-or-nothing guard as the close-time report: a null link anywhere in the chain
        // sends no event.
        if (null != orderItem && null != orderItem.adAction && null != orderItem.adAction.actionReport) {
            orderId = orderItem.orderId;
            reportKey = orderItem.adAction.actionReport.adReportKey;
            adReportParams = orderItem.adAction.actionReport.adReportParams;
        }else{
            return;
        }
        // clickTime is sent unchanged as a decimal string under durationBeforeClick, again without
        // a try/catch.
        QAdMTAReportUtils.reportUserEvent("ADInsidePauseAdShowDurationBeforeClick",
                "adId",	orderId,
                "durationBeforeClick",	String.valueOf(clickTime),
                "adReportKey",	reportKey,
                "adReportParams",	adReportParams);
    }
}
