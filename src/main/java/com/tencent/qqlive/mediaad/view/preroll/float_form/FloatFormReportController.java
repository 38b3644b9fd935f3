/*
 * Sends a click report to obtain a click id and attaches that id to form-submission reports, plus
 * show and close user events for the banner. doClickCgi starts a new request under a fresh token
 * and clears the known click id. A form submitted before the response arrives is held in
 * pendingReportMap under that token. ClickReportListener ignores failed or outdated responses;
 * otherwise it stores the click id and sends any held form. Both sides check and update the click
 * id under a lock on the class object, which all instances share.
 */
package com.tencent.qqlive.mediaad.view.preroll.float_form;

import android.text.TextUtils;
import android.util.SparseArray;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.ona.protocol.jce.AdActionReport;
import com.tencent.qqlive.ona.protocol.jce.AdFormInfo;
import com.tencent.qqlive.ona.protocol.jce.AdInsideVideoItem;
import com.tencent.qqlive.qadconfig.util.QADUtil;
import com.tencent.qqlive.qadreport.adaction.openappaction.QADClickAdReportResponseInfo;
import com.tencent.qqlive.qadreport.adclick.QAdStandardClickReportInfo;
import com.tencent.qqlive.qadreport.core.QAdReportBaseInfo;
import com.tencent.qqlive.qadreport.core.ReportListener;
import com.tencent.qqlive.qadreport.util.QAdMTAReportUtils;
import com.tencent.qqlive.qadutils.QAdLog;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

class FloatFormReportController {
    private static final String TAG = "[FloatForm]ReportController";
    /**
     * Source of request tokens; incrementAndGet means the first token is 1.
     */
    private final AtomicInteger reqID = new AtomicInteger(0);

    /**
     * Token of the newest click request. It is used to reject stale responses and as the key for
     * held forms.
     */
    private int currentToken;
    /**
     * Empty while the current click's response is pending; doFloatFormReport queues forms while it
     * is empty.
     */
    private String currentClickId;
    /**
     * 待发送日志列表
     */
    private final SparseArray<ReportInfoHolder> pendingReportMap = new SparseArray<>(6);

    /**
     * 点击事件上报，用于获取clickId
     *
     * @param clickData 点击数据
     * @param actionType 点击类型
     * @param insideItem 广告信息
     * @return 发起成功返回true，否则返回false
     */
    boolean doClickCgi(QAdStandardClickReportInfo.ClickExtraInfo clickData, int actionType,
                       AdInsideVideoItem insideItem) {
        if (insideItem == null) {
            return false;
        }

        // A missing extra-info object is replaced with an empty one, so the report builder always
        // receives one.
        if (clickData == null) {
            clickData = new QAdStandardClickReportInfo.ClickExtraInfo();
        }

        final QAdStandardClickReportInfo reportInfo = QAdStandardClickReportInfo.createClickReportInfo(
                insideItem.orderItem,
                actionType,
                1,
                clickData,
                "");
        if (reportInfo != null) {
            // Clearing the id before taking the new token means forms submitted from now on are
            // queued for this click, not sent with the previous click's id.
            currentClickId = "";
            currentToken = reqID.incrementAndGet();
            // The listener keeps this token and compares it with currentToken on completion, so an
            // earlier request finishing late is dropped.
            reportInfo.sendReport(new ClickReportListener(currentToken));

            final String reportUrl = reportInfo.getReportUrl();
            StringBuilder builder = StringOptimizer.obtainStringBuilder()
                    .append("doClickCgi, currentToken=").append(currentToken)
                    .append(";reportUrl=").append(reportUrl);
            StringOptimizer.recycleStringBuilder(builder);
            QAdLog.i(TAG, builder.toString());

            return true;
        }
        return false;
    }

    /**
     * Sends the banner-show user event with bannerType "1". It does nothing if any link in the
     * item's action-report chain is null.
     */
    void reportShow(AdInsideVideoItem item) {
        if (item == null
                || item.orderItem == null
                || item.orderItem.adAction == null
                || item.orderItem.adAction.actionReport == null) {
            return;
        }
        final AdActionReport adActionReport = item.orderItem.adAction.actionReport;
        final String adId = item.orderItem.orderId;
        final String adReportParams = adActionReport.adReportParams;
        final String adReportKey = adActionReport.adReportKey;
        final HashMap<String, String> map = new HashMap<>();
        map.put("adReportParams", adReportParams);
        map.put("adReportKey", adReportKey);
        map.put("bannerType", "1");
        map.put("adId", adId);
        QAdMTAReportUtils.reportUserEvent("ADPrerollFullSreenBannerShow", map);

        QAdLog.i(TAG, "reportShow");
    }

