/*
 * Builds and dispatches requests to open or install an advertised Android app. It can launch the
 * installed app, open a custom-scheme link in an installed downloader app, hand a web-page link to
 * a listener, or pass a Bundle to a downloader SDK on a worker thread. The constructor stores the
 * target package, version, channel, via and auto flags, init builds one parameter map for the web
 * link and one for the scheme link, and setVia extends the via string from the ad type and URL.
 * Setters keep the fields, the maps (once init has built them) and, when the static SDK flag is
 * on, the Bundle in step. doDownload runs init, setVia and the status check in that order, then
 * picks a path, and a failing path falls back toward the web-page link.
 */
package com.tencent.ads.service;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.adcore.utility.SLog;
import com.tencent.ads.data.DownloadItem;
import com.tencent.ads.utility.Utils;
import com.tencent.caster.lib.StringOptimizer;
import com.tencent.caster.thread.ThreadOptimizer;

import java.util.HashMap;
import java.util.Map;

public class AdDownloader {
    /**
     * Always null; getNonNullString turns it into "", so via and rootvia start empty in the
     * five-argument constructor.
     */
    private static final String VALUE_VIA = null;
    /**
     * Start of the web download page link; getJumpUrl appends the id, then "/", the package and
     * the h5Map query.
     */
    private static final String headQQDownloader_H5 = "https://app.qq.com/";
    /**
     * Start of the custom-scheme link opened with a VIEW intent; its query parameters come from
     * apkMap.
     */
    private static final String headQQDownloader_APK = "tmast://appdetails?";
    private static final String hostpname_NameAPK = "hostpname";
    private static final String hostversioncode_NameAPK = "hostversioncode";
    private static final String pname_NameAPK = "pname";
    private static final String versioncode_NameAPK = "versioncode";
    private static final String channelid_NameAPK = "channelid";
    private static final String via_NameAPK = "via";
    private static final String oplist_NameAPK = "oplist";
    private static final String rootvia_NameH5 = "rootvia";
    private static final String autodownload_NameH5 = "autodownload";
    private static final String TAG = "AdDownloader";
    /**
     * When true, the constructor ignores the package, version, channel and auto-flag arguments and
     * uses fixed values.
     */
    private static boolean testAdDownloader = false;
    /**
     * Static, so it is shared by every instance; it decides whether the constructor and setters
     * maintain mbundle.
     */
    private static boolean isUseDownloaderSDK = false;
    private static final String QQDOWNLOADER = "com.tencent.android.qqdownloader";
    /**
     * Minimum installed downloader versionCode for the scheme-link path to be chosen.
     */
    private static final int QQDOWNLOADER_VERSION = 1060000;
    private String id_ValueH5;
    private String rootvia_ValueH5;
    private String hostpname_ValueAPK;
    private int hostversioncode_ValueAPK;
    private String pname;
    private int versioncode;
    private String channelid;
    private String via;
    /**
     * Both maps stay null until init runs.
     */
    private HashMap<String, Object> h5Map;
    private HashMap<String, Object> apkMap;
    /**
     * -2 means the status check has not run yet; afterwards it holds -1 for a missing app or the
     * installed versionCode.
     */
    private int curversioncode = -2;
    /**
     * Starts true and is cleared only by checkAppAndDownloaderStatus; nothing sets it back to
     * true.
     */
    private boolean needNewDownloaderVersion = true;

    private boolean autoInstall;// true表示自动安装,false手动安装
    private boolean autoDownload;// true表示自动下载,false手动下载

    private Bundle mbundle;

    private String taskAppID;
    private String sngAppID;

    public AdDownloader(String rootvia_H5, String id_H5, String pname_APK, int versioncode_APK, String channelId_APK, String via_APK, boolean autoDownload, boolean autoInstall) {

        // Both branches keep rootvia, id and via from the arguments; only the test branch
        // overrides the rest.
        if (!testAdDownloader) {

            this.rootvia_ValueH5 = getNonNullString(rootvia_H5);
            this.id_ValueH5 = getNonNullString(id_H5);

            this.pname = getNonNullString(pname_APK);
            this.versioncode = versioncode_APK;

            this.channelid = getNonNullString(channelId_APK);
            this.via = getNonNullString(via_APK);

            this.autoDownload = autoDownload;
            this.autoInstall = autoInstall;

        } else {

            this.rootvia_ValueH5 = getNonNullString(rootvia_H5);
            this.id_ValueH5 = getNonNullString(id_H5);

            this.pname = "com.tencent.weishi";
            this.versioncode = 50;

            this.channelid = "";
            this.via = getNonNullString(via_APK);

            this.autoDownload = false;
            this.autoInstall = false;

        }

        this.taskAppID = "";
        this.sngAppID = "";

        // The bundle is built here only if the flag is on at construction; otherwise the first
        // setter that needs it builds it.
        if (isUseDownloaderSDK) {
            updateBundle();
        }

    }

