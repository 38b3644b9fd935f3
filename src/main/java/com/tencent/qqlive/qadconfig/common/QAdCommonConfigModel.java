/*
 * Fetches the ad common configuration from the server, saves each recognised setting into
 * QADStorage, and rebuilds typed per-section config objects from that storage. sendRequest sends
 * the request. The reply arrives in onLoadFinish, which first notifies the optional
 * IConfigLoadFinish listener and then passes the response to storetToCache. storetToCache parses
 * the configJson string section by section and writes each recognised key under the same name it
 * has in the JSON. Only loadFromCache fills configData: it calls one init method per section, and
 * each reads storage with a hard-coded fallback. Values received from the server therefore reach
 * the getters only after a later loadFromCache; before the first call every section getter returns
 * null and getConfigId returns "0".
 */
package com.tencent.qqlive.qadconfig.common;

import android.text.TextUtils;

import com.tencent.qqlive.model.AbstractModel;
import com.tencent.qqlive.ona.protocol.jce.AdCommonConfigRequest;
import com.tencent.qqlive.ona.protocol.jce.AdCommonConfigResponse;
import com.tencent.qqlive.qadconfig.adInfo.QAdAppConfig;
import com.tencent.qqlive.qadconfig.adInfo.QAdConfigData;
import com.tencent.qqlive.qadconfig.adInfo.QAdFeedAdConfig;
import com.tencent.qqlive.qadconfig.adInfo.QAdInsideVideoConfig;
import com.tencent.qqlive.qadconfig.adInfo.QAdLoadingViewConfig;
import com.tencent.qqlive.qadconfig.adInfo.QAdMindInfoConfig;
import com.tencent.qqlive.qadconfig.adInfo.QAdRichMediaConfig;
import com.tencent.qqlive.qadconfig.adInfo.QAdServerInfoConfig;
import com.tencent.qqlive.qadconfig.adInfo.QAdSpeechReConfig;
import com.tencent.qqlive.qadconfig.adInfo.QAdSplashConfig;
import com.tencent.qqlive.qadconfig.adInfo.QAdWvpConfig;
import com.tencent.qqlive.qadconfig.adbase.AdCommonModel;
import com.tencent.qqlive.qadcore.utility.AdCoreUtils;
import com.tencent.adcore.utility.EncryptUtil;
import com.tencent.qqlive.qadstorage.QADStorage;
import com.tencent.qqlive.qadutils.QAdLog;
import com.tencent.qqlive.qadutils.QAdRequestHelper;

import java.io.UnsupportedEncodingException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.net.URLDecoder;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps one QAdConfigData snapshot that all getters share. The class is an AdCommonModel typed on
 * AdCommonConfigResponse and also implements IModelListener, so it can receive the results of its
 * own loads.
 */
public class QAdCommonConfigModel extends AdCommonModel<AdCommonConfigResponse> implements AbstractModel.IModelListener {
    private static final String TAG = "QAdCommonConfigModel";

    /**
     * Replaced as a whole on every loadFromCache and never touched by storetToCache. It stays null
     * until the first loadFromCache, which is why every getter below checks it.
     */
    private QAdConfigData configData; // 广告配置结构体
    /**
     * Set once in the constructor and may be null. When it is null, onLoadFinish skips the
     * notification but still saves the response to storage.
     */
    private IConfigLoadFinish listener;

    /**
     * Package-private, so only code in this package can create the model. register(this) hands
     * this instance, as an IModelListener, to the base model so that load results reach
     * onLoadFinish.
     */
    QAdCommonConfigModel(IConfigLoadFinish listener) {
        this.listener = listener;
        register(this);
    }

    /**
     * A source-retained annotation type used only as a holder for string constants. Each value is
     * both the key looked up in configJson and the QADStorage key the parsed value is saved under.
     * Renaming a value therefore leaves data stored under the old name unread.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ConfigKey {
        /**
         * A top-level key, not inside any section object. The fallback when nothing is stored is
         * "0", the same value getConfigId returns before any load.
         */
        String ConfigKey_configId = "configId";

        /**
         * Name of the app-level section object. The keys below it are looked up inside that object
         * but stored flat under their own names, with no section prefix.
         */
        String ConfigKey_appConfig = "appConfig";
        String ConfigKey_AppConformWhiteList = "appJumpNativeAppConformWhiteList";
        String ConfigKey_TeensModeAppLimitEnable = "teensModeAppLimitEnable";
        String ConfigKey_RedirectNumUnInstallApp = "redirectNumUnInstallApp";
        String ConfigKey_TuringDIDSDKEnable = "turingDIDSDKEnable";
        String ConfigKey_EnableMiniProgramPreload = "enableMiniProgramPreload";

        /**
         * Name of the splash section object. Its keys down to the next group are read from inside
         * it and stored flat.
         */
        String ConfigKey_splashConfig = "splashConfig";
        String ConfigKey_enableNewSdk = "enableNewSdk";
        String ConfigKey_splashAdClose = "splashAdClose";
        String ConfigKey_splashPreloadTimeout = "splashPreloadTimeout";
        /**
         * The constant name has a lower-case k, but the string is used as it stands both when
         * storing and when reading, so the two sides agree.
         */
        String Configkey_splashRealtimePollMaxRetryTimes = "splashRealtimePollMaxRetryTimes";
        String ConfigKey_splashRealtimePollTimeout = "splashRealtimePollTimeout";
        String ConfigKey_splashPreloadRetryTimes = "splashPreloadRetryTimes";
        String ConfigKey_splashJumpNativeAppWhiteList = "splashJumpNativeAppWhiteList";
        String ConfigKey_splashPreloadInterval = "splashPreloadInterval";
        String ConfigKey_splashDp3ReportInterval = "splashDp3ReportInterval";
        String ConfigKey_splashPreloadDelay = "splashPreloadDelay";
        String ConfigKey_miniProgramDialogTimeout = "miniProgramDialogTimeout";
        String ConfigKey_enableHotLaunchSplashAd = "enableHotLaunchSplashAd";
        String ConfigKey_isLandscapeHotStartSplashOpen = "isLandscapeHotStartSplashOpen";
        String ConfigKey_enableContinueTransfer = "enableContinueTransfer";
        String ConfigKey_hotLaunchAdMinbackgroundTime = "hotLaunchAdMinbackgroundTime";
        String ConfigKey_hotLaunchAdTotalTimeoutIntervalMS = "hotLaunchAdTotalTimeoutIntervalMS";
        String ConfigKey_splashLinkADFocusSeekMaxTimeANDPlayDurationGap = "splashLinkADFocusSeekMaxTimeANDPlayDurationGap";
        String ConfigKey_splashLinkADFocusCanInsertDeadTime = "splashLinkADFocusCanInsertDeadTime";
        String ConfigKey_isRealtimeBestOrderEnable = "isRealtimeBestOrderEnable";
        String ConfigKey_coldLaunchAdTotalTimeoutIntervalMS = "coldLaunchAdTotalTimeoutIntervalMS";

        String ConfigKey_checkAppInstallStateConfig = "checkAppInstallStateConfig";

        String ConfigKey_needCheckPkgList = "needCheckPkgList";

        String ConfigKey_reportUrl = "reportUrl";


        /**
         * Name of the speech section object, whose string fields are stored as received.
         */
        String ConfigKey_speechRecognizeConfig = "speechRecognizeConfig";
        String ConfigKey_voiceAdAppKeys = "voiceAdAppKeys";
        String ConfigKey_voiceAdTokenUrl = "voiceAdTokenUrl";
        String ConfigKey_voiceAdRecognizeUrl = "voiceAdRecognizeUrl";
        /**
         * The constant name differs from its string: this field is looked up in the JSON and
         * stored as "voiceConfig".
         */
        String ConfigKey_voiceAdConfig = "voiceConfig";

        /**
         * Name of the rich-media section object. Its numeric and boolean fields are read with
         * throwing getters.
         */
        String ConfigKey_richMediaConfig = "richMediaConfig";
        String ConfigKey_insideVideoRichAdTimeOutInterval = "insideVideoRichAdTimeOutInterval";
        String ConfigKey_insideVideoMaxRichMediaFiles = "insideVideoMaxRichMediaFiles";
        String ConfigKey_splashRichAdTimeoutInterval = "splashRichAdTimeoutInterval";
        String ConfigKey_enableBlockWebviewAlert = "enableBlockWebviewAlert";
        String ConfigKey_h5Resource = "h5Resource";
        String ConfigKey_shareScript = "shareScript";
        String ConfigKey_anchorRichAdTimeOutInterval = "anchorRichAdTimeOutInterval";

        /**
         * Name of the section holding platform, version and media-server values, which
         * initDefaultMindInfoConfig reads back.
         */
        String ConfigKey_mindInfoConfig = "mindInfoConfig";
        String ConfigKey_platForm = "platForm";
        String ConfigKey_clientVersion = "clientVersion";
        String ConfigKey_encryptVersion = "encryptVersion";
        String ConfigKey_mediaServer = "mediaServer";

        /**
         * Name of the server-address section. Unlike the other sections, a key missing from this
         * section is removed from storage rather than kept.
         */
        String ConfigKey_serverInfoConfig = "serverInfoConfig";
        String ConfigKey_prerollAdDomain = "prerollAdDomain";
        String ConfigKey_adServerDomain = "adServerDomain";
        String ConfigKey_dp3ServerUrl = "dp3ServerUrl";
        String ConfigKey_wisdomServerUrl = "wisdomServerUrl";
        String ConfigKey_emptyReportUrl = "emptyReportUrl";

