/*
 * Pre-roll funnel report. getReportUrl appends the extra map, encoded as URL parameters, to the
 * given report URL, or to the built-in default URL when none is given. sendReport sends it through
 * QAdReporter using the needRetry flag from the base class.
 */
package com.tencent.qqlive.report.video_ad.funnel;

import android.text.TextUtils;

import com.tencent.qqlive.qadreport.core.QAdReportBaseInfo;
import com.tencent.qqlive.qadreport.core.QAdReporter;
import com.tencent.qqlive.qadreport.core.ReportListener;
import com.tencent.qqlive.qadreport.util.QAdDictionaryUtil;
import com.tencent.qqlive.qadutils.Utils;

import java.util.Map;

/**
 * 广告漏斗相关上报
 */
public class PreAdFunnelReportInfo extends QAdReportBaseInfo {
    private static final String DEFAULT_URL = "http://ad-report.example/livemsg?";
    private Map<String, String> extraMap;
    private String reportUrl;

    /**
     * The base class gets null and empty strings for its first three arguments. Only pu and pp are
     * passed through.
     */
    public PreAdFunnelReportInfo(String reportUrl, String pu, String pp, Map<String, String> extraMap) {
        super(null, "", "", pu, pp);
        this.reportUrl = reportUrl;
        this.extraMap = extraMap;
    }


    @Override
    public String getReportUrl() {
        String dict = QAdDictionaryUtil.dictionaryToUrl(extraMap);

        //先取reportUrl，再添加dict字段
        return Utils.addParamsAfterUrl(!TextUtils.isEmpty(reportUrl) ? reportUrl : DEFAULT_URL, dict);
    }

    @Override
    public void sendReport(ReportListener reportListener) {
        QAdReporter.reportPreAdFunnel(this, needRetry, reportListener);
    }
}
