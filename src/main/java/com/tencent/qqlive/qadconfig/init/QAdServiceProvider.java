/*
 * Default QADServiceHandler that the ad modules call for host services. The constructor registers
 * the instance with QAdCommonLifeCycle and installs QAdLoggerHandler as the QAdLog callback, so
 * creating a provider also changes global logging. Lifecycle front and background events arrive at
 * onSwitchFront and onSwitchBackground and are fanned out to listeners added through register. JCE
 * requests go to ProtocolManager and GET and POST requests go to HttpRequestManager, with each
 * callback adapted to the ad listener types. Event reports go to QAdMtaReport. Other methods do
 * nothing or return null, false, 0 or an empty value.
 */
package com.tencent.qqlive.qadconfig.init;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.qq.taf.jce.JceStruct;
import com.tencent.qqlive.network.HttpRequestManager;
import com.tencent.qqlive.network.IHttpRequestTaskListener;
import com.tencent.qqlive.ona.protocol.jce.AdInsideInteractVideoItem;
import com.tencent.qqlive.ona.protocol.jce.AdReport;
import com.tencent.qqlive.qadcommon.interactAd.IQAdInteractInterface;
import com.tencent.qqlive.qadcommon.split_page.h5.IAdSplitPageWebView;
import com.tencent.qqlive.qadcommon.split_page.player.ISplitPagePlayer;
import com.tencent.qqlive.qadconfig.adbase.IQADHttpRequestTaskListener;
import com.tencent.qqlive.qadconfig.adbase.IQAdProtocolListener;
import com.tencent.qqlive.qadconfig.lifecycle.QAdCommonLifeCycle;
import com.tencent.qqlive.qadconfig.report.QAdMtaReport;
import com.tencent.qqlive.qadcore.event.IEventHandler;
import com.tencent.qqlive.qadcore.service.AdSwitchInterface;
import com.tencent.qqlive.qadcore.service.IApkDownloadListener;
import com.tencent.qqlive.qadcore.service.IPicModeChangedListener;
import com.tencent.qqlive.qadcore.service.IQueryApkDownloadInfo;
import com.tencent.qqlive.qadcore.service.QADServiceHandler;
import com.tencent.qqlive.qadcore.view.AdServiceListener;
import com.tencent.qqlive.qadcore.view.QADCommonLPTitleBar;
import com.tencent.qqlive.qadcore.view.QADLandingPageWrapper;
import com.tencent.qqlive.qadreport.adaction.baseaction.QAdH5ReportInfo;
import com.tencent.qqlive.qadreport.adaction.downloadaction.QAdAppInfo;
import com.tencent.qqlive.qadskin.IQAdSkinChangedListener;
import com.tencent.qqlive.qadskin.QAdSkinType;
import com.tencent.qqlive.qadutils.QAdAppSwitchObserver;
import com.tencent.qqlive.qadutils.QAdLog;
import com.tencent.qqlive.route.IProtocolListener;
import com.tencent.qqlive.route.ProtocolManager;
import com.tencent.qqlive.utils.ListenerMgr;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 通用service的默认实现
 * 除请求、上报和前后台切换外，其余方法均为空实现
 */
public class QAdServiceProvider implements QAdCommonLifeCycle.IFrontBackgroundSwitchListener, QADServiceHandler {

    /**
     * Holds the listeners added by register(IFrontBackgroundSwitchListener) and removed by
     * unregister. onSwitchFront and onSwitchBackground walk this manager with startNotify, so a
     * listener only hears about switches while it is registered here.
     */
    private ListenerMgr<QAdAppSwitchObserver.IFrontBackgroundSwitchListener> frontBackgroundSwitchListenerMgr = new ListenerMgr<QAdAppSwitchObserver.IFrontBackgroundSwitchListener>();

