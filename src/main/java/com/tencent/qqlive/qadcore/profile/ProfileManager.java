/*
 * Coordinates landing-page preloading, caching the results and serving them to web views. A
 * preload call creates a Session keyed by a profile key and asks ProfileMappingLoader for a
 * mapping. When the mapping arrives, it is handed to ProfileResourceLoader, and progress is
 * forwarded to the caller's PreloadListener. Finished mappings are kept by key, so web view
 * request interception in makeWebResponseFromProfile can find cached files and count hits and
 * misses into a ProfileReportData, which reportProfilePageLeaveMTA later sends as a user event.
 * Starting a preload aborts the loader stage of the previous current session.
 */
package com.tencent.qqlive.qadcore.profile;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.tencent.qqlive.qadconfig.adInfo.QAdWvpConfig;
import com.tencent.qqlive.qadconfig.common.QAdCommonConfigManager;
import com.tencent.qqlive.qadcore.profile.mapping.ProfileLoadListener;
import com.tencent.qqlive.qadcore.profile.mapping.ProfileLoadProvider;
import com.tencent.qqlive.qadcore.profile.mapping.ProfileMapping;
import com.tencent.qqlive.qadcore.profile.mapping.ProfileMappingItem;
import com.tencent.qqlive.qadcore.profile.mapping.ProfileMappingLoader;
import com.tencent.qqlive.qadcore.profile.mapping.ProfileResourceLoader;
import com.tencent.qqlive.qadcore.utility.AdCoreUtils;
import com.tencent.qqlive.qadreport.util.QAdMTAReportUtils;
import com.tencent.qqlive.qadutils.QAdLog;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Process-wide singleton. The two loaders it drives are also singletons, so one manager-level
 * "current" session is what abortLoad can stop.
 */
public class ProfileManager {
    private static final String TAG = ProfileManager.class.getSimpleName();

    private static ProfileManager mInstance;

    /**
     * Sessions still in the mapping stage, keyed by profile key (the URL, or
     * provider.profileKey()). Each is removed when its mapping load succeeds, comes back empty or
     * fails, and it is used to ignore duplicate preload calls.
     */
    private final ConcurrentHashMap<String, Session> mRunningSession = new ConcurrentHashMap<>();
    /**
     * Completed mappings by profile key. This class only ever puts entries here, so a mapping
     * stays available to getPreloadItem after its session ends.
     */
    private final ConcurrentHashMap<String, ProfileMapping> mMappingMap = new ConcurrentHashMap<>();
    /**
     * Most recently started session, and the only one abortLoad is ever called on. It is replaced
     * by each new preload and never cleared.
     */
    private Session mCurrentSession;
    private Context mContext;

