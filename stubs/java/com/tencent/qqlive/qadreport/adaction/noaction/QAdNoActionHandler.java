package com.tencent.qqlive.qadreport.adaction.noaction;

import android.content.Context;

import com.tencent.qqlive.qadreport.adaction.baseaction.QADCoreActionInfo;
import com.tencent.qqlive.qadreport.adaction.baseaction.QAdActionHandler;
import com.tencent.qqlive.qadreport.core.QAdReportBaseInfo;
import com.tencent.qqlive.qadreport.core.ReportListener;

/** Stand-in (the ad SDK's handler for an action type it doesn't know, missing from the tree): a click does nothing. */
public class QAdNoActionHandler extends QAdActionHandler {
    public QAdNoActionHandler(Context context, QADCoreActionInfo qadCoreActionInfo) {
        super(context, qadCoreActionInfo);
    }

    @Override
    public void doClick(QAdReportBaseInfo reportBaseInfo, ReportListener clickListener) {
    }
}