        /**
         * Name of the largest section. Its intervals, counts and switches are read with getInt and
         * getBoolean, so one malformed value ends the parse.
         */
        String ConfigKey_insideVideoAdConfig = "insideVideoAdConfig";
        String ConfigKey_crashFreeAdInterval = "crashFreeAdInterval";
        String ConfigKey_vidFreeAdInterval = "vidFreeAdInterval";
        String ConfigKey_liveVidFreeAdInterval = "liveVidFreeAdInterval";
        String ConfigKey_maxCacheResponseListTimes = "maxCacheResponseListTimes";
        String ConfigKey_enableVideoCache = "enableVideoCache";
        String ConfigKey_maxVideoCacheExpirtedTime = "maxVideoCacheExpirtedTime";
        String ConfigKey_maxVideoCacheCount = "maxVideoCacheCount";
        String ConfigKey_maxCanvasPreloadPageCount = "maxCanvasPreloadPageCount";
        String ConfigKey_warnerAlertViewMessage = "warnerAlertViewMessage";
        String ConfigKey_anchorAdBatchUpdateStepInterval = "anchorAdBatchUpdateStepInterval";
        String ConfigKey_anchorAdPreUpdateInterval = "anchorAdPreUpdateInterval";
        String ConfigKey_anchorAdCacheExpireTime = "anchorAdCacheExpireTime";
        String ConfigKey_anchorAdUpdateTimeOutInterval = "anchorAdUpdateTimeOutInterval";
        String ConfigKey_prerollPreloadAdInterval = "prerollPreloadAdInterval";
        String ConfigKey_postrollLoadAdInterval = "postrollLoadAdInterval";
        String ConfigKey_midrollCountDownDuration = "midrollCountDownDuration";
        String ConfigKey_loadAdTimeoutInterval = "loadAdTimeoutInterval";
        String ConfigKey_offlineLoadAdTimeoutInterval = "offlineLoadAdTimeoutInterval";
        String ConfigKey_prerollOfflineAdVideoMiniDuration = "prerollOfflineAdVideoMiniDuration";
        String ConfigKey_preloadImageAdUpdateRequestInterval = "preloadImageAdUpdateRequestInterval";
        String ConfigKey_prerollofflineAdVideoRequestInterval = "prerollofflineAdVideoRequestInterval";
        String ConfigKey_interactAdVideoMaxShowInterval = "interactAdVideoMaxShowInterval";
        String ConfigKey_adVideoPreLoadInterval = "adVideoPreLoadInterval";
        String ConfigKey_enableInteractVideoAd = "enableInteractVideoAd";
        String ConfigKey_enableMaxView = "enableMaxView";

        String ConfigKey_enableMaxViewPreload = "enableMaxViewPreload";
        String ConfigKey_maxViewPreloadDelayDuration = "maxViewPreloadDelayDuration";
        String ConfigKey_maxViewPreloadMaxNumber = "maxViewPreloadMaxNumber";
        String ConfigKey_maxViewScaleAnimDelay = "maxViewScaleAnimDelay";

        /**
         * Name of the landing-page section. Its lists are stored as JSON text and parsed back in
         * initDefaultLoadingViewConfig.
         */
        String ConfigKey_landingViewConfig = "landingViewConfig";
        /**
         * The constant name reads appLike but the string is "appLinkRegexList". Both storetToCache
         * and initDefaultLoadingViewConfig go through the constant, so writer and reader use the
         * same key.
         */
        String ConfigKey_appLikeRegexList = "appLinkRegexList";
        String ConfigKey_enableLandingViewAllShare = "enableLandingViewAllShare";
        String ConfigKey_browserShouldLeaveApplication = "browserShouldLeaveApplication";
        String ConfigKey_shouldUseInAppstore = "shouldUseInAppstore";
        String ConfigKey_enableLandingViewBlockAppJump = "enableLandingViewBlockAppJump";
        String ConfigKey_landingViewAppWhitelist = "landingViewAppWhitelist";
        String ConfigKey_enablewkwebview = "enablewkwebview";
        String ConfigKey_useX5 = "useX5";
        String ConfigKey_preloadDomainWhitelist = "preloadDomainWhitelist";
        String ConfigKey_appStoreDomainWhitelist = "appStoreDomainWhitelist";
        String ConfigKey_useAppStore = "useAppStore";

        /**
         * Name of the feed section object, read with throwing getters like the sections before it.
         */
        String ConfigKey_feedAdConfig = "feedAdConfig";
        /**
         * The string starts with an upper-case letter. JSON key lookup is case-sensitive, so the
         * server must send the key with exactly this spelling.
         */
        String ConfigKey_adDetailRequestMaxPageCount = "AdDetailRequestMaxPageCount";
        String ConfigKey_enableDeepLinkOpenAppAd = "enableDeepLinkOpenAppAd";
        String ConfigKey_freshDataListMaxCount = "freshDataListMaxCount";
        String ConfigKey_enableNewExposureReport = "enableNewExposureReport";

