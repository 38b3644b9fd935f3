/*
 * Routes an ad download click to one of three outcomes: launching the installed app, opening an
 * app-store downloader app through a VIEW intent with its own URL scheme, or returning an H5
 * download page URL through AdDownloadListener. doDownload drives the flow. init builds h5Map and
 * apkMap from the fields, setVia appends the ad type and values parsed from the click URL to via,
 * and checkAppAndDownloaderStatus picks the route from installed package versions. The setters
 * keep the fields, both maps once built, and the Bundle (while isUseDownloaderSDK is set) in step.
 * getJumpUrl reads the maps, so init must run before it, which doDownload ensures.
 */
package com.tencent.qqlive.qadreport.adaction.downloadaction;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.qqlive.qadconfig.util.QADUtilsConfig;
import com.tencent.qqlive.qadcore.common.utils.QAdGuardianUtil;
import com.tencent.qqlive.qadutils.QAdLog;
import com.tencent.qqlive.qadutils.Utils;

import java.util.HashMap;
import java.util.Map;

public class AdDownloader {
	private static final String TAG = "AdDownloader";

	/**
	 * Stays -2 until a status check runs. After that it is -1 when the target package is missing,
	 * or else the installed versionCode, even when that version is too old.
	 */
	private int curversioncode = -2;
	/**
	 * Only checkAppAndDownloaderStatus clears this, and only when the downloader app is new
	 * enough. startApp reads it to choose the APK or H5 fallback.
	 */
	private boolean needNewDownloaderVersion = true;

	private static boolean isUseDownloaderSDK = false;			// 是否使用TMAssistantDownloadSDK
	private static boolean isDownloaderSDKReady = false;			// 判断TMAssistantDownloadSDK是否初始化完成

	private static final boolean testAdDownloader = false;// for test
	
	public interface AdDownloadListener {
		void onShowH5Page(String h5PageUrl);
	}
	
	public enum AppAndDownloaderStatus {
		AppReady,
		AppNotReady,
		AppNotReadyDownloaderNotReady,
		AppNotReadyDownloaderReady
	}

	public enum DownloadWith {
		H5,
		APK
	}

	private static final String headQQDownloader_H5 = "http://app.qq.com/";

	private static final String rootvia_NameH5 = "rootvia";
	private static final String autodownload_NameH5 = "autodownload";

	/**
	 * getNonNullString turns this null into "", so via and rootvia start empty.
	 */
	private static final String VALUE_VIA = null;
	private String rootvia_ValueH5;
	private String id_ValueH5;

	/**
	 * Holds the query parameters for the H5 URL. It is null until initMap runs, and each setter
	 * writes to it only when it is non-null.
	 */
	private HashMap<String, Object> h5Map;

	private static final String QQDOWNLOADER = "com.tencent.android.qqdownloader";
	private static final String headQQDownloader_APK = "tmast://appdetails?";
	/**
	 * Lowest downloader versionCode that qualifies for the APK route.
	 */
	private static final int QQDOWNLOADER_VERSION = 1060000;

	private static final String hostpname_NameAPK = "hostpname";
	private static final String hostversioncode_NameAPK = "hostversioncode";
	private static final String pname_NameAPK = "pname";
	private static final String versioncode_NameAPK = "versioncode";
	private static final String oplist_NameAPK = "oplist";
	private static final String via_NameAPK = "via";
	private static final String channelid_NameAPK = "channelid";

	private String hostpname_ValueAPK;
	private int hostversioncode_ValueAPK;
	private String pname;
	private int versioncode;

	private String channelid;
	private boolean autoDownload;
	private boolean autoInstall;
	private String via;
	private String taskAppID;
	private String sngAppID;

	/**
	 * Holds the query parameters for the APK-scheme URL, with the same lifecycle as h5Map.
	 */
	private HashMap<String, Object> apkMap;

	private Bundle mbundle;		// 需要结合TDownloaderSDK参数构造，这里直接用QQDownloader Intent跳转数据作为Bundle

