package com.tencent.qqlive.mediaad.view.preroll.float_form;

import com.tencent.qqlive.qadreport.adclick.QAdStandardClickReportInfo;

// Written from its callers in this project (ad SDK class missing from the tree); only the members they use.
// Hands the float form the latest touch on the ad view, for its click report.
public interface IClickInfoProvider {
    QAdStandardClickReportInfo.ClickExtraInfo getClickExtraInfo();
}
