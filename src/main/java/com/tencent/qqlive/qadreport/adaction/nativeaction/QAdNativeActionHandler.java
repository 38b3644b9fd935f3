/*
 * Handles the click of an ad whose action carries a native URL. doClick reports funnel step 9 and
 * sends event 10001. When the report info and a non-empty URL are present, it passes the URL to
 * the configured service handler. If the handler accepts the URL, the click report goes out (when
 * reportClick is set) and event 10 is sent; if it refuses, event 11 is sent.
 */
package com.tencent.qqlive.qadreport.adaction.nativeaction;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.qadconfig.util.QADUtilsConfig;
import com.tencent.qqlive.qadreport.adaction.baseaction.QADCoreActionInfo;
import com.tencent.qqlive.qadreport.adaction.baseaction.QAdActionHandler;
import com.tencent.qqlive.qadreport.core.QAdReportBaseInfo;
import com.tencent.qqlive.qadreport.core.ReportListener;
import com.tencent.qqlive.qadreport.universal.QAdFeedFunnelMTAReport;
import com.tencent.qqlive.qadutils.QAdLog;
import com.tencent.qqlive.qadutils.Utils;

public class QAdNativeActionHandler extends QAdActionHandler {

    private static final String TAG = "QADNativeActionHandler";


    public QAdNativeActionHandler(QADCoreActionInfo actionInfo) {
        super(actionInfo);
    }

    public QAdNativeActionHandler(Context context, QADCoreActionInfo actionInfo) {
        super(context, actionInfo);
    }

    @Override
    public void doClick(QAdReportBaseInfo qadReportBaseInfo, ReportListener externReportListener) {

        QAdLog.i(TAG, "doClick");

        // The funnel step and event 10001 are sent before any validity check, so they fire even
        // when no URL is present.
        QAdFeedFunnelMTAReport.doFeedAdMTAClickStepReport(9, qadReportBaseInfo);
        sendEvent(10001);
        
        // When validation fails, neither event 10 nor event 11 is sent and no click report goes
        // out.
        if (isNativeActionValid(qadReportBaseInfo)) {
            if (openNativeByActionManager(qadCoreActionInfo.adActionItem.adUrl.url)) {
                if (qadCoreActionInfo.reportClick) {
                    // The click report is sent only after the URL has actually been handled, so a
                    // refused URL is never counted as a click.
                    qadReportBaseInfo.sendReport(externReportListener);
                }
                sendEvent(10);

            } else {
                sendEvent(11);
            }
        }
    }

    private boolean isNativeActionValid(QAdReportBaseInfo qadReportBaseInfo) {
        // A null report info, action info, action item or URL object, or an empty URL string,
        // makes the action invalid.
        return qadReportBaseInfo != null && qadCoreActionInfo != null && qadCoreActionInfo.adActionItem != null && qadCoreActionInfo.adActionItem.adUrl != null
                && !TextUtils.isEmpty(qadCoreActionInfo.adActionItem.adUrl.url);
    }

    private boolean openNativeByActionManager(String url) {
        // The result is whatever the service handler returns; true means it took the URL.
        return QADUtilsConfig.getServiceHandler().handleIntentUri(mContext, url);
    }

    private boolean openNativeByViewIntent(String url) {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            // The raw URL is rewritten by Utils.makeNativeUrl before it is parsed into the intent
            // data.
            String uri = Utils.makeNativeUrl(url);
            intent.setData(Uri.parse(uri));
            mContext.startActivity(intent);
            return true;
        } catch (Throwable e) {
            StringBuilder sb = StringOptimizer.obtainStringBuilder().append("doClick URL:").append(url).append("").append(e);
            StringOptimizer.recycleStringBuilder(sb);
            QAdLog.e(TAG, sb.toString());
        }
        return false;
    }


}