	/**
	 * Empty package and versioncode -1. The maps store -1 as 0, and any installed version passes
	 * the version check against -1.
	 */
	public AdDownloader() {
		this("", -1, "", false, false);
	}

	/**
	 * Passes null for rootvia and via, and uses "detail" as the H5 path segment placed before the
	 * package name.
	 */
	public AdDownloader(String packageName, int versionCode, String channelId,
			boolean autoDownload, boolean autoInstall) {
		this(VALUE_VIA, "detail", packageName, versionCode, channelId,
				VALUE_VIA, autoDownload, autoInstall);
	}

	private AdDownloader(String rootvia, String id, String pname, int versioncode,
			String channelid, String via, boolean autoDownload, boolean autoInstall) {
		this.rootvia_ValueH5 = getNonNullString(rootvia);
		this.id_ValueH5 = getNonNullString(id);
		this.pname = getNonNullString(pname);
		this.versioncode = versioncode;
		this.channelid = getNonNullString(channelid);
		this.via = getNonNullString(via);
		this.autoDownload = autoDownload;
		this.autoInstall = autoInstall;

		this.taskAppID = "";
		this.sngAppID = "";

		if (isUseDownloaderSDK) {
			updateBundle();
		}
	}

	/**
	 * Each of the eight entries is keyed by getConstValue with indexes 1 to 8. A negative
	 * versioncode is stored as 0, the same rule initMap applies to apkMap.
	 */
	private void updateBundle() {
		if (mbundle == null) {
			mbundle = new Bundle();
		}

		mbundle.putString(getConstValue(1), this.pname);
		if (this.versioncode < 0) {
			mbundle.putInt(getConstValue(2), 0);
		} else {
			mbundle.putInt(getConstValue(2), this.versioncode);
		}
		mbundle.putString(getConstValue(3), this.channelid);
		mbundle.putString(getConstValue(4), this.via);
		mbundle.putBoolean(getConstValue(5), this.autoDownload);
		mbundle.putBoolean(getConstValue(6), this.autoInstall);
		mbundle.putString(getConstValue(7), this.taskAppID);
		mbundle.putString(getConstValue(8), this.sngAppID);
	}
	
	/**
	 * Looks up the TMAssistant constant for the given index through the service handler,
	 * falling back to the index itself as text.
	 * @param constName
	 * @return
	 */
	private String getConstValue(int constName) {
		String result = null;
		try {
			if (QADUtilsConfig.getServiceHandler() != null) {
				result = QADUtilsConfig.getServiceHandler().getTMAssistantConstValue(constName);
			}
		} catch (Throwable e) {
			QAdLog.d(TAG, new StringBuilder().append("getConstValue failed: constName: ").append(constName).toString());
		}

		if (result == null) {
			result = String.valueOf(constName);
		}

		return result;
	}

	public void init(Context context) {
		initCurrentInfo(context);
		initMap();
	}

	private void initMap() {
		h5Map = new HashMap<String, Object>();
		h5Map.put(rootvia_NameH5, rootvia_ValueH5);

		apkMap = new HashMap<String, Object>();
		apkMap.put(hostpname_NameAPK, hostpname_ValueAPK);
		apkMap.put(hostversioncode_NameAPK, hostversioncode_ValueAPK);
		apkMap.put(pname_NameAPK, pname);
		if (versioncode < 0) {
			apkMap.put(versioncode_NameAPK, 0);		// 处理versionCode为负数的情况，用0代替
		} else {
			apkMap.put(versioncode_NameAPK, versioncode);
		}
		// The oplist and autodownload values follow autoDownload and autoInstall. With
		// autoDownload off, oplist is "" and autodownload is "0". With it on, autodownload is "1"
		// and oplist is "1", or "1;2" when autoInstall is also set.
		if (!autoDownload) {
			apkMap.put(oplist_NameAPK, "");
			h5Map.put(autodownload_NameH5, "0");
		} else {
			h5Map.put(autodownload_NameH5, "1");
			if (!autoInstall) {
				apkMap.put(oplist_NameAPK, "1");
			} else {
				apkMap.put(oplist_NameAPK, "1;2");
			}
		}

		apkMap.put(via_NameAPK, via);
		apkMap.put(channelid_NameAPK, channelid);
	}

