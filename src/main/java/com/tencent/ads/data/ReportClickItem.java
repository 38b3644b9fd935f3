package com.tencent.ads.data;

import java.io.Serializable;

// Written from its callers in this project (legacy ad SDK class missing from the tree); only the members they use.
public class ReportClickItem implements Serializable {
    private static final long serialVersionUID = 1L;
    private String url;
    private int reportType;
    private int clickType;

    public ReportClickItem(String url, int reportType, int clickType) {
        this.url = url;
        this.reportType = reportType;
        this.clickType = clickType;
    }

    public String getUrl() {
        return url;
    }

    public int getReportType() {
        return reportType;
    }

    public int getClickType() {
        return clickType;
    }
}
