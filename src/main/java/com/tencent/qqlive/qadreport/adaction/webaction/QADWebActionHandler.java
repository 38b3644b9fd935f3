/*
 * Opens an ad's H5 landing page after a click and sends click reports and page-state events as it
 * goes. The page opens either in the SDK's own landing activity or half-page fragment, or through
 * the host app's web view service. doClick checks the action data and picks the URL from the
 * action item or the report info. It then either opens that URL at once or, for app-install-aware
 * jumps, first gets the destination link from an HTTP request. openLandPage picks the SDK or app
 * path from getWebviewType, and each path tries a half-height page in the activity's half-landing
 * container when the page type asks for one before it falls back to a full page activity. A
 * separate preload API builds a half-page fragment ahead of time, and later calls show, expand,
 * check and close that same fragment.
 */
package com.tencent.qqlive.qadreport.adaction.webaction;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.ona.protocol.jce.AdProfileExtraInfo;
import com.tencent.qqlive.qadcommon.split_page.AdSplitPageParams;
import com.tencent.qqlive.qadcommon.split_page.h5.AdHalfPageWebView;
import com.tencent.qqlive.qadcommon.split_page.h5.IAdSplitPageWebView;
import com.tencent.qqlive.qadconfig.adbase.IQADHttpRequestTaskListener;
import com.tencent.qqlive.qadconfig.util.QADUtilsConfig;
import com.tencent.qqlive.qadcore.R;
import com.tencent.qqlive.qadcore.profile.ProfileManager;
import com.tencent.qqlive.qadcore.profile.ProfileUtils;
import com.tencent.qqlive.qadcore.thread.QAdThreadManager;
import com.tencent.qqlive.qadcore.view.QADHalfLandingPageFragment;
import com.tencent.qqlive.qadcore.view.QADLandingPageActivity;
import com.tencent.qqlive.qadreport.adaction.baseaction.QADCoreActionInfo;
import com.tencent.qqlive.qadreport.adaction.baseaction.QAdActionHandler;
import com.tencent.qqlive.qadreport.adaction.baseaction.QAdH5ReportInfo;
import com.tencent.qqlive.qadreport.core.QAdReportBaseInfo;
import com.tencent.qqlive.qadreport.core.QAdReporter;
import com.tencent.qqlive.qadreport.core.ReportListener;
import com.tencent.qqlive.qadreport.universal.QAdFeedFunnelMTAReport;
import com.tencent.qqlive.qadreport.util.QAdMTAReportUtils;
import com.tencent.qqlive.qadreport.util.QAdUrlUtil;
import com.tencent.qqlive.qadutils.QAdLog;
import com.tencent.qqlive.qadutils.QAdRequestHelper;
import com.tencent.qqlive.qadutils.Utils;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

public class QADWebActionHandler extends QAdActionHandler
{
    private static final String TAG = "QADWebActionHandler";
    /**
     * Created on first registration and reused after that, so unregistering removes the same
     * object that was registered; null means nothing was ever registered.
     */
    private Application.ActivityLifecycleCallbacks activityLifecycleCallbacks;

    /* 竖版半屏落地页预加载功能start */
    private QADHalfLandingPageFragment preloadHalfLandPageFragment;
    /**
     * Set to true once switchPreloadedHalfLandPageToFull finds the container and begins expanding;
     * each preloadHalfLandPage resets it so a newly preloaded page can be expanded once.
     */
    private boolean isPreloadHalfLandPageSwitchToFullScreen;
    /**
     * Attached only to the preloaded fragment; its close callback sends event 17, the same event
     * the lifecycle callback sends when a full landing activity is destroyed, and moves are
     * ignored.
     */
    private QADHalfLandingPageFragment.HalfLandingPageListener halfLandingPageListener = new QADHalfLandingPageFragment.HalfLandingPageListener() {
        @Override
        public void onMove() {

        }

        @Override
        public void onClose() {
            sendEvent(17);
        }
    };
    /* 竖版半屏落地页预加载功能end */

    public static final int WEBVIEW_TYPE_SDK = 1;
    /**
     * These are compared against the webviewType carried in the H5 URL item; any other value makes
     * openLandPage open nothing and return false.
     */
    public static final int WEBVIEW_TYPE_APP = 2;

    /**
     * Static and volatile, so a call to forceUseSdk from any thread affects every handler; it
     * takes effect only when the action info has an action item.
     */
    private static volatile boolean sForceUseSdk = false;
    public static void forceUseSdk(boolean enable) {
        sForceUseSdk = enable;
    }