    /**
     * Same fields as reportShow, under the close event name.
     */
    void reportClose(AdInsideVideoItem item) {
        if (item == null
                || item.orderItem == null
                || item.orderItem.adAction == null
                || item.orderItem.adAction.actionReport == null) {
            return;
        }

        final AdActionReport adActionReport = item.orderItem.adAction.actionReport;
        final String adId = item.orderItem.orderId;
        final String adReportParams = adActionReport.adReportParams;
        final String adReportKey = adActionReport.adReportKey;
        final HashMap<String, String> map = new HashMap<>();
        map.put("adReportParams", adReportParams);
        map.put("adReportKey", adReportKey);
        map.put("bannerType", "1");
        map.put("adId", adId);
        QAdMTAReportUtils.reportUserEvent("ADPrerollFullSreenBannerClosedByUser", map);

        QAdLog.i(TAG, "reportClose");
    }

    void doFloatFormReport(AdFormInfo adFormInfo, String adType, String inputContent1,
                           String inputId1, String inputContent2, String inputId2, HashMap<String, String> reportMap) {
        // This unlocked check is only a fast path. The decision to queue is made again under the
        // lock below.
        final boolean clickCgiFinished = !TextUtils.isEmpty(currentClickId);
        //判断点击CGI是否已经返回
        if (clickCgiFinished) {
            //已经返回，直接上报
            StringBuilder builder = StringOptimizer.obtainStringBuilder()
                    .append("doFloatFormReport, instant report, clickId=").append(currentClickId);
            StringOptimizer.recycleStringBuilder(builder);
            QAdLog.i(TAG, builder.toString());
            doFormReport(adFormInfo, adType, inputContent1, inputId1, inputContent2, inputId2, currentClickId, reportMap);
        } else {
            //没有返回，添加到待发送Map
            final ReportInfoHolder item = new ReportInfoHolder();
            item.formInfo = adFormInfo;
            item.adType = adType;
            item.form1 = inputContent1;
            item.form2 = inputContent2;
            item.inputId1 = inputId1;
            item.inputId2 = inputId2;
            item.mtaReportMap = reportMap;

            synchronized (FloatFormReportController.class) {
                // Checked again under the lock: if the response arrived between the first check
                // and here, the form is sent now. Otherwise it would be queued after the listener
                // had already run, and nothing would send it.
                if (!TextUtils.isEmpty(currentClickId)) {
                    doFormReport(adFormInfo, adType, inputContent1, inputId1, inputContent2, inputId2, currentClickId, reportMap);
                    return;
                }
                pendingReportMap.put(currentToken, item);
                StringBuilder builder = StringOptimizer.obtainStringBuilder()
                        .append("doFloatFormReport, add to pending list, info=").append(QADUtil.toJson(item));
                StringOptimizer.recycleStringBuilder(builder);
                QAdLog.i(TAG, builder.toString());
            }
        }
    }

    /**
     * A null reportInfo, as for a null form info, means nothing is sent. No listener is passed, so
     * the outcome is not observed.
     */
    private void doFormReport(AdFormInfo adFormInfo, String adType, String inputContent1,
                              String inputId1, String inputContent2, String inputId2, String clickId, HashMap<String, String> reportMap) {
        final QAdReportBaseInfo reportInfo = FloatFormReportUtil.buildReportInfo(adFormInfo, adType, inputContent1, inputId1, inputContent2, inputId2,
                clickId, reportMap);
        if (reportInfo != null) {
            reportInfo.sendReport(null);
        }
    }

    /**
     * Holds the arguments of a queued doFloatFormReport call. The click id is not stored; it is
     * supplied when the form is sent.
     */
    private static class ReportInfoHolder {
        AdFormInfo formInfo;
        String adType;
        String form1;
        String form2;
        String inputId1;
        String inputId2;
        HashMap<String, String> mtaReportMap;
    }

    private class ClickReportListener implements ReportListener {
        private int token;

        ClickReportListener(int token) {
            this.token = token;
        }

        @Override
        public void onReportFinish(int errorCode, String retData, int timeout) {
            // On an error code or an outdated token, the click id stays empty and any queued form
            // stays in the map.
            if (errorCode != 0 || currentToken != token) {
                return;
            }
            final QADClickAdReportResponseInfo rspInfo = QADClickAdReportResponseInfo.parseResult(retData);
            // The click id is set under the lock, so a form submitted from here on is sent
            // straight away instead of being queued.

            synchronized (FloatFormReportController.class) {
                // The id is set under the same lock that doFloatFormReport uses to decide between
                // sending and queuing.
                currentClickId = QADUtil.getSafeString(rspInfo.clickId);
                ReportInfoHolder item = pendingReportMap.get(currentToken);
                if (null != item) {
                    // The held form is sent with the new id and then removed, so it goes out only
                    // once for this token.
                    doFormReport(item.formInfo, item.adType, item.form1, item.inputId1, item.form2, item.inputId2, currentClickId, item.mtaReportMap);
                    pendingReportMap.remove(currentToken);
                    QAdLog.i(TAG, "onReportFinish, doFormReport");
                }
            }
        }
    }
}
