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
    public ArrayList<AdReport> exposureReportList = null;
    public ArrayList<AdReport> originExposureReportList = null;
    public AdReport emptyReport = null;
    public AdReport playbackReport = null;
    public ArrayList<AdRangeReport> rangeReportList = null;
    static ArrayList<AdReport> cache_reportList = new ArrayList<>();
    static AdReport cache_report = new AdReport();
    static ArrayList<AdRangeReport> cache_rangeReportList = new ArrayList<>();

    static {
        cache_reportList.add(new AdReport());
        cache_rangeReportList.add(new AdRangeReport());
    }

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
        if (exposureReportList != null) {
            os.write(exposureReportList, 2);
        }
        if (originExposureReportList != null) {
            os.write(originExposureReportList, 3);
        }
        if (emptyReport != null) {
            os.write(emptyReport, 4);
        }
        if (playbackReport != null) {
            os.write(playbackReport, 5);
        }
        if (rangeReportList != null) {
            os.write(rangeReportList, 6);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        adReportKey = is.readString(0, false);
        adReportParams = is.readString(1, false);
        exposureReportList = (ArrayList<AdReport>) is.read(cache_reportList, 2, false);
        originExposureReportList = (ArrayList<AdReport>) is.read(cache_reportList, 3, false);
        emptyReport = (AdReport) is.read((JceStruct) cache_report, 4, false);
        playbackReport = (AdReport) is.read((JceStruct) cache_report, 5, false);
        rangeReportList = (ArrayList<AdRangeReport>) is.read(cache_rangeReportList, 6, false);
    }
}
