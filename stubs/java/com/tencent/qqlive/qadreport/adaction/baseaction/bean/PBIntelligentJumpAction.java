package com.tencent.qqlive.qadreport.adaction.baseaction.bean;

import java.util.Map;

/** Stand-in (the ad SDK's intelligent-jump action bean, missing from the tree): the app package and the landing link's extra parameters. */
public class PBIntelligentJumpAction {
    public String pkgName;
    public Map<String, String> dstLinkUrlAppendParams;
}
