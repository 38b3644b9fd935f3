/*
 * Central source of ad settings, held in a single lazily created instance. Most getters read one
 * value by path from the shared config service and fall back to a hard-coded default. Default
 * endpoint URLs are built from domain constants, which the static initializer rewrites for TV
 * builds. A few values live in private SharedPreferences, which `init` opens once a context
 * exists. Offline rules are parsed from config on first use and parsed again whenever the config
 * service reports a change.
 */
package com.tencent.ads.service;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.tencent.adcore.common.configservice.ConfigChangeListener;
import com.tencent.adcore.common.configservice.ConfigService;
import com.tencent.adcore.service.AdCoreConfig;
import com.tencent.adcore.utility.AdCoreSetting;
import com.tencent.adcore.utility.WorkThreadManager;
import com.tencent.ads.offline.OfflineRule;
import com.tencent.ads.utility.AdSetting;
import com.tencent.ads.utility.AdVideoCache;
import com.tencent.ads.utility.FeatureUtils;
import com.tencent.ads.utility.FileCache;
import com.tencent.adcore.utility.SLog;
import com.tencent.ads.utility.Utils;
import com.tencent.caster.lib.StringOptimizer;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdConfig implements ConfigChangeListener {
    private static final String TAG = "AdConfig";

    /**
     * Created on first `getInstance` call under the class lock; every caller then shares the same
     * config view and offline rule list.
     */
    private static AdConfig INSTANCE;

    /**
     * Becomes true only once preferences were actually opened, so a call made before a context
     * exists can be retried later.
     */
    private boolean isInit = false;

    /**
     * Private store for the last ad play time and the cookie; null until `init` finds a context.
     */
    private SharedPreferences mPreferences;
    private static final String AdConfiguration = "ads.service.AdConfiguration";

    /**
     * Lazily filled by `parseOfflineCpdRules`; cleared and refilled in place on config change, so
     * it is read and written only under this instance's lock.
     */
    private ArrayList<OfflineRule> offlineRules;

    /**
     * These domain fields are not final because the static block below may reassign them; fields
     * declared before the block keep their initial values unless it does.
     */
    private static String QQ_DOMAIN = ".qq.com";
    public static String L_QQ_DOMAIN = ".l.qq.com";
    public static String VIDEO_QQ_DOMAIN = ".video.qq.com";
    private static String T_DOMAIN = "http://t" + L_QQ_DOMAIN;
    private static String P_DOMAIN = "http://p" + L_QQ_DOMAIN;
    private static String C_DOMAIN = "http://c" + L_QQ_DOMAIN;
    private static String NEWS_DOMAIN = "http://news" + L_QQ_DOMAIN;

    // TV builds use the client's own domain; must run before the domains below are derived
    static {
        // Example: for a client domain of "abc", the dot is prefixed to give ".abc". QQ_DOMAIN and
        // VIDEO_QQ_DOMAIN become ".play.abc" and L_QQ_DOMAIN becomes ".l.abc". T_DOMAIN becomes
        // the scheme followed by "t-l.play.abc".
        String domain = AdSetting.CLIENT_DOMAIN;
        if (AdSetting.getApp() == AdCoreSetting.APP.TV && !TextUtils.isEmpty(domain)) {
            StringBuilder stringBuilder;
            if (!domain.startsWith(".")) {
                stringBuilder = StringOptimizer.obtainStringBuilder()
                        .append(".").append(domain);
                StringOptimizer.recycleStringBuilder(stringBuilder);
                domain = stringBuilder.toString();
            }
            stringBuilder = StringOptimizer.obtainStringBuilder()
                    .append(".play").append(domain);
            StringOptimizer.recycleStringBuilder(stringBuilder);
            QQ_DOMAIN = stringBuilder.toString();
            stringBuilder = StringOptimizer.obtainStringBuilder()
                    .append(".l").append(domain);
            StringOptimizer.recycleStringBuilder(stringBuilder);
            L_QQ_DOMAIN = stringBuilder.toString();
            stringBuilder = StringOptimizer.obtainStringBuilder()
                    .append(".play").append(domain);
            StringOptimizer.recycleStringBuilder(stringBuilder);
            VIDEO_QQ_DOMAIN = stringBuilder.toString();

            stringBuilder = StringOptimizer.obtainStringBuilder()
                    .append("http://t-l").append(QQ_DOMAIN);
            StringOptimizer.recycleStringBuilder(stringBuilder);
            T_DOMAIN = stringBuilder.toString();
            stringBuilder = StringOptimizer.obtainStringBuilder()
                    .append("http://p-l").append(QQ_DOMAIN);
            StringOptimizer.recycleStringBuilder(stringBuilder);
            P_DOMAIN = stringBuilder.toString();
            stringBuilder = StringOptimizer.obtainStringBuilder()
                    .append("http://c-l").append(QQ_DOMAIN);
            StringOptimizer.recycleStringBuilder(stringBuilder);
            C_DOMAIN = stringBuilder.toString();
            stringBuilder = StringOptimizer.obtainStringBuilder()
                    .append("http://news-l").append(QQ_DOMAIN);
            StringOptimizer.recycleStringBuilder(stringBuilder);
            NEWS_DOMAIN = stringBuilder.toString();
        }
    }

    /**
     * Static initializers run in textual order, so these are computed after the block above and
     * pick up any TV-specific L_QQ_DOMAIN and VIDEO_QQ_DOMAIN.
     */
    private static final String LIVES_DOMAIN = "http://lives" + L_QQ_DOMAIN;
    private static final String LIVEP_DOMAIN = "http://livep" + L_QQ_DOMAIN;
    /**
     * Taken from the core config as is; the TV rewrite above does not touch it.
     */
    private static final String DP3_DOMAIN = AdCoreConfig.DP3_DOMAIN;
    private static final String VV_DOMAIN = "http://vv" + VIDEO_QQ_DOMAIN;
    private static final String AID_DOMAIN = "http://aid" + VIDEO_QQ_DOMAIN;

    /**
     * Each default below is returned only when the matching "/root/server/..." or
     * "/root/config/..." key is absent from the config service.
     */
    private static final String DEFAULT_DP3_INSTANT_URL = DP3_DOMAIN + "/stdlog/?";
    private static final String DEFAULT_EXCEPTION_URL = DP3_DOMAIN + "/exception/";
    private static final String DEFAULT_MONITOR_URL = DP3_DOMAIN + "/qqvideo/?";
    private static final String DEFAULT_CONFIG_URL = DP3_DOMAIN + "/dynamic/?get_type=videosdk&platform=android";
    private static final String DEFAULT_FEEDBACK = DP3_DOMAIN + "/confstat/?setconf=videosdk";
    private static final String DEFAULT_DISLIKE_URL = P_DOMAIN + "/action?act=unlike_close&";
    private static final String DEFAULT_PLAY_STREAM_START_URL = P_DOMAIN + "/action?act=play_start";
    private static final String DEFAULT_PLAY_STREAM_COMPLETE_URL = P_DOMAIN + "/action?act=play_complete";
    public static final String DEFAULT_OID_URL = LIVES_DOMAIN + "/livemsg?";
    private static final String DEFAULT_FREQ_URL = LIVEP_DOMAIN + "/livemsg?o=169";
    private static final String DEFAULT_SECCLICK = P_DOMAIN + "/?";
    private static final String DEFAULT_MEDIA_URL = VV_DOMAIN + "/getvmind?";
    private static final String DEFAULT_ADID_URL = AID_DOMAIN + "/fcgi-bin/aid?";
    private static final String DEFAULT_EXPOSURE_URL = P_DOMAIN + "/p?";
    private static final String DEFAULT_CLICK_URL = C_DOMAIN + "/lclick?busi=ping&";
    private static final String DEFAULT_MIND_URL = P_DOMAIN + "/ping?t=s";
    private static final String DEFAULT_LVIEW_URL = NEWS_DOMAIN + "/app?";
    private static final String DEFAULT_PIC_MONITOR_URL = DP3_DOMAIN + "/qqnews/?";

    /**
     * Alternative OID endpoint exposed publicly next to DEFAULT_OID_URL; it is also derived from
     * the possibly rewritten L_QQ_DOMAIN.
     */
    private static final String PRE_LIVES_DOMAIN = "http://pressplivew" + L_QQ_DOMAIN;
    public static final String PRE_OID_URL = PRE_LIVES_DOMAIN + "/livemsg?";

    private static final String DEFAULT_DSR_URL = "api.weixin.qq.com/semantic/voicereco";
    private static final String DEFAULT_DSR_AUTH_URL = "api.weixin.qq.com/cgi-bin/token";

    /**
     * When non-null, overrides the configured OID URL; see `getOidUrl`.
     */
    private String debugOidUrl;

    private ConfigService configService;

    /**
     * Registers for config change callbacks before `init`, so `onConfigChange` may later rebuild
     * the offline rules. Error callbacks from the core config are forwarded to the feedback and
     * exception pings.
     */
    private AdConfig() {
        configService = AdCoreConfig.getInstance().getConfigService();
        configService.addListener(this);
        AdCoreConfig.getInstance().addYingGuangErrorListener(new ConfigService.YingGuangErrorListener() {

            @Override
            public void onDoFeedBackPing(String key, int count) {
                AdPing.doFeedbackPing(key, count);

            }

            @Override
            public void onDoExcptionPing(Throwable throwable, String key) {
                AdPing.doExcptionPing(throwable, key);

            }
        });
        init();
    }
    @Override
    public void onConfigChange() {
        SLog.i(TAG, "onConfigChange");
        if (FeatureUtils.isSupportOfflineAd()) {
            parseOfflineCpdRules();
        }
    }

    /**
     * Synchronized on the class so concurrent first callers cannot build two instances and
     * register two listeners.
     */
    public static final synchronized AdConfig getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new AdConfig();
        }
        return INSTANCE;
    }

    /**
     * Safe to call repeatedly: after one success it does nothing. If Utils.CONTEXT is still null,
     * nothing is set and a later call can try again. Methods that read or write the cookie or last
     * play time need a successful run first.
     */
    public synchronized void init() {
        if (isInit == false) {
            SLog.d(TAG, "init");
            Context context = Utils.CONTEXT;
            if (context != null) {
                mPreferences = context.getSharedPreferences(AdConfiguration, Context.MODE_PRIVATE);
                isInit = true;
            }
        }
    }

    public String getLivepDomain(){
        return LIVEP_DOMAIN;
    }

    public int getPvType() {
        return configService.getInt("/root/controller/pvType", 0);
    }

    public int getImpressionCount() {
        return configService.getInt("/root/controller/impressionCount", 10);
    }

    public int getImpressionRatio() {
        return configService.getInt("/root/controller/impressionRatio", 50);
    }

    public int getImpressionUnit() {
        return configService.getInt("/root/controller/impressionUnit", 100);
    }

    public int getVidPlayInterval() {
        return configService.getInt("/root/controller/vidPlayInterval", 600);
    }

    public int getLiveVidPlayInterval() {
        return configService.getInt("/root/controller/liveVidPlayInterval", 600);
    }

    public int getCrashPlayInterval() {
        return configService.getInt("/root/controller/crashPlayInterval", 600);
    }

    public boolean isOpenAd() {
        return configService.getBoolean("/root/controller/ad", true);
    }

    /**
     * Channel id 62 gets an empty default switch list; every other channel defaults to
     * "focus,seed,recmd". A configured value overrides either default.
     */
    public String getNonVideoSwitchs() {
        String defaultSwitchs = AdSetting.getChid() == 62 ?
                "" : "focus,seed,recmd";

        return configService.getString("/root/controller/nonVideoSwitch", defaultSwitchs);
    }

    public int getPreloadChannelLimit() {
        return configService.getInt("/root/controller/preloadChannelLimit", 3);
    }

    public boolean isOpenClick() {
        return configService.getBoolean("/root/controller/click", true);
    }

    public boolean isOpenCache() {
        return configService.getBoolean("/root/controller/cache", false);
    }

    public boolean isOpenSkip() {
        return configService.getBoolean("/root/controller/skip", true);
    }

    public String getSkipAdText() {
        return configService.getString("/root/controller/skipAdText", "");
    }

    public boolean isFullScreen() {
        return configService.getBoolean("/root/controller/fullsreen", true);
    }

    public boolean isTestUser() {
        return configService.getBoolean("/root/controller/testuser", false);
    }

    public int getClickShowTime() {
        return configService.getInt("/root/controller/showtime", 1);
    }

    public int getReportRate() {
        return configService.getInt("/root/controller/report", 100);
    }

    public int getReportRateNonVideo() {
        return configService.getInt("/root/controller/reportNonVideo", 100);
    }

    public int getFrequency() {
        return configService.getInt("/root/controller/frequency", 0);
    }

    public int getAdaptor() {
        return configService.getInt("/root/controller/enableLviewAdaptor", 1);
    }

    public String getAdidUrl() {
        return configService.getString("/root/server/adid", DEFAULT_ADID_URL);
    }

    /**
     * Returns the debug override when one is set; passing null to `setDebugOidUrl` makes this read
     * the config again.
     */
    public String getOidUrl() {
        if (debugOidUrl != null) {
            return debugOidUrl;
        } else {
            return configService.getString("/root/server/oid", DEFAULT_OID_URL);
        }
    }

    public void setDebugOidUrl(String debugOidUrl) {
        this.debugOidUrl = debugOidUrl;
    }

    public String getMediaUrl() {
        return configService.getString("/root/server/mediahls", DEFAULT_MEDIA_URL);
    }

    public String getMonitorUrl() {
        return configService.getString("/root/server/log", DEFAULT_MONITOR_URL);
    }

    public String getConfigUrl() {
        return configService.getString("/root/server/config", DEFAULT_CONFIG_URL);
    }

    public String getFreqUrl() {
        return configService.getString("/root/server/frequency", DEFAULT_FREQ_URL);
    }

    public String getDsrAuthUrl() {
        return configService.getString("/root/server/voiceAdTokenUrl", DEFAULT_DSR_AUTH_URL);
    }

    public String getDsrUrl() {
        return configService.getString("/root/server/voiceAdRecognizeUrl", DEFAULT_DSR_URL);
    }

    public String getDsrKeys() {
        return configService.getString("/root/controller/voiceAdAppKeys", "");
    }

    public String getDsrConfigs() {
        return configService.getString("/root/controller/voiceAdConfigs", "");
    }

    /**
     * Milliseconds since the epoch as written by `updateLastAdPlayTime`, or 0 if it was never
     * recorded.
     */
    public long getLastAdPlayTime() {
        return mPreferences.getLong("adLastPlayTime", 0);
    }

    public void updateLastAdPlayTime() {
        // Uses `apply`, so the value is written to disk asynchronously; an immediate read through
        // this same preferences object still sees the new value.
        mPreferences.edit().putLong("adLastPlayTime", System.currentTimeMillis()).apply();
    }

    public String getFeedBack() {
        return configService.getString("/root/config/feedback", DEFAULT_FEEDBACK);
    }

    public int getDuration() {
        return configService.getInt("/root/controller/duration", 180);
    }

    public String getVersion() {
        return AdCoreConfig.getInstance().getVersion();
    }

    public String getSecClick() {
        return configService.getString("/root/server/secclick", DEFAULT_SECCLICK);
    }

    public float getPerTimeout() {
        // The config holds a double; it is narrowed to float, so 2.0 in config becomes 2.0f.
        return (float) configService.getDouble("/root/controller/pertimeout", 2.0d);
    }

    public int getTotalTimeout() {
        return configService.getInt("/root/controller/totaltimeout", 4);
    }

    public String getTotalTimeoutRule() {
        // Default is a ";"-separated list; each entry holds "_"-joined type codes, a comma, then a
        // number, for example codes WSJ with value 30.
        return configService.getString("/root/controller/totaltimeoutRule", "WC_WJ_WI_WBS_WSJ,3.5;WSJ,30;WVL_WPB_WDF,30;");
    }

    public int getCacheVideoTimeout() {
        return configService.getInt("/root/controller/cachedVideoAdTimeout", 2);
    }

    public int getRichMediaTimeout() {
        return configService.getInt("/root/controller/richmediatimeout", 4);
    }

    public String getCookie() {
        return mPreferences.getString("cookie", "");
    }

    public void setCookie(String cookie) {
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putString("cookie", cookie);
        editor.apply();
    }

    public String getMmaConfig() {
        return AdCoreConfig.getInstance().getMmaConfig();
    }

    public boolean isUseMma() {
        return configService.getBoolean("/root/controller/usemma", true);
    }

    public boolean isUseWebp() {
        return configService.getBoolean("/root/controller/usewebp", true);
    }

    public boolean useLandingActivity() {
        return configService.getBoolean("/root/controller/useLandingActivity", true);
    }

    public String getFeatureList() {
        // Each ";"-separated entry is "type,enabled,head,tail" and is parsed by
        // `AdFeatureInfo.fromString`. Example: "WI,true,10000,15000" gives type WI, enabled, head
        // 10000, tail 15000.
        return configService.getString("/root/controller/featurelist",
                "WC,true,10000,0;" +
                        "WI,true,10000,15000;" +
                        "WJ,true,10000,15000;" +
                        "LWJ,true,15,1800;" +
                        "WBS,true,10000,15000;");
    }

    /**
     * Re-parsed from the config string on every call, so results track config changes with no
     * caching. A later entry with the same type replaces an earlier one. Trailing empty strings
     * are dropped by `split`, so the default's final ";" adds no entry.
     */
    private HashMap<String, AdFeatureInfo> getFeatureListMap() {
        String[] features = getFeatureList().split(";");
        HashMap<String, AdFeatureInfo> featureLists = new HashMap<String, AdFeatureInfo>();
        for (String feature : features) {
            AdFeatureInfo info = new AdFeatureInfo();
            info.fromString(feature);
            featureLists.put(info.adType, info);
        }
        return featureLists;
    }

    /**
     * Returns null rather than an empty set when no entries were parsed. A config value of ""
     * still yields one entry keyed by the empty string, because `split` returns one empty element.
     */
    public Set<String> getFeatureTypeList() {
        HashMap<String, AdFeatureInfo> featureLists = getFeatureListMap();
        if (!featureLists.isEmpty()) {
            return featureLists.keySet();
        }
        return null;
    }

    /**
     * Types missing from the list count as disabled.
     */
    public boolean isFeatureEnable(String adType) {
        HashMap<String, AdFeatureInfo> featureLists = getFeatureListMap();
        return featureLists.get(adType) != null ? featureLists.get(adType).enable : false;
    }

    /**
     * Types missing from the list get 0.
     */
    public int getAdHeadDuration(String adType) {
        HashMap<String, AdFeatureInfo> featureLists = getFeatureListMap();
        return featureLists.get(adType) != null ? featureLists.get(adType).headDuration : 0;
    }

    /**
     * Types missing from the list get 0.
     */
    public int getAdTailDuration(String adType) {
        HashMap<String, AdFeatureInfo> featureLists = getFeatureListMap();
        return featureLists.get(adType) != null ? featureLists.get(adType).tailDuration : 0;
    }

    public boolean isUseDownloaderSDK() {
        return configService.getBoolean("/root/controller/usedownloderSDK", false);
    }

    public boolean isAllNetworkAd() {
        // TV builds always return true and never consult the config key.
        if (AdSetting.getApp() != AdCoreSetting.APP.TV) {
            return configService.getBoolean("/root/controller/allNetworkAd", true);
        } else {
            return true;
        }
    }

    public String getSoid() {
        return configService.getString("/root/extra/soid", "");
    }

    public boolean isTrueViewAllowed() {
        return configService.getBoolean("/root/controller/trueViewAllowed", true);
    }

    public int getTrueViewSkipPos() {
        return configService.getInt("/root/controller/trueViewSkipPos", 5);
    }

    public int getTrueViewCountLimit() {
        return configService.getInt("/root/controller/trueViewCountLimit", 10);
    }

    public boolean isAdSelectorEnabled() {
        return configService.getBoolean("/root/controller/adSelectorEnabled", false);
    }

    public int getAdSelectorDuration() {
        return configService.getInt("/root/controller/adSelectorDuration", 5);
    }

    public String getAdSelectorCaption() {
        return configService.getString("/root/controller/adSelectorCaption", "选择喜欢的广告播放吧");
    }

    public int getFeedsMinWLDuration() {
        // Clamped to the range 0..5: a configured 8 becomes 5 and -2 becomes 0.
        int duration = configService.getInt("/root/controller/minWLDurationInFeeds", 0);
        duration = duration > 5 ? 5 : duration;
        duration = duration < 0 ? 0 : duration;
        return duration;
    }

    public int getFeedsAdInterVal() {
        return configService.getInt("/root/controller/adIntervalInFeeds", 300);
    }

    public int getFeedsNoAdLimit() {
        // Only negative values are replaced, by 1; a configured 0 is returned as 0.
        int limit = configService.getInt("/root/controller/adCountInFeeds", 1);
        limit = limit < 0 ? 1 : limit;
        return limit;
    }

    public int getCacheExpiredTime() {
        return configService.getInt("/root/controller/cacheExpiredTime", 7);
    }

    public int getSplashInterval() {
        return configService.getInt("/root/controller/splashAdInterval", 600);
    }

    public int getChannelInterval() {
        return configService.getInt("/root/controller/channelAdInterval", 1);
    }

    public int getMonitorInterval() {
        return configService.getInt("/root/controller/monitorInterval", 180);
    }

    public int getWwanTimeout() {
        return configService.getInt("/root/controller/wwanRequestTimeout", 30);
    }

    public String getInstantMonitorUrl() {
        return configService.getString("/root/server/instantMonitorUrl", DEFAULT_DP3_INSTANT_URL);
    }

    public String getExceptionUrl() {
        return configService.getString("/root/server/exceptionurl", DEFAULT_EXCEPTION_URL);
    }

    public String getDislikeUrl() {
        return configService.getString("/root/server/dislikeUrl", DEFAULT_DISLIKE_URL);
    }

    public String getPlayStreamStartUrl() {
        return configService.getString("/root/server/streamPlayStart", DEFAULT_PLAY_STREAM_START_URL);
    }

    public String getStreamAutoPlayChannels() {
        return configService.getString("/root/controller/streamAutoPlayChannels", "");
    }

    /**
     * Returns true when the channel id occurs anywhere in the configured string, since `contains`
     * works on substrings, not on separate list items. An empty id or an empty list yields false.
     */
    public boolean isStreamVideoAutoPlay(String channelId){
        String streamAutoPlayChannels = getStreamAutoPlayChannels();
        boolean isContains = false;
        if (!TextUtils.isEmpty(channelId) && !TextUtils.isEmpty(streamAutoPlayChannels)) {
            isContains = streamAutoPlayChannels.contains(channelId);
        }
        return isContains;
    }

    public String getStreamAutoPlayNextChannels() {
        return configService.getString("/root/controller/streamAutoPlayNextChannels", "");
    }

    /**
     * Same substring test as `isStreamVideoAutoPlay`, applied to the auto-play-next list.
     */
    public boolean isStreamVideoAutoPlayNext(String channelId){
        String streamAutoPlayNextChannels = getStreamAutoPlayNextChannels();
        boolean isContains = false;
        if (!TextUtils.isEmpty(channelId) && !TextUtils.isEmpty(streamAutoPlayNextChannels)) {
            isContains = streamAutoPlayNextChannels.contains(channelId);
        }
        return isContains;
    }

    public String getTableChannels() {
        return configService.getString("/root/controller/streamTableChannels", "100101,100165");
    }

    public String getCompleteVideoUIChannels() {
        return configService.getString("/root/controller/completeVideoUIChannels", "100165,110216,100159,100179,100102,100104,100108");
    }

    public boolean isEnableClose() {
        return configService.getBoolean("/root/controller/enableClose", false);
    }

    public String getPlayStreamCompleteUrl() {
        return configService.getString("/root/server/streamPlayComplete", DEFAULT_PLAY_STREAM_COMPLETE_URL);
    }

    public String getMindUrl() {
        return configService.getString("/root/server/mindUrl", DEFAULT_MIND_URL);
    }

    public String getClickUrl() {
        return configService.getString("/root/server/clickUrl", DEFAULT_CLICK_URL);
    }

    public boolean isEnableCellularOffline() {
        return configService.getBoolean("/root/controller/enableCellularOffline", true);
    }

    public String getExposureUrl() {
        return configService.getString("/root/server/exposureUrl", DEFAULT_EXPOSURE_URL);
    }

    public String getLviewUrl() {
        return configService.getString("/root/server/lviewUrl", DEFAULT_LVIEW_URL);
    }

    public String getPicMonitorUrl() {
        return configService.getString("/root/server/monitorUrl", DEFAULT_PIC_MONITOR_URL);
    }

    public boolean isEnableVideoCache() {
        return configService.getBoolean("/root/controller/enableVideoCache", true);
    }

    public boolean isEnableWhyme() {
        return configService.getBoolean("/root/controller/enableWhyme", false);
    }

    public int getVideoCacheExpiredTime() {
        return configService.getInt("/root/controller/videoCacheExpiredTime", 21);
    }

    public int getMaxVideoCacheCount() {
        return configService.getInt("/root/controller/maxVideoCacheCount", 30);
    }

    public int getRichMediaCacheExpiredTime() {
        return configService.getInt("/root/controller/richMediaZipExpiredTime", 21);
    }

    public int getMaxRichMediaCacheCount() {
        return configService.getInt("/root/controller/maxRichMediaCacheCount", 30);
    }

    public String getDefn() {
        return configService.getString("/root/controller/defn", "shd");
    }

    public int getSplashWait() {
        return configService.getInt("/root/controller/splashWait", 1000);
    }

    public boolean useSplashCPM() {
        return configService.getBoolean("/root/controller/useSplashCPM", true);
    }

    public boolean autoplayStreamGif() {
        return configService.getBoolean("/root/controller/autoplayStreamGif", true);
    }

    /**
     * The config value is URL-decoded as UTF-8, then read as a JSON array of objects that each
     * have "regex" and "url". Each pair with both values non-empty is stored, and a repeated regex
     * overwrites the earlier url. Any parse error is caught and logged, so entries stored before
     * the failing element stay in the returned map.
     */
    public HashMap<String, String> getH5Resources() {
        HashMap<String, String> h5Resources = new HashMap<String, String>();
        try {
            String h5ResourceString = configService.getString("/root/controller/h5_resource", "");
            if (!TextUtils.isEmpty(h5ResourceString)) {
                JSONArray array = new JSONArray(URLDecoder.decode(h5ResourceString, "UTF-8"));
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = array.getJSONObject(i);
                    String regex = object.getString("regex");
                    String url = object.getString("url");
                    if (!TextUtils.isEmpty(regex) && !TextUtils.isEmpty(url)) {
                        h5Resources.put(regex, url);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return h5Resources;
    }

    public int getDeviceLevel() {
        return configService.getInt("/root/controller/deviceLevel", 21);
    }

    public String getAdToast() {
        return configService.getString("/root/controller/adToast", "应版权方要求，VIP会员无法免该片广告");
    }

    public boolean isEnableAdjustVolume() {
        return configService.getBoolean("/root/controller/enableAdjustVolume", true);
    }

    public boolean isEnableJumpAdPage() {
        return configService.getBoolean("/root/controller/enableJumpAdpage", true);
    }

    public boolean isEnableWD() {
        return configService.getBoolean("/root/controller/enablewd", true);
    }

    public int getFirstBarrageAdTime() {
        // Zero or negative configured values fall back to 60, the same as the default.
        int time = configService.getInt("/root/controller/firstBarrageAdTime", 60);
        if (time <= 0) {
            time = 60;
        }
        return time;
    }

    public int getBarrageAdTimeInterval() {
        // Zero or negative configured values fall back to 600, the same as the default.
        int time = configService.getInt("/root/controller/barrageAdTimeInterval", 600);
        if (time <= 0) {
            time = 600;
        }
        return time;
    }

    @Deprecated
    public int getEmptyPingPercent() {
        int percent = configService.getInt("/root/controller/emptyReportPercent", 1);
        // Values outside 0..100 fall back to 1; for example, 150 becomes 1 and 100 stays 100.
        percent = percent < 0 || percent > 100 ? 1 : percent;
        return percent;
    }

    public boolean isEnableVideoFocus() {
        return configService.getBoolean("/root/controller/enableVideoFocus", true);
    }
    public boolean isEnableWSJ() {
        return configService.getBoolean("/root/controller/enableWSJ", true);
    }
    public boolean isEnableWSJAdMark() {
        return configService.getBoolean("/root/controller/enableWSJAdMark", false);
    }


    public float getOfflineUpdateTime() {
        return (float) configService.getDouble("/root/controller/offlineUpdateTime", 2.0d);
    }

    public int getVideoAdPreloadInterval() {
        return configService.getInt("/root/controller/videoAdPreloadInterval", 24);
    }

    public String getAdTypeListOfLoadAdByJce() {
        return configService.getString("/root/controller/adTypeListOfLoadAdByJce", "");
    }

    public String getAdTypeListOfResponseTypeXml() {
        return configService.getString("/root/controller/adTypeListOfResponseTypeXml", "");
    }

    public boolean isEnableLandingViewBlockAppJump() {
        return configService.getBoolean("/root/controller/enableLandingViewBlockAppJump", true);
    }

    public String getEnableLandingViewBlockAppJumpSchemes() {
        return configService.getString("/root/controller/enableLandingViewBlockAppJumpWhiteSchemes", "txvideo,tenvideo2,qqlive,weixin,http,mqqapi,vipshop");
    }

    public String getSkipAdTextPostVipCommend() {
        return configService.getString("/root/controller/skipAdTextPostVipCommend", "");
    }

    public String getAdTypesUseNewAdView() {
        return configService.getString("/root/controller/adTypesUseNewAdView", "WL,WC,WZ,WH,WI,WBS,WJ,WD,WSJ");
    }

    public boolean isJoinAnchorAd() {
        return configService.getBoolean("/root/controller/unifiedRequestForTimePointAd", true);
    }

    public int getFocusAdEmptyPingPosition() {
        return configService.getInt("/root/controller/focusAdEmptyPingPosition", 2);
    }

    public boolean isAllowIvbAdUseX5() {
        return configService.getBoolean("/root/controller/isAllowIvbAdUseX5", true);
    }

    public boolean isAllowPauseAdUseX5() {
        return configService.getBoolean("/root/controller/isAllowPauseAdUseX5", true);
    }

    public boolean isAllowCornerAdUseX5() {
        return configService.getBoolean("/root/controller/isAllowCornerAdUseX5", true);
    }

    public boolean isAllowVideoAdUseX5() {
        return configService.getBoolean("/root/controller/isAllowVideoAdUseX5", true);
    }

    public String getPatchId() {
        return configService.getString("/root/extra/patchIdVersion", "");
    }

    public String getPatchMd5() {
        return configService.getString("/root/extra/patchMd5Check", "");
    }

    public void update() {
        update(false);
    }

    public void update(boolean isForce) {
        update(isForce, false);
    }

    /**
     * The core config update runs on the caller's thread. Cache pruning is posted to the
     * background pool, so the video cache enable flag, count and expiry are read from config when
     * the task runs, which may be after the core update finishes.
     */
    public void update(boolean isForce, boolean isFirstRequest) {
        AdCoreConfig.getInstance().update(isForce, isFirstRequest);
        WorkThreadManager.getInstance().getBackgroundThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                FileCache.updateCacheFiles();
                if (isEnableVideoCache()) {
                    AdVideoCache.updateCacheFiles(getMaxVideoCacheCount(), getVideoCacheExpiredTime());
                }

            }
        });
    }

    /**
     * Lazily parses rules on first use; after parsing, `offlineRules` is never null. The input is
     * in seconds and is compared as minutes: 90 seconds becomes 1.5, which matches a rule with min
     * 1 and max 5. Rules are tried in list order, so the first match wins. Null is returned when
     * none fits.
     */
    public synchronized OfflineRule getOfflineRule(int videoDuration) {
        if (offlineRules == null) {
            parseOfflineCpdRules();
        }
        // Iterates a copy of the list taken under the lock.
        ArrayList<OfflineRule> rules = new ArrayList<OfflineRule>(offlineRules);
        if (!Utils.isEmpty(rules)) {
            float videoDurationMinutes = videoDuration / 60f;
            for (OfflineRule offlineRule : rules) {
                if (offlineRule != null) {
                    // 注意：videoMaxDura > videoDuration >= videoMinDura (max时是不包含的，min时是包含的)
                    if (offlineRule.getVideoMaxDura() > videoDurationMinutes && offlineRule.getVideoMinDura() <= videoDurationMinutes) {
                        return offlineRule;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Clears and refills the existing list rather than replacing it. The config items are joined
     * with ";" and split again, so one item holding several ";"-separated rules produces several
     * rules. Entries that `OfflineRule.parseFromString` rejects are skipped.
     */
    private synchronized void parseOfflineCpdRules() {
        if (offlineRules != null) {
            offlineRules.clear();
        }
        if (offlineRules == null) {
            offlineRules = new ArrayList<OfflineRule>();
        }

        ArrayList<String> items = configService.getStringList("/root/controller/offlineCpdStrategy/item[*]");
        StringBuilder stringBuilder = new StringBuilder();
        if (!Utils.isEmpty(items)) {
            for (String string : items) {
                stringBuilder.append(string).append(";");
            }

            // Removes the trailing ";" added after the last item.
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        }
        String strategy = stringBuilder.toString();
        // With no config items the strategy is "", which splits into a single empty string; if
        // that yields no rule, the defaults are used.
        String[] cpds = strategy.split(";");
        if (!Utils.isEmpty(cpds)) {
            for (String cpd : cpds) {
                if (cpd != null) {
                    OfflineRule item = OfflineRule.parseFromString(cpd);
                    if (item != null) {
                        offlineRules.add(item);
                    }
                }
            }

            stringBuilder = StringOptimizer.obtainStringBuilder().append("offlineRules: ").append(offlineRules);
            StringOptimizer.recycleStringBuilder(stringBuilder);
            String string = stringBuilder.toString();
            SLog.d(TAG, string);

            // The built-in default rules are used only when no configured entry parsed into a
            // rule.
            if (Utils.isEmpty(offlineRules)) {
                offlineRules.addAll(OfflineRule.defaultRules());
            }
        }
    }

    /**
     * One parsed entry of the feature list; fields missing from an entry keep their defaults of
     * disabled and 0.
     */
    static class AdFeatureInfo {
        private String adType;
        private boolean enable = false;
        private int headDuration = 0;
        private int tailDuration = 0;

        /**
         * Fields are read by position. Only the exact text "true" enables a feature, and
         * non-numeric durations leave the previous value. Example: "LWJ,true,15,1800" gives head
         * 15 and tail 1800, while "WX,yes" gives type WX, disabled, with both durations 0.
         */
        public void fromString(String feature) {
            String[] items = feature.split(",");
            if (items.length > 0) {
                adType = items[0];
            }
            if (items.length > 1) {
                enable = "true".equals(items[1]) ? true : false;
            }
            if (items.length > 2 && Utils.isNumeric(items[2])) {
                headDuration = Integer.parseInt(items[2]);
            }
            if (items.length > 3 && Utils.isNumeric(items[3])) {
                tailDuration = Integer.parseInt(items[3]);

            }
        }
    }

}
