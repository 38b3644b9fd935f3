package com.tencent.qqlive.ona.protocol.jce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class AdInSideVideoExposureItem extends JceStruct {
    public String adReportKey = "";
    public String adReportParams = "";

    public AdInSideVideoExposureItem() {
    }

    public AdInSideVideoExposureItem(String adReportKey, String adReportParams) {
        this.adReportKey = adReportKey;
        this.adReportParams = adReportParams;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (adReportKey != null) {
            os.write(adReportKey, 0);
        }
        if (adReportParams != null) {
            os.write(adReportParams, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        adReportKey = is.readString(0, false);
        adReportParams = is.readString(1, false);
    }
}
