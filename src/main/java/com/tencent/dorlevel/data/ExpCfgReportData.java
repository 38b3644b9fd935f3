package com.tencent.dorlevel.data;

/**
 * What a Phegda experiment adds to a report: its id, group id and report string (see
 * PhegdaReportManager).
 */
public class ExpCfgReportData {
    public long expId;
    public int expGrpId;
    public String reportStr;

    @Override
    public String toString() {
        return "ExpCfgReportData(expId=" + expId + ", expGrpId=" + expGrpId + ", reportStr=" + reportStr + ")";
    }
}
