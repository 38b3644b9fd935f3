/*
 * A report record that carries its own target URL, request body, ad type and extra key/value data.
 * The static factory is the only way to build it. reportParams puts the ad type and the extra data
 * into a fresh map. sendReport passes the object to QAdReporter.reportFloatForm and then logs the
 * URL and body.
 */
package com.tencent.qqlive.qadreport.core;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.qadconfig.util.QADUtil;
import com.tencent.qqlive.qadutils.QAdLog;

import java.util.HashMap;

public class FloatFormReportInfo extends QAdReportBaseInfo {

    private static final String TAG = "[FloatForm]ReportInfo";
    private String reportUrl;
    private String adType;
    private HashMap<String, String> mtaMap;

    private FloatFormReportInfo(String url, String body, String adType, HashMap<String, String> reportData) {
        // The base ad report, id, position, key and params are left empty, so only the fields set
        // below describe this report.
        super(null, "", "", "", "");
        requestMethod = 2;
        reportUrl = url;
        this.adType = adType;
        // The caller's map is stored by reference, so later changes to it show up in reportParams.
        mtaMap = reportData;
        this.body = body;
    }

    public static QAdReportBaseInfo makeReportInfo(String url, String body, String adType, HashMap<String, String> reportData) {
        return new FloatFormReportInfo(url, body, adType, reportData);
    }

    @Override
    public HashMap<String, String> reportParams() {

        HashMap<String, String> serviceParams = new HashMap<>();
        // The "adType" entry goes in first, so an "adType" key inside mtaMap replaces it when
        // putAll runs.
        serviceParams.put("adType", QADUtil.getSafeString(adType));

        if (!QADUtil.isEmpty(mtaMap)) {
            serviceParams.putAll(mtaMap);
        }
        return serviceParams;
    }

    @Override
    public String getReportUrl() {
        return reportUrl;
    }

    @Override
    public void sendReport(ReportListener listener) {
        // The inherited needRetry flag is passed along, and logging happens only after the
        // hand-off.
        QAdReporter.reportFloatForm(this,needRetry,listener);
        StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder()
                .append("sendReport, report url=").append(reportUrl)
                .append(";body=").append(body);
        StringOptimizer.recycleStringBuilder(stringBuilder);
        QAdLog.i(TAG, stringBuilder.toString());
    }

    /**
     * These are the two adType values the code defines.
     */
    public interface AdType {
        String INSIDE_AD = "1";
        String IMMERSIVE_AD = "2";
    }
}