    /**
     * Decision order: a forced SDK wins when an action item exists; otherwise the H5 item's own
     * webviewType is used; with no H5 item but isNeedParse set, the app web view is chosen; in
     * every other case, including a null action item, 1 is returned. Example: action item present,
     * H5 item null, isNeedParse true and no force gives 2.
     */
    private int getWebviewType() {
        if (qadCoreActionInfo.adActionItem != null && sForceUseSdk) {
            return WEBVIEW_TYPE_SDK;
        }
        int webViewType = WEBVIEW_TYPE_SDK;
        if (qadCoreActionInfo.adActionItem != null && qadCoreActionInfo.adActionItem.adH5UrlItem != null) {
            webViewType = qadCoreActionInfo.adActionItem.adH5UrlItem.webviewType;
        }
        if (qadCoreActionInfo.adActionItem != null && qadCoreActionInfo.adActionItem.adH5UrlItem == null && qadCoreActionInfo.isNeedParse){
            webViewType = WEBVIEW_TYPE_APP;
        }
        return webViewType;
    }

    //半屏落页高度是按照16:9计算的
    private static final float PLAYER_ASPECT_RATIO = 0.5625f;

    public QADWebActionHandler(Context context, QADCoreActionInfo qadCoreActionInfo) {
        super(context, qadCoreActionInfo);
    }

