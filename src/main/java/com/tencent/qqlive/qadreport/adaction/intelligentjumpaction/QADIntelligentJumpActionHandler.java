/*
 * Handles an ad click whose destination link is only known after the click report. doClick sends
 * the report URL as a GET itself, with rt=1 added to its parameters. The request listener parses
 * the response body with the inherited parseClickCGIResponse. When the response holds a
 * destination link and a package name is set, the link goes through appendIsInstalledParam to the
 * inherited openLandPage.
 */
package com.tencent.qqlive.qadreport.adaction.intelligentjumpaction;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.qadconfig.adbase.IQADHttpRequestTaskListener;
import com.tencent.qqlive.qadconfig.util.QADUtil;
import com.tencent.qqlive.qadreport.adaction.baseaction.QADCoreActionInfo;
import com.tencent.qqlive.qadreport.adaction.webaction.QADWebActionHandler;
import com.tencent.qqlive.qadreport.core.QAdReportBaseInfo;
import com.tencent.qqlive.qadreport.core.ReportListener;
import com.tencent.qqlive.qadreport.universal.QAdFeedFunnelMTAReport;
import com.tencent.qqlive.qadreport.util.QAdMTAReportUtils;
import com.tencent.qqlive.qadreport.util.QAdUrlUtil;
import com.tencent.qqlive.qadutils.QAdLog;
import com.tencent.qqlive.qadutils.QAdRequestHelper;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

public class QADIntelligentJumpActionHandler extends QADWebActionHandler {
    private static final String TAG = "QADExternalFormActionHandler";

    public QADIntelligentJumpActionHandler(Context context, QADCoreActionInfo coreActionInfo) {
        super(context, coreActionInfo);
    }

    /**
     * Event 15 is sent when the report or the intelligent-jump action is missing, and 10001 once
     * both are present; funnel step 15 is recorded in either case.
     */
    @Override
    public void doClick(final QAdReportBaseInfo reportInfo, final ReportListener listener) {
        QAdFeedFunnelMTAReport.doFeedAdMTAClickStepReport(15, reportInfo);
        if (reportInfo == null || qadCoreActionInfo.pbIntelligentJumpAction == null) {
            sendEvent(15);
            QAdLog.w(TAG, "doClick, data is empty, return.");
            return;
        }
        sendEvent(10001);

        // Report values are copied into finals before the request so the request listener can use
        // them.
        final String url = reportInfo.getReportUrl();
        final HashMap reportParams = reportInfo.reportParams();
        final String reportKey = reportInfo.adReportKey;
        final String reportParamsStr = reportInfo.adReportParams;

        //发起上报请求
        String urlHeader = QAdUrlUtil.getUrlHeader(url);
        final Map<String, String> reportParamsURL = QAdUrlUtil.getUrlParams(url);
        Map<String, String> mapDstLinkUrlAppendParams = qadCoreActionInfo.pbIntelligentJumpAction.dstLinkUrlAppendParams;
        final String packageName = qadCoreActionInfo.pbIntelligentJumpAction.pkgName;
        // rt=1 is added only when the report URL already has query parameters.
        if (!QADUtil.isEmpty(reportParamsURL)){
            reportParamsURL.put("rt", "1");
        }
        // Read from the action's link-append map under the __ISINSTALL__ key before the request,
        // and later handed to appendIsInstalledParam.
        final String baseBuilder = QAdUrlUtil.getKey(mapDstLinkUrlAppendParams, "__ISINSTALL__");
        QAdRequestHelper.sendGetRequest(QAdUrlUtil.parseMapToURL(urlHeader, reportParamsURL), null,
            new IQADHttpRequestTaskListener() {
                @Override
                public void onFinish(int errCode, Map<String, String> headerFields, byte[] bodyBuffer) {
                    // A failed request is reported as an AdsClickEventReportError user event with
                    // the report's parameters and logged; no page opens.
                    if (errCode != 0) {//上报CGI失败
                        QAdMTAReportUtils.reportUserEvent("AdsClickEventReportError", reportParams);
                        StringBuilder toastText = StringOptimizer.obtainStringBuilder()
                                                                   .append("click cgi error, errCode=")
                                                                   .append(errCode);
                        StringOptimizer.recycleStringBuilder(toastText);
                        QAdLog.w(TAG, toastText.toString());
                    } else {//上报CGI成功
                        String resultStr = null;
                        try {
                            // If UTF-8 decoding throws, resultStr stays null and is passed on as
                            // null.
                            resultStr = new String(bodyBuffer, "UTF-8");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        CGIResponse response = parseClickCGIResponse(resultStr);
                        // Needs both a destination link in the response and a package name on the
                        // action; otherwise the raw body text is reported as an error event and
                        // logged.
                        if (response != null && !TextUtils.isEmpty(response.desLinkUrl) && !TextUtils.isEmpty(packageName)) {
                            String landingPageUrl = QAdUrlUtil.appendIsInstalledParam(baseBuilder, response.desLinkUrl, packageName);
                            boolean isInvokeOpenLandpage = openLandPage(landingPageUrl, reportKey, reportParamsStr, adExperiment);
                            sendOpenLandPageState(isInvokeOpenLandpage);
                        } else {//解析CGI失败
                            QAdMTAReportUtils.reportUserEvent("AdsClickEventReportError", resultStr);
                            StringBuilder toastText = StringOptimizer.obtainStringBuilder()
                                                                       .append("click cgi error, resultStr: ")
                                                                       .append(resultStr);
                            StringOptimizer.recycleStringBuilder(toastText);
                            QAdLog.w(TAG, toastText.toString());

                        }
                    }
                }
            });
    }
}