    /**
     * One listener is shared by all mapping loads and finds the session by key. Each callback acts
     * only while that session is still in Status_MappingLoad, so callbacks arriving after the
     * session has moved on are dropped.
     */
    private final ProfileLoadListener<ProfileMapping> mappingLoadListener = new ProfileLoadListener<ProfileMapping>() {
        @Override
        public void onLoadStart(String profileKey) {
            Session session = mRunningSession.get(profileKey);
            if (session != null && session.status == Status.Status_MappingLoad) {
                // This start timestamp is later copied into the mapping as preloadStartTime.
                session.time = System.currentTimeMillis();
                if (session.listener != null) {
                    session.listener.onLoadStart(profileKey);
                }
                ProfileLog.d(TAG, "mapping load start: " + profileKey);
            }
        }

        @Override
        public void onLoadFinish(String profileKey, ProfileMapping preloadResult) {
            Session session = mRunningSession.get(profileKey);
            if (session != null && session.status == Status.Status_MappingLoad) {
                // Success needs a non-null item list; an empty list still counts as success and
                // goes to the resource stage.
                if (preloadResult != null && preloadResult.mappingItems != null) {
                    preloadResult.preloadStartTime = session.time;
                    // The status is switched before loadResource, because
                    // PreloadResourceLoadListener accepts per-resource callbacks only in
                    // Status_ResourceLoad.
                    session.status = Status.Status_ResourceLoad;
                    ProfileResourceLoader.getInstance().loadResource(preloadResult, new PreloadResourceLoadListener(session));

                    // The two-argument remove deletes the entry only if it still maps to this
                    // exact session, so a newer session under the same key is kept.
                    mRunningSession.remove(profileKey, session);
                    // From here getPreloadItem can return items whose files may not be downloaded
                    // yet; makeWebResponseFromProfile checks that the file exists.
                    mMappingMap.put(profileKey, preloadResult);
                    ProfileLog.d(TAG, "mapping load finish: " + profileKey + ", mapping items size: " + preloadResult.mappingItems.size());
                } else {
                    session.status = Status.Status_finish;
                    if (session.listener != null) {
                        // An empty string signals completion with nothing loaded. The
                        // resource-stage callbacks never happen for this session.
                        session.listener.onLoadFinish(profileKey, "");
                    }

                    mRunningSession.remove(profileKey, session);
                    ProfileLog.w(TAG, "mapping load finish: result is null or mapping items null");
                }
            }
        }

        @Override
        public void onLoadFailed(String profileKey, int errCode) {
            Session session = mRunningSession.get(profileKey);
            if (session != null && session.status == Status.Status_MappingLoad) {
                session.status = Status.Status_finish;
                if (session.listener != null) {
                    session.listener.onLoadFailed(profileKey, errCode);
                }

                mRunningSession.remove(profileKey, session);
                ProfileLog.w(TAG, "mapping load failed: " + profileKey + ", code:" + errCode);
            }
        }
    };

    /**
     * Lazily created; synchronized so concurrent first calls get one instance.
     */
    public static synchronized ProfileManager getInstance() {
        if (mInstance == null) {
            mInstance = new ProfileManager();
        }

        return mInstance;
    }

    public void init(Context context) {
        this.mContext = context;
    }

    public Context getContext() {
        // Falls back to AdCoreUtils.CONTEXT when init has not been called.
        return mContext == null ? AdCoreUtils.CONTEXT : mContext;
    }

    /**
     * Preloading is enabled only if a WVP config exists with enableLandingPagePreload set. If
     * onlyWifi is also set, the answer depends on ProfileUtils.isWifi(); for example, enable=true
     * and onlyWifi=true on mobile data gives false.
     */
    public boolean isConfigEnable() {
        QAdWvpConfig wvpConfig = QAdCommonConfigManager.shareInstance().getWvpConfig();
        boolean enable = wvpConfig != null && wvpConfig.enableLandingPagePreload;
        if (enable) {
            if (wvpConfig.onlyWifi) {
                return ProfileUtils.isWifi();
            } else {
                return true;
            }
        }

        return false;
    }

    /**
     * URL-keyed preload: the URL itself is the session key, and session.provider stays null.
     */
    public void preload(final String url, final PreloadListener totalListener) {
        ProfileLog.i(TAG, "preload: " + url);
        final Session session = new Session(url, totalListener);
        Session runningSession = mRunningSession.get(url);
        // A session under the same key with status 1 or 2 (below Status_finish) makes this call a
        // no-op. The new listener is not attached, so it gets no callbacks.
        if (runningSession != null && runningSession.status < Status.Status_finish) {
            ProfileLog.w(TAG, "same preload running: " + url); // ignore
        } else {
            // The previous current session is aborted whatever its key, before the new one starts.
            // Its status field is left unchanged.
            abortLoad(mCurrentSession);

            session.status = Status.Status_MappingLoad;
            ProfileMappingLoader.getInstance().loadMapping(url, mappingLoadListener);

            // The session is registered only after loadMapping returns, and mappingLoadListener
            // looks it up here by key.
            mRunningSession.put(url, session);
            mCurrentSession = session;
            ProfileLog.d(TAG, "preloadUrl: " + url);
        }
    }