    @Override
    public void doClick(QAdReportBaseInfo reportBaseInfo, ReportListener reportListener) {
        QAdLog.i(TAG, "doClick");
        QAdFeedFunnelMTAReport.doFeedAdMTAClickStepReport(4, reportBaseInfo);
        // Validation runs before any event, so a null action info or report info ends here with
        // event 15 and the later dereferences of both are never reached.
        if (!isDataValid(reportBaseInfo)) {
            sendEvent(15);
            return;
        }
        // Sent once the data is valid, before reporting or opening; the open result follows as 14
        // or 15 through sendOpenLandPageState.
        sendEvent(10001);

        String adHtmlLink = "";
        // Same test as isDataValid, so the link chosen in either branch is already known to be
        // non-empty.
        if (isActionUrlValid()) {
            adHtmlLink = getActionH5Url();
            //需要上报
            if (qadCoreActionInfo != null && qadCoreActionInfo.reportClick){
                reportBaseInfo.sendReport(reportListener);
            }
        } else {
            // Without a valid action URL the report URL itself is opened, and a different report
            // (MTA plus third party) is gated by reportThirdClick.
            adHtmlLink = reportBaseInfo.getReportUrl();
            //需要上报
            if (qadCoreActionInfo != null && qadCoreActionInfo.reportThirdClick){
                QAdReporter.reportMtaAndThirdParty(reportBaseInfo, reportListener);
            }
        }

        // For an app-install-aware jump the link is not opened directly; it is requested first and
        // the landing URL comes from the response body.
        if (checkIntellectJump(qadCoreActionInfo)) {
            final String packageName = qadCoreActionInfo.adActionItem.adOpenApp.packageName;
            QAdLog.d(TAG, "京东智能跳转 - 贴片");
            String header = QAdUrlUtil.getUrlHeader(adHtmlLink);
            Map<String, String> params = QAdUrlUtil.getUrlParams(adHtmlLink);
            // rt=1 is added only when the link already has query parameters; otherwise the map is
            // passed on as returned.
            if (params != null && params.size() != 0) {
                params.put("rt", "1");
            }
            String url = QAdUrlUtil.parseMapToURL(header, params);
            //附加参数用于判断是否跳页还是下载
            final String key = QAdUrlUtil.getKey(qadCoreActionInfo.adActionItem.adH5UrlItem.dstLinkUrlAppendParams, "__ISINSTALL__");

            // lastRequestId is static, so a new jump cancels a still-pending request started by
            // any handler instance; 0, its initial value, skips the cancel.
            if (lastRequestId != 0) {
                QAdRequestHelper.cancelRequest(lastRequestId);
            }
            // Runs asynchronously and doClick returns right after scheduling it, so the open-state
            // event for this path is sent later from the callback.
            lastRequestId = QAdRequestHelper.sendGetRequest(url, null, new IQADHttpRequestTaskListener() {
                @Override
                public void onFinish(int statusCode, Map<String, String> headerInfoMap, byte[] data) {
                    // Only status code 0 counts as success here; any other code logs the report
                    // params as an error event and opens nothing.
                    if (statusCode == 0) {
                        QAdLog.i(TAG, "京东智能跳转 - 200Ok");

                        String resultStr = null;
                        try {
                            resultStr = new String(data, "UTF-8");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        // The page opens only when the parsed response has a destination link and
                        // the package name is non-empty; otherwise the raw body is reported as an
                        // error event and no open-state event is sent.
                        CGIResponse response = parseClickCGIResponse(resultStr);
                        if (response != null && !TextUtils.isEmpty(response.desLinkUrl) && !TextUtils.isEmpty(packageName)) {

                            StringBuilder jsonLog = StringOptimizer.obtainStringBuilder().append("京东智能跳转 - 解析json ").append(response.toString());
                            StringOptimizer.recycleStringBuilder(jsonLog);
                            QAdLog.d(TAG, jsonLog.toString());

                            // appendIsInstalledParam receives the __ISINSTALL__ key found in
                            // dstLinkUrlAppendParams, the destination link and the package name,
                            // and its result is the URL actually opened.
                            final String jumpUrl = QAdUrlUtil.appendIsInstalledParam(key, response.desLinkUrl, packageName);

                            StringBuilder urlLog = StringOptimizer.obtainStringBuilder().append("京东智能跳转 - url ").append(jumpUrl);
                            StringOptimizer.recycleStringBuilder(urlLog);
                            QAdLog.d(TAG, urlLog.toString());

                            final boolean startSuccess = openLandPage(jumpUrl, reportBaseInfo.adReportKey, reportBaseInfo.adReportParams, adExperiment);
                            sendOpenLandPageState(startSuccess);
                        } else {
                            StringBuilder failLog = StringOptimizer.obtainStringBuilder().append("京东智能跳转失败 - resultStr: ").append(resultStr);
                            StringOptimizer.recycleStringBuilder(failLog);
                            QAdLog.d(TAG, failLog.toString());
                            QAdMTAReportUtils.reportUserEvent("AdsClickEventReportError", resultStr);
                        }
                    } else {
                        QAdLog.d(TAG, "京东智能跳转 - 状态码非0");
                        QAdMTAReportUtils.reportUserEvent("AdsClickEventReportError", reportBaseInfo != null ? reportBaseInfo.reportParams() : null);
                    }
                }
            });
            // Returns without opening adHtmlLink; the direct open below runs only for clicks that
            // are not install-aware jumps.
            return;
        }

        final boolean startSuccess = openLandPage(adHtmlLink, reportBaseInfo.adReportKey, reportBaseInfo.adReportParams, adExperiment);
        sendOpenLandPageState(startSuccess);
    }

    /**
     * Maps the open result to event 14 on success and 15 on failure; doClick uses it on both the
     * direct path and the request callback path.
     */
    public void sendOpenLandPageState(boolean startSuccess) {
        if (startSuccess) {
            sendEvent(14);
        } else {
            sendEvent(15);
        }
    }

    /**
     * True only when every object in the chain exists and both the __ISINSTALL__ key and the
     * package name are non-empty; doClick relies on this to dereference adOpenApp and adH5UrlItem
     * without more null checks.
     */
    private static boolean checkIntellectJump(QADCoreActionInfo info) {
        return  info != null && info.adActionItem != null
                && info.adActionItem.adH5UrlItem != null
                && info.adActionItem.adOpenApp != null
                && info.adActionItem.adH5UrlItem.dstLinkUrlAppendParams != null
                && !TextUtils.isEmpty(QAdUrlUtil.getKey(info.adActionItem.adH5UrlItem.dstLinkUrlAppendParams, "__ISINSTALL__"))
                && !TextUtils.isEmpty(info.adActionItem.adOpenApp.packageName);
    }

    /**
     * Requires a non-empty URL from whichever source doClick will open: adxSplashH5Url when the
     * action URL is valid, otherwise the report URL; a null action info or report info is invalid.
     */
    private boolean isDataValid(QAdReportBaseInfo reportBaseInfo) {
        boolean ret = true;
        if (qadCoreActionInfo == null || reportBaseInfo == null) {
            ret = false;
        } else {
            if (isActionUrlValid()) {
                if (TextUtils.isEmpty(qadCoreActionInfo.adActionItem.adH5UrlItem.adxSplashH5Url)) {
                    ret = false;
                }
            } else {
                if (TextUtils.isEmpty(reportBaseInfo.getReportUrl())) {
                    ret = false;
                }
            }
        }
        return ret;
    }

    /**
     * Valid means the action item and its H5 item exist and h5UrlValid equals 1; callers must
     * already know qadCoreActionInfo is non-null, because this dereferences it.
     */
    private boolean isActionUrlValid() {
        return qadCoreActionInfo.adActionItem != null
                && qadCoreActionInfo.adActionItem.adH5UrlItem != null
                && qadCoreActionInfo.adActionItem.adH5UrlItem.h5UrlValid == H5_URL_VALID;
    }

    /**
     * Page types 2 and 3 both ask for a half-height page; any other value, or null info, opens a
     * full page.
     */
    private boolean isHalfLandPage() {
        return qadCoreActionInfo != null
                && (qadCoreActionInfo.pageType == 2
                || qadCoreActionInfo.pageType == 3);
    }

    /**
     * The result goes into the landing intent as is_red_envelope_page; display type 1 is the only
     * match.
     */
    private boolean isRedEnvelopeRainAdPage() {
        return qadCoreActionInfo != null && qadCoreActionInfo.adHalfPageItem != null
                && qadCoreActionInfo.adHalfPageItem.displayType == 1;
    }

    /**
     * Falls back to 15 when the half-page item is missing or its delayCloseTime is zero or
     * negative; a configured 8 is returned as 8.
     */
    private int getHalfLandPageDelayCloseTime() {
        return (qadCoreActionInfo != null && qadCoreActionInfo.adHalfPageItem != null && qadCoreActionInfo.adHalfPageItem.delayCloseTime > 0) ? qadCoreActionInfo.adHalfPageItem.delayCloseTime : 15;
    }

    /**
     * Returns empty when there is no H5 item; it assumes adActionItem is non-null, which the
     * isActionUrlValid check before the only call guarantees.
     */
    private String getActionH5Url() {
        return qadCoreActionInfo.adActionItem.adH5UrlItem != null ? qadCoreActionInfo.adActionItem.adH5UrlItem.adxSplashH5Url : "";
    }

    //打开落地页, 不上报
    public boolean doClickWithoutReport(String url) {
        // Opens the given URL with an empty report key and params and sends no click report; the
        // events (10001, then 14 or 15) match doClick.
        if (qadCoreActionInfo == null || TextUtils.isEmpty(url)) {
            sendEvent(15);
            return false;
        }
        sendEvent(10001);
        boolean isSuccess = openLandPage(url, "", "", adExperiment);
        if (isSuccess) {
            sendEvent(14);
        } else {
            sendEvent(15);
        }
        return isSuccess;
    }

    /* 竖版半屏落地页预加载功能start */
    /**
     * 预加载竖版半屏落地页
     *
     * @param url 落地页地址
     */
    public void preloadHalfLandPage(String url) {
        // Without action info or a URL nothing is preloaded, so the later preload calls find a
        // null fragment and return false or do nothing.
        if (qadCoreActionInfo == null || url == null) {
            return;
        }
        long startTime = System.currentTimeMillis();
        // Starts from the same extras as a normal half page; the three extras below mark it as a
        // preload, set the auto-close delay and keep it open when it goes full screen.
        Intent halfLandPageIntent = createAdLandingPageIntent(url, "", "", qadCoreActionInfo, true);
        halfLandPageIntent.putExtra("is_maxview_preload", true);
        halfLandPageIntent.putExtra("half_page_delay_close_time", getHalfLandPageDelayCloseTime());
        halfLandPageIntent.putExtra("half_page_close_when_fullscreen", false);
        Bundle halfLandPageBundle = halfLandPageIntent.getExtras();
        // The reference is kept so the open, switch, check and close calls act on this same
        // instance until closePreloadedLandPage clears it.
        preloadHalfLandPageFragment = (QADHalfLandingPageFragment) Fragment.instantiate(mContext, QADHalfLandingPageFragment.class.getName(), halfLandPageBundle);
        preloadHalfLandPageFragment.setListener(halfLandingPageListener);
        isPreloadHalfLandPageSwitchToFullScreen = false;
        // Attaching shifts the container down and adds the fragment now, so the page is in the
        // view tree before openPreloadedHalfLandPage animates it in; if no activity or container
        // is found, the fragment is still stored but never attached.
        attachGpHalfLandPage(preloadHalfLandPageFragment);
        long endTime = (System.currentTimeMillis() - startTime);
        StringBuilder costLog = StringOptimizer.obtainStringBuilder().append("[MaxView] preloadHalfLandPage cost:").append(endTime).append("ms");
        StringOptimizer.recycleStringBuilder(costLog);
        QAdLog.d(TAG, costLog.toString());
    }

    /**
     * 显示预加载的竖版半屏落地页
     */
    public void openPreloadedHalfLandPage() {
        QAdLog.d(TAG, "openPreloadedHalfLandPage");
        // Requires preloadHalfLandPage to have run first and closePreloadedLandPage not yet.
        if (preloadHalfLandPageFragment == null) {
            QAdLog.w(TAG, "showPreloadedLandPage fail: preloadHalfLandPageFragment is null");
            return;
        }
        preloadHalfLandPageFragment.showWithAnim();
    }

    /**
     * 切换竖版半屏落地页到全屏状态
     */
    public boolean switchPreloadedHalfLandPageToFull() {
        QAdLog.d(TAG, "switchPreloadedHalfLandPageToFull");
        if (preloadHalfLandPageFragment == null) {
            QAdLog.w(TAG, "switchPreloadedHalfLandPageToFull fail: preloadHalfLandPageFragment is null");
            return false;
        }

        // 如果已经切全屏了，则不再重复切
        if (isPreloadHalfLandPageSwitchToFullScreen) {
            return false;
        }

        QAdLog.d(TAG, "switchPreloadedHalfLandPageToFull fail: preloadHalfLandPageFragment is not full screen now");

        // Uses mContext when it is a FragmentActivity, else the host's top activity.
        final FragmentActivity activity = this.findActivity();
        if (activity == null) {
            QAdLog.w(TAG, "switchPreloadedHalfLandPageToFull fail: activity is null");
            return false;
        }

        final ViewGroup fullContainer = (ViewGroup) activity.findViewById(R.id.ad_half_landing_container_view);
        if (fullContainer == null) {
            QAdLog.w(TAG, "switchPreloadedHalfLandPageToFull fail: fullContainer is null");
            return false;
        }
        // The flag is set before the animation and before the no-content-view branch, so any later
        // call returns false even if no animation ran.
        isPreloadHalfLandPageSwitchToFullScreen = true;

        final View contentView = activity.findViewById(android.R.id.content);
        // With no content view there is no height to animate to, so the container snaps to full
        // height at Y 0 at once; event 18 is not sent on this path.
        if (contentView == null) {
            ViewGroup.LayoutParams attrs = fullContainer.getLayoutParams();
            attrs.height = ViewGroup.LayoutParams.MATCH_PARENT;
            fullContainer.setLayoutParams(attrs);
            fullContainer.setY(0);
            fullContainer.requestLayout();
            return true;
        }

        // The target height is the content view's height, read once before the animation starts.
        final int containerHeight = contentView.getHeight();

        final int start = (int) fullContainer.getY();
        final int end = 0;
        // Animates the container's top from its current Y to 0 over 300 ms while growing its
        // height so the bottom edge stays put. Example: content height 1920 and start Y 607 give
        // height 1313 on the first frame and 1920 at Y 0 on the last.
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int toY = (int) animation.getAnimatedValue();
                ViewGroup.LayoutParams attrs = fullContainer.getLayoutParams();
                attrs.height = containerHeight - toY;
                fullContainer.setLayoutParams(attrs);
                fullContainer.requestLayout();
                fullContainer.setY(toY);
                fullContainer.requestLayout();
            }
        });
        animator.setDuration(300);
        animator.start();
        // Sent right after the animation starts, not when it ends.
        sendEvent(18);
        return true;
    }

    /**
     * 校验竖版半屏落地页自动关闭倒计时，是否大于小于等于0
     *
     * @param addValue 累积delay时间
     * @return true 表示计时中 false 表示已计时完成
     */
    public boolean checkPreloadedLandPageAutoClose(int addValue) {
        // Hands the countdown to the fragment; with no preloaded fragment it returns false, which
        // the contract above treats as a finished countdown.
        if (preloadHalfLandPageFragment != null) {
            return preloadHalfLandPageFragment.checkPreloadedLandPageAutoClose(addValue);
        }
        return false;
    }

    /**
     * Returns false when nothing is preloaded, so a caller sees no gesture in progress.
     */
    public boolean checkPreloadedLandPageInMove() {
        if (preloadHalfLandPageFragment != null) {
            return preloadHalfLandPageFragment.checkPreloadedLandPageInMove();
        }
        return false;
    }

    /**
     * 关闭竖版半屏落地页
     *
     * @return (1)true，正在手势触摸滑动，不处理 (2)false，允许销毁页面
     */
    public boolean closePreloadedLandPage() {
        QAdLog.d(TAG, "closePreloadedLandPage");
        boolean ret = false;
        if (preloadHalfLandPageFragment != null) {
            // The reference is dropped even when the fragment reports a touch in progress, so
            // after any call this handler has no fragment left to act on.
            ret = preloadHalfLandPageFragment.closeWithAnimReturnIfInTouching();
            preloadHalfLandPageFragment = null;
        }
        return ret;
    }
    /* 竖版半屏落地页预加载功能end */

    @RequiresApi(api = Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    protected boolean openLandPage(String url, String adReportKey, String adReportParams, Map<String, String> adExperimentMap) {
        StringBuilder urlLog = StringOptimizer.obtainStringBuilder().append("openLandPage url = ").append(url);
        StringOptimizer.recycleStringBuilder(urlLog);
        QAdLog.i(TAG, urlLog.toString());
        boolean startSuccess = false;
        // A type other than 1 or 2 matches neither branch, so nothing opens and false is returned.
        int webviewType = getWebviewType();
        if (webviewType == WEBVIEW_TYPE_SDK) {
            StringBuilder reportLog = StringOptimizer.obtainStringBuilder().append("adReportKey = ").append(adReportKey).append(" adReportParams = ").append(adReportParams);
            StringOptimizer.recycleStringBuilder(reportLog);
            QAdLog.i(TAG, reportLog.toString());
            startSuccess = openLandPageBySdk(url, adReportKey, adReportParams, adExperimentMap);
        } else if (webviewType == WEBVIEW_TYPE_APP) {
            startSuccess = openLandPageByApp(url, adReportKey, adReportParams, adExperimentMap);
        }

        // Both paths may register the lifecycle callback before trying a full page; unregistering
        // on any failure keeps a callback from outliving a page that never opened.
        if (!startSuccess) {
            unregisterActivityLifecycleCallback();
        }
        return startSuccess;
    }

    /**
     * Compared with adH5UrlItem.h5UrlValid in isActionUrlValid.
     */
    private static final int H5_URL_VALID = 1;
    private static final int H5_URL_INVALID = 0;

    //app内打开WebView落地页
    private boolean openLandPageByApp(String url, String adReportKey, String adReportParams, Map<String, String> adExperimentMap) {
        StringBuilder urlLog = StringOptimizer.obtainStringBuilder().append("openLandPageByApp, url = ").append(url);
        StringOptimizer.recycleStringBuilder(urlLog);
        QAdLog.i(TAG, urlLog.toString());
        boolean isSuccess = false;
        // The half page is tried first; if it cannot be placed, the flow falls through to a full
        // page activity.
        if (isHalfLandPage()) {
            isSuccess = openSpaHalfLandPage(url, adReportKey, adReportParams, adExperimentMap);
            if (isSuccess) {
                return true;
            }
        }
        // Event 18 and the lifecycle callback are set up before the service call so the opened
        // activity's destroy is seen; if the service handler is null, false is returned and
        // openLandPage removes the callback.
        sendEvent(18);
        registerActivityLifecycleCallback();
        if (QADUtilsConfig.getServiceHandler() != null) {
            // On this path the profile values travel as a string map rather than as intent extras.
            Map<String, String> extraMap = getExtraMap();

            try {
                QAdH5ReportInfo qAdH5ReportInfo = new QAdH5ReportInfo(qadCoreActionInfo.adType, qadCoreActionInfo.effectReport,
                        qadCoreActionInfo.adid, "", adReportKey, adReportParams, adExperimentMap, extraMap, qadCoreActionInfo.vrReportInfo);
                // Success here means the call returned without throwing; it does not confirm that
                // an activity started.
                QADUtilsConfig.getServiceHandler().openAdLandPageH5Activity(mContext, qAdH5ReportInfo, url);
                isSuccess = true;
            } catch (Throwable t) {
                unregisterActivityLifecycleCallback();
                QAdLog.e(TAG, "startActivity error");
            }
        }
        return isSuccess;
    }

    /**
     * Empty unless the ad has profile info with preload enabled and the profile config is on; then
     * three string entries are added, with the profile key built from adid, the creative id and
     * the destination URL list.
     */
    private Map<String, String> getExtraMap(){
        Map<String, String> extraMap = new HashMap();
        if(qadCoreActionInfo != null && qadCoreActionInfo.profileExtraInfo!= null){
            AdProfileExtraInfo profileExtraInfo = qadCoreActionInfo.profileExtraInfo;
            if(profileExtraInfo.enablePreload && ProfileManager.getInstance().isConfigEnable()) {
                extraMap.put("enable_profile", "true");
                extraMap.put("creative_id_key", profileExtraInfo.creativeId); // 判断创意ID是否一致
                extraMap.put("profile_key", ProfileUtils.makeProfileKey(qadCoreActionInfo.adid, profileExtraInfo.creativeId, profileExtraInfo.destUrlList)); // 判断真正的landingUrl是否一致
            }
        }
        return extraMap;
    }

    /**
     * app内打开半屏落地页
     * @param url
     */
    private boolean openSpaHalfLandPage(String url, String adReportKey, String adReportParams, Map<String, String> adExperimentMap) {
        boolean isSuccess = false;
        final FragmentActivity activity = this.findActivity();
        if (activity == null) {
            QAdLog.w(TAG, "openSpaHalfLandPage fail: activity is null");
            return false;
        }
        // The container is positioned right away; only building the web view is deferred.
        final ViewGroup landPageContainer = adjustHalfLandingContainer(activity);
        if (landPageContainer != null) {
            sendEvent(21);

            // The web view is built on the UI thread; this method returns true as soon as the task
            // is queued, before the view exists or the URL loads.
            QAdThreadManager.INSTANCE.execOnUiThread(new Runnable() {
                @Override
                public void run() {
                    IAdSplitPageWebView webView = QADUtilsConfig.getServiceHandler().newAdSplitPageWebView();
                    // Report key, params and experiment map plus the action info's effect report,
                    // position, id, land type and report action type go to the split page;
                    // open-from is fixed at 1.
                    AdSplitPageParams params = new AdSplitPageParams.Builder()
                                                .setAdReportParams(adReportParams)
                                                .setAdEffectReport(qadCoreActionInfo.effectReport)
                                                .setAdReportKey(adReportKey)
                                                .setAdPos(qadCoreActionInfo.adPos)
                                                .setAdId(qadCoreActionInfo.adid)
                                                .setUrl(url)
                                                .setAdLandType(qadCoreActionInfo.eAdActionType)
                                                .setOpenFrom(1)
                                                .setAdExperimentMap(adExperimentMap)
                                                .setActType(qadCoreActionInfo.reportActionType)
                                                .build();

                    AdHalfPageWebView view = new AdHalfPageWebView(mContext);
                    view.setAdSplitPageWebView(webView, params);
                    // Same delay rule as the preloaded fragment: the configured value, or 15.
                    view.setDelayCloseTime(getHalfLandPageDelayCloseTime());
                    //先移除，以防切页回来的时候会被重复添加
                    landPageContainer.removeAllViews();
                    landPageContainer.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

                    view.loadUrl(url);
                    view.show();
                }
            });
            isSuccess = true;
            StringBuilder successLog = StringOptimizer.obtainStringBuilder().append("openSpaHalfLandPage success, url = ").append(url);
            StringOptimizer.recycleStringBuilder(successLog);
            QAdLog.i(TAG, successLog.toString());
        }

        return isSuccess;
    }

    //使用SDK自带的浏览器落地页
    private boolean openLandPageBySdk(String url, String adReportKey, String adReportParams, Map<String, String> adExperimentMap) {
        boolean isSuccess = false;
        StringBuilder urlLog = StringOptimizer.obtainStringBuilder().append("openLandPageBySdk, url = ").append(url);
        StringOptimizer.recycleStringBuilder(urlLog);
        QAdLog.i(TAG, urlLog.toString());

        // The half page is tried only for half page types; its failure, or a full page type, leads
        // to the landing activity.
        if (isHalfLandPage() && openGpHalfLandPage(url, adReportKey, adReportParams, adExperimentMap)) {
            isSuccess = true;
        } else {
            sendEvent(18);
            registerActivityLifecycleCallback();
            // The intent carries FLAG_ACTIVITY_NEW_TASK, which lets startActivity work when
            // mContext is not an activity.
            Intent intent = createAdLandingPageIntent(url, adReportKey, adReportParams, qadCoreActionInfo, false);
            try {
                // Any throwable from startActivity is caught; the callback is then removed and
                // false returned.
                mContext.startActivity(intent);
                isSuccess = true;
            } catch (Throwable t) {
                unregisterActivityLifecycleCallback();
                QAdLog.e(TAG, "startActivity error");
            }
        }
        return isSuccess;
    }

    /**
     * app内打开半屏落地页
     * @param url
     */
    private boolean openGpHalfLandPage(String url, String adReportKey, String adReportParams, Map<String, String> adExperimentMap) {
        boolean isSuccess = false;
        // Tried only when mContext itself is a FragmentActivity, while preloadHalfLandPage may
        // attach through the top activity instead.
        if (mContext instanceof FragmentActivity) {
            Intent halfLandPageIntent = createAdLandingPageIntent(url, adReportKey, adReportParams, qadCoreActionInfo, true);
            // The intent is built only to reuse its extras as the fragment arguments; it is never
            // started.
            Bundle halfLandPageBundle = halfLandPageIntent.getExtras();
            QADHalfLandingPageFragment halfPageFragment = (QADHalfLandingPageFragment) Fragment.instantiate(mContext, QADHalfLandingPageFragment.class.getName(), halfLandPageBundle);

            isSuccess = attachGpHalfLandPage(halfPageFragment);
        }
        return isSuccess;
    }

    /**
     * Returns false when there is no activity or the activity has no half-landing container, so
     * callers can fall back.
     */
    private boolean attachGpHalfLandPage(Fragment fragment) {
        boolean isSuccess = false;
        FragmentActivity activity = this.findActivity();
        if (activity != null) {
            final ViewGroup viewGroup = adjustHalfLandingContainer(activity);
            if (viewGroup != null) {
                sendEvent(21);
                // Clears existing child views before the fragment is added into the same container
                // id.
                viewGroup.removeAllViews();
                FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
                transaction.add(viewGroup.getId(), fragment);
                // commitAllowingStateLoss lets the add go through even after the activity saved
                // its state, at the cost of the transaction being lost if that state is restored.
                transaction.commitAllowingStateLoss();
                isSuccess = true;
                QAdLog.i(TAG, "openGpHalfLandPage success");
            }
        }
        return isSuccess;
    }

    /**
     * Moves the half-landing container below a player area whose height is its width times
     * PLAYER_ASPECT_RATIO and shrinks it to fill the remaining height. It adjusts only when Y is
     * not already above 0, so a second call does not shift it again. Example: width 1080 and
     * height 1920 give a top distance of 607 (607.5 truncated), height 1313 and Y 607.
     */
    private ViewGroup adjustHalfLandingContainer(Activity activity){
        ViewGroup container = activity.findViewById(R.id.ad_half_landing_container_view);
        if (container != null) {
            int containerWidth = container.getWidth();
            int containerHeight = container.getHeight();
            float playerContainerY = container.getY();
            if(!(playerContainerY > 0)){
                int playerTopDistance = (int) (containerWidth * PLAYER_ASPECT_RATIO);
                ViewGroup.LayoutParams playerContainerLayoutParams = container.getLayoutParams();
                playerContainerLayoutParams.height = containerHeight - playerTopDistance;
                container.setLayoutParams(playerContainerLayoutParams);
                container.setY(playerTopDistance);
            }
        } else {
            container = null;
        }
        return container;
    }

    /**
     * Prefers mContext when it is a FragmentActivity; otherwise it asks the host's service handler
     * for its top activity, which can be null and which callers check.
     */
    private FragmentActivity findActivity() {
        if (mContext instanceof FragmentActivity) {
            return (FragmentActivity)(mContext);
        } else {
            return QADUtilsConfig.getServiceHandler().getTopActivity();
        }
    }

    /**
     * Builds the extras for QADLandingPageActivity; the half-page paths reuse these extras as
     * fragment arguments. Most values come from the parameter while the profile extras read the
     * field, and every caller in this class passes the field, so both are the same object.
     */
    private Intent createAdLandingPageIntent(String url, String adReportKey, String adReportParams, QADCoreActionInfo qadCoreActionInfo, boolean isHalfPage) {
        Intent intent = new Intent(mContext, QADLandingPageActivity.class);
        intent.putExtra("landing_page_oid", qadCoreActionInfo.oid);
        intent.putExtra("landing_page_soid", qadCoreActionInfo.soid);
        intent.putExtra("use_safe_interface", true);
        intent.putExtra("AD_LANDING_PAGE_URL", url);
        intent.putExtra("landing_page_adReportKey", adReportKey);
        intent.putExtra("landing_page_adReportParams", adReportParams);
        StringBuilder keyLog = StringOptimizer.obtainStringBuilder().append("adReportKey = ").append(adReportKey);
        StringOptimizer.recycleStringBuilder(keyLog);
        QAdLog.i(TAG, keyLog.toString());
        StringBuilder paramsLog = StringOptimizer.obtainStringBuilder().append("adReportParams = ").append(adReportParams);
        StringOptimizer.recycleStringBuilder(paramsLog);
        QAdLog.i(TAG, paramsLog.toString());
        // Share info is attached only when the share item exists and sharing is not handled by the
        // H5 page.
        if (qadCoreActionInfo.adShareItem != null && !qadCoreActionInfo.adShareItem.shareFromH5) {
            intent.putExtra("share_info", (Serializable) Utils.convertShareInfo(qadCoreActionInfo.adShareItem));
        }
        intent.putExtra("request_id", qadCoreActionInfo.requestId);

        // adType 101 and pageFrom 1 each add a boolean flag; other values leave those extras
        // absent.
        if (qadCoreActionInfo.adType == 101) {
            intent.putExtra("is_from_splash", true);
        }
        if (qadCoreActionInfo.pageFrom == 1) {
            intent.putExtra("is_from_bonus", true);
        }
        intent.putExtra("animation_orientation", qadCoreActionInfo.landingPageAnimationOrientation);
        intent.putExtra("is_half_page", isHalfPage);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        intent.putExtra("is_red_envelope_page", isRedEnvelopeRainAdPage());

        if(this.qadCoreActionInfo != null && this.qadCoreActionInfo.profileExtraInfo!= null){
            AdProfileExtraInfo profileExtraInfo = this.qadCoreActionInfo.profileExtraInfo;
            if(profileExtraInfo.enablePreload && ProfileManager.getInstance().isConfigEnable()) {
                intent.putExtra("enable_profile", true);
                intent.putExtra("creative_id_key", profileExtraInfo.creativeId); // 判断创意ID是否一致
                // Here the profile key is built from oid, the creative id and the destination URL
                // list.
                intent.putExtra("profile_key", ProfileUtils.makeProfileKey(this.qadCoreActionInfo.oid, profileExtraInfo.creativeId, profileExtraInfo.destUrlList)); // 判断真正的landingUrl是否一致
            }
        }
        return intent;
    }

    /**
     * Shared by all instances; holds the id of the last install-aware jump request so the next
     * click can cancel it.
     */
    private static int lastRequestId = 0;

    /**
     * The callback is created once per handler and registered on the application context each time
     * a full page is opened, so it sees every activity in the process; when an activity that
     * isAdLandActivity recognises is destroyed, it unregisters itself and sends event 17.
     */
    @RequiresApi(api = Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    private void registerActivityLifecycleCallback() {
        if (activityLifecycleCallbacks == null) {
            activityLifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle bundle) {}
                @Override
                public void onActivityStarted(Activity activity) {}
                @Override
                public void onActivityResumed(Activity activity) {}
                @Override
                public void onActivityPaused(Activity activity) {}
                @Override
                public void onActivityStopped(Activity activity) {}
                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}
                @Override
                public void onActivityDestroyed(Activity activity) {
                    if (isAdLandActivity(activity)) {
                        unregisterActivityLifecycleCallback();
                        sendEvent(17);
                    }
                }
            };
        }
        QADUtilsConfig.getAppContext().registerActivityLifecycleCallbacks(activityLifecycleCallbacks);
    }

    /**
     * Matches the SDK landing activity by type, or the host's H5 activity by exact class name; the
     * name check is skipped when there is no service handler.
     */
    private boolean isAdLandActivity(Activity activity){
        return activity instanceof QADLandingPageActivity || (QADUtilsConfig.getServiceHandler() != null
                && TextUtils.equals(activity.getClass().getName(), QADUtilsConfig.getServiceHandler().getAdLandPageH5ActivityName()));
    }

    /**
     * Does nothing when the callback was never created.
     */
    private void unregisterActivityLifecycleCallback() {
        if (activityLifecycleCallbacks != null){
            QADUtilsConfig.getAppContext().unregisterActivityLifecycleCallbacks(activityLifecycleCallbacks);
        }
    }
}
