package com.tencent.qqlive.qadcore.service;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.qq.taf.jce.JceStruct;
import com.tencent.qqlive.ona.protocol.jce.AdInsideInteractVideoItem;
import com.tencent.qqlive.ona.protocol.jce.AdReport;
import com.tencent.qqlive.qadcommon.interactAd.IQAdInteractInterface;
import com.tencent.qqlive.qadconfig.adbase.IQADHttpRequestTaskListener;
import com.tencent.qqlive.qadconfig.adbase.IQAdProtocolListener;
import com.tencent.qqlive.qadcommon.split_page.h5.IAdSplitPageWebView;
import com.tencent.qqlive.qadcommon.split_page.player.ISplitPagePlayer;
import com.tencent.qqlive.qadcore.event.IEventHandler;
import com.tencent.qqlive.qadcore.view.AdServiceListener;
import com.tencent.qqlive.qadcore.view.QADCommonLPTitleBar;
import com.tencent.qqlive.qadcore.view.QADLandingPageWrapper;
import com.tencent.qqlive.qadreport.adaction.baseaction.QAdH5ReportInfo;
import com.tencent.qqlive.qadreport.adaction.downloadaction.QAdAppInfo;
import com.tencent.qqlive.qadskin.IQAdSkinChangedListener;
import com.tencent.qqlive.qadskin.QAdSkinType;
import com.tencent.qqlive.qadutils.QAdAppSwitchObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * What the host app does for the ad SDK: requests, permissions, login state, activities, user
 * events, shared preferences and settings. The host hands its implementation to
 * QADUtilsConfig.setData.
 */
public interface QADServiceHandler extends com.tencent.qqlive.qadcore.view.AdCoreServiceHandler {
    int sendGetRequest(String url, HashMap<String, String> headers, IQADHttpRequestTaskListener listener);

    int sendPostRequest(String url, HashMap<String, String> params, IQADHttpRequestTaskListener listener);

    int sendJceRequest(JceStruct jceStruct, IQAdProtocolListener listener);

    int sendJceRequestNoContext(JceStruct jceStruct, IQAdProtocolListener listener);

    void cancelRequest(int requestId);

    void reportUserEvent(String key, HashMap<String, String> map);

    void reportUserEvent(String key, String... args);

    boolean checkPermission(Context context, String permission);

    void requestPermission(Activity activity, String permission, AdServiceListener adServiceListener);

    String getLoginStatus();

    void registerLoginStatusListener(AdServiceListener adServiceListener);

    void unregisterLoginStatusListener(AdServiceListener adServiceListener);

    void showSharePanel(Activity activity, String buttonID, String webUrl, String title, String description,
                        boolean isLimitedADS, AdServiceListener adServiceListener);

    void pauseActivity(Activity activity);

    void resumeActivity(Activity activity);

    void putActivity(FragmentActivity fragmentActivity);

    void removeActivity(FragmentActivity fragmentActivity);

    void setPageId(FragmentActivity fragmentActivity);

    FragmentActivity getTopActivity();

    boolean handleIntentUri(Context context, String uri);

    void gotoGooglePlay(Activity activity, String url);

    boolean isBadTokenAppConfigEnable();

    String getVersionName();

    String getTMAssistantConstValue(int constType);

    String getAdLandPageH5ActivityName();

    int getPu();

    String getSdtfrom();

    String getPlatform();

    SharedPreferences getSharedPreferences(String preferenceID);

    String[] getAllKeys(SharedPreferences sp);

    Map<String, ?> getAll(SharedPreferences sp, Class fieldClass);

    Object getExtendInfo(String key);

    Object getConfig(String key, Object defaultValue);

    Map<String, Object> vrParamsForView(View view);

    void vrReportEvent(String vrEventID, Map<String, ?> parameters);

    void vrSetElementData(@Nullable Object element, @Nullable String dataKey, @Nullable Map<String, ?> data);

    void vrSetReportPolicy(Object elementIdentifier, int qadReportPolicy);

    void onAdSwitchFront();

    void onAdSwitchBackground();

    boolean isGuardianModeWithType(int watchType);

    boolean isInPictureInPictureMode();

    boolean openVNPage(String vxBoundId, AdReport adReportByAdInfo, String phone, String smsIcon, String smsTitle,
                       String smsCode, int openVNToolBarType, String cardData, String payEntrance,
                       Map<String, String> iconClick, Map<String, String> iconExpo);

    boolean isUserAgreedPrivateProtocol();

    void transformQADImageViewBitmap(Bitmap bitmap);

    Integer getMappingColorValueInt(String resName);

    void downloadOrInstallAd(QAdAppInfo appInfo, String apkUrl, Bitmap iconBitmap, boolean showToast, boolean autoInstall);

    void downloadSpaAd(QAdAppInfo appInfo, String reportUrl, int spaType, AdReport spaAdReport);

    void pauseAd(QAdAppInfo appInfo, String reportUrl, int spaType, AdReport spaAdReport);

    void openAdLandPageH5Activity(Context context, QAdH5ReportInfo qAdH5ReportInfo, String url);

    void queryApkDownload(String apkName, String qua, int versionCode, IQueryApkDownloadInfo iQueryApkDownloadInfo);

    LoadingService generateAdLoadingService();

    ISplitPagePlayer newSpitPagePlayer();

    IAdSplitPageWebView newAdSplitPageWebView();

    ArrayList<QAdAppInfo> getInstalledApkList();

    QADLandingPageWrapper createSplashLandingPageWrapper(Activity activity);

    void registerApkDownloadListener(IApkDownloadListener listener);

    void unregisterApkDownloadListener(IApkDownloadListener listener);

    void showProgressBar(Activity activity, AdServiceListener adServiceListener);

    void hideProgressBar(Activity activity);

    QADCommonLPTitleBar customTitleBar(Context context);

    WindowManager generateWindowManagerProxy(WindowManager windowManager);

    void openH5Activity(Context context, String url);

    String createUriFromVid(String vid);

    void setEnterBySplash(boolean enterBySplash);

    void register(QAdAppSwitchObserver.IFrontBackgroundSwitchListener listener);

    void unregister(QAdAppSwitchObserver.IFrontBackgroundSwitchListener listener);

    boolean isAppOnForeground();

    int getCarrierFreeType();

    IQAdInteractInterface newAdInteractInterface(Context context, AdInsideInteractVideoItem item, IEventHandler eventHandler);

    boolean isFreeNet();

    void prefetchToBitmapCache(String url);

    Map<String, String> getFreeNetMap();

    void register(AdSwitchInterface adSwitchInterface);

    void unregister(AdSwitchInterface adSwitchInterface);

    void register(IPicModeChangedListener listener);

    void unregister(IPicModeChangedListener listener);

    String getTaidTicket();

    String getEncryptedOaid();

    String getQAdID();

    QAdSkinType getSkipType();

    void registerSkinChangeListener(IQAdSkinChangedListener listener);

    void unregisterSkinChangeListener(IQAdSkinChangedListener listener);

    interface LoadingService {
        View getLoadingView(Context context);

        void startLoading();

        void stopLoading();
    }
}