    /**
     * The lifecycle registration is what makes QAdCommonLifeCycle call onSwitchFront and
     * onSwitchBackground on this instance. Without it, the listener manager would never be
     * notified. Each new provider registers itself again and installs a new QAdLoggerHandler.
     */
    public QAdServiceProvider() {
        QAdCommonLifeCycle.getInstance().register(this);
        QAdLog.setLogCallback(new QAdLoggerHandler());
    }

    /**
     * No dialog is built and none of the click or cancel listeners are ever invoked. Callers
     * receive null and must handle that.
     */
    @Override
    public Dialog showCustomDialog(Activity activity, String title, String message, DialogInterface.OnClickListener onClickListener, String negativeBtnText, DialogInterface.OnClickListener onClickListenerNegative, DialogInterface.OnCancelListener onCancelListener) {
        return null;
    }

    /**
     * Returns null for every key, so callers fall back to whatever they do for an absent value.
     */
    @Override
    public Object getExtendInfo(String key) {
        return null;
    }

    @Override
    public void showLoginPanel(Activity activity, String floatingLayerId, String source) {
    }

    /**
     * Returns an empty string rather than null, so callers can use the result without a null
     * check.
     */
    @Override
    public String getLoginStatus() {
        return "";
    }

    @Override
    public void scanQRCode(Activity activity, AdServiceListener adServiceListener) {
    }

    @Override
    public void shareToWXFriend(Activity activity, String title, String description, String webUrl, String imageUrl, AdServiceListener adServiceListener) {
    }

    @Override
    public void shareToWXTimeLine(Activity activity, String title, String description, String webUrl, String imageUrl, AdServiceListener adServiceListener) {
    }

    @Override
    public void showSharePanel(Activity activity, String buttonID, String webUrl, String title, String description, boolean isLimitedADS, AdServiceListener adServiceListener) {
    }

    /**
     * Reports every permission as not granted. requestPermission below does nothing and never
     * calls its AdServiceListener back.
     */
    @Override
    public boolean checkPermission(Context context, String permission) {
        return false;
    }

    @Override
    public void requestPermission(Activity activity, String permission, AdServiceListener adServiceListener) {
    }

    @Override
    public void unregisterLoginStatusListener(AdServiceListener adServiceListener) {
    }

    @Override
    public void unregisterShareListener(AdServiceListener adServiceListener) {
    }

    @Override
    public void registerLoginStatusListener(AdServiceListener adServiceListener) {
    }

    @Override
    public void showProgressBar(Activity activity, AdServiceListener adServiceListener) {
    }

    @Override
    public void hideProgressBar(Activity activity) {
    }

    @Override
    public void pauseActivity(Activity activity) {
    }

    @Override
    public void resumeActivity(Activity activity) {
    }

    @Override
    public QADCommonLPTitleBar customTitleBar(Context context) {
        return null;
    }

    /**
     * Returning false tells the caller the URI was not handled here.
     */
    @Override
    public boolean handleIntentUri(Context context, String uri) {
        return false;
    }

    @Override
    public void gotoGooglePlay(Activity activity, String url) {
    }

    @Override
    public boolean isBadTokenAppConfigEnable() {
        return false;
    }

    /**
     * Returns null rather than the WindowManager passed in, so callers get no proxy and must keep
     * using their own instance.
     */
    @Override
    public WindowManager generateWindowManagerProxy(WindowManager windowManager) {
        return null;
    }

    @Override
    public String getVersionName() {
        return null;
    }

    @Override
    public QADLandingPageWrapper createSplashLandingPageWrapper(Activity activity) {
        return null;
    }

    /**
     * The download, SPA download and pause calls start nothing and report no progress. No listener
     * is stored by registerApkDownloadListener either, so no download events reach callers.
     */
    @Override
    public void downloadOrInstallAd(QAdAppInfo appInfo, String apkUrl, Bitmap iconBitmap, boolean showToast, boolean autoInstall) {
    }

