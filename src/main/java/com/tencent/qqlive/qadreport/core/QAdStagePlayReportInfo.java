/*
 * Builds a stage-play or exposure report for one ad order and sends it. The static factory
 * converts the protobuf report to its JCE form, picks the SPA report map for the report type, and
 * copies order fields into the instance. reportParams, buildReportBody and buildReportDomain then
 * read that state to produce the parameter map, the URL body with its placeholders filled in, and
 * the URL domain. sendReport hands the instance to QAdReporter.reportPlayStage, so the factory
 * should run before it.
 */
package com.tencent.qqlive.qadreport.core;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.protocol.pb.AdOrderItem;
import com.tencent.qqlive.protocol.pb.AdReport;
import com.tencent.qqlive.protocol.pb.AdReportType;
import com.tencent.qqlive.qadconfig.util.QADUtil;
import com.tencent.qqlive.qadreport.adaction.jceconverter.JCEConvertManager;
import com.tencent.qqlive.qadreport.adaction.jceconverter.PBConvertUtils;
import com.tencent.qqlive.qadreport.util.QAdUrlUtil;
import com.tencent.qqlive.qadutils.QAdLog;

import java.util.HashMap;
import java.util.Map;

public class QAdStagePlayReportInfo extends QADStandardReportBaseInfo
{
    private static final String TAG = "QAdStandardExposureReportInfo";
    /**
     * Chooses the SPA report map in the factory: 1 gives range exposure, 2 gives range play, and
     * any other value gives plain exposure.
     */
    public int exposureReportType;
    protected int exposureType;
    private Map<String, String> otherReportParams;

    public QAdStagePlayReportInfo()
    {
        // Every base field starts as null here; createStageExposureInfo fills in the ones a report
        // needs.
        super((HashMap)null, (HashMap)null, null, null, null, null, null);
    }

    /**
     * Returns null when orderItem or report is null, or when the JCE conversion returns null, so
     * callers must check for null before sending.
     */
    public static QAdStagePlayReportInfo createStageExposureInfo(AdOrderItem orderItem, int exposureType, int exposureReportType, AdReport report)
    {
        QAdStagePlayReportInfo info = null;
        if ((orderItem != null) && (report != null))
        {
            com.tencent.qqlive.ona.protocol.jce.AdReport jceReport = (com.tencent.qqlive.ona.protocol.jce.AdReport)JCEConvertManager.get().convert(report);
            if (jceReport == null)
            {
                info = null;
            }
            else
            {
                info = new QAdStagePlayReportInfo();

                Map<String, String> spaReportMap;
                switch (exposureReportType)
                {
                    case 1:
                        spaReportMap = PBConvertUtils.getSpaReportMap(orderItem, AdReportType.AD_REPORT_TYPE_RANGE_EXPOSURE);
                        break;
                    case 2:
                        spaReportMap = PBConvertUtils.getSpaReportMap(orderItem, AdReportType.AD_REPORT_TYPE_RANGE_PLAY);
                        break;
                    default:
                        spaReportMap = PBConvertUtils.getSpaReportMap(orderItem, AdReportType.AD_REPORT_TYPE_EXPOSURE);
                        break;
                }

                info.adReportParams = orderItem.ad_report_param;
                info.adReportKey = orderItem.ad_report_key;
                info.exposureType = exposureType;
                info.exposureReportType = exposureReportType;
                info.adReport = jceReport;
                info.adId = orderItem.order_id;
                info.setPbMTAReportMap(orderItem.mta_report_dict);

                // When the map is empty, the channel id and both positions keep the values set by
                // the base class.
                if (!QADUtil.isEmpty(spaReportMap))
                {
                    info.mChannelId = (String)spaReportMap.get("__CHANNEL_ID__");
                    // A missing or non-numeric "__SEQ__" or "__ABS_SEQ__" entry falls back to 0.
                    info.mPos = QADUtil.parseInt((String)spaReportMap.get("__SEQ__"), 0);
                    info.mAbsPos = QADUtil.parseInt((String)spaReportMap.get("__ABS_SEQ__"), 0);
                }
            }
        }

        return info;
    }
    public void setOtherReportParams(Map<String, String> otherReportParams) {
        this.otherReportParams = otherReportParams;
    }

    /**
     * Later puts win on a clash: otherReportParams can override adId, adPos and exposureType, and
     * the report key and params dictionary overrides all of them.
     */
    public HashMap<String, String> reportParams() {
        HashMap<String,String> data = new HashMap<String,String>();
        if(adId != null)
            data.put("adId", adId);
        if(adPos!=null)
            data.put("adPos", adPos);
        data.put("exposureType", String.valueOf(exposureType));
        if(otherReportParams != null)
            data.putAll(otherReportParams);
        HashMap<String,String> reportDict = this.adReportKeyAndParams();
        if(reportDict.size() > 0)
            data.putAll(reportDict);
        return data;
    }


    public String buildReportBody() {
        String url = null;
        if(adReport != null && adReport.url != null)
            url = adReport.url;
        // If no URL body comes back, no report body is built and the method returns null.
        url = QAdUrlUtil.getUrlBody(url);
        if (url == null) {
            return null;
        }
        url = url.replace("__EXPOSURE_TYPE__", String.valueOf(exposureType));
        // A null channel id is replaced with an empty string, so the placeholder is removed rather
        // than filled with the text "null".
        String channelId = mChannelId == null ? "" : mChannelId;
        url = url.replace("__CHANNEL_ID__", channelId);
        url = url.replace("__SEQ__", String.valueOf(mPos));
        url = url.replace("__ABS_SEQ__", String.valueOf(mAbsPos));
        // The timestamp is taken each time the body is built, so two builds of the same info give
        // different bodies.
        url = url.replace("__TIMESTAMP__", String.valueOf(System.currentTimeMillis()));

        // 对于曝光上报， 没有失败原因
        url = url.replace("__FAIL_REASON__", String.valueOf(0));

        return url;
    }

    public String buildReportDomain() {
        String url = null;
        if(adReport != null && adReport.url != null)
            url = adReport.url;
        // Uses the same adReport URL as buildReportBody, so the domain and the body always come
        // from one source.
        return QAdUrlUtil.getUrlDomain(url);
    }

    public void sendReport(ReportListener reportListener) {
        StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder()
                .append("sendReport , type = ").append(exposureType);
        StringOptimizer.recycleStringBuilder(stringBuilder);
        String logStr = stringBuilder.toString();

        QAdLog.i(TAG, logStr);
        // needRetry comes from the base class and is passed on unchanged together with the
        // listener.
        QAdReporter.reportPlayStage(this, needRetry,reportListener);
    }
}
