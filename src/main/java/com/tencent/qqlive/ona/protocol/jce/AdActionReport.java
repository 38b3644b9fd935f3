package com.tencent.qqlive.ona.protocol.jce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class AdActionReport extends JceStruct {
    static AdReport cache_clickReport = new AdReport();
    static AdReport cache_effectReport = new AdReport();
    public AdReport clickReport = null;
    public AdReport effectReport = null;
    public String adReportKey = "";
    public String adReportParams = "";

    public AdActionReport() {
    }

    public AdActionReport(AdReport clickReport, AdReport effectReport, String adReportKey, String adReportParams) {
        this.clickReport = clickReport;
        this.effectReport = effectReport;
        this.adReportKey = adReportKey;
        this.adReportParams = adReportParams;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (clickReport != null) {
            os.write(clickReport, 0);
        }
        if (effectReport != null) {
            os.write(effectReport, 1);
        }
        if (adReportKey != null) {
            os.write(adReportKey, 2);
        }
        if (adReportParams != null) {
            os.write(adReportParams, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        clickReport = (AdReport) is.read((JceStruct) cache_clickReport, 0, false);
        effectReport = (AdReport) is.read((JceStruct) cache_effectReport, 1, false);
        adReportKey = is.readString(2, false);
        adReportParams = is.readString(3, false);
    }
}