    @Override
    public void downloadSpaAd(QAdAppInfo appInfo, String reportUrl, int spaType, AdReport spaAdReport) {
    }

    @Override
    public void pauseAd(QAdAppInfo appInfo, String reportUrl, int spaType, AdReport spaAdReport) {
    }

    @Override
    public String getTMAssistantConstValue(int constType) {
        return null;
    }

    @Override
    public void openAdLandPageH5Activity(Context context, QAdH5ReportInfo qAdH5ReportInfo, String url) {
    }

    @Override
    public void openH5Activity(Context context, String url) {
    }

    @Override
    public void registerApkDownloadListener(IApkDownloadListener iApkDownloadListener) {
    }

    @Override
    public void unregisterApkDownloadListener(IApkDownloadListener iApkDownloadListener) {
    }

    @Override
    public String getAdLandPageH5ActivityName() {
        return null;
    }

    /**
     * The IQueryApkDownloadInfo callback is never invoked, so a caller waiting on it gets no
     * answer.
     */
    @Override
    public void queryApkDownload(String apkName, String qua, int versionCode, IQueryApkDownloadInfo iQueryApkDownloadInfo) {
    }

    @Override
    public String createUriFromVid(String vid) {
        return null;
    }

    @Override
    public LoadingService generateAdLoadingService() {
        return null;
    }

    @Override
    public void setEnterBySplash(boolean enterBySplash) {
    }

    /**
     * getPu and getCarrierFreeType both return 0, and getSdtfrom and getPlatform return null.
     */
    @Override
    public int getPu() {
        return 0;
    }

    @Override
    public String getSdtfrom() {
        return null;
    }

    @Override
    public String getPlatform() {
        return null;
    }

    /**
     * This overload is the only register method in this class that keeps its argument. The
     * AdSwitchInterface and IPicModeChangedListener overloads further down store nothing.
     */
    @Override
    public void register(QAdAppSwitchObserver.IFrontBackgroundSwitchListener player) {
        frontBackgroundSwitchListenerMgr.register(player);
    }

    @Override
    public void unregister(QAdAppSwitchObserver.IFrontBackgroundSwitchListener player) {
        frontBackgroundSwitchListenerMgr.unregister(player);
    }

    /**
     * Reads the lifecycle's own state rather than anything kept in the listener manager. The
     * answer is therefore the same whether or not any listener is registered.
     */
    @Override
    public boolean isAppOnForeground() {
        return QAdCommonLifeCycle.getInstance().isAppOnFront();
    }

    @Override
    public SharedPreferences getSharedPreferences(String preferenceID) {
        return null;
    }

    /**
     * Takes a fresh id from ProtocolManager.createRequestId and returns whatever sendRequest
     * returns. The request is sent even when the listener is null; the result is then simply
     * dropped. The conditional passes errorCode through unchanged in every case: 0 stays 0 and,
     * for example, -5 stays -5.
     */
    @Override
    public int sendJceRequest(JceStruct jceStruct, final IQAdProtocolListener qAdProtocolListener) {
        return ProtocolManager.getInstance().sendRequest(ProtocolManager.createRequestId(),
                jceStruct, new IProtocolListener() {
                    @Override
                    public void onProtocolRequestFinish(int reqId, int errorCode, JceStruct jceRequest, JceStruct jceResponse) {
                        if (qAdProtocolListener != null) {
                            qAdProtocolListener.onProtocolRequestFinish(reqId, errorCode == 0 ? 0 : errorCode,
                                    jceRequest, jceResponse);
                        }
                    }
                });
    }

    /**
     * Sends nothing and returns 0 whatever the input. The listener is never called.
     */
    @Override
    public int sendJceRequestNoContext(JceStruct jceStruct, IQAdProtocolListener qAdProtocolListener) {
        return 0;
    }

