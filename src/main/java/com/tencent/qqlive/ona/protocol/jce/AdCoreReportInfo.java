/*
 * Holds the ad reporting descriptors (exposure, click, effect, original exposure and empty-ad
 * reports), a report key, a parameter string and two int switches, and converts them to and from
 * the JCE tagged binary format. writeTo emits each field under a fixed tag from 0 to 8, and
 * readFrom decodes by the same tags, so the two numberings must stay in step. Null object and
 * string fields are skipped on write, while the two int switches are always written.
 */
package com.tencent.qqlive.ona.protocol.jce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class AdCoreReportInfo extends JceStruct {
    /**
     * Prototype instances handed to inputStream.read for tags 0, 1, 2, 5 and 6 so the reader knows
     * to decode an AdReport there; one set is shared by every instance of the class.
     */
    static AdReport cache_exposureReport = new AdReport();
    static AdReport cache_clickReport = new AdReport();
    static AdReport cache_effectReport = new AdReport();
    static AdReport cache_originExposureReport = new AdReport();
    static AdReport cache_emptyReport = new AdReport();

    /**
     * 广告曝光上报
     */
    public AdReport exposureReport = null;

    /**
     * 广告点击上报
     */
    public AdReport clickReport = null;

    /**
     * 广告效果上报
     */
    public AdReport effectReport = null;

    public String adReportKey = "";

    public String adReportParams = "";

    /**
     * 广告原始的曝光上报
     */
    public AdReport originExposureReport = null;

    /**
     * 空广告上报
     */
    public AdReport emptyReport = null;

    /**
     * DP3上报开关，默认为0
     */
    public int dp3ReportEnable = 0;

    /**
     * wisdom上报开关，默认为0
     */
    public int wisdomReportEnable = 0;

    public AdCoreReportInfo() {
    }

    public AdCoreReportInfo(AdReport exposureReport, AdReport clickReport, AdReport effectReport, String adReportKey, String adReportParams, AdReport originExposureReport, AdReport emptyReport, int dp3ReportEnable, int wisdomReportEnable) {
        this.exposureReport = exposureReport;
        this.clickReport = clickReport;
        this.effectReport = effectReport;
        this.adReportKey = adReportKey;
        this.adReportParams = adReportParams;
        this.originExposureReport = originExposureReport;
        this.emptyReport = emptyReport;
        this.dp3ReportEnable = dp3ReportEnable;
        this.wisdomReportEnable = wisdomReportEnable;
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        // Object and string fields are written only when non-null, so a null field is simply
        // absent on the wire and the reader finds no tag for it.
        if (this.exposureReport != null) {
            outputStream.write(this.exposureReport, 0);
        }
        if (this.clickReport != null) {
            outputStream.write(this.clickReport, 1);
        }
        if (this.effectReport != null) {
            outputStream.write(this.effectReport, 2);
        }
        if (this.adReportKey != null) {
            outputStream.write(this.adReportKey, 3);
        }
        if (this.adReportParams != null) {
            outputStream.write(this.adReportParams, 4);
        }
        if (this.originExposureReport != null) {
            outputStream.write(this.originExposureReport, 5);
        }
        if (this.emptyReport != null) {
            outputStream.write(this.emptyReport, 6);
        }
        // The two switches are primitives and are always written, even when they are 0.
        outputStream.write(this.dp3ReportEnable, 7);
        outputStream.write(this.wisdomReportEnable, 8);
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        // Every tag is read as optional (false), so a message lacking any of them still decodes.
        this.exposureReport = (AdReport) inputStream.read(cache_exposureReport, 0, false);
        this.clickReport = (AdReport) inputStream.read(cache_clickReport, 1, false);
        this.effectReport = (AdReport) inputStream.read(cache_effectReport, 2, false);
        this.adReportKey = inputStream.readString(3, false);
        this.adReportParams = inputStream.readString(4, false);
        this.originExposureReport = (AdReport) inputStream.read(cache_originExposureReport, 5, false);
        this.emptyReport = (AdReport) inputStream.read(cache_emptyReport, 6, false);
        // The current value is passed as the fallback, so if tag 7 is absent dp3ReportEnable keeps
        // what it held, which is 0 on a fresh object.
        this.dp3ReportEnable = inputStream.read(this.dp3ReportEnable, 7, false);
        this.wisdomReportEnable = inputStream.read(this.wisdomReportEnable, 8, false);
    }
}