    public AdDownloader() {
        // The -1 version is clamped to 0 wherever it is written to the bundle or apkMap.
        this("", -1, "", false, false);
    }

    public AdDownloader(DownloadItem item) {
        this(item.pname, item.versionCode, item.channelId, item.autoDownload, item.autoInstall);
    }

    public AdDownloader(String packageName, int versionCode, String channelId, boolean autoDownload, boolean autoInstall) {
        // Via and rootvia are passed as null and become "", and the web id is "detail".
        this(VALUE_VIA, "detail", packageName, versionCode, channelId, VALUE_VIA, autoDownload, autoInstall);
    }

    /**
     * Writes all eight fields under keys from getConstValue(1) to getConstValue(8), reusing an
     * existing bundle. A negative version is stored as 0.
     */
    private void updateBundle() {

        if (mbundle == null) {
            mbundle = new Bundle();
        }

        mbundle.putString(getConstValue(1), pname);
        if (versioncode < 0) {
            mbundle.putInt(getConstValue(2), 0);
        } else {
            mbundle.putInt(getConstValue(2), versioncode);
        }
        mbundle.putString(getConstValue(3), channelid);
        mbundle.putString(getConstValue(4), via);
        mbundle.putBoolean(getConstValue(5), autoDownload);
        mbundle.putBoolean(getConstValue(6), autoInstall);

        mbundle.putString(getConstValue(7), taskAppID);
        mbundle.putString(getConstValue(8), sngAppID);

    }

    /**
     * Falls back to the decimal form of the number when the SDK lookup throws or returns null, for
     * example 3 becomes "3", so every bundle key is non-null.
     */
    private String getConstValue(int constName) {
        String constValue = null;
        try {
            constValue = TMAssistantBase.getInstance().getConstValue(constName);
        } catch (Throwable e) {
            SLog.d(TAG, "getConstValue failed: constName: " + constName);
        }

        if (constValue == null) {
            constValue = String.valueOf(constName);
        }
        return constValue;
    }

    /**
     * 更新各种信息
     */
    public void init(Context context) {

        // initCurrentInfo must run first, because initMap copies the host fields it sets.
        initCurrentInfo(context);
        initMap();
    }