    /**
     * The request id from HttpRequestManager is returned to the caller. The requestId given to
     * onFinish is not forwarded, so the ad listener sees only the error code, response headers and
     * body bytes. As with the JCE path, the error code arrives unchanged and a null listener only
     * suppresses the callback.
     */
    @Override
    public int sendGetRequest(String url, HashMap<String, String> headers, final IQADHttpRequestTaskListener qadHttpRequestTaskListener) {
        return HttpRequestManager.getInstance().sendGetRequest(url, headers, null, new IHttpRequestTaskListener() {
            @Override
            public void onFinish(int requestId, int errorCode, HashMap<String, String> respHeader, byte[] result) {
                if (qadHttpRequestTaskListener != null) {
                    qadHttpRequestTaskListener.onFinish(errorCode == 0 ? 0 : errorCode, respHeader, result);
                }
            }

        });
    }

    /**
     * The varArgs map is handed to HttpRequestManager.sendPostRequest as its second argument. The
     * callback adaptation matches sendGetRequest: the request id is dropped and errorCode passes
     * through unchanged.
     */
    @Override
    public int sendPostRequest(String url, HashMap<String, String> varArgs, final IQADHttpRequestTaskListener qadHttpRequestTaskListener) {
        return HttpRequestManager.getInstance().sendPostRequest(url, varArgs, new IHttpRequestTaskListener() {
            @Override
            public void onFinish(int requestId, int errorCode, HashMap<String, String> respHeader, byte[] result) {
                if (qadHttpRequestTaskListener != null) {
                    qadHttpRequestTaskListener.onFinish(errorCode == 0 ? 0 : errorCode, respHeader, result);
                }
            }
        });
    }

    /**
     * Cancels through ProtocolManager, the manager that sendJceRequest uses to issue requests.
     */
    @Override
    public void cancelRequest(int requestId) {
        ProtocolManager.getInstance().cancelRequest(requestId);
    }

    /**
     * Both reportUserEvent overloads forward their key and arguments directly to QAdMtaReport.
     */
    @Override
    public void reportUserEvent(String key, HashMap<String, String> map) {
        QAdMtaReport.reportUserEvent(key, map);
    }

    @Override
    public void reportUserEvent(String key, String... args) {
        QAdMtaReport.reportUserEvent(key, args);
    }

    /**
     * The vr methods return null or do nothing, so no view parameters, element data or report
     * policies are recorded.
     */
    @Override
    public Map<String, Object> vrParamsForView(View view) {
        return null;
    }

    @Override
    public void vrReportEvent(String vrEventID, Map<String, ?> parameters) {
    }

    @Override
    public void vrSetElementData(@Nullable Object element, @Nullable String dataKey, @Nullable Map<String, ?> data) {
    }

    @Override
    public void vrSetReportPolicy(Object elementIdentifier, int qadReportPolicy) {
    }

    @Override
    public int getCarrierFreeType() {
        return 0;
    }

    /**
     * These factories return null, so callers get no split-page player, web view or interact ad
     * object from this provider.
     */
    @Override
    public ISplitPagePlayer newSpitPagePlayer() {
        return null;
    }

    @Override
    public IAdSplitPageWebView newAdSplitPageWebView() {
        return null;
    }

    @Override
    public IQAdInteractInterface newAdInteractInterface(Context context, AdInsideInteractVideoItem adInsideInteractVideoItem, IEventHandler eventHandler) {
        return null;
    }

    @Override
    public void putActivity(FragmentActivity fragmentActivity) {
    }

    @Override
    public void removeActivity(FragmentActivity fragmentActivity) {
    }

    @Override
    public boolean isFreeNet() {
        return false;
    }

    @Override
    public void prefetchToBitmapCache(String url) {
    }

    /**
     * Returns a zero-length array rather than null, so callers can iterate the result. getAll
     * below returns null instead.
     */
    @Override
    public String[] getAllKeys(SharedPreferences sp) {
        return new String[0];
    }


    @Override
    public Map<String, ?> getAll(SharedPreferences sp, Class fieldClass) {
        return null;
    }

