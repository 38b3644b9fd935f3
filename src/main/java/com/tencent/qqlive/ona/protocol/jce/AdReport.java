package com.tencent.qqlive.ona.protocol.jce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class AdReport extends JceStruct {
    static ArrayList<String> cache_apiReportUrl = new ArrayList<>();
    static {
        cache_apiReportUrl.add("");
    }
    static ArrayList<String> cache_sdkReportUrl = new ArrayList<>();
    static {
        cache_sdkReportUrl.add("");
    }
    public String url = "";
    public ArrayList<String> apiReportUrl = null;
    public ArrayList<String> sdkReportUrl = null;
    public int reportTime = 0;

    public AdReport() {
    }

    public AdReport(String url, ArrayList<String> apiReportUrl, ArrayList<String> sdkReportUrl, int reportTime) {
        this.url = url;
        this.apiReportUrl = apiReportUrl;
        this.sdkReportUrl = sdkReportUrl;
        this.reportTime = reportTime;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (url != null) {
            os.write(url, 0);
        }
        if (apiReportUrl != null) {
            os.write(apiReportUrl, 1);
        }
        if (sdkReportUrl != null) {
            os.write(sdkReportUrl, 2);
        }
        os.write(reportTime, 3);
    }

    @Override
    public void readFrom(JceInputStream is) {
        url = is.readString(0, false);
        apiReportUrl = (ArrayList<String>) is.read(cache_apiReportUrl, 1, false);
        sdkReportUrl = (ArrayList<String>) is.read(cache_sdkReportUrl, 2, false);
        reportTime = is.read(reportTime, 3, false);
    }
}