    /**
     * Wraps order id, creative id and destination URLs in a QAdProfileModel, whose profileKey()
     * becomes the session key.
     */
    public void preload(final String oid, String iid, final ArrayList<String> destinationUrls, PreloadListener listener) {
        ProfileLog.i(TAG, "preload - orderId:" + oid + ", creativeId:" + iid + ", destUrls:" + destinationUrls);
        preload(new QAdProfileModel(oid, iid, destinationUrls), listener);
    }

    /**
     * Same flow as the URL variant, but the provider is given to the loader and stored on the
     * session so abortLoad can pass it back. A null provider is ignored silently.
     */
    private void preload(final ProfileLoadProvider provider, PreloadListener listener) {
        if (provider != null) {
            final String url = provider.profileKey();
            final Session session = new Session(url, listener);
            Session runningSession = mRunningSession.get(url);
            if (runningSession != null && runningSession.status < Status.Status_finish) {
                ProfileLog.w(TAG, "same preload running: " + url); // ignore
            } else {
                abortLoad(mCurrentSession);

                session.status = Status.Status_MappingLoad;
                session.provider = provider;
                ProfileMappingLoader.getInstance().loadMapping(provider, mappingLoadListener);

                mRunningSession.put(url, session);
                mCurrentSession = session;
                ProfileLog.d(TAG, "preloadUrl: " + url);
            }
        }
    }

    /**
     * The session's stage decides which loader is stopped. The resource loader's abortLoad takes
     * no argument, so it stops whatever that loader is running. Sessions at Status_finish or later
     * abort nothing.
     */
    private void abortLoad(Session session) {
        if (session != null) {
            if (session.status == Status.Status_MappingLoad) {
                ProfileLog.d(TAG, "abortLoad mapping load");
                ProfileMappingLoader.getInstance().abortLoad(session.provider);
            } else if (session.status == Status.Status_ResourceLoad) {
                ProfileLog.d(TAG, "abortLoad resource load");
                ProfileResourceLoader.getInstance().abortLoad();
            }
        }
    }

    /**
     * mCurrentSession is kept after the abort, so the log still names it.
     */
    public void abortCurrentLoad() {
        abortLoad(mCurrentSession);
        ProfileLog.d(TAG, "abortCurrentLoad: " + (mCurrentSession == null ? "null" : mCurrentSession.url));
    }

    /**
     * Always aborts the current load, then starts a listener-less URL preload only if no mapping
     * with items is cached for getUrl. For example, a cached mapping means abort only, with no
     * restart.
     */
    public void prepareMapping(String getUrl) {
        ProfileLog.d(TAG, "prepareMapping: " + getUrl);
        abortLoad(mCurrentSession);

        ProfileMapping mapping = mMappingMap.get(getUrl);
        List<ProfileMappingItem> mappingItems = mapping != null ? mapping.mappingItems : null;
        if (mappingItems == null) {
            preload(getUrl, null);
        }
    }

    /**
     * Linear scan of the cached mapping for the first item whose URL equals resUrl exactly. It
     * returns null when either URL is empty, no mapping exists, or nothing matches.
     */
    public ProfileMappingItem getPreloadItem(String mainUrl, String resUrl) {
        ProfileMappingItem result = null;
        if (!TextUtils.isEmpty(mainUrl) && !TextUtils.isEmpty(resUrl)) {
            ProfileMapping profileMapping = mMappingMap.get(mainUrl);
            List<ProfileMappingItem> mappingItems = profileMapping != null ? profileMapping.mappingItems : null;
            if (mappingItems != null) {
                for (ProfileMappingItem item : mappingItems) {
                    if (item != null && item.getUrl().equals(resUrl)) {
                        result = item;
                        ProfileLog.i(TAG, "getPreloadItem success resUrl:" + resUrl);
                        break;
                    }
                }
            }
            if (result == null) {
                ProfileLog.w(TAG, "getPreloadItem fail, not found mainUrl:" + mainUrl + ", resUrl:" + resUrl);
            }
        } else {
            ProfileLog.w(TAG, "getPreloadItem fail, mainUrl:" + mainUrl + ", resUrl:" + resUrl);
        }

        return result;
    }

