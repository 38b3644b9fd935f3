/*
 * Carries a business-id pair, six reserve text fields and ten long timestamps for one timing
 * record. It renders them as a pipe-separated line after the base class's text, ending with the
 * inherited channel. In the full constructor the string fields go through the inherited
 * checkField, while the timestamps are stored as given.
 */
package com.tencent.nijigen.report.data;

public class TimeCostReportData extends BaseReportData {
    public String main_biz_id = "";
    public String sub_biz_id = "";
    public String reserve1 = "";
    public String reserve2 = "";
    public String reserve3 = "";
    public String reserve4 = "";
    public String reserve5 = "";
    public String reserve6 = "";
    /**
     * Timestamps left unset by the no-argument constructor stay 0 and are written as "0" in the
     * output line.
     */
    public long timestamp1;
    public long timestamp2;
    public long timestamp3;
    public long timestamp4;
    public long timestamp5;
    public long timestamp6;
    public long timestamp7;
    public long timestamp8;
    public long timestamp9;
    public long timestamp10;

    public TimeCostReportData() {
    }

    public TimeCostReportData(String mainBizId, String subBizId, String reserve1, String reserve2, String reserve3, String reserve4, String reserve5, String reserve6, long timestamp1, long timestamp2, long timestamp3, long timestamp4, long timestamp5, long timestamp6, long timestamp7, long timestamp8, long timestamp9, long timestamp10) {
        this.main_biz_id = checkField(mainBizId);
        this.sub_biz_id = checkField(subBizId);
        this.reserve1 = checkField(reserve1);
        this.reserve2 = checkField(reserve2);
        this.reserve3 = checkField(reserve3);
        this.reserve4 = checkField(reserve4);
        this.reserve5 = checkField(reserve5);
        this.reserve6 = checkField(reserve6);
        this.timestamp1 = timestamp1;
        this.timestamp2 = timestamp2;
        this.timestamp3 = timestamp3;
        this.timestamp4 = timestamp4;
        this.timestamp5 = timestamp5;
        this.timestamp6 = timestamp6;
        this.timestamp7 = timestamp7;
        this.timestamp8 = timestamp8;
        this.timestamp9 = timestamp9;
        this.timestamp10 = timestamp10;
    }

    @Override
    public String toString() {
        // Columns follow declaration order: base text, the two ids, reserve1 to reserve6,
        // timestamp1 to timestamp10, then channel. Any field change therefore moves every column
        // after it.
        return super.toString() + '|' + this.main_biz_id + '|' + this.sub_biz_id + '|' + this.reserve1 + '|' + this.reserve2 + '|' + this.reserve3 + '|' + this.reserve4 + '|' + this.reserve5 + '|' + this.reserve6 + '|' + this.timestamp1 + '|' + this.timestamp2 + '|' + this.timestamp3 + '|' + this.timestamp4 + '|' + this.timestamp5 + '|' + this.timestamp6 + '|' + this.timestamp7 + '|' + this.timestamp8 + '|' + this.timestamp9 + '|' + this.timestamp10 + '|' + this.channel;
    }
}