        /**
         * Name of the wvp section. It is fetched with optJSONObject, so a value that is not an
         * object is skipped without raising an exception.
         */
        String ConfigKey_wvpConfig = "wvpConfig";
        String ConfigKey_enableLandingPagePreload = "enableLandingPagePreload";
        String ConfigKey_landingPagePreloadType = "landingPagePreloadType";
        String ConfigKey_landingPagePreloadMaterialValidTime = "landingPagePreloadMaterialValidTime";
        String ConfigKey_onlyWifi = "onlyWifi";
        String ConfigKey_enforceSysWebview = "enforceSysWebview";
    }

    /**
     * Builds a fresh QAdConfigData from storage alone, with one init method per section, and
     * performs no network access. Keys missing from storage fall back to the defaults written in
     * each init method. Call this after storetToCache has run so that newly received values become
     * visible to the getters.
     */
    void loadFromCache() {
        // Creates a new object instead of updating the old one in place. A caller still holding a
        // section object from an earlier load keeps seeing the old values.
        configData = new QAdConfigData();

        // When no id has ever been stored, the id is "0", the same value getConfigId gives before
        // the first load.
        configData.configId = QADStorage.get(ConfigKey.ConfigKey_configId, "0");

        configData.splashConfig = initSplashConfig();

        // 落地页配置默认值
        configData.loadingViewConfig = initDefaultLoadingViewConfig();

        configData.mindInfoConfig = initDefaultMindInfoConfig();

        configData.richMediaConfig = initRichMediaConfig();

        configData.speechReConfig = initSpeechReConfig();

        configData.serverInfoConfig = initServerInfoConfig();

        configData.insideVideoConfig = initInsideVideoConfig();

        configData.appConfig = initAppConfig();

        configData.feedAdConfig = initFeedAdConfig();

        configData.wvpConfig = initWvpConfig();
    }


    /**
     * Returns "0" both before loadFromCache and when no id has been stored, so callers cannot tell
     * these two cases apart.
     */
    String getConfigId() {
        return configData == null ? "0" : configData.configId;
    }

    /**
     * Like every section getter below, this returns null until loadFromCache has run. After that
     * it returns the object built at that time, not the latest contents of storage.
     */
    QAdSplashConfig getSplashConfig() {
        return configData == null ? null : configData.splashConfig;
    }


    QAdLoadingViewConfig getLoadingViewConfig() {
        return configData == null ? null : configData.loadingViewConfig;
    }

    QAdMindInfoConfig getMindInfoConfig() {
        return configData == null ? null : configData.mindInfoConfig;
    }

    QAdRichMediaConfig getRichMediaConfig() {
        return configData == null ? null : configData.richMediaConfig;
    }


    QAdSpeechReConfig getSpeechReConfig() {
        return configData == null ? null : configData.speechReConfig;
    }

    QAdServerInfoConfig getServerInfoConfig() {
        return configData == null ? null : configData.serverInfoConfig;
    }

    QAdInsideVideoConfig getInsideVideoConfig() {
        return configData == null ? null : configData.insideVideoConfig;
    }


    QAdAppConfig getAppConfig() {
        return configData == null ? null : configData.appConfig;
    }

    QAdFeedAdConfig getFeedAdConfig() {
        return configData == null ? null : configData.feedAdConfig;
    }

    QAdWvpConfig getWvpConfig() {
        return configData == null ? null : configData.wvpConfig;
    }


    // 广告配置json
    private void storetToCache(AdCommonConfigResponse response) {
        // A null response or a nonzero errCode stops the method before any write, so a failed
        // reply leaves every stored value unchanged.
        if (response == null || response.errCode != 0) {
            QAdLog.e(TAG, "storetToCache failed！ response not right!");
            return;
        }

        // configJson must parse as a JSON object as a whole. If it does not, the stack trace is
        // printed and nothing is written.
        JSONObject root;
        try {
            root = new JSONObject(response.configJson);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        // 解析json，若有新增key，添加对应的变量和解析方法
        try {
            // 广告配置id
            if (root.has(ConfigKey.ConfigKey_configId)) {
                // Every section shares this single try block. A JSONException from any get-style
                // read (getJSONObject, getJSONArray, getString, getInt, getBoolean) ends the
                // parse: values already written by earlier keys stay in storage and all later keys
                // are skipped.
                String value = root.getString(ConfigKey.ConfigKey_configId);
                if (value != null) {
                    QADStorage.put(ConfigKey.ConfigKey_configId, value);
                }
            }

            // 应用配置项
            if (root.has(ConfigKey.ConfigKey_appConfig)) {
                // getJSONObject throws when appConfig is not an object. The outer catch then ends
                // the whole parse, including every section after this one.
                JSONObject appConfig = root.getJSONObject(ConfigKey.ConfigKey_appConfig);
                if (appConfig != null) {
                    if (appConfig.has(ConfigKey.ConfigKey_AppConformWhiteList)) {
                        // Arrays are saved as their JSON text. An empty array is not written, so
                        // an update that sends [] leaves the previously stored list in place.
                        JSONArray appLinkRegexList = appConfig.getJSONArray(ConfigKey.ConfigKey_AppConformWhiteList);
                        if (appLinkRegexList != null && appLinkRegexList.length() != 0) {
                            QADStorage.put(ConfigKey.ConfigKey_AppConformWhiteList, appLinkRegexList.toString());
                        }
                    }
                    // 青少年模式开关字段
                    if (appConfig.has(ConfigKey.ConfigKey_TeensModeAppLimitEnable)) {
                        // has() is already true at this point, so the false fallback of optBoolean
                        // only applies when the value is present but is neither a boolean nor a
                        // "true" or "false" string.
                        QADStorage.put(ConfigKey.ConfigKey_TeensModeAppLimitEnable, appConfig.optBoolean(ConfigKey.ConfigKey_TeensModeAppLimitEnable, false));
                    }
                    if (appConfig.has(ConfigKey.ConfigKey_RedirectNumUnInstallApp)) {
                        // A present but non-numeric value saves 5, the same fallback initAppConfig
                        // uses when nothing is stored.
                        QADStorage.put(ConfigKey.ConfigKey_RedirectNumUnInstallApp, appConfig.optInt(ConfigKey.ConfigKey_RedirectNumUnInstallApp, 5));
                    }
                    if (appConfig.has(ConfigKey.ConfigKey_TuringDIDSDKEnable)) {
                        QADStorage.put(ConfigKey.ConfigKey_TuringDIDSDKEnable, appConfig.optBoolean(ConfigKey.ConfigKey_TuringDIDSDKEnable, false));
                    }
                    if (appConfig.has(ConfigKey.ConfigKey_EnableMiniProgramPreload)) {
                        // The true fallback here matches the default initAppConfig uses for this
                        // key.
                        QADStorage.put(ConfigKey.ConfigKey_EnableMiniProgramPreload, appConfig.optBoolean(ConfigKey.ConfigKey_EnableMiniProgramPreload, true));
                    }
                }
            }

            // 开屏配置项
            if (root.has(ConfigKey.ConfigKey_splashConfig)) {
                JSONObject splashConfig = root.getJSONObject(ConfigKey.ConfigKey_splashConfig);
                if (splashConfig != null) {
                    if (splashConfig.has(ConfigKey.ConfigKey_enableNewSdk)) {
                        // A non-boolean value saves false here, while the default in
                        // initSplashConfig, used when nothing was ever stored, is true. A
                        // malformed value and a missing key therefore give different results.
                        QADStorage.put(ConfigKey.ConfigKey_enableNewSdk, splashConfig.optBoolean(ConfigKey.ConfigKey_enableNewSdk, false));
                    }

                    if (splashConfig.has(ConfigKey.ConfigKey_splashAdClose)) {
                        QADStorage.put(ConfigKey.ConfigKey_splashAdClose, splashConfig.optBoolean(ConfigKey.ConfigKey_splashAdClose, false));
                    }
                    if (splashConfig.has(ConfigKey.ConfigKey_splashRealtimePollTimeout)) {
                        // A present but non-numeric value saves 250. When the key was never
                        // stored, initSplashConfig reads 1000 instead.
                        QADStorage.put(ConfigKey.ConfigKey_splashRealtimePollTimeout, splashConfig.optInt(ConfigKey.ConfigKey_splashRealtimePollTimeout, 250));
                    }
                    if (splashConfig.has(ConfigKey.Configkey_splashRealtimePollMaxRetryTimes)) {
                        // A present but non-numeric value saves 3, the same number
                        // initSplashConfig uses when nothing is stored.
                        QADStorage.put(ConfigKey.Configkey_splashRealtimePollMaxRetryTimes, splashConfig.optInt(ConfigKey.Configkey_splashRealtimePollMaxRetryTimes, 3));
                    }

                    if (splashConfig.has(ConfigKey.ConfigKey_splashPreloadTimeout)) {
                        // The fallback of 30 matches the one in initSplashConfig, so a malformed
                        // value behaves the same as a missing one.
                        QADStorage.put(ConfigKey.ConfigKey_splashPreloadTimeout, splashConfig.optInt(ConfigKey.ConfigKey_splashPreloadTimeout, 30));
                    }

                    if (splashConfig.has(ConfigKey.ConfigKey_splashPreloadRetryTimes)) {
                        QADStorage.put(ConfigKey.ConfigKey_splashPreloadRetryTimes, splashConfig.optInt(ConfigKey.ConfigKey_splashPreloadRetryTimes, 3));
                    }

                    if (splashConfig.has(ConfigKey.ConfigKey_splashJumpNativeAppWhiteList)) {
                        // getJSONArray throws if this key holds something other than an array,
                        // which aborts the rest of the parse. An empty array is skipped, as with
                        // the app list above.
                        JSONArray appLinkRegexList = splashConfig.getJSONArray(ConfigKey.ConfigKey_splashJumpNativeAppWhiteList);
                        if (appLinkRegexList != null && appLinkRegexList.length() != 0) {
                            QADStorage.put(ConfigKey.ConfigKey_splashJumpNativeAppWhiteList, appLinkRegexList.toString());
                        }
                    }

                    if (splashConfig.has(ConfigKey.ConfigKey_splashPreloadInterval)) {
                        // The fallback of 600 matches the default in initSplashConfig.
                        QADStorage.put(ConfigKey.ConfigKey_splashPreloadInterval, splashConfig.optInt(ConfigKey.ConfigKey_splashPreloadInterval, 600));
                    }
                    if (splashConfig.has(ConfigKey.ConfigKey_splashDp3ReportInterval)) {
                        QADStorage.put(ConfigKey.ConfigKey_splashDp3ReportInterval, splashConfig.optInt(ConfigKey.ConfigKey_splashDp3ReportInterval, 120));
                    }
                    if (splashConfig.has(ConfigKey.ConfigKey_splashPreloadDelay)) {
                        QADStorage.put(ConfigKey.ConfigKey_splashPreloadDelay, splashConfig.optInt(ConfigKey.ConfigKey_splashPreloadDelay, 3));
                    }

                    if (splashConfig.has(ConfigKey.ConfigKey_miniProgramDialogTimeout)) {
                        // The fallback of 15 matches the default in initSplashConfig for the
                        // dialog timeout.
                        QADStorage.put(ConfigKey.ConfigKey_miniProgramDialogTimeout, splashConfig.optInt(ConfigKey.ConfigKey_miniProgramDialogTimeout, 15));
                    }

                    if (splashConfig.has(ConfigKey.ConfigKey_enableHotLaunchSplashAd)) {
                        QADStorage.put(ConfigKey.ConfigKey_enableHotLaunchSplashAd, splashConfig.optBoolean(ConfigKey.ConfigKey_enableHotLaunchSplashAd, false));
                    }

                    if (splashConfig.has(ConfigKey.ConfigKey_isLandscapeHotStartSplashOpen)) {
                        QADStorage.put(ConfigKey.ConfigKey_isLandscapeHotStartSplashOpen, splashConfig.optBoolean(ConfigKey.ConfigKey_isLandscapeHotStartSplashOpen, false));
                    }

                    if (splashConfig.has(ConfigKey.ConfigKey_enableContinueTransfer)) {
                        // A malformed value saves false, while initSplashConfig defaults this key
                        // to true when it was never stored.
                        QADStorage.put(ConfigKey.ConfigKey_enableContinueTransfer, splashConfig.optBoolean(ConfigKey.ConfigKey_enableContinueTransfer, false));
                    }

                    if (splashConfig.has(ConfigKey.ConfigKey_hotLaunchAdMinbackgroundTime)) {
                        // 600 is the same number as the 10 * 60 default in initSplashConfig.
                        QADStorage.put(ConfigKey.ConfigKey_hotLaunchAdMinbackgroundTime, splashConfig.optInt(ConfigKey.ConfigKey_hotLaunchAdMinbackgroundTime, 600));
                    }

                    if (splashConfig.has(ConfigKey.ConfigKey_hotLaunchAdTotalTimeoutIntervalMS)) {
                        // The fallback of 1000 matches the default for the hot-launch timeout in
                        // initSplashConfig. The cold-launch key below uses the same pair.
                        QADStorage.put(ConfigKey.ConfigKey_hotLaunchAdTotalTimeoutIntervalMS, splashConfig.optInt(ConfigKey.ConfigKey_hotLaunchAdTotalTimeoutIntervalMS, 1000));
                    }

                    if (splashConfig.has(ConfigKey.ConfigKey_splashLinkADFocusSeekMaxTimeANDPlayDurationGap)) {
                        QADStorage.put(ConfigKey.ConfigKey_splashLinkADFocusSeekMaxTimeANDPlayDurationGap, splashConfig.optInt(ConfigKey.ConfigKey_splashLinkADFocusSeekMaxTimeANDPlayDurationGap, 5000));
                    }

                    if (splashConfig.has(ConfigKey.ConfigKey_splashLinkADFocusCanInsertDeadTime)) {
                        // 600000 is the same number as the 10 * 60 * 1000 default in
                        // initSplashConfig.
                        QADStorage.put(ConfigKey.ConfigKey_splashLinkADFocusCanInsertDeadTime, splashConfig.optInt(ConfigKey.ConfigKey_splashLinkADFocusCanInsertDeadTime, 600000));
                    }

                    if (splashConfig.has(ConfigKey.ConfigKey_isRealtimeBestOrderEnable)) {
                        QADStorage.put(ConfigKey.ConfigKey_isRealtimeBestOrderEnable, splashConfig.optBoolean(ConfigKey.ConfigKey_isRealtimeBestOrderEnable, false));
                    }

                    if (splashConfig.has(ConfigKey.ConfigKey_coldLaunchAdTotalTimeoutIntervalMS)) {
                        // A present but non-numeric value saves 1000, equal to the cold-launch
                        // default in initSplashConfig.
                        QADStorage.put(ConfigKey.ConfigKey_coldLaunchAdTotalTimeoutIntervalMS, splashConfig.optInt(ConfigKey.ConfigKey_coldLaunchAdTotalTimeoutIntervalMS, 1000));
                    }
                }
            }

            // 落地页项
            if (root.has(ConfigKey.ConfigKey_landingViewConfig)) {
                // Landing-page section. Its booleans are read with getBoolean, except useX5 and
                // useAppStore, which use optBoolean.
                JSONObject landingViewConfig = root.getJSONObject(ConfigKey.ConfigKey_landingViewConfig);
                if (landingViewConfig != null) {
                    if (landingViewConfig.has(ConfigKey.ConfigKey_appLikeRegexList)) {
                        // The JSON key here is "appLinkRegexList", taken from the oddly named
                        // constant, and the stored text is parsed again in
                        // initDefaultLoadingViewConfig.
                        JSONArray appLinkRegexList = landingViewConfig.getJSONArray(ConfigKey.ConfigKey_appLikeRegexList);
                        if (appLinkRegexList != null && appLinkRegexList.length() != 0) {
                            QADStorage.put(ConfigKey.ConfigKey_appLikeRegexList, appLinkRegexList.toString());
                        }
                    }

                    if (landingViewConfig.has(ConfigKey.ConfigKey_enableLandingViewAllShare)) {
                        // getBoolean throws on a value that is not boolean-like, and that ends the
                        // whole parse. The same applies to every get-style read in this section
                        // and the later ones.
                        QADStorage.put(ConfigKey.ConfigKey_enableLandingViewAllShare, landingViewConfig.getBoolean(ConfigKey.ConfigKey_enableLandingViewAllShare));
                    }

                    if (landingViewConfig.has(ConfigKey.ConfigKey_browserShouldLeaveApplication)) {
                        QADStorage.put(ConfigKey.ConfigKey_browserShouldLeaveApplication, landingViewConfig.getBoolean(ConfigKey.ConfigKey_browserShouldLeaveApplication));
                    }

                    if (landingViewConfig.has(ConfigKey.ConfigKey_shouldUseInAppstore)) {
                        QADStorage.put(ConfigKey.ConfigKey_shouldUseInAppstore, landingViewConfig.getBoolean(ConfigKey.ConfigKey_shouldUseInAppstore));
                    }

                    if (landingViewConfig.has(ConfigKey.ConfigKey_enableLandingViewBlockAppJump)) {
                        QADStorage.put(ConfigKey.ConfigKey_enableLandingViewBlockAppJump, landingViewConfig.getBoolean(ConfigKey.ConfigKey_enableLandingViewBlockAppJump));
                    }

                    if (landingViewConfig.has(ConfigKey.ConfigKey_landingViewAppWhitelist)) {
                        // Stored only when non-empty. An update that sends [] therefore does not
                        // clear an existing whitelist.
                        JSONArray landingViewAppWhitelist = landingViewConfig.getJSONArray(ConfigKey.ConfigKey_landingViewAppWhitelist);
                        if (landingViewAppWhitelist != null && landingViewAppWhitelist.length() != 0) {
                            QADStorage.put(ConfigKey.ConfigKey_landingViewAppWhitelist, landingViewAppWhitelist.toString());
                        }
                    }

                    if (landingViewConfig.has(ConfigKey.ConfigKey_enablewkwebview)) {
                        QADStorage.put(ConfigKey.ConfigKey_enablewkwebview, landingViewConfig.getBoolean(ConfigKey.ConfigKey_enablewkwebview));
                    }

                    if (landingViewConfig.has(ConfigKey.ConfigKey_useX5)) {
                        // optBoolean never throws, so a malformed useX5 value saves false instead
                        // of aborting the parse.
                        QADStorage.put(ConfigKey.ConfigKey_useX5, landingViewConfig.optBoolean(ConfigKey.ConfigKey_useX5, false));
                    }

                    if (landingViewConfig.has(ConfigKey.ConfigKey_preloadDomainWhitelist)) {
                        JSONArray preloadDomainWhitelist = landingViewConfig.getJSONArray(ConfigKey.ConfigKey_preloadDomainWhitelist);
                        if (preloadDomainWhitelist != null && preloadDomainWhitelist.length() != 0) {
                            QADStorage.put(ConfigKey.ConfigKey_preloadDomainWhitelist, preloadDomainWhitelist.toString());
                        }
                    }

                    if (landingViewConfig.has(ConfigKey.ConfigKey_appStoreDomainWhitelist)) {
                        // Stored as JSON text like the other lists. Blank entries are filtered out
                        // later, when initDefaultLoadingViewConfig reads this list back.
                        JSONArray domainsCanCallAppStoreConfig = landingViewConfig.getJSONArray(ConfigKey.ConfigKey_appStoreDomainWhitelist);
                        if (domainsCanCallAppStoreConfig != null && domainsCanCallAppStoreConfig.length() != 0) {
                            QADStorage.put(ConfigKey.ConfigKey_appStoreDomainWhitelist, domainsCanCallAppStoreConfig.toString());
                        }
                    }

                    if (landingViewConfig.has(ConfigKey.ConfigKey_useAppStore)) {
                        // The true fallback matches the default initDefaultLoadingViewConfig uses
                        // for this key.
                        QADStorage.put(ConfigKey.ConfigKey_useAppStore, landingViewConfig.optBoolean(ConfigKey.ConfigKey_useAppStore, true));
                    }
                }
            }

            // 语音识别配置项
            if (root.has(ConfigKey.ConfigKey_speechRecognizeConfig)) {
                // String fields in this section are stored even when they are empty. This differs
                // from the server addresses below, where an empty value is ignored.
                JSONObject richMediaConfig = root.getJSONObject(ConfigKey.ConfigKey_speechRecognizeConfig);
                if (richMediaConfig != null) {
                    if (richMediaConfig.has(ConfigKey.ConfigKey_voiceAdAppKeys)) {
                        String value = richMediaConfig.getString(ConfigKey.ConfigKey_voiceAdAppKeys);
                        if (value != null) {
                            QADStorage.put(ConfigKey.ConfigKey_voiceAdAppKeys, value);
                        }
                    }

                    if (richMediaConfig.has(ConfigKey.ConfigKey_voiceAdTokenUrl)) {
                        String value = richMediaConfig.getString(ConfigKey.ConfigKey_voiceAdTokenUrl);
                        if (value != null) {
                            QADStorage.put(ConfigKey.ConfigKey_voiceAdTokenUrl, value);
                        }
                    }

                    if (richMediaConfig.has(ConfigKey.ConfigKey_voiceAdRecognizeUrl)) {
                        String value = richMediaConfig.getString(ConfigKey.ConfigKey_voiceAdRecognizeUrl);
                        if (value != null) {
                            QADStorage.put(ConfigKey.ConfigKey_voiceAdRecognizeUrl, value);
                        }
                    }

                    if (richMediaConfig.has(ConfigKey.ConfigKey_voiceAdConfig)) {
                        String value = richMediaConfig.getString(ConfigKey.ConfigKey_voiceAdConfig);
                        if (value != null) {
                            QADStorage.put(ConfigKey.ConfigKey_voiceAdConfig, value);
                        }
                    }
                }
            }

            // 富媒体配置项
            if (root.has(ConfigKey.ConfigKey_richMediaConfig)) {
                JSONObject richMediaConfig = root.getJSONObject(ConfigKey.ConfigKey_richMediaConfig);
                if (richMediaConfig != null) {
                    if (richMediaConfig.has(ConfigKey.ConfigKey_insideVideoRichAdTimeOutInterval)) {
                        // getInt throws on a value that cannot be read as a number, which ends the
                        // parse for this key and everything after it.
                        QADStorage.put(ConfigKey.ConfigKey_insideVideoRichAdTimeOutInterval, richMediaConfig.getInt(ConfigKey.ConfigKey_insideVideoRichAdTimeOutInterval));
                    }

                    if (richMediaConfig.has(ConfigKey.ConfigKey_insideVideoMaxRichMediaFiles)) {
                        QADStorage.put(ConfigKey.ConfigKey_insideVideoMaxRichMediaFiles, richMediaConfig.getInt(ConfigKey.ConfigKey_insideVideoMaxRichMediaFiles));
                    }

                    if (richMediaConfig.has(ConfigKey.ConfigKey_splashRichAdTimeoutInterval)) {
                        QADStorage.put(ConfigKey.ConfigKey_splashRichAdTimeoutInterval, richMediaConfig.getInt(ConfigKey.ConfigKey_splashRichAdTimeoutInterval));
                    }

                    if (richMediaConfig.has(ConfigKey.ConfigKey_enableBlockWebviewAlert)) {
                        // getBoolean throws if this value is not boolean-like, and that stops the
                        // parse like the numeric reads above.
                        QADStorage.put(ConfigKey.ConfigKey_enableBlockWebviewAlert, richMediaConfig.getBoolean(ConfigKey.ConfigKey_enableBlockWebviewAlert));
                    }

                    if (richMediaConfig.has(ConfigKey.ConfigKey_shareScript)) {
                        // Saves the script text exactly as received, including an empty string.
                        QADStorage.put(ConfigKey.ConfigKey_shareScript, richMediaConfig.getString(ConfigKey.ConfigKey_shareScript));
                    }

                    if (richMediaConfig.has(ConfigKey.ConfigKey_h5Resource)) {
                        // The raw text is stored unchanged. URL-decoding and JSON parsing happen
                        // only when initRichMediaConfig reads it.
                        QADStorage.put(ConfigKey.ConfigKey_h5Resource, richMediaConfig.getString(ConfigKey.ConfigKey_h5Resource));
                    }

                    if (richMediaConfig.has(ConfigKey.ConfigKey_anchorRichAdTimeOutInterval)) {
                        // An integer read with getInt, and read back by initRichMediaConfig with a
                        // fallback of 30.
                        QADStorage.put(ConfigKey.ConfigKey_anchorRichAdTimeOutInterval, richMediaConfig.getInt(ConfigKey.ConfigKey_anchorRichAdTimeOutInterval));
                    }
                }
            }

            // mind参数配置项
            if (root.has(ConfigKey.ConfigKey_mindInfoConfig)) {
                JSONObject mindInfoConfig = root.getJSONObject(ConfigKey.ConfigKey_mindInfoConfig);
                if (mindInfoConfig != null) {
                    if (mindInfoConfig.has(ConfigKey.ConfigKey_platForm)) {
                        // Stored as an int, and read back by initDefaultMindInfoConfig with an int
                        // fallback.
                        QADStorage.put(ConfigKey.ConfigKey_platForm, mindInfoConfig.getInt(ConfigKey.ConfigKey_platForm));
                    }

                    if (mindInfoConfig.has(ConfigKey.ConfigKey_clientVersion)) {
                        String value = mindInfoConfig.getString(ConfigKey.ConfigKey_clientVersion);
                        if (value != null) {
                            QADStorage.put(ConfigKey.ConfigKey_clientVersion, value);
                        }
                    }

                    if (mindInfoConfig.has(ConfigKey.ConfigKey_encryptVersion)) {
                        String value = mindInfoConfig.getString(ConfigKey.ConfigKey_encryptVersion);
                        if (value != null) {
                            QADStorage.put(ConfigKey.ConfigKey_encryptVersion, value);
                        }
                    }

                    // Saved as a string and used in place of the built-in media server address in
                    // initDefaultMindInfoConfig.
                    if (mindInfoConfig.has(ConfigKey.ConfigKey_mediaServer)) {
                        String value = mindInfoConfig.getString(ConfigKey.ConfigKey_mediaServer);
                        if (value != null) {
                            QADStorage.put(ConfigKey.ConfigKey_mediaServer, value);
                        }
                    }
                }
            }

            // 广告请求地址配置项
            if (root.has(ConfigKey.ConfigKey_serverInfoConfig)) {
                // Server-address section. Each key follows a three-way rule, shown on the first
                // key below.
                JSONObject serverInfoConfig = root.getJSONObject(ConfigKey.ConfigKey_serverInfoConfig);
                if (serverInfoConfig != null) {
                    // A present, non-empty value overwrites the stored one. A present but empty
                    // value keeps the previously stored value. A missing key removes the stored
                    // value, so initServerInfoConfig returns to its built-in default. Example:
                    // {"prerollAdDomain":""} changes nothing, while {} clears the stored domain.
                    if (serverInfoConfig.has(ConfigKey.ConfigKey_prerollAdDomain)) {
                        String value = serverInfoConfig.getString(ConfigKey.ConfigKey_prerollAdDomain);
                        if (value != null && value.length() > 0) {
                            QADStorage.put(ConfigKey.ConfigKey_prerollAdDomain, value);
                        }
                    } else {
                        // Removes the key only when the section object arrived without it. If the
                        // whole serverInfoConfig section is missing, this code does not run and
                        // stored addresses are kept.
                        QADStorage.remove(ConfigKey.ConfigKey_prerollAdDomain);
                    }

                    if (serverInfoConfig.has(ConfigKey.ConfigKey_adServerDomain)) {
                        String value = serverInfoConfig.getString(ConfigKey.ConfigKey_adServerDomain);
                        if (value != null && value.length() > 0) {
                            QADStorage.put(ConfigKey.ConfigKey_adServerDomain, value);
                        }
                    } else {
                        QADStorage.remove(ConfigKey.ConfigKey_adServerDomain);
                    }

                    if (serverInfoConfig.has(ConfigKey.ConfigKey_dp3ServerUrl)) {
                        String value = serverInfoConfig.getString(ConfigKey.ConfigKey_dp3ServerUrl);
                        if (value != null && value.length() > 0) {
                            QADStorage.put(ConfigKey.ConfigKey_dp3ServerUrl, value);
                        }
                    } else {
                        QADStorage.remove(ConfigKey.ConfigKey_dp3ServerUrl);
                    }

                    if (serverInfoConfig.has(ConfigKey.ConfigKey_wisdomServerUrl)) {
                        String value = serverInfoConfig.getString(ConfigKey.ConfigKey_wisdomServerUrl);
                        if (value != null && value.length() > 0) {
                            QADStorage.put(ConfigKey.ConfigKey_wisdomServerUrl, value);
                        }
                    } else {
                        QADStorage.remove(ConfigKey.ConfigKey_wisdomServerUrl);
                    }

                    if (serverInfoConfig.has(ConfigKey.ConfigKey_emptyReportUrl)) {
                        String value = serverInfoConfig.getString(ConfigKey.ConfigKey_emptyReportUrl);
                        // TextUtils.isEmpty performs the same null-or-empty test that the earlier
                        // keys write out by hand.
                        if (!TextUtils.isEmpty(value)) {
                            QADStorage.put(ConfigKey.ConfigKey_emptyReportUrl, value);
                        }
                    } else {
                        QADStorage.remove(ConfigKey.ConfigKey_emptyReportUrl);
                    }
                }
            }

            // 广告配置项
            if (root.has(ConfigKey.ConfigKey_insideVideoAdConfig)) {
                // Inside-video section, read entirely with getInt, getBoolean and getString, so
                // any malformed value ends the parse.
                JSONObject insideVideoAdConfig = root.getJSONObject(ConfigKey.ConfigKey_insideVideoAdConfig);
                if (insideVideoAdConfig != null) {
                    if (insideVideoAdConfig.has(ConfigKey.ConfigKey_crashFreeAdInterval)) {
                        QADStorage.put(ConfigKey.ConfigKey_crashFreeAdInterval, insideVideoAdConfig.getInt(ConfigKey.ConfigKey_crashFreeAdInterval));
                    }
                    if (insideVideoAdConfig.has(ConfigKey.ConfigKey_vidFreeAdInterval)) {
                        QADStorage.put(ConfigKey.ConfigKey_vidFreeAdInterval, insideVideoAdConfig.getInt(ConfigKey.ConfigKey_vidFreeAdInterval));
                    }
                    if (insideVideoAdConfig.has(ConfigKey.ConfigKey_liveVidFreeAdInterval)) {
                        QADStorage.put(ConfigKey.ConfigKey_liveVidFreeAdInterval, insideVideoAdConfig.getInt(ConfigKey.ConfigKey_liveVidFreeAdInterval));
                    }
                    if (insideVideoAdConfig.has(ConfigKey.ConfigKey_enableVideoCache)) {
                        QADStorage.put(ConfigKey.ConfigKey_enableVideoCache, insideVideoAdConfig.getBoolean(ConfigKey.ConfigKey_enableVideoCache));
                    }
                    if (insideVideoAdConfig.has(ConfigKey.ConfigKey_maxCacheResponseListTimes)) {
                        QADStorage.put(ConfigKey.ConfigKey_maxCacheResponseListTimes, insideVideoAdConfig.getInt(ConfigKey.ConfigKey_maxCacheResponseListTimes));
                    }
                    if (insideVideoAdConfig.has(ConfigKey.ConfigKey_maxVideoCacheExpirtedTime)) {
                        QADStorage.put(ConfigKey.ConfigKey_maxVideoCacheExpirtedTime, insideVideoAdConfig.getInt(ConfigKey.ConfigKey_maxVideoCacheExpirtedTime));
                    }
                    if (insideVideoAdConfig.has(ConfigKey.ConfigKey_maxVideoCacheCount)) {
                        QADStorage.put(ConfigKey.ConfigKey_maxVideoCacheCount, insideVideoAdConfig.getInt(ConfigKey.ConfigKey_maxVideoCacheCount));
                    }
                    if (insideVideoAdConfig.has(ConfigKey.ConfigKey_maxCanvasPreloadPageCount)) {
                        QADStorage.put(ConfigKey.ConfigKey_maxCanvasPreloadPageCount, insideVideoAdConfig.getInt(ConfigKey.ConfigKey_maxCanvasPreloadPageCount));
                    }
                    if (insideVideoAdConfig.has(ConfigKey.ConfigKey_warnerAlertViewMessage)) {
                        // The message text is saved as received and later replaces the built-in
                        // notice in initInsideVideoConfig.
                        QADStorage.put(ConfigKey.ConfigKey_warnerAlertViewMessage, insideVideoAdConfig.getString(ConfigKey.ConfigKey_warnerAlertViewMessage));
                    }
                    if (insideVideoAdConfig.has(ConfigKey.ConfigKey_anchorAdBatchUpdateStepInterval)) {
                        QADStorage.put(ConfigKey.ConfigKey_anchorAdBatchUpdateStepInterval, insideVideoAdConfig.getInt(ConfigKey.ConfigKey_anchorAdBatchUpdateStepInterval));
                    }
                    if (insideVideoAdConfig.has(ConfigKey.ConfigKey_anchorAdPreUpdateInterval)) {
                        QADStorage.put(ConfigKey.ConfigKey_anchorAdPreUpdateInterval, insideVideoAdConfig.getInt(ConfigKey.ConfigKey_anchorAdPreUpdateInterval));
                    }
                    if (insideVideoAdConfig.has(ConfigKey.ConfigKey_anchorAdUpdateTimeOutInterval)) {
                        QADStorage.put(ConfigKey.ConfigKey_anchorAdUpdateTimeOutInterval, insideVideoAdConfig.getInt(ConfigKey.ConfigKey_anchorAdUpdateTimeOutInterval));
                    }
                    if (insideVideoAdConfig.has(ConfigKey.ConfigKey_anchorAdCacheExpireTime)) {
                        QADStorage.put(ConfigKey.ConfigKey_anchorAdCacheExpireTime, insideVideoAdConfig.getInt(ConfigKey.ConfigKey_anchorAdCacheExpireTime));
                    }
                    if (insideVideoAdConfig.has(ConfigKey.ConfigKey_prerollPreloadAdInterval)) {
                        QADStorage.put(ConfigKey.ConfigKey_prerollPreloadAdInterval, insideVideoAdConfig.getInt(ConfigKey.ConfigKey_prerollPreloadAdInterval));
                    }
                    if (insideVideoAdConfig.has(ConfigKey.ConfigKey_postrollLoadAdInterval)) {
                        QADStorage.put(ConfigKey.ConfigKey_postrollLoadAdInterval, insideVideoAdConfig.getInt(ConfigKey.ConfigKey_postrollLoadAdInterval));
                    }
                    if (insideVideoAdConfig.has(ConfigKey.ConfigKey_midrollCountDownDuration)) {
                        QADStorage.put(ConfigKey.ConfigKey_midrollCountDownDuration, insideVideoAdConfig.getInt(ConfigKey.ConfigKey_midrollCountDownDuration));
                    }
                    if (insideVideoAdConfig.has(ConfigKey.ConfigKey_loadAdTimeoutInterval)) {
                        QADStorage.put(ConfigKey.ConfigKey_loadAdTimeoutInterval, insideVideoAdConfig.getInt(ConfigKey.ConfigKey_loadAdTimeoutInterval));
                    }
                    if (insideVideoAdConfig.has(ConfigKey.ConfigKey_offlineLoadAdTimeoutInterval)) {
                        QADStorage.put(ConfigKey.ConfigKey_offlineLoadAdTimeoutInterval, insideVideoAdConfig.getInt(ConfigKey.ConfigKey_offlineLoadAdTimeoutInterval));
                    }
                    if (insideVideoAdConfig.has(ConfigKey.ConfigKey_prerollOfflineAdVideoMiniDuration)) {
                        QADStorage.put(ConfigKey.ConfigKey_prerollOfflineAdVideoMiniDuration, insideVideoAdConfig.getInt(ConfigKey.ConfigKey_prerollOfflineAdVideoMiniDuration));
                    }
                    if (insideVideoAdConfig.has(ConfigKey.ConfigKey_preloadImageAdUpdateRequestInterval)) {
                        QADStorage.put(ConfigKey.ConfigKey_preloadImageAdUpdateRequestInterval, insideVideoAdConfig.getInt(ConfigKey.ConfigKey_preloadImageAdUpdateRequestInterval));
                    }
                    if (insideVideoAdConfig.has(ConfigKey.ConfigKey_prerollofflineAdVideoRequestInterval)) {
                        QADStorage.put(ConfigKey.ConfigKey_prerollofflineAdVideoRequestInterval, insideVideoAdConfig.getInt(ConfigKey.ConfigKey_prerollofflineAdVideoRequestInterval));
                    }
                    if (insideVideoAdConfig.has(ConfigKey.ConfigKey_interactAdVideoMaxShowInterval)) {
                        QADStorage.put(ConfigKey.ConfigKey_interactAdVideoMaxShowInterval, insideVideoAdConfig.getInt(ConfigKey.ConfigKey_interactAdVideoMaxShowInterval));
                    }
                    if (insideVideoAdConfig.has(ConfigKey.ConfigKey_adVideoPreLoadInterval)) {
                        QADStorage.put(ConfigKey.ConfigKey_adVideoPreLoadInterval, insideVideoAdConfig.getInt(ConfigKey.ConfigKey_adVideoPreLoadInterval));
                    }

                    if (insideVideoAdConfig.has(ConfigKey.ConfigKey_enableInteractVideoAd)) {
                        // Boolean switches read with getBoolean. initInsideVideoConfig defaults
                        // all three switches here to true when they were never stored.
                        QADStorage.put(ConfigKey.ConfigKey_enableInteractVideoAd, insideVideoAdConfig.getBoolean(ConfigKey.ConfigKey_enableInteractVideoAd));
                    }
                    if (insideVideoAdConfig.has(ConfigKey.ConfigKey_enableMaxView)) {
                        QADStorage.put(ConfigKey.ConfigKey_enableMaxView, insideVideoAdConfig.getBoolean(ConfigKey.ConfigKey_enableMaxView));
                    }
                    if (insideVideoAdConfig.has(ConfigKey.ConfigKey_enableMaxViewPreload)) {
                        QADStorage.put(ConfigKey.ConfigKey_enableMaxViewPreload, insideVideoAdConfig.getBoolean(ConfigKey.ConfigKey_enableMaxViewPreload));
                    }
                    if (insideVideoAdConfig.has(ConfigKey.ConfigKey_maxViewPreloadDelayDuration)) {
                        QADStorage.put(ConfigKey.ConfigKey_maxViewPreloadDelayDuration, insideVideoAdConfig.getInt(ConfigKey.ConfigKey_maxViewPreloadDelayDuration));
                    }
                    if (insideVideoAdConfig.has(ConfigKey.ConfigKey_maxViewPreloadMaxNumber)) {
                        QADStorage.put(ConfigKey.ConfigKey_maxViewPreloadMaxNumber, insideVideoAdConfig.getInt(ConfigKey.ConfigKey_maxViewPreloadMaxNumber));
                    }
                    if (insideVideoAdConfig.has(ConfigKey.ConfigKey_maxViewScaleAnimDelay)) {
                        QADStorage.put(ConfigKey.ConfigKey_maxViewScaleAnimDelay, insideVideoAdConfig.getInt(ConfigKey.ConfigKey_maxViewScaleAnimDelay));
                    }
                }
            }

            // 信息流广告配置项
            if (root.has(ConfigKey.ConfigKey_feedAdConfig)) {
                JSONObject feedAdConfig = root.getJSONObject(ConfigKey.ConfigKey_feedAdConfig);
                if (feedAdConfig != null) {
                    if (feedAdConfig.has(ConfigKey.ConfigKey_adDetailRequestMaxPageCount)) {
                        // Another throwing getInt. This section is skipped when an earlier section
                        // has already ended the parse.
                        QADStorage.put(ConfigKey.ConfigKey_adDetailRequestMaxPageCount, feedAdConfig.getInt(ConfigKey.ConfigKey_adDetailRequestMaxPageCount));
                    }

                    if (feedAdConfig.has(ConfigKey.ConfigKey_enableDeepLinkOpenAppAd)) {
                        QADStorage.put(ConfigKey.ConfigKey_enableDeepLinkOpenAppAd, feedAdConfig.getBoolean(ConfigKey.ConfigKey_enableDeepLinkOpenAppAd));
                    }

                    if (feedAdConfig.has(ConfigKey.ConfigKey_freshDataListMaxCount)) {
                        QADStorage.put(ConfigKey.ConfigKey_freshDataListMaxCount, feedAdConfig.getInt(ConfigKey.ConfigKey_freshDataListMaxCount));
                    }

                    if (feedAdConfig.has(ConfigKey.ConfigKey_enableNewExposureReport)) {
                        // Read back in initFeedAdConfig with a fallback of false.
                        QADStorage.put(ConfigKey.ConfigKey_enableNewExposureReport, feedAdConfig.getBoolean(ConfigKey.ConfigKey_enableNewExposureReport));
                    }
                }
            }



            // wvp配置项
            if (root.has(ConfigKey.ConfigKey_wvpConfig)) {
                // optJSONObject returns null for a value that is not an object, so a malformed
                // wvpConfig is skipped without raising an exception and without affecting other
                // sections.
                JSONObject wvpConfig = root.optJSONObject(ConfigKey.ConfigKey_wvpConfig);
                if (wvpConfig != null) {
                    // 是否开启落地页预加载
                    if (wvpConfig.has(ConfigKey.ConfigKey_enableLandingPagePreload)) {
                        // optBoolean with no fallback gives false for a value that is not
                        // boolean-like, so nothing in this section can throw.
                        QADStorage.put(ConfigKey.ConfigKey_enableLandingPagePreload, wvpConfig.optBoolean(ConfigKey.ConfigKey_enableLandingPagePreload));
                    }
                    // 落地页预加载的类型
                    if (wvpConfig.has(ConfigKey.ConfigKey_landingPagePreloadType)) {
                        // optString saves the value as text. initWvpConfig reads it back with an
                        // empty-string fallback.
                        QADStorage.put(ConfigKey.ConfigKey_landingPagePreloadType, wvpConfig.optString(ConfigKey.ConfigKey_landingPagePreloadType));
                    }
                    // 落地页预加载物料有效时长
                    if (wvpConfig.has(ConfigKey.ConfigKey_landingPagePreloadMaterialValidTime)) {
                        // optLong gives 0 for a non-numeric value. When nothing was ever stored,
                        // initWvpConfig uses 60 * 60 * 8 = 28800 instead.
                        QADStorage.put(ConfigKey.ConfigKey_landingPagePreloadMaterialValidTime, wvpConfig.optLong(ConfigKey.ConfigKey_landingPagePreloadMaterialValidTime));
                    }
                    // 落地页预加载仅wifi中启用
                    if (wvpConfig.has(ConfigKey.ConfigKey_onlyWifi)) {
                        QADStorage.put(ConfigKey.ConfigKey_onlyWifi, wvpConfig.optBoolean(ConfigKey.ConfigKey_onlyWifi));
                    }
                    // 是否强制走系统webview
                    if (wvpConfig.has(ConfigKey.ConfigKey_enforceSysWebview)) {
                        QADStorage.put(ConfigKey.ConfigKey_enforceSysWebview, wvpConfig.optBoolean(ConfigKey.ConfigKey_enforceSysWebview));
                    }
                }
            }


        } catch (JSONException e) {
            // Only the stack trace is printed. Keys written before the failing one stay in
            // storage, and nothing is rolled back.
            e.printStackTrace();
        }
    }

    /**
     * Receives the reply to sendRequest. A nonzero errCode or a payload that is not an
     * AdCommonConfigResponse is dropped after errCode is logged. Otherwise the listener is
     * notified first and storage is written afterwards, so a listener that calls loadFromCache
     * synchronously still reads the previous stored values.
     */
    @Override
    public void onLoadFinish(AbstractModel model, int errCode, boolean isFromCache, Object object) {
        QAdLog.i(TAG, "onLoadFinish errCode = " + errCode);
        if (errCode != 0 || !(object instanceof AdCommonConfigResponse)) {
            return;
        }
        // The type check just above guarantees this cast succeeds.
        AdCommonConfigResponse response = (AdCommonConfigResponse) object;
        // A null listener is allowed. Storage is still updated below.
        if (listener != null) {
            listener.onConfigLoadFinsh(errCode, isFromCache, (AdCommonConfigResponse) object);
        }
        if (response.configJson != null) {
            // Logs the whole JSON text at debug level, and only when it is non-null.
            QAdLog.d(TAG, "configJson = " + response.configJson);
        }
        // Writes storage only. configData is not refreshed here, so loadFromCache must run again
        // before the getters show the new values.
        storetToCache(response);
    }

    /**
     * Called by the base model to start a load. Each request carries a fresh UUID as its
     * requestId, and this model is passed as the callback for the reply. The return value is
     * whatever sendJceRequest returns, handed back unchanged.
     */
    @Override
    protected Object sendRequest() {
        QAdLog.i(TAG, "sendRequest");
        AdCommonConfigRequest request = new AdCommonConfigRequest();
        request.requestId = AdCoreUtils.getUUID();
        return QAdRequestHelper.sendJceRequest(request,
                this);// 发起请求，并获取返回值。
    }


    /**
     * Rebuilds the landing-page settings from storage. Each stored list is parsed back from the
     * JSON text storetToCache wrote. Apart from the app-store list, a list field is assigned only
     * when it parses and is non-empty; otherwise it keeps the value set by the
     * QAdLoadingViewConfig constructor.
     */
    private QAdLoadingViewConfig initDefaultLoadingViewConfig() {
        QAdLoadingViewConfig loadingViewConfig = new QAdLoadingViewConfig();

        // The null fallback lets a key that was never stored skip parsing entirely.
        String appLinkRegexList = QADStorage.get(ConfigKey.ConfigKey_appLikeRegexList, null);
        if (appLinkRegexList != null && appLinkRegexList.length() != 0) {
            try {
                JSONArray jsonArray = new JSONArray(appLinkRegexList);
                if (jsonArray != null && jsonArray.length() != 0) {
                    int size = jsonArray.length();
                    ArrayList<String> regexList = new ArrayList<>();
                    for (int i = 0; i < size; i++) {
                        // A JSONException partway through leaves the field unassigned, because the
                        // list is attached only after the loop finishes.
                        regexList.add(jsonArray.getString(i));
                    }

                    loadingViewConfig.appLinkRegexList = regexList;
                }
            } catch (JSONException e) {
                QAdLog.e(TAG, "parse appLinkRegexList error, msg=" + e.getMessage());
            }
        }

        loadingViewConfig.enableLandingViewAllShare = QADStorage.get(ConfigKey.ConfigKey_enableLandingViewAllShare, false);
        loadingViewConfig.browserShouldLeaveApplication = QADStorage.get(ConfigKey.ConfigKey_browserShouldLeaveApplication, false);
        // Both this default and the next one are true when nothing is stored, unlike the false
        // defaults around them.
        loadingViewConfig.shouldUseInAppstore = QADStorage.get(ConfigKey.ConfigKey_shouldUseInAppstore, true);
        loadingViewConfig.enableLandingViewBlockAppJump = QADStorage.get(ConfigKey.ConfigKey_enableLandingViewBlockAppJump, true);

        String landingViewAppWhitelist = QADStorage.get(ConfigKey.ConfigKey_landingViewAppWhitelist, null);
        if (landingViewAppWhitelist != null && landingViewAppWhitelist.length() != 0) {
            try {
                JSONArray jsonArray = new JSONArray(landingViewAppWhitelist);
                if (jsonArray != null && jsonArray.length() != 0) {
                    int size = jsonArray.length();
                    ArrayList<String> landingViewAppWhitelistList = new ArrayList<>();
                    for (int i = 0; i < size; i++) {
                        // Copies every element as a string, in order, with no filtering. Only the
                        // app-store list further down drops blank entries.
                        landingViewAppWhitelistList.add(jsonArray.getString(i));
                    }

                    loadingViewConfig.landingViewAppWhitelist = landingViewAppWhitelistList;
                }
            } catch (JSONException e) {
                QAdLog.e(TAG, "parse landingViewAppWhitelist error, msg=" + e.getMessage());
            }
        }

        loadingViewConfig.enablewkwebview = QADStorage.get(ConfigKey.ConfigKey_enablewkwebview, false);
        // Defaults to false, the same value storetToCache saves for a malformed useX5.
        loadingViewConfig.useX5 = QADStorage.get(ConfigKey.ConfigKey_useX5, false);

        // 预加载白名单
        String preloadDomainList = QADStorage.get(ConfigKey.ConfigKey_preloadDomainWhitelist, null);
        if (preloadDomainList != null && preloadDomainList.length() != 0) {
            try {
                JSONArray jsonArray = new JSONArray(preloadDomainList);
                if (jsonArray != null && jsonArray.length() != 0) {
                    int size = jsonArray.length();
                    ArrayList<String> preloadDomainWhiteList = new ArrayList<>();
                    for (int i = 0; i < size; i++) {
                        // Parsed the same way as the two lists above. The result goes into
                        // landingPagePreloadDomainWhiteList.
                        preloadDomainWhiteList.add(jsonArray.getString(i));
                    }

                    loadingViewConfig.landingPagePreloadDomainWhiteList = preloadDomainWhiteList;
                }
            } catch (JSONException e) {
                QAdLog.e(TAG, "parse landingPagePreloadDomainWhiteList error, msg=" + e.getMessage());
            }
        }

        // 可调用应用商店js api的域名白名单
        String appStoreDomainList = QADStorage.get(ConfigKey.ConfigKey_appStoreDomainWhitelist, null);
        // Unlike the lists above, this one checks only for null, drops blank entries, catches any
        // Exception, and assigns the list even when no entries remain. Example: stored ["x",""]
        // gives a one-element list containing "x".
        if (appStoreDomainList != null) {
            try {
                JSONArray jsonArray = new JSONArray(appStoreDomainList);
                ArrayList<String> domainList = new ArrayList<String>();
                int size = jsonArray.length();
                String oneDomain;
                for (int i = 0; i < size; i++) {
                    oneDomain = jsonArray.getString(i);
                    if (!TextUtils.isEmpty(oneDomain)) {
                        domainList.add(oneDomain);
                    }
                }
                loadingViewConfig.domainWhitelistCanCallAppStoreJsapi = domainList;
            } catch (Exception e) {
                QAdLog.e(TAG, "parse appStoreDomainWhitelist error, msg=" + e.getMessage());
            }
        }

        // Defaults to true, matching the fallback storetToCache uses for a malformed value.
        loadingViewConfig.useAppStore = QADStorage.get(ConfigKey.ConfigKey_useAppStore, true);

        return loadingViewConfig;
    }

    /**
     * When storage has no value, falls back to platform 10403, version strings "1.0", and a
     * built-in media server address.
     */
    private QAdMindInfoConfig initDefaultMindInfoConfig() {
        QAdMindInfoConfig mindInfoConfig = new QAdMindInfoConfig();

        mindInfoConfig.platForm = QADStorage.get(ConfigKey.ConfigKey_platForm, 10403);
        mindInfoConfig.clientVersion = QADStorage.get(ConfigKey.ConfigKey_clientVersion, "1.0");
        mindInfoConfig.encryptVersion = QADStorage.get(ConfigKey.ConfigKey_encryptVersion, "1.0");
        mindInfoConfig.mediaServer = QADStorage.get(ConfigKey.ConfigKey_mediaServer, "http://vmind.media.example/getvmind?otype=xml&");

        return mindInfoConfig;
    }

    /**
     * When nothing is stored, the defaults are timeouts of 4, 30 and 2, a maximum of 30 files,
     * alerts not blocked, and an empty share script.
     */
    private QAdRichMediaConfig initRichMediaConfig() {
        QAdRichMediaConfig richMediaConfig = new QAdRichMediaConfig();

        richMediaConfig.insideVideoRichAdTimeOutInterval = QADStorage.get(ConfigKey.ConfigKey_insideVideoRichAdTimeOutInterval, 4);
        richMediaConfig.insideVideoMaxRichMediaFiles = QADStorage.get(ConfigKey.ConfigKey_insideVideoMaxRichMediaFiles, 30);
        richMediaConfig.anchorRichAdTimeOutInterval = QADStorage.get(ConfigKey.ConfigKey_anchorRichAdTimeOutInterval, 30);
        richMediaConfig.splashRichAdTimeoutInterval = QADStorage.get(ConfigKey.ConfigKey_splashRichAdTimeoutInterval, 2);
        richMediaConfig.enableBlockWebviewAlert = QADStorage.get(ConfigKey.ConfigKey_enableBlockWebviewAlert, false);
        richMediaConfig.shareScript = QADStorage.get(ConfigKey.ConfigKey_shareScript, "");

        // The stored text is URL-decoded as UTF-8, parsed as an array of objects with regex and
        // url fields, and pairs with an empty field are skipped. Example:
        // [{"regex":"r","url":"u"},{"regex":"","url":"v"}] puts only r to u. Any exception,
        // including a missing field, stops the loop but keeps the pairs already put.
        String h5Resource = QADStorage.get(ConfigKey.ConfigKey_h5Resource, "");
        if (!TextUtils.isEmpty(h5Resource)) {
            try {
                JSONArray jsonArray = new JSONArray(URLDecoder.decode(h5Resource, "UTF-8"));
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject obj = jsonArray.getJSONObject(i);
                    String regex = obj.getString("regex");
                    String url = obj.getString("url");
                    if (!TextUtils.isEmpty(regex) && !TextUtils.isEmpty(url)) {
                        richMediaConfig.h5Resource.put(regex, url);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return richMediaConfig;
    }

    /**
     * Stored values take precedence over the fallbacks. The fallback for voiceAdAppKeys is worked
     * out on every call, even when storage already holds a value: the embedded constant is
     * base64-decoded and then passed through EncryptUtil.decode.
     */
    private QAdSpeechReConfig initSpeechReConfig() {
        QAdSpeechReConfig voiceAdConfig = new QAdSpeechReConfig();

        String voiceAdAppKeys;
        try {
            byte[] decoded = EncryptUtil.decode(EncryptUtil.base64Decode("fA5rEA5hDmLi4Mgt/DzG3s0IA9v/f9FZ2uYvzxyVXBcJHLv00UG6DAY7RECCGrqqzddk+OUbh5I=".getBytes("UTF-8")));
            voiceAdAppKeys = new String(decoded, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            QAdLog.e(TAG, "parse voiceAdAppKeys error, msg=" + e.getMessage());
            voiceAdAppKeys = "";
        }
        voiceAdConfig.voiceAdAppKeys = QADStorage.get(ConfigKey.ConfigKey_voiceAdAppKeys, voiceAdAppKeys);
        voiceAdConfig.voiceAdRecognizeUrl = QADStorage.get(ConfigKey.ConfigKey_voiceAdRecognizeUrl, "https://api.weixin.qq.com/semantic/voicereco");
        voiceAdConfig.voiceAdTokenUrl = QADStorage.get(ConfigKey.ConfigKey_voiceAdTokenUrl, "https://api.weixin.qq.com/cgi-bin/token");
        // Defaults to an empty string when no voiceConfig has been stored.
        voiceAdConfig.voiceAdConfig = QADStorage.get(ConfigKey.ConfigKey_voiceAdConfig, "");

        return voiceAdConfig;
    }

    /**
     * The built-in addresses apply whenever a key is missing from storage, which storetToCache
     * arranges by removing keys the server leaves out of serverInfoConfig.
     */
    private QAdServerInfoConfig initServerInfoConfig() {
        QAdServerInfoConfig serverInfoConfig = new QAdServerInfoConfig();

        serverInfoConfig.prerollAdDomain = QADStorage.get(ConfigKey.ConfigKey_prerollAdDomain, "http://preroll.ads.example");
        serverInfoConfig.adServerDomain = QADStorage.get(ConfigKey.ConfigKey_adServerDomain, "http://adserver.ads.example");
        serverInfoConfig.dp3ServerUrl = QADStorage.get(ConfigKey.ConfigKey_dp3ServerUrl, "http://dp3.ads.example/stdlog");
        serverInfoConfig.wisdomServerUrl = QADStorage.get(ConfigKey.ConfigKey_wisdomServerUrl, "http://ping.ads.example/ping?t=s");
        serverInfoConfig.emptyReportUrl = QADStorage.get(ConfigKey.ConfigKey_emptyReportUrl, "http://ping.ads.example/p?");

        return serverInfoConfig;
    }

    private QAdInsideVideoConfig initInsideVideoConfig() {
        QAdInsideVideoConfig insideVideoConfig = new QAdInsideVideoConfig();

        // The three free-ad intervals share the same default of 600.
        insideVideoConfig.crashFreeAdInterval = QADStorage.get(ConfigKey.ConfigKey_crashFreeAdInterval, 600);
        insideVideoConfig.liveVidFreeAdInterval = QADStorage.get(ConfigKey.ConfigKey_liveVidFreeAdInterval, 600);
        insideVideoConfig.vidFreeAdInterval = QADStorage.get(ConfigKey.ConfigKey_vidFreeAdInterval, 600);
        insideVideoConfig.maxCacheResponseListTimes = QADStorage.get(ConfigKey.ConfigKey_maxCacheResponseListTimes, 3);
        insideVideoConfig.enableVideoCache = QADStorage.get(ConfigKey.ConfigKey_enableVideoCache, true);
        insideVideoConfig.maxVideoCacheExpirtedTime = QADStorage.get(ConfigKey.ConfigKey_maxVideoCacheExpirtedTime, 21);
        insideVideoConfig.maxVideoCacheCount = QADStorage.get(ConfigKey.ConfigKey_maxVideoCacheCount, 30);
        insideVideoConfig.maxCanvasPreloadPageCount = QADStorage.get(ConfigKey.ConfigKey_maxCanvasPreloadPageCount, 2);
        // The built-in notice is used only until the server sends warnerAlertViewMessage.
        insideVideoConfig.warnerAlertViewMessage = QADStorage.get(ConfigKey.ConfigKey_warnerAlertViewMessage,
                "为了给示例视频用户提供更多优质美剧，应版权方要求，VIP会员在观看该版权美剧时无法免广告（《吸血鬼日记》《破产姐妹》《无耻之徒》等）。我们会为VIP会员用户继续争取免广告权益，请你继续支持，谢谢！");
        insideVideoConfig.anchorAdPreUpdateInterval = QADStorage.get(ConfigKey.ConfigKey_anchorAdPreUpdateInterval, 600);
        insideVideoConfig.anchorAdBatchUpdateStepInterval = QADStorage.get(ConfigKey.ConfigKey_anchorAdBatchUpdateStepInterval, 300);
        insideVideoConfig.anchorAdUpdateTimeOutInterval = QADStorage.get(ConfigKey.ConfigKey_anchorAdUpdateTimeOutInterval, 2);
        insideVideoConfig.anchorAdCacheExpireTime = QADStorage.get(ConfigKey.ConfigKey_anchorAdCacheExpireTime, 7);
        insideVideoConfig.prerollPreloadAdInterval = QADStorage.get(ConfigKey.ConfigKey_prerollPreloadAdInterval, 120);
        insideVideoConfig.postrollLoadAdInterval = QADStorage.get(ConfigKey.ConfigKey_postrollLoadAdInterval, 4);
        insideVideoConfig.midrollCountDownDuration = QADStorage.get(ConfigKey.ConfigKey_midrollCountDownDuration, 10);
        insideVideoConfig.loadAdTimeoutInterval = QADStorage.get(ConfigKey.ConfigKey_loadAdTimeoutInterval, 4);
        insideVideoConfig.offlineLoadAdTimeoutInterval = QADStorage.get(ConfigKey.ConfigKey_offlineLoadAdTimeoutInterval, 2);
        insideVideoConfig.prerollOfflineAdVideoMiniDuration = QADStorage.get(ConfigKey.ConfigKey_prerollOfflineAdVideoMiniDuration, 300);
        insideVideoConfig.preloadImageAdUpdateRequestInterval = QADStorage.get(ConfigKey.ConfigKey_preloadImageAdUpdateRequestInterval, 12);
        insideVideoConfig.prerollofflineAdVideoRequestInterval = QADStorage.get(ConfigKey.ConfigKey_prerollofflineAdVideoRequestInterval, 2);
        // 2 * 60 gives a default of 120.
        insideVideoConfig.interactAdVideoMaxShowInterval = QADStorage.get(ConfigKey.ConfigKey_interactAdVideoMaxShowInterval, 2 * 60);
        insideVideoConfig.adVideoPreLoadInterval = QADStorage.get(ConfigKey.ConfigKey_adVideoPreLoadInterval, 10);
        // The enableInteractVideoAd default and the three switch defaults after it are true. A
        // server value saved by getBoolean replaces them.
        insideVideoConfig.enableInteractVideoAd = QADStorage.get(ConfigKey.ConfigKey_enableInteractVideoAd, true); // interact是否开启

        insideVideoConfig.enableMaxView = QADStorage.get(ConfigKey.ConfigKey_enableMaxView, true);
        insideVideoConfig.enableMaxViewPreload = QADStorage.get(ConfigKey.ConfigKey_enableMaxViewPreload, true);
        insideVideoConfig.maxViewPreloadDelayDuration = QADStorage.get(ConfigKey.ConfigKey_maxViewPreloadDelayDuration, 20);
        insideVideoConfig.maxViewPreloadMaxNumber = QADStorage.get(ConfigKey.ConfigKey_maxViewPreloadMaxNumber, 15);
        insideVideoConfig.maxViewScaleAnimDelay = QADStorage.get(ConfigKey.ConfigKey_maxViewScaleAnimDelay, 500);
        return insideVideoConfig;
    }

    /**
     * Builds the splash settings. Several defaults here differ from the fallbacks storetToCache
     * uses for malformed values: enableNewSdk and enableContinueTransfer default to true here but
     * save false when malformed, and splashRealtimePollTimeout defaults to 1000 here but saves 250
     * when malformed.
     */
    private QAdSplashConfig initSplashConfig() {
        QAdSplashConfig splashConfig = new QAdSplashConfig();

        splashConfig.enableNewSDK = QADStorage.get(ConfigKey.ConfigKey_enableNewSdk, true);
        splashConfig.splashAdClose = QADStorage.get(ConfigKey.ConfigKey_splashAdClose, false);
        splashConfig.isHotStartSplashOpen = QADStorage.get(ConfigKey.ConfigKey_enableHotLaunchSplashAd, false);
        splashConfig.isLandscapeHotStartSplashOpen = QADStorage.get(ConfigKey.ConfigKey_isLandscapeHotStartSplashOpen, false);
        splashConfig.enableContinueTransfer = QADStorage.get(ConfigKey.ConfigKey_enableContinueTransfer, true);
        // 10 * 60 = 600, the same number storetToCache uses as its fallback.
        splashConfig.hotLaunchAdMinbackgroundTime = QADStorage.get(ConfigKey.ConfigKey_hotLaunchAdMinbackgroundTime, 10 * 60);
        splashConfig.hotLaunchAdTotalTimeoutIntervalMS = QADStorage.get(ConfigKey.ConfigKey_hotLaunchAdTotalTimeoutIntervalMS, 1000);
        splashConfig.coldLaunchAdTotalTimeoutIntervalMS = QADStorage.get(ConfigKey.ConfigKey_coldLaunchAdTotalTimeoutIntervalMS, 1000);
        splashConfig.splashLinkADFocusSeekMaxTimeANDPlayDurationGap = QADStorage.get(ConfigKey.ConfigKey_splashLinkADFocusSeekMaxTimeANDPlayDurationGap, 5000);
        // 10 * 60 * 1000 = 600000.
        splashConfig.splashLinkADFocusCanInsertDeadTime = QADStorage.get(ConfigKey.ConfigKey_splashLinkADFocusCanInsertDeadTime, 10 * 60 * 1000);
        splashConfig.isRealtimeBestOrderEnable = QADStorage.get(ConfigKey.ConfigKey_isRealtimeBestOrderEnable, false);
        splashConfig.splashRealtimePollTimeout = QADStorage.get(ConfigKey.ConfigKey_splashRealtimePollTimeout, 1000);
        splashConfig.splashRealtimePollMaxRetryTimes = QADStorage.get(ConfigKey.Configkey_splashRealtimePollMaxRetryTimes, 3);
        splashConfig.splashPreloadTimeout = QADStorage.get(ConfigKey.ConfigKey_splashPreloadTimeout, 30);
        splashConfig.splashPreloadRetryTimes = QADStorage.get(ConfigKey.ConfigKey_splashPreloadRetryTimes, 3);

        // The whitelist is assigned only when the stored JSON text parses into a non-empty array.
        // Otherwise the field keeps its value from the QAdSplashConfig constructor.
        String appWhiteList = QADStorage.get(ConfigKey.ConfigKey_splashJumpNativeAppWhiteList, null);
        if (appWhiteList != null && appWhiteList.length() != 0) {
            try {
                JSONArray jsonArray = new JSONArray(appWhiteList);
                if (jsonArray != null && jsonArray.length() != 0) {
                    int size = jsonArray.length();
                    ArrayList<String> appLinkRegexList = new ArrayList<>();
                    for (int i = 0; i < size; i++) {
                        appLinkRegexList.add(jsonArray.getString(i));
                    }
                    splashConfig.splashJumpNativeAppWhiteList = appLinkRegexList;
                }
            } catch (JSONException e) {
                QAdLog.e(TAG, "parse splashJumpNativeAppWhiteList error, msg=" + e.getMessage());
            }
        }
        // These four defaults (600, 120, 3, 15) match the optInt fallbacks in storetToCache.
        splashConfig.splashPreloadInterval = QADStorage.get(ConfigKey.ConfigKey_splashPreloadInterval, 600);
        splashConfig.splashDp3ReportInterval = QADStorage.get(ConfigKey.ConfigKey_splashDp3ReportInterval, 120);
        splashConfig.splashPreloadDelay = QADStorage.get(ConfigKey.ConfigKey_splashPreloadDelay, 3);
        splashConfig.miniProgramDialogTimeout = QADStorage.get(ConfigKey.ConfigKey_miniProgramDialogTimeout, 15);

        return splashConfig;
    }

    /**
     * Builds the app settings. The conform whitelist follows the same non-empty rule as the other
     * lists, and the scalar defaults match the fallbacks used in storetToCache.
     */
    private QAdAppConfig initAppConfig() {
        QAdAppConfig appConfig = new QAdAppConfig();

        String appConformWhiteList = QADStorage.get(ConfigKey.ConfigKey_AppConformWhiteList, null);
        if (appConformWhiteList != null && appConformWhiteList.length() != 0) {
            try {
                JSONArray jsonArray = new JSONArray(appConformWhiteList);
                if (jsonArray != null && jsonArray.length() != 0) {
                    int size = jsonArray.length();
                    ArrayList<String> appUrlWhiteList = new ArrayList<>();
                    for (int i = 0; i < size; i++) {
                        appUrlWhiteList.add(jsonArray.getString(i));
                    }
                    appConfig.appJumpNativeAppConformWhiteList = appUrlWhiteList;
                }
            } catch (JSONException e) {
                QAdLog.e(TAG, "parse appJumpNativeAppConformWhiteList error, msg=" + e.getMessage());
            }
        }
        appConfig.teensModeEnable = QADStorage.get(ConfigKey.ConfigKey_TeensModeAppLimitEnable, false);
        // The default of 5 applies both when nothing was stored and when the server sent a
        // non-numeric value.
        appConfig.numUnInstallApp = QADStorage.get(ConfigKey.ConfigKey_RedirectNumUnInstallApp, 5);
        appConfig.turingDIDSDKEnable = QADStorage.get(ConfigKey.ConfigKey_TuringDIDSDKEnable, false);
        appConfig.enableMiniProgramPreload = QADStorage.get(ConfigKey.ConfigKey_EnableMiniProgramPreload, true);

        return appConfig;
    }

    /**
     * Builds the feed settings, with defaults of 10 pages, deep link enabled, 6 items, and the new
     * exposure report disabled.
     */
    private QAdFeedAdConfig initFeedAdConfig() {
        QAdFeedAdConfig feedAdConfig = new QAdFeedAdConfig();

        feedAdConfig.adDetailRequestMaxPageCount = QADStorage.get(ConfigKey.ConfigKey_adDetailRequestMaxPageCount, 10);
        feedAdConfig.enableDeepLinkOpenAppAd = QADStorage.get(ConfigKey.ConfigKey_enableDeepLinkOpenAppAd, true);
        feedAdConfig.freshDataListMaxCount = QADStorage.get(ConfigKey.ConfigKey_freshDataListMaxCount, 6);
        feedAdConfig.enableNewExposureReport = QADStorage.get(ConfigKey.ConfigKey_enableNewExposureReport, false);

        return feedAdConfig;
    }


    /**
     * Builds the wvp settings. When nothing was ever stored, preload is enabled, limited to Wi-Fi,
     * and not forced onto the system webview.
     */
    private QAdWvpConfig initWvpConfig() {
        QAdWvpConfig wvpConfig = new QAdWvpConfig();

        wvpConfig.enableLandingPagePreload = QADStorage.get(ConfigKey.ConfigKey_enableLandingPagePreload, true);
        wvpConfig.landingPagePreloadType = QADStorage.get(ConfigKey.ConfigKey_landingPagePreloadType, "");
        // 60 * 60 * 8 = 28800. A stored value replaces it, including the 0 that optLong saves for
        // a malformed value.
        wvpConfig.landingPagePreloadMaterialValidTime = QADStorage.get(ConfigKey.ConfigKey_landingPagePreloadMaterialValidTime, 60 * 60 * 8);
        wvpConfig.onlyWifi = QADStorage.get(ConfigKey.ConfigKey_onlyWifi, true);
        wvpConfig.enforceSysWebview = QADStorage.get(ConfigKey.ConfigKey_enforceSysWebview, false);

        return wvpConfig;
    }

    // 外界监听
    public interface IConfigLoadFinish {
        /**
         * The only call site in this class is in onLoadFinish, reached only with errCode 0 and an
         * AdCommonConfigResponse payload, so errCode is always 0 here. The call happens before the
         * response is written to storage.
         */
        void onConfigLoadFinsh(int errCode, boolean isFromCache, AdCommonConfigResponse response);
    }
}
