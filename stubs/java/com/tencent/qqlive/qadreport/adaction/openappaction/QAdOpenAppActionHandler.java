package com.tencent.qqlive.qadreport.adaction.openappaction;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.qqlive.ona.protocol.jce.AdOpenAppItem;
import com.tencent.qqlive.qadcore.common.utils.OpenAppUtil;
import com.tencent.qqlive.qadreport.adaction.baseaction.QADCoreActionInfo;
import com.tencent.qqlive.qadreport.adaction.baseaction.QAdActionHandler;
import com.tencent.qqlive.qadreport.core.QAdReportBaseInfo;
import com.tencent.qqlive.qadreport.core.ReportListener;

/**
 * Stand-in (the ad SDK's open-app action, missing from the tree): a click opens the ad's app by its
 * scheme when the app is there, else goes on to the landing page (doClickWhenNeedParse).
 */
public class QAdOpenAppActionHandler extends QAdActionHandler {
    public QAdOpenAppActionHandler(Context context, QADCoreActionInfo qadCoreActionInfo) {
        super(context, qadCoreActionInfo);
    }

    @Override
    public void doClick(QAdReportBaseInfo reportBaseInfo, ReportListener clickListener) {
        if (isOpenAppValid(reportBaseInfo) && checkAppCanBeOpen()
                && OpenAppUtil.openSchemeUrl(mContext, qadCoreActionInfo.adActionItem.adOpenApp.packageAction.url)) {
            return;
        }
        doClickWhenNeedParse(reportBaseInfo, clickListener);
    }

    protected boolean isOpenAppValid(QAdReportBaseInfo reportBaseInfo) {
        return reportBaseInfo != null && qadCoreActionInfo != null && qadCoreActionInfo.adActionItem != null
                && qadCoreActionInfo.adActionItem.adOpenApp != null && qadCoreActionInfo.adActionItem.adOpenApp.packageAction != null;
    }

    protected boolean checkAppCanBeOpen() {
        AdOpenAppItem item = qadCoreActionInfo.adActionItem.adOpenApp;
        return !TextUtils.isEmpty(item.packageAction.url) && OpenAppUtil.isAppInstall(mContext, item.packageAction.url);
    }

    protected void doClickWhenNeedParse(QAdReportBaseInfo reportBaseInfo, ReportListener clickListener) {
        openLandingPage(reportBaseInfo, clickListener);
    }
}
