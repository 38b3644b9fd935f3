/*
 * Open-app handler variant that keys everything on the scheme URL of the action's package action.
 * It requires that URL for validity and uses it to test whether the app is installed. It fills a
 * missing app name from the URL, and it always turns on the open-failed fallback before the parse
 * path runs in the parent class.
 */
package com.tencent.qqlive.qadreport.adaction.openappaction;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.qqlive.ona.protocol.jce.AdOpenAppItem;
import com.tencent.qqlive.qadcore.common.utils.OpenAppUtil;
import com.tencent.qqlive.qadreport.adaction.baseaction.QADCoreActionInfo;
import com.tencent.qqlive.qadreport.core.QAdReportBaseInfo;
import com.tencent.qqlive.qadreport.core.ReportListener;

/**
 * 跳转行为: 先跳转URLScheme，失败后执行打开失败的动作
 */

public class QAdDoubleLinkOpenAppActionHandler extends QAdOpenAppActionHandler {

    public QAdDoubleLinkOpenAppActionHandler(Context context, QADCoreActionInfo actionInfo) {
        super(context, actionInfo);
    }

    @Override
    protected boolean isOpenAppValid(QAdReportBaseInfo reportBaseInfo) {
        // The click is treated as valid only with a non-empty package-action scheme URL, on top of
        // the report info and action chain being non-null.
        return reportBaseInfo != null && qadCoreActionInfo != null && qadCoreActionInfo.adActionItem != null &&
                qadCoreActionInfo.adActionItem.adOpenApp != null && qadCoreActionInfo.adActionItem.adOpenApp.packageAction != null
                && !TextUtils.isEmpty(qadCoreActionInfo.adActionItem.adOpenApp.packageAction.url);
    }

    @Override
    protected boolean checkAppCanBeOpen() {
        boolean appInstall = false;
        // adActionItem is not null-checked here, so this relies on isOpenAppValid having passed
        // first.
        AdOpenAppItem adOpenAppItem = qadCoreActionInfo.adActionItem.adOpenApp;
        if (adOpenAppItem != null && adOpenAppItem.packageAction != null) {
            String schemeUrl = adOpenAppItem.packageAction.url;
            if (TextUtils.isEmpty(adOpenAppItem.appName)) {
                // Writes the derived name back into the shared AdOpenAppItem, so later readers of
                // this action info see it too.
                adOpenAppItem.appName = OpenAppUtil.getAppNameFromUrl(mContext, adOpenAppItem.packageAction.url);
            }
            // Installation is judged from the scheme URL, not from the package name.
            appInstall = OpenAppUtil.isAppInstall(mContext, schemeUrl);
        }
        return appInstall;
    }

    @Override
    protected void doClickWhenNeedParse(QAdReportBaseInfo qadReportBaseInfo, ReportListener externReportListener) {
        // Set before delegating so the parent's parse path sees the flag. It changes the shared
        // action info for any later use as well.
        qadCoreActionInfo.useOpenFailedAction = true;
        super.doClickWhenNeedParse(qadReportBaseInfo, externReportListener);
    }
}
