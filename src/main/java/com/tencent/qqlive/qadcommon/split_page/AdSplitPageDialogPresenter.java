/*
 * Decides how to open a third-party app for an ad click and reports what the user did. The host
 * calls onAttach, then tryShowDialog with the params and a click id. If the activity is usable and
 * the app is installed, whitelisted URLs are opened at once and other URLs get a confirm dialog
 * from OpenAppUtil. Otherwise the params go to saveDeepLinkParams. The params and click id stay in
 * fields because dialog callbacks read them later for EffectReporter reports. onDetach clears the
 * activity and closes any open dialog.
 */
package com.tencent.qqlive.qadcommon.split_page;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;

import com.tencent.qqlive.ona.protocol.jce.AdCorner;
import com.tencent.qqlive.ona.protocol.jce.AdReport;
import com.tencent.qqlive.ona.protocol.jce.PackageAction;
import com.tencent.qqlive.qadcommon.split_page.report.EffectReporter;
import com.tencent.qqlive.qadconfig.util.QADUtilsConfig;
import com.tencent.qqlive.qadcore.common.utils.OpenAppUtil;
import com.tencent.qqlive.qadcore.common.utils.QAdGuardianUtil;
import com.tencent.qqlive.qadreport.adaction.openappaction.QAdInsideDeepLinkOpenAppHelper;
import com.tencent.qqlive.qadutils.Utils;

/**
 * 用于打开第三方应用的逻辑处理类
 */
public class AdSplitPageDialogPresenter {

    /**
     * Set by onAttach and cleared by onDetach; tryShowDialog treats null or finishing as unable to
     * show UI.
     */
    private Activity mActivity;
    private AdSplitPageParams mAdDetailParams;
    /**
     * The single live confirm dialog, or null; replaced on each dialog show and nulled by
     * dismissDialog, so a second dismiss does nothing.
     */
    private Dialog mConfirmDialog;

    /**
     * Click id of the latest tryShowDialog call; each report method does nothing while it is null
     * or empty.
     */
    private String mClickId;

    public void onAttach(Activity activity) {
        mActivity = activity;
    }

    public void onDetach() {
        mActivity = null;
        dismissDialog();
    }

    /**
     * Example: activity alive, app installed and whitelisted URL runs tryOpenApp with no dialog; a
     * URL not on the whitelist shows the dialog; a finishing activity takes only the save path,
     * with nothing opened or reported. A null adDetailParams does nothing at all.
     */
    void tryShowDialog(AdSplitPageParams adDetailParams, String clickId) {
        if ((mActivity != null && !mActivity.isFinishing()) && (adDetailParams != null && Utils.isAppInstall(mActivity, adDetailParams.getPackageName(),
                adDetailParams.getPackageActionUrl()))) {
            // 在Activity存在且未被销毁、应用已安装的情况下处理点击打开第三方业务
            mAdDetailParams = adDetailParams;
            // Stored before opening so the callbacks, which may fire later, report this call's
            // values.
            mClickId = clickId;
            if (shouldOpenDirectly(mAdDetailParams.getPackageActionUrl())) {
                // 需要直接打开时，直接打开应用
                tryOpenApp();
            } else {
                // 如果窗口已存在，必须关闭窗口再显示
                dismissDialog();
                // Kept so a later call or onDetach can dismiss it. Confirm and cancel each send
                // one report; a finished open reports only when result is true, with success=true
                // to tell it apart from a direct open.
                mConfirmDialog = OpenAppUtil.openAppWithDialog(mActivity, mAdDetailParams.getPackageActionUrl(), mAdDetailParams.getAppName(), false,
                        new OpenAppUtil.OpenAppWithDialogListener() {
                            @Override
                            public void onOpenConfirm() {
                                reportOnDialogConfirm();
                            }

                            @Override
                            public void onOpenCancel() {
                                reportOnDialogCancel();
                            }

                            @Override
                            public void onOpenFinish(boolean result) {
                                if (result) {
                                    reportOnOpenAppSuccess(true);
                                }
                            }
                        });
            }
        } else {
            // Activity不可用或应用未安装时，保存深度链接参数
            if (adDetailParams != null) {
                // The channel id is sent as a string and the package info is wrapped by
                // getAdCorner; this path shows no dialog and sends no report.
                QAdInsideDeepLinkOpenAppHelper.saveDeepLinkParams(getAdCorner(adDetailParams), adDetailParams.getAdLandType(), adDetailParams.getActType(),
                        adDetailParams.getAdEffectReport(), adDetailParams.getAdClickReport(), adDetailParams.getAdReportKey(), adDetailParams.getAdReportParams(),
                        String.valueOf(adDetailParams.getAdChannelId()), adDetailParams.getSeq(), adDetailParams.getAbsSeq(), adDetailParams.getAdPos(), adDetailParams.getAdId(),
                        adDetailParams.getAdClickExtraInfo(), adDetailParams.getAdExperimentMap());
            }
        }
    }