    /**
     * Returns the whole cached mapping, or null for an empty key or an unknown key.
     */
    public ProfileMapping getPreloadMapping(String mainUrl) {
        if (TextUtils.isEmpty(mainUrl)) {
            ProfileLog.w(TAG, "getProloadItems fail, mainUrl:" + mainUrl);
            return null;
        } else {
            return mMappingMap.get(mainUrl);
        }
    }

    /**
     * Adds resource-stage callbacks to the mapping-stage ones. onLoadFinish with "" is delivered
     * both when a mapping has no items and when the resource stage ends.
     */
    public interface PreloadListener extends ProfileLoadListener<String> {
        void onResourceLoadStart(String profileKey);

        void onResourceLoadFinish(String profileKey, Object res);

        void onResourceLoadFailed(String profileKey, int errCode);
    }

    /**
     * Event name used by reportProfilePageLeaveMTA.
     */
    public static final String QADLANDPAGE_LEAVE = "QAdLandPageLeave";

    /**
     * Parameter keys of the page-leave event; each is filled from the ProfileReportData field of
     * matching meaning.
     */
    public static final String AD_TYPE = "adType";
    public static final String AD_OID = "oid";
    public static final String AD_CREATIVE_ID = "creativeId";
    public static final String AD_CLICK_ID = "clickId";
    public static final String AD_LOAD_COST = "loadCost";
    public static final String AD_STAY_DURATION = "stayDuration";
    public static final String AD_IS_PRELOAD = "isPreload";
    public static final String AD_MAPPING_TOTAL_COUNT = "mappingTotalCount";
    public static final String AD_RES_TOTAL_COUNT = "resTotalCount";
    public static final String AD_RES_HIT_COUNT = "resHitCount";
    public static final String AD_RES_MISS_COUNT = "resMissCount";
    public static final String AD_RES_HIT_COST = "resHitCost";
    public static final String AD_PRELOAD_TO_OPEN_LANDING_DURATION = "preloadToOpenLandingDuration";
    public static final String AD_PAGE_FINISH_STEP = "pageFinishStep";
    public static final String AD_RES_MD5_NOT_MATCH_COUNT = "md5ErrorCount";
    public static final String AD_RES_REQUEST_FAIL_COUNT = "resRequestFailCount";
    public static final String AD_RP_KEY = "adReportKey";
    public static final String AD_RP_PARAMS = "adReportParams";
    public static final String AD_FCP = "fcp";
    public static final String AD_FCP_STEP = "fcpStep";
    public static final String AD_LOAD_EVENT_END = "loadEventEnd";
    public static final String AD_LOAD_EVENT_END_STEP = "loadEventEndStep";
    public static final String AD_WEBVIEW_CORE_TYPE = "webViewCoreType";
    public static final String AD_RES_HIT_IO_COST = "resHitIoCost";

