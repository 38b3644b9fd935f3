package com.tencent.qqlive.qadreport.adaction.baseaction.bean;

import java.util.List;

/** Stand-in (the ad SDK's VN action bean, missing from the tree): what PBConvertUtils copies from the ad's VN action. */
public class PBAdVnAction {
    public String advertiserId;
    public String creativeId;
    public List<String> destUrlList;
    public boolean enablePreload;
    public String vnCanvasContent;
}
