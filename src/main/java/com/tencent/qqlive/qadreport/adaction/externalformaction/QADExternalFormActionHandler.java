/*
 * Handles a click on an ad's external component (phone, form or comment page) by sending the click
 * report and then opening a page or the dialer. doClick first rewrites the report's action type
 * through convertReportActionType, then calls sendReport with a listener that forwards the result
 * and, for the phone type on success, calls doDial. As soon as sendReport returns, doJump opens
 * the activity that getJumpClass picks for form or comment types. The phone type gets no activity
 * there, so each known type takes a single path.
 */
package com.tencent.qqlive.qadreport.adaction.externalformaction;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.qadconfig.util.QADUtilsConfig;
import com.tencent.qqlive.qadcore.view.QADExternalFormActivity;
import com.tencent.qqlive.qadcore.view.QADLandingPageActivity;
import com.tencent.qqlive.qadreport.adaction.baseaction.QADCoreActionInfo;
import com.tencent.qqlive.qadreport.adaction.baseaction.QAdActionHandler;
import com.tencent.qqlive.qadreport.adaction.baseaction.bean.PBExternalFormAction;
import com.tencent.qqlive.qadreport.adclick.QAdStandardClickReportInfo;
import com.tencent.qqlive.qadreport.core.QAdReportBaseInfo;
import com.tencent.qqlive.qadreport.core.ReportListener;
import com.tencent.qqlive.qadreport.universal.QAdFeedFunnelMTAReport;
import com.tencent.qqlive.qadutils.QAdLog;
import com.tencent.qqlive.toast.ToastUtil;

public class QADExternalFormActionHandler extends QAdActionHandler {

    private static final String TAG = "QADExternalFormActionHandler";

    /**
     * 电话组件
     */
    private static final int EXTERNAL_TYPE_PHONE = 1;

    /**
     * 表单组件
     */
    private static final int EXTERNAL_TYPE_FORM = 2;

    /**
     * 评论页组件
     */
    private static final int EXTERNAL_TYPE_COMMENT = 3;

    public QADExternalFormActionHandler(Context context, QADCoreActionInfo pbCoreActionInfo) {
        super(context, pbCoreActionInfo);
    }

    /**
     * Requires a non-null report and a pbExternalFormAction on the core action info; otherwise it
     * logs and returns without reporting or navigating. setReturnType(1) is applied only to
     * standard click report info.
     */
    @Override
    public void doClick(QAdReportBaseInfo reportInfo, final ReportListener listener) {
        // The funnel step is recorded before the null check, so it also counts clicks that are
        // then dropped.
        QAdFeedFunnelMTAReport.doFeedAdMTAClickStepReport(14, reportInfo);
        if (reportInfo == null || qadCoreActionInfo.pbExternalFormAction == null){
            QAdLog.w(TAG, "doClick, data is empty, return.");
            return;
        }

        // Must run before sendReport so that the sent report already carries the rewritten action
        // type.
        convertReportActionType(reportInfo);
        if (reportInfo instanceof QAdStandardClickReportInfo) {
            ((QAdStandardClickReportInfo) reportInfo).setReturnType(1);
        }
        final PBExternalFormAction formAction = qadCoreActionInfo.pbExternalFormAction;
        reportInfo.sendReport(new ReportListener() {
            @Override
            public void onReportFinish(int errorStage, String jceData, int errCode) {
                // The caller's listener gets the same arguments first, whatever the outcome.
                if (listener != null) {
                    listener.onReportFinish(errorStage, jceData, errCode);
                }

                if (QADUtilsConfig.isDebug()) {
                    StringBuilder toastStr = StringOptimizer.obtainStringBuilder().append("errCode=").append(errCode);
                    StringOptimizer.recycleStringBuilder(toastStr);
                    ToastUtil.showToastShort(toastStr.toString());
                }

                // Dialing needs errorStage and errCode both 0 and the phone type; jceData is
                // passed on so doDial can read a number from the click response.
                if (errorStage == 0 && errCode == 0 && formAction.type == EXTERNAL_TYPE_PHONE) {
                    doDial(jceData, formAction.tel);
                }
            }
        });
        // Runs regardless of the report result; for the phone type getJumpClass yields null, so
        // this only logs and returns.
        doJump(formAction);
    }