    /**
     * 获取缓存资源，并统计命中率
     * @param requestUrl
     * @param useSystemWebView
     * @param profileKey
     * @param reportData
     * @return
     */
    public static Object makeWebResponseFromProfile(String requestUrl, boolean useSystemWebView, String profileKey, ProfileReportData reportData) {
        // The result is an X5 or system WebResourceResponse, or null to let the web view fetch
        // normally. A non-empty key counts a hit or a miss in reportData; an empty key counts
        // nothing.
        try {
            if (!TextUtils.isEmpty(profileKey)) {
                ProfileMappingItem item = ProfileManager.getInstance().getPreloadItem(profileKey, requestUrl);
                if (item == null) {
                    reportData.resMissCount++;
                    QAdLog.w(TAG, "makeWebResponseFromProfile - getPreloadItem return null (h:" + reportData.resHitCount + ",m:" + reportData.resMissCount + "): " + requestUrl);
                    return null;
                } else {
                    File cacheFile = item.getCacheFile();
                    // A mapped item whose file is absent falls through to the shared miss path
                    // below.
                    if (cacheFile != null && cacheFile.exists()) {
                        // The stream is built once, and both web view branches serve this same
                        // cache file.
                        ProfileResourceInputStream resInStream = new ProfileResourceInputStream(cacheFile, requestUrl, useSystemWebView, reportData);
                        // The X5 core path has no API-level requirement.
                        if (!useSystemWebView) {
                            reportData.resHitCount++;
                            reportData.resHitCost += item.getCost();
                            QAdLog.i(TAG, "makeWebResponseFromProfile - x5Web, profile res hit(h:" + reportData.resHitCount + ",m:" + reportData.resMissCount + "): " + requestUrl);
                            // The status is always 200 OK and the charset utf-8; only the MIME
                            // type and headers come from the item.
                            return new WebResourceResponse(item.getMimeType(), "utf-8", 200, "OK", item.getHeaders(), resInStream);
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            reportData.resHitCount++;
                            reportData.resHitCost += item.getCost();
                            QAdLog.i(TAG, "makeWebResponseFromProfile - sysWeb, profile res hit(h:" + reportData.resHitCount + ",m:" + reportData.resMissCount + "): " + requestUrl);
                            return new android.webkit.WebResourceResponse(item.getMimeType(), "utf-8", 200, "OK", item.getHeaders(), resInStream);
                        } else {
                            QAdLog.w(TAG, "makeWebResponseFromProfile - sysWeb, profile res miss: api not support");
                        }
                    }
                }
            } else {
                QAdLog.w(TAG, "makeWebResponseFromProfile - profileKey is null");
                return null;
            }
        } catch (Throwable e) {
            QAdLog.w(TAG, e, "makeWebResponseFromProfile - Read cache file error");
        }

        reportData.resMissCount++;
        QAdLog.w(TAG, "makeWebResponseFromProfile - profile res miss(h:" + reportData.resHitCount + ",m:" + reportData.resMissCount + "): " + requestUrl);
        return null;
    }

    /**
     * A null dataInfo sends nothing. Numeric fields are turned into strings by concatenation.
     */
    public static void reportProfilePageLeaveMTA(ProfileReportData dataInfo) {
        if (dataInfo != null) {
            HashMap<String, String> reportData = new HashMap<>();

            reportData.put(AD_TYPE, dataInfo.adType);
            reportData.put(AD_OID, dataInfo.oid);
            reportData.put(AD_CREATIVE_ID, dataInfo.creativeId);
            reportData.put(AD_LOAD_COST, dataInfo.loadCost + "");
            reportData.put(AD_STAY_DURATION, dataInfo.stayDuration + "");

            reportData.put(AD_CLICK_ID, dataInfo.clickId);
            reportData.put(AD_IS_PRELOAD, dataInfo.isPreload + "");
            // Preload counters are added only when isPreload is 1; for other values those keys are
            // absent from the event.
            if (dataInfo.isPreload == 1) {
                reportData.put(AD_MAPPING_TOTAL_COUNT, dataInfo.mappingTotalCount + "");
                reportData.put(AD_RES_TOTAL_COUNT, dataInfo.resTotalCount + "");
                reportData.put(AD_RES_HIT_COUNT, dataInfo.resHitCount + "");
                reportData.put(AD_RES_MISS_COUNT, dataInfo.resMissCount + "");
                reportData.put(AD_RES_HIT_COST, dataInfo.resHitCost + "");
                reportData.put(AD_PRELOAD_TO_OPEN_LANDING_DURATION, dataInfo.preloadToOpenLandingDuration + "");
                reportData.put(AD_RES_MD5_NOT_MATCH_COUNT, dataInfo.resMd5NotMatchCount + "");
                reportData.put(AD_RES_REQUEST_FAIL_COUNT, dataInfo.resRequestFailCount + "");
            }

            reportData.put(AD_PAGE_FINISH_STEP, dataInfo.pageFinishSteps());
            reportData.put(AD_RP_KEY, dataInfo.adReportKey);
            reportData.put(AD_RP_PARAMS, dataInfo.adReportParams);
            reportData.put(AD_FCP, dataInfo.fcp);
            reportData.put(AD_FCP_STEP, dataInfo.fcpStep());
            reportData.put(AD_LOAD_EVENT_END, dataInfo.loadEventEnd);
            reportData.put(AD_LOAD_EVENT_END_STEP, dataInfo.loadEventEndStep());
            reportData.put(AD_WEBVIEW_CORE_TYPE, String.valueOf(dataInfo.webViewCoreType));
            reportData.put(AD_RES_HIT_IO_COST, dataInfo.resHitIoCost.toString());
            QAdMTAReportUtils.reportUserEvent(QADLANDPAGE_LEAVE, reportData);
            QAdLog.i(TAG, "reportProfilePageLeaveMTA reportData - " + reportData);
        }
    }

