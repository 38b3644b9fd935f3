package com.tencent.qqlive.report.video_ad.funnel;

import android.text.TextUtils;

import com.tencent.qqlive.qadreport.core.QAdReportBaseInfo;
import com.tencent.qqlive.qadreport.core.QAdReporter;
import com.tencent.qqlive.qadreport.core.ReportListener;
import com.tencent.qqlive.qadreport.util.QAdDictionaryUtil;

import java.util.Map;

/**
 * 广告漏斗相关上报
 */
public class PreAdFunnelReportInfo extends QAdReportBaseInfo {
    /**
     * Used when reportUrl is null or empty. It already ends with "?".
     */
    private static final String DEFAULT_URL = "http://ad-report.example/livemsg?";
    private Map<String, String> extraMap;
    private String reportUrl;

    public PreAdFunnelReportInfo(String reportUrl, String pu, String pp, Map<String, String> extraMap) {
        super(null, "", "", pu, pp);
        this.reportUrl = reportUrl;
        this.extraMap = extraMap;
    }


    @Override
    public String getReportUrl() {
        String dict = QAdDictionaryUtil.dictionaryToUrl(extraMap);

        StringBuilder sBuilder = new StringBuilder();
        //先添加reportUrl
        sBuilder.append(!TextUtils.isEmpty(reportUrl) ? reportUrl : DEFAULT_URL);
        //再添加dict字段
        if (dict.length() > 0) {
            sBuilder.append(sBuilder.toString().contains("?") ? "&" : "?").append(dict);
        }
        return sBuilder.toString();
    }

    @Override
    public void sendReport(ReportListener reportListener) {
        QAdReporter.reportPreAdFunnel(this, needRetry, reportListener);
    }
}
