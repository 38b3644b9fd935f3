package com.tencent.qqlive.ona.protocol.jce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class AdRangeReport extends JceStruct {
    static AdReport cache_adReport = new AdReport();
    public AdReport adReport = null;
    public int reportBegin = 0;
    public int reportEnd = 0;

    public AdRangeReport() {
    }

    public AdRangeReport(AdReport adReport, int reportBegin, int reportEnd) {
        this.adReport = adReport;
        this.reportBegin = reportBegin;
        this.reportEnd = reportEnd;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (adReport != null) {
            os.write(adReport, 0);
        }
        os.write(reportBegin, 1);
        os.write(reportEnd, 2);
    }

    @Override
    public void readFrom(JceInputStream is) {
        adReport = (AdReport) is.read((JceStruct) cache_adReport, 0, false);
        reportBegin = is.read(reportBegin, 1, false);
        reportEnd = is.read(reportEnd, 2, false);
    }
}