	private void initCurrentInfo(Context context) {
		try {
			// The host package and version are fixed to "" and -1 here, and initMap then copies
			// them into apkMap.
			hostpname_ValueAPK = "";
			hostversioncode_ValueAPK = -1;
		} catch (Exception e) {
			QAdLog.v(TAG, new StringBuilder().append("").append(e).toString());
		}

	}

	public static boolean getUserDownloaderSDK() {
		return isUseDownloaderSDK;
	}

	private String getPname() {
		return this.pname;
	}

	public void setPname(String packageName) {
		this.pname = getNonNullString(packageName);
		if (this.apkMap != null) {
			this.apkMap.put(pname_NameAPK, pname);
		}
		// If the bundle was never created, updateBundle first fills every entry from the current
		// fields, and then the package entry is written again.
		if (isUseDownloaderSDK) {
			if (mbundle == null) {
				updateBundle();
			}
			mbundle.putString(getConstValue(1), this.pname);
		}
	}

	public int getVersionCode() {
		return this.versioncode;
	}

	public void setVersionCode(int versioncode) {
		this.versioncode = versioncode;
		int versionCode;
		if (this.versioncode < 0) {
			versionCode = 0;// 处理versionCode为负数的情况
		} else {
			versionCode = this.versioncode;
		}
		if (this.apkMap != null) {
			this.apkMap.put(versioncode_NameAPK, versionCode);
		}
		if (isUseDownloaderSDK) {
			if (mbundle == null) {
				updateBundle();
			}
			mbundle.putInt(getConstValue(2), versionCode);
		}

	}

	public String getChannelId() {
		return this.channelid;
	}

	public void setChannelId(String channelId) {
		this.channelid = getNonNullString(channelId);
		if (this.apkMap != null) {
			this.apkMap.put(channelid_NameAPK, channelid);
		}
		if (isUseDownloaderSDK) {
			if (mbundle == null) {
				updateBundle();
			}
			// An empty channel id updates the field and the map but leaves the bundle's previous
			// value in place.
			if (!TextUtils.isEmpty(channelid)) {
				mbundle.putString(getConstValue(3), this.channelid);
			}
		}

	}

	public boolean isAutoDownload() {
		return this.autoDownload;
	}

	public void setAutoDownload(boolean autoDownload) {
		this.autoDownload = autoDownload;
		if (this.h5Map != null) {
			if (!this.autoDownload) {
				this.h5Map.put(autodownload_NameH5, "0");
			} else {
				this.h5Map.put(autodownload_NameH5, "1");
			}
		}
		if (this.apkMap != null) {
			// Turning autoDownload on does not rewrite oplist here. Only setAutoInstall or initMap
			// derive "1" or "1;2".
			if (!this.autoDownload) {
				apkMap.put(oplist_NameAPK, "");
			}
		}
		if (isUseDownloaderSDK) {
			if (mbundle == null) {
				updateBundle();
			}
			mbundle.putBoolean(getConstValue(5), this.autoDownload);
		}
	}

	public boolean isAutoInstall() {
		return this.autoInstall;
	}

	public void setAutoInstall(boolean autoInstall) {
		this.autoInstall = autoInstall;
		if (this.apkMap != null) {
			// oplist changes only while autoDownload is on, so with it off oplist stays "".
			if (this.autoDownload) {
				if (!this.autoInstall) {
					apkMap.put(oplist_NameAPK, "1");
				} else {
					apkMap.put(oplist_NameAPK, "1;2");
				}
			}
		}
		if (isUseDownloaderSDK) {
			if (mbundle == null) {
				updateBundle();
			}
			mbundle.putBoolean(getConstValue(6), this.autoInstall);
		}
	}

	public String getTaskAppID() {
		return this.taskAppID;
	}

	public void setAppID(String appId) {
		this.taskAppID = getNonNullString(appId);
		if (isUseDownloaderSDK) {
			if (mbundle == null) {
				updateBundle();
			}
			mbundle.putString(getConstValue(7), this.taskAppID);
		}
	}

