/*
 * Like the API variant, but the report URL comes from the shared Countly instance, looked up by a
 * report key. The constructor initialises Countly with the app context and a fixed config address
 * before each lookup. sendReport then hands this object to ReportManager with the inherited
 * needRetry flag and the type value 12.
 */
package com.tencent.qqlive.qadreport.thirdpartyreport;

import com.tencent.qqlive.qadconfig.util.QADUtilsConfig;
import com.tencent.qqlive.qadcore.mma.api.Countly;
import com.tencent.qqlive.qadreport.core.QAdReportBaseInfo;
import com.tencent.qqlive.qadreport.core.ReportListener;
import com.tencent.qqlive.qadreport.core.ReportManager;

import java.util.HashMap;

public class ThirdPartySdkReportInfo extends QAdReportBaseInfo {
    private String reportUrl;
    private HashMap<String,String> keyAndParams;
    public ThirdPartySdkReportInfo(String reportKey,HashMap<String,String> keyAndParams,int dp3Scenario){
        super(null,"","","","");
        this.needAppendRetryToUrl = false;
        // init runs on every construction, and it must run before getReportUrl below, which reads
        // from the same shared instance.
        Countly.sharedInstance().init(QADUtilsConfig.getAppContext(), "http://report.example/dynamic/?get_type=videosdk&platform=android_static_mma");
        // The URL is whatever Countly maps reportKey to, and it is fixed for this object's
        // lifetime.
        this.reportUrl = Countly.sharedInstance().getReportUrl(reportKey);
        this.keyAndParams = keyAndParams;
        setDp3Scenario(dp3Scenario);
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
        ReportManager.INSTANCE.report(this, needRetry, 12,listener);
    }
}