    /**
     * 隐藏确认窗口
     */
    private void dismissDialog() {
        if (mConfirmDialog != null) {
            mConfirmDialog.dismiss();
            mConfirmDialog = null;
        }
    }

    /**
     * 尝试打开应用：先尝试scheme链接，失败后再按包名启动
     */
    private void tryOpenApp() {
        // Starts as failed so that an empty URL falls straight through to the package-name launch.
        boolean openFailed = true;

        if (mAdDetailParams != null
                && !TextUtils.isEmpty(mAdDetailParams.getPackageActionUrl())) {
            openFailed = !QAdGuardianUtil.openSchemeUrl(QADUtilsConfig.getAppContext(),
                    mAdDetailParams.getPackageActionUrl());
        }

        if (openFailed) {
            // Fallback used when the URL is empty or openSchemeUrl returned false; only a return
            // of 0 from launchAPP counts as opened.
            openFailed = mAdDetailParams == null
                    || QAdGuardianUtil.launchAPP(QADUtilsConfig.getAppContext(),
                    mAdDetailParams.getPackageName()) != 0;
        }

        // A direct open passes false, which picks the other effect code.
        if (!openFailed) {
            // 第三方应用直接打开成功
            reportOnOpenAppSuccess(false);
        }
    }

    /**
     * 判断传入的URI是否属于<b>优先直接打开</b>范围
     *
     * @param uri 转化的URI
     * @return 是<code>true</code>，否则<code>false</code>
     */
    private boolean shouldOpenDirectly(String uri) {
        // An empty or null URI always goes to the dialog path.
        return !TextUtils.isEmpty(uri) && OpenAppUtil.checkAppConformWhiteList(uri);
    }

    /**
     * 上报对话窗口确认时的数据
     */
    private void reportOnDialogConfirm() {
        if (mAdDetailParams != null && !TextUtils.isEmpty(mClickId)) {
            AdReport adEffectReport = mAdDetailParams.getAdEffectReport();
            String adId = mAdDetailParams.getAdId();
            String adPos = mAdDetailParams.getAdPos();
            String reportKey = mAdDetailParams.getAdReportKey();
            String reportParams = mAdDetailParams.getAdReportParams();
            // The three report methods send the same fields; only the code differs: 195 on
            // confirm, 196 on cancel.
            EffectReporter.reportEffectAndThirdParty(adId, adEffectReport, adPos, String.valueOf(195),
                    mClickId, reportKey, reportParams);
        }
    }

    /**
     * 上报对话窗口取消时的数据
     */
    private void reportOnDialogCancel() {
        if (mAdDetailParams != null && !TextUtils.isEmpty(mClickId)) {
            AdReport adEffectReport = mAdDetailParams.getAdEffectReport();
            String adId = mAdDetailParams.getAdId();
            String adPos = mAdDetailParams.getAdPos();
            String reportKey = mAdDetailParams.getAdReportKey();
            String reportParams = mAdDetailParams.getAdReportParams();
            EffectReporter.reportEffectAndThirdParty(adId, adEffectReport, adPos, String.valueOf(196),
                    mClickId, reportKey, reportParams);
        }
    }

    /**
     * 上报成功打开第三方应用后的效果数据
     *
     * @param success 是否经确认对话框打开成功，否则为直接打开成功
     */
    private void reportOnOpenAppSuccess(boolean success) {
        if (mAdDetailParams != null && !TextUtils.isEmpty(mClickId)) {
            // 191 after a dialog-confirmed open, 187 after a direct open.
            int effecttype = success ? 191 : 187;
            AdReport adEffectReport = mAdDetailParams.getAdEffectReport();
            String adId = mAdDetailParams.getAdId();
            String adPos = mAdDetailParams.getAdPos();
            String reportKey = mAdDetailParams.getAdReportKey();
            String reportParams = mAdDetailParams.getAdReportParams();
            EffectReporter.reportEffectAndThirdParty(adId, adEffectReport, adPos, String.valueOf(effecttype), mClickId, reportKey, reportParams);
        }
    }

    /**
     * Puts the package and app names on the corner, and the action URL and coordinates in a nested
     * PackageAction. It has no null check, so the caller passes a non-null value.
     */
    private AdCorner getAdCorner(AdSplitPageParams adDetailParams) {
        PackageAction packageAction = new PackageAction();
        packageAction.coordinatesStr = adDetailParams.getCoordinatesStr();
        packageAction.url = adDetailParams.getPackageActionUrl();

        AdCorner adCorner = new AdCorner();
        adCorner.packageName = adDetailParams.getPackageName();
        adCorner.packageAction = packageAction;
        adCorner.appName = adDetailParams.getAppName();

        return adCorner;
    }
}