	public String getSngAppID() {
		return this.sngAppID;
	}

	public void setSngAppID(String sngAppID) {
		this.sngAppID = sngAppID;
		if (isUseDownloaderSDK) {
			if (mbundle == null) {
				updateBundle();
			}
			mbundle.putString(getConstValue(8), this.sngAppID);
		}
	}

	public String getVia() {
		return this.via;
	}

	private void setVia(int cid, String url) {
		url = getNonNullString(url);
		// Appends to the existing via rather than replacing it. init does not reset via, so a
		// repeat doDownload on the same instance extends it again.
		this.via = new StringBuilder().append(this.via)
				.append(Utils.getAdType(cid)).append(".").toString();

		StringBuilder viaDetail = new StringBuilder(this.via);
		final String[] keys = new String[] { "oid", "soid", "target", "loc" };
		final String splitSymbol = "&";
		final String equalSymbol = "=";
		// Example: with via "" and url "a=1&oid=12_3&soid=9", the map holds oid "12#3", soid "9",
		// target "" and loc "". viaDetail becomes the ad type, ".", then one "key-value." per
		// entry in HashMap iteration order, including empty ones such as "target-.", and the final
		// "." is then cut.
		HashMap<String, String> map = parseValueFromUrl(url, equalSymbol, splitSymbol, keys);
		if (map != null) {
			for (Map.Entry<String, String> entry : map.entrySet()) {
				viaDetail.append(entry.getKey()).append("-").append(entry.getValue()).append(".");
			}
		}
		via = viaDetail.toString();
		via = removeLastCharInString(via);

		// rootvia takes the same final string, so the H5 and APK URLs carry the same via.
		this.rootvia_ValueH5 = this.via;
		if (this.h5Map != null) {
			this.h5Map.put(rootvia_NameH5, rootvia_ValueH5);
		}
		if (this.apkMap != null) {
			this.apkMap.put(via_NameAPK, via);
		}
		if (isUseDownloaderSDK) {
			if (mbundle == null) {
				updateBundle();
			}
			mbundle.putString(getConstValue(4), this.via);
		}
	}

	public Bundle getBundle() {
		return mbundle;
	}

	public int getCurVersionCode() {
		return curversioncode;
	}

	private boolean isNeedNewDownloaderVersion() {
		return needNewDownloaderVersion;
	}

	private String getJumpUrl(DownloadWith downloadWith) {
		String jumpUrl = null;
		StringBuilder content = new StringBuilder();
		// The H5 URL is the base constant, id_ValueH5, "/", the package, "?", and then key=value
		// pairs joined by "&". '#' is escaped as "%23" here, since parsing turns '_' into '#',
		// while the APK branch appends values unchanged.
		if (downloadWith.equals(DownloadWith.H5)) {
			content.append(headQQDownloader_H5)
			.append(this.id_ValueH5).append("/").append(this.pname)
			.append("?");
			for (Map.Entry<String, Object> entry : h5Map.entrySet()) {
				content.append(entry.getKey()).append("=")
				.append(String.valueOf(entry.getValue()).replace("#", "%23")).append("&");
			}
			// Removes the trailing "&". After initMap both maps always hold entries, so there is
			// always one to remove.
			content.deleteCharAt(content.length() - 1);
		} else if (downloadWith.equals(DownloadWith.APK)) {
			content.append(headQQDownloader_APK);
			for (Map.Entry<String, Object> entry : apkMap.entrySet()) {
				content.append(entry.getKey()).append("=")
				.append(entry.getValue()).append("&");
			}
			content.deleteCharAt(content.length() - 1);
		}
		jumpUrl = content.toString();
		return jumpUrl;
	}

