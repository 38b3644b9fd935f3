package com.tencent.qqlive.qadreport.universal.report.vr;

import java.util.Map;

/** One panorama-ad playback report: its event key and parameters. */
public interface IVRPlayReport {
    String getReportKey();

    Map<String, Object> getReportParams();
}