    /**
     * 初始化map
     */
    private void initMap() {
        // Rebuilds both maps from the current fields and drops earlier puts. oplist is "" when
        // autoDownload is off, "1" for download only, and "1;2" for download plus install.
        h5Map = new HashMap<String, Object>();
        h5Map.put(rootvia_NameH5, rootvia_ValueH5);

        apkMap = new HashMap<String, Object>();
        apkMap.put(hostpname_NameAPK, hostpname_ValueAPK);
        apkMap.put(hostversioncode_NameAPK, hostversioncode_ValueAPK);
        apkMap.put(pname_NameAPK, pname);
        if (versioncode < 0) {
            apkMap.put(versioncode_NameAPK, 0);
        } else {
            apkMap.put(versioncode_NameAPK, versioncode);
        }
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

    /**
     * 初始化各种变量
     */
    private void initCurrentInfo(Context context) {
        // Resets the host package to "" and the host version to -1 before initMap copies them into
        // apkMap.
        try {
            //apk跳转的一些变量
            hostpname_ValueAPK = "";
            hostversioncode_ValueAPK = -1;
        } catch (Exception e) {

            SLog.v(TAG, "" + e);
        }
    }

    public static void setUseDownloaderSDK(boolean isUse) {
        isUseDownloaderSDK = isUse;
    }

    public static boolean getUserDownloaderSDK() {
        return isUseDownloaderSDK;
    }

    public String getPname() {
        return pname;
    }

    public void setPname(String pname) {
        this.pname = getNonNullString(pname);
        // Before init the map does not exist, and initMap later reads the field instead.
        if (apkMap != null) {
            apkMap.put(pname_NameAPK, this.pname);
        }

        if (isUseDownloaderSDK) {
            // updateBundle already writes this.pname, so the next put writes the same value again.
            if (mbundle == null) {
                updateBundle();
            }

            mbundle.putString(getConstValue(1), this.pname);
        }
    }

    public int getVersionCode() {
        return versioncode;
    }

    public void setVersionCode(int versionCode) {
        this.versioncode = versionCode;
        // Only the map and bundle copies are clamped: setVersionCode(-5) keeps -5 in the field but
        // writes 0.
        int vc = 0;
        if (this.versioncode < 0) {
            vc = 0;
        } else {
            vc = this.versioncode;
        }
        if (apkMap != null) {
            apkMap.put(versioncode_NameAPK, vc);
        }

        if (isUseDownloaderSDK) {
            if (mbundle == null) {
                updateBundle();
            }

            mbundle.putInt(getConstValue(2), vc);
        }
    }

    public String getChannelId() {
        return channelid;
    }

    public void setChannelId(String channelId) {
        this.channelid = getNonNullString(channelId);
        if (apkMap != null) {
            apkMap.put(channelid_NameAPK, this.channelid);
        }

        if (isUseDownloaderSDK) {
            if (mbundle == null) {
                updateBundle();
            }

            // An empty channel is not written, so the bundle keeps the channel it held before.
            if (!TextUtils.isEmpty(channelid)) {
                mbundle.putString(getConstValue(3), channelid);
            }
        }
    }

    public boolean isAutoDownload() {
        return autoDownload;
    }

    public void setAutoDownload(boolean autoDownload) {

        this.autoDownload = autoDownload;
        if (h5Map != null) {
            if (!this.autoDownload) {
                h5Map.put(autodownload_NameH5, "0");
            } else {
                h5Map.put(autodownload_NameH5, "1");
            }
        }

        // Turning auto-download on leaves oplist as it was; only turning it off rewrites it, to
        // "".
        if (apkMap != null) {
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
        return autoInstall;
    }

    public void setAutoInstall(boolean autoInstall) {

        this.autoInstall = autoInstall;

        if (apkMap != null) {
            // oplist is rewritten only while autoDownload is on; otherwise it stays "" until
            // setAutoDownload(true) is followed by this setter.
            if (autoDownload) {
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
        return taskAppID;
    }

    public void setAppID(String appID) {
        this.taskAppID = getNonNullString(appID);

        if (isUseDownloaderSDK) {
            if (mbundle == null) {
                updateBundle();
            }

            mbundle.putString(getConstValue(7), this.taskAppID);
        }
    }

    public String getSngAppID() {
        return sngAppID;
    }

    public void setSngAppID(String sngAppID) {
        // Stored as given, without null-to-empty conversion.
        this.sngAppID = sngAppID;

        if (isUseDownloaderSDK) {
            if (mbundle == null) {
                updateBundle();
            }

            mbundle.putString(getConstValue(8), this.sngAppID);
        }
    }

    public String getVia() {
        return via;
    }

    /**
     * 根据广告类型和url中的参数拼接via
     */
    public void setVia(int adType, String url) {
        // Each call appends to the current via. For an ad type string T and url "oid=5&loc=a", via
        // "" becomes "T.oid-5.loc-a.soid-.target-." in HashMap order, then loses the final dot.
        url = getNonNullString(url);
        via = via + Utils.getAdType(adType) + ".";
        // The map is never null here, because both separators are non-empty and url is non-null;
        // an absent key still contributes an entry with an empty value, such as "target-.".
        HashMap<String, String> urlMap = parseValueFromUrl(url, "=", "&", "oid", "soid", "target", "loc");
        if (urlMap != null) {
            for (Map.Entry<String, String> entry : urlMap.entrySet()) {
                via = via + entry.getKey() + "-" + entry.getValue() + ".";
            }
        }
        via = removeLastCharInString(via);

        // rootvia always mirrors via after this call, so both links carry the same string.
        rootvia_ValueH5 = via;
        if (h5Map != null) {
            h5Map.put(rootvia_NameH5, rootvia_ValueH5);
        }

        if (apkMap != null) {
            apkMap.put(via_NameAPK, via);
        }

        if (isUseDownloaderSDK) {
            if (mbundle == null) {
                updateBundle();
            }

            mbundle.putString(getConstValue(4), via);
        }
    }

    public Bundle getBundle() {
        return mbundle;
    }

    public int getCurVersionCode() {
        return curversioncode;
    }

    public boolean isNeedNewDownloaderVersion() {
        return needNewDownloaderVersion;
    }

    /**
     * 拼接跳转地址
     */
    public String getJumpUrl(DownloadWith downloadWith) {
        // Needs init to have run, since both branches iterate a map. For id "detail", package "p",
        // rootvia "v" and autodownload "1", the web link ends "detail/p?rootvia=v&autodownload=1",
        // with the pairs in HashMap order.
        StringBuilder strb = new StringBuilder();
        if (downloadWith.equals(DownloadWith.H5)) {
            strb.append(headQQDownloader_H5).append(id_ValueH5).append("/").append(pname).append("?");
            for (Map.Entry<String, Object> entry : h5Map.entrySet()) {
                // parseValueFromUrl turns '_' into '#', and an unescaped '#' would start a URL
                // fragment, so it is percent-encoded as %23.
                strb.append(entry.getKey()).append("=").append(String.valueOf(entry.getValue()).replace("#", "%23")).append("&");
            }
            //去除最后的&
            strb.deleteCharAt(strb.length() - 1);
        } else if (downloadWith.equals(DownloadWith.APK)) {
            // The scheme link appends values without any escaping.
            strb.append(headQQDownloader_APK);
            for (Map.Entry<String, Object> entry : apkMap.entrySet()) {
                strb.append(entry.getKey()).append("=").append(entry.getValue()).append("&");
            }
            //去除最后的&
            strb.deleteCharAt(strb.length() - 1);
        }
        return strb.toString();
    }

    /**
     * 检查app与qq应用宝的状态
     */
    public AppAndDownloaderStatus checkAppAndDownloaderStatus(Context context) {
        // Looks up the target package first, then the downloader package, and records the results
        // in curversioncode and needNewDownloaderVersion.
        boolean hasPackage = false;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(pname, 0);
            SLog.v(TAG, "packageName: " + info.packageName + ", versionCode: " + info.versionCode);
            hasPackage = true;
            curversioncode = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            SLog.v(TAG, "" + e);
            hasPackage = false;
        }

        if (hasPackage) {
            // A required version of 0 never counts as ready. With required 50, installed 52
            // returns AppReady, while installed 48 goes on to the downloader check with
            // curversioncode 48.
            if (versioncode != 0 && curversioncode >= versioncode) {
                return AppAndDownloaderStatus.AppReady;
            }
        } else {
            // -1 marks an absent app, as opposed to -2 for a check that has not run.
            curversioncode = -1;
        }

        boolean hasQQDownloader = false;
        int qqDownloaderVersion = -1;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(QQDOWNLOADER, 0);
            SLog.v(TAG, "packageName: " + info.packageName + ", versionCode: " + info.versionCode);
            hasQQDownloader = true;

            qqDownloaderVersion = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            SLog.v(TAG, "" + e);
            hasQQDownloader = false;

            qqDownloaderVersion = -1;
        }

        AppAndDownloaderStatus status;
        // A downloader versionCode of 1059999 falls short, and the web-page path is reported as
        // for a missing downloader.
        if (hasQQDownloader && qqDownloaderVersion >= QQDOWNLOADER_VERSION) {
            needNewDownloaderVersion = false;
            status = AppAndDownloaderStatus.AppNotReadyDownloaderReady;
        } else {
            status = AppAndDownloaderStatus.AppNotReadyDownloaderNotReady;
        }

        return status;
    }

    public static String getNonNullString(String string) {
        if (string == null) {
            return "";
        }
        return string;
    }

    public static String removeLastCharInString(String string) {

        // Null and empty input both return "", so callers need no length check.
        if (string == null || string.equals("")) {
            return "";
        }

        // Drops exactly one character, for example "a.b." becomes "a.b".
        return (String) string.subSequence(0, string.length() - 1);
    }

    /**
     * 根据需要解析的url查找相应的value
     *
     * @param c              连接key与value的字符串,例如:"="
     * @param receiveString  key与value组成的键值对的分隔字符串,例如:"&"
     * @param sourceStirng   需要被解析的url串
     * @param parseStringArr 需要解析的键值key字符串(们)
     * @return 键值value字符串(们)
     */
    public static HashMap<String, String> parseValueFromUrl(String sourceStirng, String c, String receiveString, String... parseStringArr) {
        // Returns null when either separator is empty or the source is null. Empty keys are
        // skipped, and an empty source maps every non-empty key to "".
        HashMap<String, String> map = null;

        c = getNonNullString(c);
        receiveString = getNonNullString(receiveString);

        if (c.equals("") ||
                receiveString.equals("") ||
                sourceStirng == null) {
            return map;
        }

        sourceStirng = getNonNullString(sourceStirng);
        map = new HashMap<String, String>();
        for (String find : parseStringArr) {

            find = getNonNullString(find);
            if (find.equals("")) {
                continue;
            }

            if (!sourceStirng.equals("")) {
                // The key matches only where it is not preceded by a letter or digit, so "oid" does
                // not match inside "soid". The value runs up to the next receiveString, or to the
                // end of the string. Example: "oid=12_3&loc=x" gives oid "12#3" and loc "x".
                int index = sourceStirng.indexOf(find + c);
                // A match at position 0 is always accepted; a rejected match restarts the search
                // one character further on.
                while (index > 0 && Character.isLetterOrDigit(sourceStirng.charAt(index - 1))) {
                    index = sourceStirng.indexOf(find + c, index + 1);
                }
                if (index != -1) {

                    // The value starts right after the key and the joining separator.
                    String sub = sourceStirng.substring(index + find.length() + c.length());
                    int lastIndexUntil = -1;
                    int index2 = sub.indexOf(receiveString);
                    if (index2 != -1) {
                        lastIndexUntil = index2;
                    }
                    if (lastIndexUntil != -1) {
                        sub = sub.substring(0, lastIndexUntil);
                    }

                    //(_)替换为(#)
                    sub = sub.replace('_', '#');
                    // A key listed twice is parsed twice, and the second result overwrites the
                    // first with the same value.
                    map.put(find, sub);
                } else {
                    map.put(find, "");
                }

            } else {
                map.put(find, "");
            }

        }
        return map;
    }

    private static boolean isDownloaderSDKReady = false;

    public static boolean isDownloaderSDKReady() {
        // Touches the singleton before reading the flag; the flag itself changes only through
        // setDownloaderSDKReady.
        TMAssistantBase.getInstance();
        return isDownloaderSDKReady;
    }

    public static void setDownloaderSDKReady(boolean ready) {
        isDownloaderSDKReady = ready;
    }

    public static void DownloadViaSDK(Bundle bundle, Context context) {
        // Runs the SDK call on a new thread started through ThreadOptimizer, so this method
        // returns before the download starts, and errors on that thread do not reach the caller.
        ThreadOptimizer.start(new Thread(new DownloadAppRunnable(bundle, context)),
                "/data/landun/workspace/app/build/intermediates/transforms/FrescoFixPlugin/release/205.jar",
                "com.tencent.ads.service.AdDownloader", "DownloadViaSDK", "()V");
    }

    /**
     * Carries the bundle and context to the worker thread, which initialises the SDK singleton and
     * starts it with the bundle.
     */
    public static class DownloadAppRunnable implements Runnable {

        Bundle mBundle;
        Context mContext;

        public DownloadAppRunnable(Bundle mBundle, Context mContext) {
            this.mBundle = mBundle;
            this.mContext = mContext;
        }

        @Override
        public void run() {
            // Gives the fresh worker thread a Looper, which Android requires before a Handler can
            // be created on it; each run uses a new thread, so prepare is called once per thread.
            Looper.prepare();
            TMAssistantBase.getInstance().init(mContext);
            // The boolean result is only logged, with different messages for success and failure;
            // no fallback follows here.
            boolean bresult = TMAssistantBase.getInstance().start(mBundle);
            if (bresult) {
                SLog.v(TAG, "call qqdownloader detail page");
            } else {
                SLog.v(TAG, "call qqdownloader h5 page");
            }

        }

    }

    /**
     * 尝试直接下载
     */
    public void doDownload(Context context, AdDownloadListener listener, int adType, String url, String whyH5) {
        // Order matters: init creates the maps that setVia then updates, and the status check must
        // run before the dispatch.
        init(context);
        setVia(adType, url);
        AppAndDownloaderStatus sta = checkAppAndDownloaderStatus(context);
        SLog.v(TAG, "doClick\n" + toString());
        // AppReady launches the app, AppNotReady uses the SDK, a ready downloader gets the scheme
        // link, and otherwise the web link goes to the listener.
        if (sta.equals(AppAndDownloaderStatus.AppReady)) {
            startApp(context, listener);
        } else if (sta.equals(AppAndDownloaderStatus.AppNotReady)) {
            downloadAppViaSDK(context, listener, whyH5);
        } else if (sta.equals(AppAndDownloaderStatus.AppNotReadyDownloaderReady)) {
            downloadAppViaApk(context, listener);
        } else if (sta.equals(AppAndDownloaderStatus.AppNotReadyDownloaderNotReady)) {
            downloadAppViaH5(context, listener);
        }
    }

    /**
     * Any exception during launch falls back. On the AppReady path the downloader check was
     * skipped, so needNewDownloaderVersion keeps its earlier value, true on a first call, and the
     * web link is used.
     */
    private void startApp(Context context, AdDownloadListener listener) {
        try {
            SLog.v(TAG, "startApp");
            //启动app
            String packageName = getPname();
            Intent it = context.getPackageManager().getLaunchIntentForPackage(packageName);
            context.startActivity(it);
        } catch (Exception e) {
            SLog.v(TAG, "" + e);
            if (isNeedNewDownloaderVersion()) {
                downloadAppViaH5(context, listener);
            } else {
                downloadAppViaApk(context, listener);
            }

        }
    }

    /**
     * An exception from building or opening the scheme link, such as no activity handling the VIEW
     * intent, falls back to the web link.
     */
    private void downloadAppViaApk(Context context, AdDownloadListener listener) {
        try {
            SLog.v(TAG, "downloadAppViaApk");
            //下载app_qqdownloader
            String jumpUrl = getJumpUrl(DownloadWith.APK);
            SLog.v(TAG, Uri.parse(jumpUrl) + "");

            Intent it = new Intent("android.intent.action.VIEW", Uri.parse(jumpUrl));
            context.startActivity(it);
        } catch (Exception e) {
            SLog.v(TAG, "" + e);
            downloadAppViaH5(context, listener);
        }
    }

    /**
     * Does nothing visible with a null listener; the link is only handed to onShowH5Page.
     */
    private void downloadAppViaH5(Context context, AdDownloadListener listener) {
        try {
            SLog.v(TAG, "downloadAppViaH5");
            //下载app_qqdownloader
            String jumpUrl = getJumpUrl(DownloadWith.H5);
            SLog.v(TAG, Uri.parse(jumpUrl) + "");

            if (listener != null) {
                listener.onShowH5Page(jumpUrl);
            }
        } catch (Exception e1) {
            SLog.v(TAG, "" + e1);
        }
    }

    /**
     * Only failures while starting the worker thread are caught here and fall back to the web
     * link.
     */
    private void downloadAppViaSDK(Context context, AdDownloadListener listener, String whyH5) {
        try {
            SLog.v(TAG, "downloadAppViaSDK");
            //下载app_qqdownloader
            Bundle bundle = getBundle();
            DownloadViaSDK(bundle, context);

        } catch (Exception e1) {
            SLog.v(TAG, "" + e1);

            downloadAppViaH5(context, listener);
        }
    }

    /**
     * Used by doDownload's log line to dump the fields after init and setVia.
     */
    @Override
    public String toString() {
        StringBuilder strb = new StringBuilder();
        strb.append("AdDownloader")
                .append(" object")
                .append("[packageName=")
                .append(pname)
                .append(",versionCode=")
                .append(versioncode)
                .append(",channelId=")
                .append(channelid)
                .append(",rootvia=")
                .append(rootvia_ValueH5)
                .append(",via=")
                .append(via)
                .append(",autoDownload=")
                .append(autoDownload)
                .append(",autoInstall=")
                .append(autoInstall)
                .append(",currentVersionCode=")
                .append(curversioncode)
                .append(",taskAppID=")
                .append(taskAppID)
                .append(",sngAppID=")
                .append(sngAppID)
                .append("]");
        return strb.toString();
    }

    /**
     * Receives the web-page link when that path is chosen, either directly or as a fallback.
     */
    public interface AdDownloadListener {
        void onShowH5Page(String jumpUrl);
    }

    /**
     * Selects which map and link prefix getJumpUrl uses.
     */
    public static enum DownloadWith {
        H5, APK
    }

    /**
     * Result of the status check, which doDownload turns into a launch or a download path.
     */
    public enum AppAndDownloaderStatus {
        AppReady, AppNotReady, AppNotReadyDownloaderNotReady, AppNotReadyDownloaderReady
    }
}