	private AppAndDownloaderStatus checkAppAndDownloaderStatus(Context context) {
		AppAndDownloaderStatus status;
		boolean isExistApp = false;
		boolean isExistDwonloader = false;
		int downloaderVersionCode;
		try {
			PackageInfo packageInfo = context.getPackageManager().getPackageInfo(this.pname, 0);
			QAdLog.v(TAG, new StringBuilder().append("packageName: ")
					.append(packageInfo.packageName).append(", versionCode: ")
					.append(packageInfo.versionCode).toString());
			isExistApp = true;
			curversioncode = packageInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			QAdLog.v(TAG, new StringBuilder().append("").append(e).toString());
		}
		// An installed target with versionCode >= versioncode returns AppReady without looking at
		// the downloader. Otherwise the downloader must be installed with versionCode >= 1060000
		// for AppNotReadyDownloaderReady; 1059999 gives AppNotReadyDownloaderNotReady. This method
		// never returns AppNotReady.
		if (isExistApp) {
			if (curversioncode >= versioncode) {
				return AppAndDownloaderStatus.AppReady;
			}
		} else {
			curversioncode = -1;
		}
		try {
			PackageInfo packageInfo = context.getPackageManager().getPackageInfo(QQDOWNLOADER, 0);
			QAdLog.v(TAG, new StringBuilder().append("packageName: ")
					.append(packageInfo.packageName).append(", versionCode: ")
					.append(packageInfo.versionCode).toString());
			isExistDwonloader = true;
			downloaderVersionCode = packageInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			QAdLog.v(TAG, new StringBuilder().append("").append(e).toString());
			downloaderVersionCode = -1;
		}
		if (isExistDwonloader && downloaderVersionCode >= QQDOWNLOADER_VERSION) {
			needNewDownloaderVersion = false;
			status = AppAndDownloaderStatus.AppNotReadyDownloaderReady;
		} else {
			status = AppAndDownloaderStatus.AppNotReadyDownloaderNotReady;
		}
		return status;
	}

	private static String getNonNullString(String str) {
		if (str == null) {
			str = "";
		}
		return str;
	}

	private static String removeLastCharInString(String str) {
		String result = "";
		if (str == null || str.equals("")) {
			result = "";
		} else {
			// Drops the last character, which is the "." setVia places after its last part. Null
			// or empty input gives "".
			result = (String) str.subSequence(0, str.length() - 1);
		}
		return result;
	}

	/**
	 * Finds each key by indexOf of "key=" where it is not preceded by a letter or digit, so "oid"
	 * does not match inside "soid", and takes the text up to the next split symbol or
	 * the end of the string, turning '_' into '#'. A missing key maps to "", and an empty url
	 * gives "" for every key. Empty keys are skipped, and a null url or empty symbols return null.
	 */
	private static HashMap<String, String> parseValueFromUrl(String url, String equalSymbol, String splitSymbol, String... keys) {
		HashMap<String, String> result = null;
		StringBuilder assembleString = new StringBuilder();
		equalSymbol = getNonNullString(equalSymbol);
		splitSymbol = getNonNullString(splitSymbol);
		if (equalSymbol.equals("") || splitSymbol.equals("")) {

		} else {
			if (url != null) {
				url = getNonNullString(url);
				result = new HashMap<String, String>();
				for (String key : keys) {
					key = getNonNullString(key);
					if (key.equals("")) {

					} else {
						if (url.equals("")) {
							result.put(key, "");
						} else {
							assembleString.delete(0, assembleString.length());
							assembleString.append(key).append(equalSymbol);
							int beginIdx = url.indexOf(assembleString.toString());
							// Example: in "soid=9&oid=12", "oid=" is first found at 1 after 's'
							// and skipped, then found at 8 after '&' and accepted. A match at
							// index 0 is accepted because nothing precedes it.
							while (beginIdx > 0 && Character.isLetterOrDigit(url.charAt(beginIdx - 1))) {
								beginIdx = url.indexOf(assembleString.toString(), beginIdx + 1);
							}
							if (beginIdx == -1) {
								result.put(key, "");
							} else {
								// The value starts right after "key=" and ends before the next
								// split symbol, or runs to the end of the url when there is none.
								beginIdx = beginIdx + key.length() + equalSymbol.length();
								String value = url.substring(beginIdx);
								int endIdx = value.indexOf(splitSymbol);
								if (endIdx == -1) {

								} else {
									value = value.substring(0, endIdx);
								}
								value = value.replace('_', '#');
								result.put(key, value);
							}
						}
					}

				}
			}
		}
		return result;
	}

