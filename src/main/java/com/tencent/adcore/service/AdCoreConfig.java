/*
 * Exposes typed ad settings read from a ConfigService by slash-separated keys, each getter falling
 * back to a built-in default when the key is absent. One lazily created instance owns the service
 * and a local list of error listeners. update() decides on a worker thread whether to refresh the
 * remote config from getUpdateUrl(), then initialises Countly with getMmaConfig(). Static domain
 * strings are built once at class load, TV builds rewrite some of them, and the validity checks
 * screen device identifiers against blacklists held in the config.
 */
package com.tencent.adcore.service;

import android.text.TextUtils;
import android.webkit.URLUtil;

import com.tencent.adcore.common.configservice.ConfigService;
import com.tencent.qqlive.qadcore.mma.api.Countly;
import com.tencent.adcore.utility.AdCoreSetting;
import com.tencent.qqlive.qadcore.service.AppAdCoreConfig;
import com.tencent.adcore.utility.AdCoreSystemUtil;
import com.tencent.adcore.utility.AdCoreUtils;
import com.tencent.adcore.utility.SLog;
import com.tencent.adcore.utility.WorkThreadManager;
import com.tencent.caster.lib.StringOptimizer;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdCoreConfig {
	private static final String TAG = "AdCoreConfig";
	private static String VIDEO_QQ_DOMAIN = ".video.qq.com";
	private static String QQ_DOMAIN = ".qq.com";
	public static String L_QQ_DOMAIN = ".l.qq.com";
	/**
	 * These three are built before the static block runs, since static initializers run top to
	 * bottom; only P_DOMAIN is reassigned there, so on TV builds C_DOMAIN and NEWS_DOMAIN keep
	 * ".l.qq.com" even though L_QQ_DOMAIN changes.
	 */
	private static String P_DOMAIN = "http://p" + L_QQ_DOMAIN;
	private static String C_DOMAIN = "http://c" + L_QQ_DOMAIN;
	private static String NEWS_DOMAIN = "http://news" + L_QQ_DOMAIN;
	// TV builds switch the domains to the client's own domain before the derived URLs below are built
	static {
		if (AdCoreSetting.getApp() == AdCoreSetting.APP.TV) {
			String domain = AdCoreSetting.CLIENT_DOMAIN;
			if (!TextUtils.isEmpty(domain)) {
				// A client domain of "example.com" becomes ".example.com", giving L_QQ_DOMAIN
				// ".l.example.com" and QQ_DOMAIN and VIDEO_QQ_DOMAIN ".play.example.com".
				if (!domain.startsWith(".")) {
					domain = ".".concat(domain);
				}
				L_QQ_DOMAIN = ".l".concat(domain);
				P_DOMAIN = "http://p-l".concat(QQ_DOMAIN);
				QQ_DOMAIN = ".play".concat(domain);
				VIDEO_QQ_DOMAIN = ".play".concat(domain);
			}
		}
	}
	public static final String VV_DOMAIN = "http://vv" + VIDEO_QQ_DOMAIN;
	public static final String DP3_DOMAIN = "http://dp3" + QQ_DOMAIN;
	private static final String DEFAULT_MMACONFIG = DP3_DOMAIN + "/dynamic/?get_type=videosdk&platform=android_static_mma";
	private static final String DEFAULT_UPDATEURL = DP3_DOMAIN + "/dynamic/?";
	private static final String DEFAULT_EXCEPTION_URL = DP3_DOMAIN + "/exception/";
	private static final String DEFAULT_MIND_URL = P_DOMAIN + "/ping?t=s";

	private static final String DEFAULT_DSR_URL = "api.weixin.qq.com/semantic/voicereco";
	private static final String DEFAULT_DSR_AUTH_URL = "api.weixin.qq.com/cgi-bin/token";
	
	/**
	 * Built when the single instance is created, using whatever AdCoreUtils.CONTEXT holds at the
	 * first getInstance() call.
	 */
	private ConfigService configService = new AdCoreConfigService(AdCoreUtils.CONTEXT);
	/**
	 * Stays null until the first addYingGuangErrorListener call; updateMma checks for that before
	 * notifying.
	 */
	private List<ConfigService.YingGuangErrorListener> yingGuangErrorListeners;

	/**
	 * The holder defers creating the instance until getInstance() first touches it, and class
	 * initialisation runs that creation once.
	 */
	private static class AdCoreConfigHolder
	{
		private static AdCoreConfig INSTANCE = new AdCoreConfig();
	}

	protected AdCoreConfig() {
	}

	public static AdCoreConfig getInstance() {
		return AdCoreConfigHolder.INSTANCE;
	}

	public static String getpDomain() {
		return P_DOMAIN;
	}

	public static String getcDomain() {
		return C_DOMAIN;
	}

	public static String getNewsDomain() {
		return NEWS_DOMAIN;
	}

	public static String getlQqDomain() {
		return L_QQ_DOMAIN;
	}
	
	public static String getVideoQqDomain() {
		return VIDEO_QQ_DOMAIN;
	}

	public ConfigService getConfigService() {
		return configService;
	}

	/**
	 * The listener is kept locally so updateMma can report Countly failures, and is also
	 * registered on the config service; adding the same listener again makes the local list call
	 * it twice.
	 */
	public void addYingGuangErrorListener(ConfigService.YingGuangErrorListener errorListener) {
		if (yingGuangErrorListeners == null) {
			yingGuangErrorListeners = new ArrayList<ConfigService.YingGuangErrorListener>();
		}
		yingGuangErrorListeners.add(errorListener);
		configService.addYingGuangErrorListener(errorListener);
	}

	public String getUpdateUrl() {
		final String defaultValue = DEFAULT_UPDATEURL;
		String updateUrl = defaultValue;

		final String key = "/root/config/updateurl";
		updateUrl = this.configService.getString(key, defaultValue);

		// A stored value that URLUtil does not accept as a URL falls back to the dp3 dynamic
		// endpoint.
		if (!URLUtil.isValidUrl(updateUrl)) {
			updateUrl = defaultValue;
		}

		return updateUrl;
	}

	public int getExpiredTime() {
		// In seconds: 2 * 60 * 60 = 7200, two hours; update() multiplies by 1000 to compare it
		// with milliseconds.
		int expiredTime = 2 * 60 * 60;

		final String key = "/root/config/expiredtime";
		expiredTime = this.configService.getInt(key, expiredTime);

		return expiredTime;
	}

	public long getLastUpdateTime() {
		return configService.getLastUpdateTime();
	}

	public String getMmaConfig() {
		final String defaultValue = DEFAULT_MMACONFIG;
		String mmaConfig = defaultValue;

		final String key = "/root/config/mmaconfig";
		mmaConfig = this.configService.getString(key, defaultValue);

		return mmaConfig;
	}

	public float getPerTimeout() {
		double perTimeout = 2;

		final String key = "/root/controller/pertimeout";
		perTimeout = this.configService.getDouble(key, perTimeout);

		return (float) perTimeout;
	}

	public String getVersion() {
		return this.configService.getVersion();
	}
	
	public String getDsrAuthUrl() {
		final String defaultValue = DEFAULT_DSR_AUTH_URL;
		String dsrAuthUrl = defaultValue;

		final String key = "/root/server/voiceAdTokenUrl";
		dsrAuthUrl = this.configService.getString(key, defaultValue);

		return dsrAuthUrl;
	}
	
	public String getDsrUrl() {
		final String defaultValue = DEFAULT_DSR_URL;
		String dsrUrl = defaultValue;

		final String key = "/root/server/voiceAdRecognizeUrl";
		dsrUrl = this.configService.getString(key, defaultValue);

		return dsrUrl;
	}
	
	public String getDsrConfigs() {
		final String defaultValue = "";
		String dsrConfigs = defaultValue;

		final String key = "/root/controller/voiceAdConfigs";
		dsrConfigs = this.configService.getString(key, defaultValue);

		return dsrConfigs;
	}
	
	public String getDsrKeys() {
		final String defaultValue = "";
		String dsrKeys = defaultValue;

		final String key = "/root/controller/voiceAdAppKeys";
		dsrKeys = this.configService.getString(key, defaultValue);

		return dsrKeys;
	}

	public String getExceptionUrl() {
		final String defaultValue = DEFAULT_EXCEPTION_URL;
		String exceptionUrl = defaultValue;

		final String key = "/root/server/exceptionurl";
		exceptionUrl = this.configService.getString(key, defaultValue);

		return exceptionUrl;
	}

	public boolean isEnableLandingViewBlockAppJump(){

		final boolean defaultValue = true;
		boolean enableLandingViewBlockAppJump = defaultValue;

		final String key = "/root/controller/enableLandingViewBlockAppJump";
		enableLandingViewBlockAppJump = this.configService.getBoolean(key, defaultValue);

		return enableLandingViewBlockAppJump;
	}

	public String getEnableLandingViewBlockAppJumpSchemes(){
		final String defaultValue = "txvideo,tenvideo2,qqlive,weixin,http,mqqapi";
		String exceptionUrl = defaultValue;

		final String key = "/root/controller/enableLandingViewBlockAppJumpWhiteSchemes";
		exceptionUrl = this.configService.getString(key, defaultValue);

		return exceptionUrl;
	}

	public String getMindUrl() {
		final String defaultValue = DEFAULT_MIND_URL;
		String mindUrl = defaultValue;

		final String key = "/root/server/mindUrl";
		mindUrl = this.configService.getString(key, defaultValue);

		return mindUrl;
	}
	
	public boolean useX5() {
		return configService.getBoolean("/root/controller/useX5", false);
	}
	
	public HashMap<String, String> getH5Resources() {
		HashMap<String, String> result = new HashMap<String, String>();
		try {
			final String key = "/root/controller/h5_resource";
			final String defaultValue = "";
			
			String jsonString = this.configService.getString(key, defaultValue);
			if (!TextUtils.isEmpty(jsonString)) {
				JSONArray jarray = new JSONArray(URLDecoder.decode(jsonString, "UTF-8"));
				for (int i = 0; i < jarray.length(); i++) {
					JSONObject elem = jarray.getJSONObject(i);
					String regex = elem.getString("regex");
					String url = elem.getString("url");
					if (!TextUtils.isEmpty(regex) && !TextUtils.isEmpty(url)) {
						result.put(regex, url);
					}
				}
			}
		} catch(Exception ex) {
			ex.printStackTrace();
		}
		return result;
	}

	/**
	 * The runnable runs on the cached thread pool, so this returns before any refresh or Countly
	 * setup happens.
	 */
	public void update(final boolean forceUpdate, final boolean enableMma) {
		final Runnable runnable = new Runnable() {
			public void run() {
				final boolean mmaSwitch;
				// mmaSwitch is true if either flag is set, but the branch below also requires
				// enableMma, so Countly is initialised only when enableMma is true.
				if (enableMma || AppAdCoreConfig.getInstance().isUseMma()) {
					mmaSwitch = true;
				} else {
					mmaSwitch = false;
				}

				// With the default 7200 s the threshold is 7,200,000 ms; a last update three hours
				// ago (10,800,000 ms) triggers a refresh, as does forceUpdate, but without network
				// nothing is fetched even when forced.
				long duration = System.currentTimeMillis() - getLastUpdateTime();
				boolean shouldUpdate = (duration >= getExpiredTime() * 1000) ? true : false;
				shouldUpdate = shouldUpdate || forceUpdate;
				boolean isNetworkAvailable = AdCoreSystemUtil.isNetworkAvailable();

				StringBuilder builder = StringOptimizer.obtainStringBuilder()
						.append("update, shouldUpdate: ").append(shouldUpdate)
						.append(", isNetworkAvailable: ").append(isNetworkAvailable)
						.append(", runImmediately: ").append(forceUpdate)
						.append(", useMma: ").append(enableMma)
						.append(", duration: ").append(duration);
				StringOptimizer.recycleStringBuilder(builder);
				SLog.d(TAG, builder.toString());

				if (shouldUpdate && isNetworkAvailable) {
					configService.refresh(getUpdateUrl());
				}
				if ((mmaSwitch && enableMma)) {
					updateMma(true);
				} else {
					updateMma(false);
				}
			}
		};
		WorkThreadManager.getInstance().getCachedThreadPool().execute(runnable);
	}

	/**
	 * Does nothing when disabled or when no MMA config is set; any Throwable from Countly, Errors
	 * included, is logged and passed to each listener added through addYingGuangErrorListener
	 * instead of leaving the worker thread.
	 */
	private void updateMma(boolean enable) {
		if (enable) {
			String mmaConfig = getMmaConfig();
			if (!TextUtils.isEmpty(mmaConfig)) {
				try
				{
					Countly.sharedInstance().init(AdCoreUtils.CONTEXT, mmaConfig);
				} catch (Throwable t) {
					SLog.e(TAG, "updateMma error.", t);
					if (yingGuangErrorListeners != null) {
						for (ConfigService.YingGuangErrorListener yingGuangErrorListener : yingGuangErrorListeners) {
							yingGuangErrorListener.onDoExcptionPing(t, "updateMma error.");
						}
					}
				}
			}
		}
	}

	public boolean isValidAndroidId(String androidId) {
		boolean result = false;
		// Null ids, ids shorter than 14 characters and the fixed value (compared
		// case-insensitively) are invalid without reading the blacklist.
		if (androidId != null && androidId.length() >= 14 && !androidId.equalsIgnoreCase("9774d56d682e549c")) {
			String androidIdList = configService.getString("/root/androidIdBlackList", "");
			// A substring test of the upper-cased id against the list, which is not upper-cased
			// here, so only upper-case entries can match.
			if (!TextUtils.isEmpty(androidIdList)
					&& androidIdList.contains(androidId.toUpperCase(Locale.US))) {
				result = false;
			} else {
				result = true;
			}
		}
		return result;
	}

	public boolean isValidImei(String imei) {
		boolean result = false;
		// Same scheme as isValidAndroidId, with a 12-character minimum and no fixed exclusion.
		if (imei != null && imei.length() >= 12) {
			String imeiList = configService.getString("/root/imeiBlackList", "");
			if (!TextUtils.isEmpty(imeiList)
					&& imeiList.contains(imei.toUpperCase(Locale.US))) {
				result = false;
			} else {
				result = true;
			}
		}
		return result;
	}

	public boolean isValidMac(String mac) {
		boolean result = false;
		if (mac != null && mac.length() >= 12) {
			// Unlike the other blacklists this one has a built-in default and is itself
			// upper-cased, so lower-case entries still match; if the service returns an empty
			// string, every MAC of 12 or more characters passes.
			String macBlackList = configService.getString("/root/macBlackList", "02:00:00:00:00:00,14:F6:5A:8E:8E:67,34:80:B3:3C:40:17").toUpperCase();
			if (!TextUtils.isEmpty(macBlackList)
					&& macBlackList.contains(mac.toUpperCase(Locale.US))) {
				result = false;
			} else {
				result = true;
			}
		}
		return result;
	}

	public boolean isEnableInteractiveState() {
		final boolean defaultValue = true;
		final String key = "/root/controller/enableInteractiveState";
		return configService.getBoolean(key, defaultValue);
	}
	
	public boolean isEnableAutoshare() {
		final boolean defaultValue = true;
		final String key = "/root/controller/enableAutoShare";
		return configService.getBoolean(key, defaultValue);
	}
	
	public String getShareScript() {
		final String key = "/root/controller/shareScript";
		final String defaultValue = "";
		return configService.getString(key, defaultValue);
	}

	public int getOpenAppDialogShowDays() {
		final int defaultValue = 7;
		final String key = "/root/controller/openAppDialogShowDays";
		return configService.getInt(key, defaultValue);
	}

	public String getOpenAppBlackList() {
		final String key = "/root/openAppBlackList";
		final String defaultValue = "";
		return configService.getString(key, defaultValue);
	}

	/**
	 * 获取需要预加载canvas的页面
	 */
	public String getCanvasPreloadPages() {
		final String key = "/root/controller/canvasPreloadPages";
		// Entries are "page-count" pairs parsed by getCanvasPreloadPage.
		final String defaultValue = "WL-1,splash-2,focus-2,stream-1";
		return configService.getString(key, defaultValue);
	}

	/**
	 * 获取对应canvas的预热数量.
	 */
	public int getCanvasPreloadPage(String key) {
		// Takes the first entry that starts with key, so matching is by prefix: "splash" finds
		// "splash-2" and returns 2. With no match, an empty list or a non-numeric count, the
		// result stays 1 because the exception is swallowed.
		final String canvasPreloadIds = getCanvasPreloadPages();
		int preloadId = 1;
		if (!TextUtils.isEmpty(canvasPreloadIds)) {
			try {
				String[] preloadIds = canvasPreloadIds.split(",");
				for (String item : preloadIds) {
					if (item.startsWith(key)) {
						preloadId = Integer.valueOf(item.split("-")[1]);
						break;
					}
				}
			} catch (Throwable t) {
			}
		}
		return preloadId;
	}

	/**
	 * 获取canvas页面预初始化的缓冲数量
	 */
	public int getCanvasPagerPreInitBuffer() {
		final String key = "/root/controller/canvasPagerPreInitBuffer";
		final int defaultValue = 2;
		return configService.getInt(key, defaultValue);
	}

}