    /**
     * Only standard click report info whose reportActionType is one of the five listed values is
     * remapped, and both the stored reportActionType and the report info are set so they agree.
     * Example: 1023 with component type 3 becomes 9002, with type 2 becomes 9000, and with an
     * unlisted type such as 0 stays 1023.
     */
    private void convertReportActionType(QAdReportBaseInfo reportInfo) {
        if (qadCoreActionInfo != null && qadCoreActionInfo.pbExternalFormAction != null) {
            if (reportInfo instanceof QAdStandardClickReportInfo) {
                if (qadCoreActionInfo.reportActionType == 1021
                        || qadCoreActionInfo.reportActionType == 1023
                        || qadCoreActionInfo.reportActionType == 1030
                        || qadCoreActionInfo.reportActionType == 1031
                        || qadCoreActionInfo.reportActionType == 1032) {
                    switch (qadCoreActionInfo.pbExternalFormAction.type) {
                        case EXTERNAL_TYPE_COMMENT:
                            qadCoreActionInfo.reportActionType = 9002;
                            ((QAdStandardClickReportInfo) reportInfo).setActionType(9002);
                            break;
                        case EXTERNAL_TYPE_FORM:
                            qadCoreActionInfo.reportActionType = 9000;
                            ((QAdStandardClickReportInfo) reportInfo).setActionType(9000);
                            break;
                        case EXTERNAL_TYPE_PHONE:
                            qadCoreActionInfo.reportActionType = 9001;
                            ((QAdStandardClickReportInfo) reportInfo).setActionType(9001);
                            break;
                        default:
                            break;
                    }
                }
            }
        }
    }

    /**
     * A non-empty number from the parsed click response wins over the configured tel. Example:
     * response number empty and tel set, tel is dialed; both empty, it logs and returns.
     */
    private void doDial(String jceData, String phone) {
        //后台优选，优先使用CGI返回的FmcPhone
        CGIResponse response = parseClickCGIResponse(jceData);
        String fmcPhone = "";
        if (response != null) {
            fmcPhone = response.fmcPhone;
        }
        if (!TextUtils.isEmpty(fmcPhone)) {
            phone = fmcPhone;
        }
        if (TextUtils.isEmpty(phone)) {
            QAdLog.w(TAG, "doDial, phone number is empty.");
            return;
        }

        StringBuilder msg = StringOptimizer.obtainStringBuilder().append("doDial, phone:").append(phone);
        StringOptimizer.recycleStringBuilder(msg);
        QAdLog.i(TAG, msg.toString());
        try {
            StringBuilder uriString = StringOptimizer.obtainStringBuilder().append("tel:").append(phone);
            StringOptimizer.recycleStringBuilder(uriString);
            Uri uri = Uri.parse(uriString.toString());
            // ACTION_DIAL only fills the number into the dialer; the user still places the call.
            Intent intent = new Intent(Intent.ACTION_DIAL, uri);
            // NEW_TASK lets startActivity work when mContext is not an Activity; any failure
            // building or starting the intent is only logged.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        } catch (Throwable throwable) {
            QAdLog.e(TAG, "doDial fail.");
        }
    }

    /**
     * Needs a non-empty h5Url and a type that getJumpClass maps to an activity; if either is
     * missing, it logs and does not navigate.
     */
    private void doJump(PBExternalFormAction formAction) {
        if (TextUtils.isEmpty(formAction.h5Url)) {
            QAdLog.w(TAG, "doJump, url is empty, return.");
            return;
        }

        Class targetActicityClass = getJumpClass(formAction.type);
        if (targetActicityClass == null) {
            QAdLog.w(TAG, "not valid type found, return.");
            return;
        }

        StringBuilder msg = StringOptimizer.obtainStringBuilder().append("doJump, url=").append(formAction.h5Url);
        StringOptimizer.recycleStringBuilder(msg);
        QAdLog.i(TAG, msg.toString());
        try {
            Intent intent = new Intent(mContext, targetActicityClass);
            intent.putExtra("AD_LANDING_PAGE_URL", formAction.h5Url);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        } catch (Throwable throwable) {
            StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder().append("doJump failed.").append(throwable.getMessage());
            StringOptimizer.recycleStringBuilder(stringBuilder);
            QAdLog.e(TAG, stringBuilder.toString());
        }
    }

    /**
     * The comment type opens the landing page activity and the form type the external form
     * activity; phone and any other value give null.
     */
    private Class getJumpClass(int type) {
        Class targetActicityClass = null;
        if (type == EXTERNAL_TYPE_COMMENT) {
            targetActicityClass = QADLandingPageActivity.class;
        } else if (type == EXTERNAL_TYPE_FORM) {
            targetActicityClass = QADExternalFormActivity.class;
        }
        return targetActicityClass;
    }
}
