/*
 * Wraps a ready-made third-party report URL and its parameter map as a QAdReportBaseInfo so that
 * ReportManager can send them. The constructor stores both, clears needAppendRetryToUrl and sets
 * the dp3 scenario. sendReport passes this object, the inherited needRetry flag and the type value
 * 11 to ReportManager.
 */
package com.tencent.qqlive.qadreport.thirdpartyreport;

import com.tencent.qqlive.qadreport.core.QAdReportBaseInfo;
import com.tencent.qqlive.qadreport.core.ReportListener;
import com.tencent.qqlive.qadreport.core.ReportManager;

import java.util.HashMap;

public class ThirdPartyApiReportInfo extends QAdReportBaseInfo {
    private String reportUrl;
    private HashMap<String,String> keyAndParams;
    public ThirdPartyApiReportInfo(String reportUrl,HashMap<String,String> keyAndParams,int sceneValue){
        // The base fields get null and empty strings; the URL and params that are reported come
        // from the overrides below.
        super(null,"","","","");
        this.reportUrl = reportUrl;
        this.keyAndParams = keyAndParams;
        this.needAppendRetryToUrl = false;
        setDp3Scenario(sceneValue);
    }
    @Override
    public String getReportUrl() {
        return reportUrl;
    }

    @Override
    public HashMap<String, String> adReportKeyAndParams() {
        return keyAndParams;
    }

    @Override
    public void sendReport(ReportListener listener) {
        ReportManager.INSTANCE.report(this,needRetry, 11,listener);
    }
}