    /**
     * Source-only int constants. Their order matters because preload treats any status below
     * Status_finish as still running.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Status {
        int Status_MappingLoad = 1;
        int Status_ResourceLoad = 2;
        int Status_finish = 3;
        int Status_Cancel = 4;
    }

    /**
     * Mutable state of one preload. It is written by the preload methods, the shared mapping
     * listener and its own PreloadResourceLoadListener.
     */
    private static class Session {
        public String url;
        @Status
        public int status;
        public PreloadListener listener;
        /**
         * Millisecond time when the mapping load started; set in onLoadStart.
         */
        public long time;
        /**
         * Null for URL-keyed preloads, which is also what abortLoad hands to ProfileMappingLoader
         * for them.
         */
        public ProfileLoadProvider provider;

        public Session(String url, PreloadListener listener) {
            this.url = url;
            this.listener = listener;
        }
    }

    /**
     * Inner class bound to one session; it forwards resource-stage progress to that session's
     * listener.
     */
    class PreloadResourceLoadListener implements ProfileResourceLoader.ResourceLoadListener {
        private Session session;

        public PreloadResourceLoadListener(Session session) {
            this.session = session;
        }

        @Override
        public void onStart() {
            ProfileLog.d(TAG, "resource load onStart: " + session.url);
        }

        @Override
        public void onLoadStart(String getUrl) {
            // Per-resource callbacks are forwarded only while the session is in
            // Status_ResourceLoad.
            if (session != null && session.status == Status.Status_ResourceLoad) {
                if (session.listener != null) {
                    session.listener.onResourceLoadStart(getUrl);
                }
                ProfileLog.d(TAG, "resource load onLoadStart: " + getUrl);
            }
        }

        @Override
        public void onLoadFinish(String getUrl, File file) {
            ProfileLog.d(TAG, "resource load onLoadFinish: " + getUrl);
            if (session != null && session.status == Status.Status_ResourceLoad) {
                // The first finished or failed resource moves the session to Status_finish. Later
                // per-resource callbacks for this session are then ignored.
                session.status = Status.Status_finish;
                if (session.listener != null) {
                    session.listener.onResourceLoadFinish(getUrl, file);
                }
            }
        }

        @Override
        public void onLoadFailed(String getUrl, int errCode) {
            ProfileLog.w(TAG, "resource load onLoadFailed: " + getUrl + ", code:" + errCode);
            if (session != null && session.status == Status.Status_ResourceLoad) {
                session.status = Status.Status_finish;
                if (session.listener != null) {
                    session.listener.onResourceLoadFailed(getUrl, errCode);
                }
            }
        }

        /**
         * Not gated on status, so the caller's onLoadFinish with "" is sent even after a failed
         * resource.
         */
        @Override
        public void onFinish() {
            if (session.listener != null) {
                session.listener.onLoadFinish(session.url, "");
            }

            ProfileLog.d(TAG, "resource load onFinish: " + session.url);
        }
    }
}