	public static void setDownloaderSDKReady(boolean ready) {
		isDownloaderSDKReady = ready;
	}

	public void doDownload(Context context, AdDownloadListener listener, int cid, String url, String extra) {
		// init must come before setVia so that setVia's results land in the freshly built maps.
		// The status check then reads the final package and version.
		this.init(context);
		this.setVia(cid, url);
		AppAndDownloaderStatus status = checkAppAndDownloaderStatus(context);
		QAdLog.v(TAG, new StringBuilder().append("doClick\n").append(this.toString()).toString());
		// AppReady launches the app, a ready downloader gets the APK intent, and every other
		// status gets the H5 URL.
		if (status.equals(AppAndDownloaderStatus.AppReady)) {
			startApp(context, listener);
		} else {
			if (status.equals(AppAndDownloaderStatus.AppNotReadyDownloaderReady)) {
				downloadAppViaApk(context, listener);
			} else if (status.equals(AppAndDownloaderStatus.AppNotReadyDownloaderNotReady)) {
				downloadAppViaH5(context, listener);
			}
		}
	}

	private void startApp(Context context, AdDownloadListener listener) {
		QAdLog.v(TAG, "startApp");
		int tag = QAdGuardianUtil.launchAPP(context, this.getPname());
		// On a return of -1 the method falls back to a download route. needNewDownloaderVersion is
		// still true after an AppReady result, because the status check returned before looking at
		// the downloader. So this picks H5 unless an earlier call on this instance cleared the
		// flag.
		if (tag == -1) {
			if (isNeedNewDownloaderVersion()) {
				downloadAppViaH5(context, listener);
			} else {
				downloadAppViaApk(context, listener);
			}
		}
	}

	private void downloadAppViaApk(Context context, AdDownloadListener listener) {
		try {
			// The VIEW intent is sent only when checkGuardianModeInAppDownload returns false; a
			// true result does nothing. Any Exception, such as ActivityNotFoundException when
			// nothing handles the scheme, falls back to H5.
			if (!QAdGuardianUtil.checkGuardianModeInAppDownload("", "", true)) {
				QAdLog.v(TAG, "downloadAppViaApk");
				String jumpUrl = this.getJumpUrl(DownloadWith.APK);
				QAdLog.v(TAG, new StringBuilder().append(Uri.parse(jumpUrl)).append("").toString());
				context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(jumpUrl)));
			}
		} catch (Exception e) {
			QAdLog.v(TAG, new StringBuilder().append("").append(e).toString());
			downloadAppViaH5(context, listener);
		}
	}

	/**
	 * Never opens a page itself; the URL goes to the listener. With a null listener, only the log
	 * line happens.
	 */
	private void downloadAppViaH5(Context context, AdDownloadListener listener) {
		try {
			QAdLog.v(TAG, "downloadAppViaH5");
			String jumpUrl = this.getJumpUrl(DownloadWith.H5);
			QAdLog.v(TAG, new StringBuilder().append(Uri.parse(jumpUrl)).append("").toString());
			if (listener != null) {
				listener.onShowH5Page(jumpUrl);
			}
		} catch (Exception e) {
			QAdLog.v(TAG, new StringBuilder().append("").append(e).toString());
		}
	}

	@Override
	public String toString() {
		// Dumps the scalar fields for the doDownload log line; the maps and bundle are not
		// included.
		return new StringBuilder().append("AdDownloader object[packageName=")
				.append(this.pname).append(",versionCode=").append(this.versioncode)
				.append(",channelId=").append(this.channelid).append(",rootvia=")
				.append(rootvia_ValueH5).append(",via=").append(this.via)
				.append(",autoDownload=").append(this.autoDownload).append(",autoInstall=")
				.append(this.autoInstall).append(",currentVersionCode=").append(this.curversioncode)
				.append(",taskAppID=").append(this.taskAppID).append(",sngAppID=").append(this.sngAppID)
				.append("]").toString();
	}
}