    @Override
    public Map<String, String> getFreeNetMap() {
        return null;
    }

    /**
     * Nothing is kept, so AdSwitchInterface instances registered here are never notified.
     */
    @Override
    public void register(AdSwitchInterface adSwitchInterface) {

    }

    @Override
    public void unregister(AdSwitchInterface adSwitchInterface) {

    }

    @Override
    public void register(IPicModeChangedListener player) {
    }

    @Override
    public void unregister(IPicModeChangedListener player) {
    }

    /**
     * These callbacks do nothing. Front and background fan-out happens only in onSwitchFront and
     * onSwitchBackground, which the lifecycle calls.
     */
    @Override
    public void onAdSwitchFront() {
    }

    @Override
    public void onAdSwitchBackground() {
    }

    @Override
    public boolean isGuardianModeWithType(int watchType) {
        return false;
    }

    @Override
    public boolean isInPictureInPictureMode() {
        return false;
    }

    @Override
    public FragmentActivity getTopActivity() {
        return null;
    }

    @Override
    public boolean openVNPage(String vxBoundId, AdReport adReportByAdInfo, String phone, String smsIcon, String smsTitle, String smsCode, int openVNToolBarType, String cardData, String payEntrance, Map<String, String> iconClick, Map<String, String> iconExpo) {
        return false;
    }

    @Override
    public ArrayList<QAdAppInfo> getInstalledApkList() {
        return null;
    }

    /**
     * Returns null even when a defaultValue is supplied; the default is ignored.
     */
    @Override
    public Object getConfig(String key, Object defaultValue) {
        return null;
    }

    @Override
    public String getTaidTicket() {
        return null;
    }

    @Override
    public String getEncryptedOaid() {
        return null;
    }

    @Override
    public String getQAdID() {
        return null;
    }

    /**
     * Reports that the privacy protocol has not been agreed to.
     */
    @Override
    public boolean isUserAgreedPrivateProtocol() {
        return false;
    }

    @Override
    public void setPageId(FragmentActivity fragmentActivity) {

    }

    @Override
    public void transformQADImageViewBitmap(Bitmap bitmap) {

    }

    /**
     * getMappingColorValueInt and getSkipType return null, so no skin colour or skin type is
     * provided. The skin-change register methods keep no listener.
     */
    @Override
    public Integer getMappingColorValueInt(String resName) {
        return null;
    }

    @Override
    public QAdSkinType getSkipType() {
        return null;
    }

    @Override
    public void registerSkinChangeListener(IQAdSkinChangedListener iQAdSkinChangedListener) {

    }

    @Override
    public void unregisterSkinChangeListener(IQAdSkinChangedListener iQAdSkinChangedListener) {

    }

    /**
     * Called by QAdCommonLifeCycle because of the registration made in the constructor. Each
     * listener currently held in frontBackgroundSwitchListenerMgr receives onSwitchFront.
     */
    @Override
    public void onSwitchFront() {
        frontBackgroundSwitchListenerMgr.startNotify(new ListenerMgr.INotifyCallback<QAdAppSwitchObserver.IFrontBackgroundSwitchListener>() {
            @Override
            public void onNotify(QAdAppSwitchObserver.IFrontBackgroundSwitchListener listener) {
                listener.onSwitchFront();
            }
        });
    }

    /**
     * Mirrors onSwitchFront. Each registered listener receives onSwitchBackground when the
     * lifecycle reports the app moving to the background.
     */
    @Override
    public void onSwitchBackground() {
        frontBackgroundSwitchListenerMgr.startNotify(new ListenerMgr.INotifyCallback<QAdAppSwitchObserver.IFrontBackgroundSwitchListener>() {
            @Override
            public void onNotify(QAdAppSwitchObserver.IFrontBackgroundSwitchListener listener) {
                listener.onSwitchBackground();
            }
        });
    }
}
