/*
 * Holds a business-id pair and ten reserve text fields for one statistics record. It serializes
 * them after the base class's own text as a pipe-separated line that ends with the inherited
 * channel. Fields default to empty strings, and the full constructor passes each argument through
 * the inherited checkField before storing it.
 */
package com.tencent.nijigen.report.data;

public class StatisticsReportData extends BaseReportData {
    public String main_biz_id = "";
    public String sub_biz_id = "";
    public String reserve1 = "";
    public String reserve2 = "";
    public String reserve3 = "";
    public String reserve4 = "";
    public String reserve5 = "";
    public String reserve6 = "";
    public String reserve7 = "";
    public String reserve8 = "";
    public String reserve9 = "";
    public String reserve10 = "";

    public StatisticsReportData() {
    }

    public StatisticsReportData(String mainBizId, String subBizId, String reserve1, String reserve2, String reserve3, String reserve4, String reserve5, String reserve6, String reserve7, String reserve8, String reserve9, String reserve10) {
        this.main_biz_id = checkField(mainBizId);
        this.sub_biz_id = checkField(subBizId);
        this.reserve1 = checkField(reserve1);
        this.reserve2 = checkField(reserve2);
        this.reserve3 = checkField(reserve3);
        this.reserve4 = checkField(reserve4);
        this.reserve5 = checkField(reserve5);
        this.reserve6 = checkField(reserve6);
        this.reserve7 = checkField(reserve7);
        this.reserve8 = checkField(reserve8);
        this.reserve9 = checkField(reserve9);
        this.reserve10 = checkField(reserve10);
    }

    @Override
    public String toString() {
        // Field order here defines the column layout of the record, so adding, removing or
        // reordering a field shifts every later column for whatever parses this line.
        return super.toString() + '|' + this.main_biz_id + '|' + this.sub_biz_id + '|' + this.reserve1 + '|' + this.reserve2 + '|' + this.reserve3 + '|' + this.reserve4 + '|' + this.reserve5 + '|' + this.reserve6 + '|' + this.reserve7 + '|' + this.reserve8 + '|' + this.reserve9 + '|' + this.reserve10 + '|' + this.channel;
    }
}
