package com.tencent.qqlive.qadreport.adaction.downloadaction;

/** Stand-in (the ad SDK's app info, missing from the tree): an app to download or an installed one, as the host's download service takes it. */
public class QAdAppInfo {
    public String packageName;
    public String name;
    public String downloadUrl;
    public String iconUrl;
    public int versionCode;
    public String channel;
    public String vrReportInfo;
    public String extraParams;
}
