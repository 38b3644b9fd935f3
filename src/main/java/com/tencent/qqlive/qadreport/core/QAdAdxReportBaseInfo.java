package com.tencent.qqlive.qadreport.core;

import com.tencent.qqlive.ona.protocol.jce.AdReport;
import com.tencent.qqlive.qadreport.util.QAdDictionaryUtil;
import com.tencent.qqlive.qadutils.Utils;

import java.util.Map;

public class QAdAdxReportBaseInfo extends QAdReportBaseInfo {

    /**
     * Extra entries turned into a query string and added to the report URL.
     */
    private Map<String, String> extraDic;

    public QAdAdxReportBaseInfo(AdReport adReportPara,
                         String adIdPara,
                         String adPosPara,
                         String adReportKeyPara,
                         String adReportParaPara,
                         Map<String, String> extra
    ) {
        super(adReportPara, adIdPara, adPosPara, adReportKeyPara, adReportParaPara);
        extraDic = extra;
    }

    /**
     * Starts from adReport.url, or from "" when there is none. The extra query is joined with "&"
     * when that URL already contains "?", and after a "?" when it has none. With no URL at all the
     * result stays "", so it is not sent.
     */
    @Override
    public String getReportUrl() {
        String extraUrl = QAdDictionaryUtil.dictionaryToUrl(extraDic);
        String baseUrl = (adReport != null && adReport.url != null) ? adReport.url : "";
        return Utils.addParamsAfterUrl(baseUrl, extraUrl);
    }

    @Override
    public void sendReport(ReportListener listener) {

    }
}
