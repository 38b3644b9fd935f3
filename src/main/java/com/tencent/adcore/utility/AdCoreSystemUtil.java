/*
 * Gathers device, network, app and account attributes as strings and assembles them into parameter
 * maps for ad requests. Many getters look a value up once, cache it in a static field and return
 * the cached copy on later calls. The MAC address and Android ID are also saved to AdCoreUtils
 * preferences once validated, and both fall back to an empty string when nothing valid is found.
 * The Wi-Fi name and router MAC are filled together by updateNetworkStatus. getUserMap and
 * getDeviceMap call the getters in turn, and most lookups depend on AdCoreUtils.CONTEXT being set
 * beforehand, with failures swallowed into default values.
 */
package com.tencent.adcore.utility;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.tencent.adcore.service.AdCoreConfig;
import com.tencent.qqlive.qadcore.service.AdCoreStore;
import com.tencent.qqlive.qadcore.service.AppAdCoreConfig;
import com.tencent.caster.lib.StringOptimizer;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.text.DecimalFormat;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Locale;

public class AdCoreSystemUtil {

    /**
     * Cached by getPackageName; it becomes an empty string if the context is missing, and that
     * empty value is then kept.
     */
    private static String packageName;

    /**
     * Cached lookups where null means "not looked up yet"; several getters store an empty string
     * after a failed lookup, so they do not query the system again on every call.
     */
    private static String openUdid = null;
    private static String macAddress = null;
    private static String wifiName = null;
    private static String routerMacAddress = null;
    private static String hwmodel = null;
    private static String hwmachine = null;
    private static String osversion = null;
    private static String brand = null;
    private static String imei = null;
    private static String simOperator = null;
    private static String resolution = null;
    private static String screenSize = null;
    /**
     * One decimal digit for the screen diagonal, e.g. 5.0 inches is formatted as "5.0"; used only
     * by getScreenSize.
     */
    private static final DecimalFormat DECIMAL_FORMAT = new DecimalFormat("0.0");
    private static String androidId = null;
    /**
     * Default value of the "pf" request parameter until setPf replaces it.
     */
    private static String platform = "aphone";


    /**
     * Retries on each call while the cached value is still null, so this can return null if
     * OpenUDID fails or yields nothing.
     */
    public static String getOpenUdid() {
        try {
            if (openUdid == null) {
                openUdid = OpenUDID.getOpenUDIDInContext();
            }
        } catch (Throwable ignored) {
        }
        return openUdid;
    }

    public static String getMac() {
        // An empty string marks an earlier lookup that found no valid address, so it is returned
        // without querying preferences or Wi-Fi again.
        if (AdCoreConfig.getInstance().isValidMac(macAddress) || "".equals(AdCoreSystemUtil.macAddress)) {
            return macAddress;
        }

        // Clears an invalid cached value so the final fallback below can turn it into an empty
        // string.
        macAddress = null;
        try {
            // A previously saved valid address takes priority and avoids a system query.
            String preferenceAddress = AdCoreUtils.getPreference("macAddress", null);
            if (AdCoreConfig.getInstance().isValidMac(preferenceAddress)) {
                macAddress = preferenceAddress;
                return macAddress;
            }
            // If there is no WifiManager or no connection info, preferenceAddress still holds the
            // invalid preference value and fails the check below.
            WifiManager wifiManager = (WifiManager) AdCoreUtils.CONTEXT.getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = null;
            if (wifiManager != null) {
                info = wifiManager.getConnectionInfo();
                if (info != null) {
                    preferenceAddress = info.getMacAddress();
                }
            }
            if (AdCoreConfig.getInstance().isValidMac(preferenceAddress)) {
                // Upper-casing with Locale.US keeps the stored form independent of the device
                // locale, e.g. "ab:cd:ef:01:23:45" becomes "AB:CD:EF:01:23:45"; saving it lets
                // later runs skip the Wi-Fi query.
                macAddress = preferenceAddress.toUpperCase(Locale.US);
                AdCoreUtils.putPreference("macAddress", macAddress);
            }
        } catch (Throwable ignored) {
        }

        // Covers an invalid address, a missing context (the exception is caught) and any other
        // failure.
        if (macAddress == null) {
            macAddress = "";
        }
        return macAddress;
    }

    /**
     * 无线网络名称
     */
    public synchronized static String getWifiName() {
        // The first call fills both wifiName and routerMacAddress; this method,
        // updateNetworkStatus and getRouterMacAddress all synchronize on the class, so the pair is
        // not read halfway through an update.
        if (wifiName == null) {
            updateNetworkStatus();
        }
        // Once empty, the value stays empty until updateNetworkStatus is called directly and
        // overwrites it.
        if (wifiName == null) {
            wifiName = "";
        }
        return wifiName;
    }

    /**
     * 更新无线网络名称和路由器mac地址
     */
    public synchronized static void updateNetworkStatus() {
        Context context = AdCoreUtils.CONTEXT;
        // Without a context the previous wifiName and routerMacAddress are left unchanged.
        if (context == null) {
            return;
        }
        try {
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            if (wifiManager != null) {
                WifiInfo info = wifiManager.getConnectionInfo();
                if (info != null) {
                    wifiName = info.getSSID();
                    // SSID 可能带有引号，去掉引号
                    if (wifiName.startsWith("\"") && wifiName.endsWith("\"")) {
                        // Strips the surrounding quotes, e.g. "\"Office\"" becomes "Office"; an
                        // unquoted name is kept as it is.
                        wifiName = wifiName.substring(1, wifiName.length() - 1);
                    }
                    routerMacAddress = info.getBSSID();
                    if (!TextUtils.isEmpty(routerMacAddress)) {
                        // Upper-cased so the router address has the same letter case as the MAC
                        // returned by getMac.
                        routerMacAddress = routerMacAddress.toUpperCase();
                    }
                }
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * 无线网络mac地址
     */
    public synchronized static String getRouterMacAddress() {
        // Filled together with wifiName by updateNetworkStatus; the empty-string fallback below
        // stops repeated lookups.
        if (routerMacAddress == null) {
            updateNetworkStatus();
        }
        if (routerMacAddress == null) {
            routerMacAddress = "";
        }
        return routerMacAddress;
    }

    /**
     * android 机型device
     */
    public static String getHwModel() {
        // Build.DEVICE is read once; if reading it throws, an empty string is cached and the error
        // is logged.
        if (hwmodel == null) {
            try {
                hwmodel = Build.DEVICE;
            } catch (Throwable e) {
                hwmodel = "";
                SLog.e(e.getMessage());
            }
        }
        return hwmodel;
    }

    /**
     * android 机型model
     */
    public static String getHwMachine() {
        // Build.MODEL is read once, with the same empty-string fallback as getHwModel.
        if (hwmachine == null) {
            try {
                hwmachine = Build.MODEL;
            } catch (Throwable e) {
                hwmachine = "";
                SLog.e(e.getMessage());
            }
        }
        return hwmachine;
    }

    /**
     * 时间戳
     */
    public static String getSystemTimestamp() {
        // Whole seconds since the epoch, truncated, e.g. 1234567890123 ms gives "1234567890"; it
        // is not cached, so each call returns the current time.
        return String.valueOf(System.currentTimeMillis() / 1000L);
    }

    /**
     * 系统版本
     */
    public static String getOsVersion() {
        if (osversion == null) {
            // Built once as "Android " plus the release string, e.g. "Android 13"; the builder
            // comes from the StringOptimizer pool and is handed back after use.
            StringBuilder builder = StringOptimizer.obtainStringBuilder();
            builder.append("Android ").append(android.os.Build.VERSION.RELEASE);
            osversion = builder.toString();
            StringOptimizer.recycleStringBuilder(builder);
        }
        return osversion;
    }

    /**
     * android 品牌
     */
    public static String getBrand() {
        // Build.BRAND is read once, with an empty string if reading it throws.
        if (brand == null) {
            try {
                brand = Build.BRAND;
            } catch (Throwable e) {
                brand = "";
                SLog.e(e.getMessage());
            }
        }
        return brand;
    }

    /**
     * 网络状态
     */
    public static String getNetStatus(Context context) {
        // Returned unchanged for a null context, a missing ConnectivityManager, no connected
        // network, or any exception.
        String net = "unavailable";
        try {
            if (context == null) {
                return net;
            }
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm == null) {
                return net;
            }
            // Wi-Fi is checked first, so "wifi" is reported even when mobile data is also
            // connected.
            NetworkInfo info = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (info != null && info.getState() == NetworkInfo.State.CONNECTED) {
                return "wifi";
            }
            info = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // isConnectedOrConnecting also accepts a mobile network that is still connecting, so
            // its generation is reported before it is fully up.
            if (info != null && (info.isConnected() || info.isConnectedOrConnecting())) {
                // CDMA, 1xRTT, GPRS, iDEN and EDGE map to "2g", LTE to "4g" and UNKNOWN to "wwan";
                // EVDO, UMTS and every subtype not listed fall to the default and report "3g".
                switch (info.getSubtype()) {
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                        net = "2g";
                        break;
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        net = "4g";
                        break;
                    case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                        net = "wwan";
                        break;
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    default:
                        net = "3g";
                }
            }
        } catch (Throwable ignored) {
        }
        return net;
    }

    /**
     * 获取app应用名和版本，格式为AppName VersionName
     */
    public static String getAppName() {
        // Joins the label and version name with a space, e.g. "Demo 1.2.3"; if the version lookup
        // fails, the result ends in a trailing space.
        StringBuilder builder = StringOptimizer.obtainStringBuilder();
        builder.append(getAppNameLabel()).append(" ").append(getAppVersionName());
        String result = builder.toString();
        StringOptimizer.recycleStringBuilder(builder);
        return result;
    }

    /**
     * 获取app应用名
     */

    public static String getAppNameLabel() {
        // Fallback label used when the context is null or the package or label lookup throws.
        String appNameLabel = "示例应用";
        try {
            Context context = AdCoreUtils.CONTEXT;
            String packageName = context.getPackageName();
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);
            appNameLabel = packageManager.getApplicationLabel(applicationInfo).toString();
        } catch (Throwable ex) {
        }
        return appNameLabel;
    }

    /**
     * 获取app版本号
     */
    public static String getAppVersionName() {
        // Stays empty when the context is missing or the package lookup fails.
        String version_name = "";
        try {
            Context context = AdCoreUtils.CONTEXT;
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            version_name = packInfo.versionName;
        } catch (Throwable ignored) {
        }
        return version_name;
    }

    /**
     * imei
     */
    public synchronized static String getImei() {
        // Only a valid IMEI counts as cached; unlike getMac, an empty result is not treated as
        // final, so the telephony service is queried again on each call until a valid value
        // appears.
        if (AdCoreConfig.getInstance().isValidImei(imei)) {
            return imei;
        }
        String deviceID = null;
        // Drops the previous invalid value so a failed lookup ends as an empty string, not as
        // stale data.
        imei = deviceID;
        try {
            TelephonyManager tm = (TelephonyManager) AdCoreUtils.CONTEXT.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                // A failed call, such as one without phone-state permission, is caught and leaves
                // imei null, which then becomes an empty string.
                deviceID = tm.getDeviceId();
                if (AdCoreConfig.getInstance().isValidImei(deviceID)) {
                    imei = deviceID;
                }
            }
        } catch (Throwable ignored) {
        }
        if (imei == null) {
            imei = "";
        }
        return imei;
    }

    /**
     * 运营商标识
     */
    public synchronized static String getSimOperator() {
        // Cached on the first call even when it is empty, so a call made in airplane mode or
        // before the SIM is ready fixes an empty value for the rest of the process.
        if (simOperator == null) {
            try {
                Context context = AdCoreUtils.CONTEXT;
                // Airplane mode is read from system settings with 0 (off) as the default when the
                // setting is absent.
                boolean isAirModeOn = Settings.System.getInt(context.getContentResolver(), Settings.System.AIRPLANE_MODE_ON, 0) == 1;
                if (!isAirModeOn) {
                    TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                    // The operator code (MCC plus MNC) is only read when the SIM reports
                    // SIM_STATE_READY.
                    if (telephonyManager != null && telephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY) {
                        simOperator = telephonyManager.getSimOperator();
                    }
                }
            } catch (Throwable ignored) {
            }
            if (simOperator == null) {
                simOperator = "";
            }
        }
        return simOperator;
    }

    /**
     * 分辨率
     */
    public static String getResolution() {
        // Formatted as width "x" height, e.g. 1080 and 2340 give "1080x2340"; it is cached on the
        // first call, so the AdCoreUtils dimensions must already be set.
        if (resolution == null) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder();
            builder.append(AdCoreUtils.sWidth).append("x")
                    .append(AdCoreUtils.sHeight);
            resolution = builder.toString();
            StringOptimizer.recycleStringBuilder(builder);
        }
        return resolution;
    }

    /**
     * 屏幕大小
     */
    public static String getScreenSize() {
        // Returns null and tries again on later calls until AdCoreUtils.sDpi is non-zero; once
        // computed, the value is cached.
        if (screenSize == null && 0 != AdCoreUtils.sDpi) {
            float ix = AdCoreUtils.sWidth / AdCoreUtils.sxDpi;
            float iy = AdCoreUtils.sHeight / AdCoreUtils.syDpi;
            // Diagonal in inches from width and height in inches, e.g. 1200/400 = 3 and 1600/400 =
            // 4 give sqrt(9 + 16) = 5, formatted as "5.0".
            double screenInches = Math.sqrt(ix * ix + iy * iy);
            screenSize = DECIMAL_FORMAT.format(screenInches);
        }
        return screenSize;
    }

    /**
     * sdk版本号
     */
    public static String getSdkVersion() {
        return AdCoreSetting.SDK_VERSION;
    }

    /**
     * 获取app版本码
     */
    public static String getAppVersionCode() {
        return "190118";
    }

    /**
     * 获取app android_id
     */
    public static String getAndroidId() {
        // Same caching pattern as getMac: a valid cached ID, or the empty string that marks an
        // earlier failure, is returned without another lookup.
        if (AdCoreConfig.getInstance().isValidAndroidId(androidId) || "".equals(AdCoreSystemUtil.androidId)) {
            return androidId;
        }

        androidId = null;
        try {
            // A previously saved valid ID is preferred over the system setting.
            String preferenceAndroidId = AdCoreUtils.getPreference("androidId", null);
            if (AdCoreConfig.getInstance().isValidAndroidId(preferenceAndroidId)) {
                androidId = preferenceAndroidId;
                return androidId;
            }
            String systemAndroidId = Settings.Secure.getString(AdCoreUtils.CONTEXT.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (systemAndroidId != null) {
                // Lower-cased with Locale.US before validation so the stored form is stable, e.g.
                // "ABC123" becomes "abc123"; a valid result is saved under "androidId".
                systemAndroidId = systemAndroidId.toLowerCase(Locale.US);
            }
            if (AdCoreConfig.getInstance().isValidAndroidId(systemAndroidId)) {
                androidId = systemAndroidId;
                AdCoreUtils.putPreference("androidId", androidId);
            }
        } catch (Throwable ignored) {
        }

        // Covers an invalid ID, a missing context and any caught exception.
        if (androidId == null) {
            androidId = "";
        }
        return androidId;
    }

    public static String getBucketId() {
        String bucketId = "";
        try {
            // Any non-null extension value is turned into text, e.g. an Integer 7 becomes "7"; a
            // missing handler throws, the exception is caught, and the result stays empty.
            Object idObejct = AppAdCoreConfig.getInstance().getAdServiceHandler().getExtendInfo("bucketId");
            if (idObejct != null) {
                bucketId = String.valueOf(idObejct);
            }
        } catch (Throwable ignored) {
        }
        return bucketId;
    }

    public static String getPf() {
        return platform;
    }

    /**
     * Stored as given, without checks; getUserMap passes it on as the "pf" parameter.
     */
    public static void setPf(String pf) {
        platform = pf;
    }

    /**
     * Builds a new map on every call; the device and app keys are always put, even when their
     * values are empty or null (openudid, screenSize), while account keys are only added when
     * non-empty.
     */
    public static HashMap<String, String> getUserMap() {
        HashMap<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("openudid", getOpenUdid());
        paramsMap.put("macaddress", getMac());
        paramsMap.put("wifiName", getWifiName());
        paramsMap.put("routerMacAddress", getRouterMacAddress());
        paramsMap.put("hwmodel", getHwModel());
        paramsMap.put("hwmachine", getHwMachine());
        // Timestamp and network status are taken fresh at each call; most other device values come
        // from the caches above.
        paramsMap.put("timestamp", getSystemTimestamp());
        paramsMap.put("osversion", getOsVersion());
        paramsMap.put("netstatus", getNetStatus(AdCoreUtils.CONTEXT));
        paramsMap.put("appname", getAppName());
        paramsMap.put("imei", getImei());
        paramsMap.put("mobileNetworkCode", getSimOperator());
        paramsMap.put("brands", getBrand());
        paramsMap.put("resolution", getResolution());
        paramsMap.put("screenSize", getScreenSize());
        paramsMap.put("sdkversion", getSdkVersion());
        paramsMap.put("androidid", getAndroidId());
        paramsMap.put("mid", AdCoreStore.getInstance().getMid());
        paramsMap.put("omgid", AdCoreStore.getInstance().getOmgid());
        paramsMap.put("omgbizid", AdCoreStore.getInstance().getOmgBizId());
        paramsMap.put("bucketId", getBucketId());
        if (!TextUtils.isEmpty(AdCoreStore.getInstance().getUin())) {
            paramsMap.put("qq", AdCoreStore.getInstance().getUin());
        }
        if (!TextUtils.isEmpty(AdCoreStore.getInstance().getQqOpenid())) {
            paramsMap.put("qqopenid", AdCoreStore.getInstance().getQqOpenid());
        }
        // "openid" takes getOpenId when it is present and otherwise falls back to getWxUin; when
        // both are empty, the key is left out.
        if (!TextUtils.isEmpty(AdCoreStore.getInstance().getOpenId())) {
            paramsMap.put("openid", AdCoreStore.getInstance().getOpenId());
        } else if (!TextUtils.isEmpty(AdCoreStore.getInstance().getWxUin())) {
            paramsMap.put("openid", AdCoreStore.getInstance().getWxUin());
        }
        if (!TextUtils.isEmpty(AdCoreStore.getInstance().getQqAppid())) {
            paramsMap.put("qqappid", AdCoreStore.getInstance().getQqAppid());
        }

        if (!TextUtils.isEmpty(AdCoreStore.getInstance().getConsumerId())) {
            paramsMap.put("oauth_consumer_key", AdCoreStore.getInstance().getConsumerId());
        }
        if (!TextUtils.isEmpty(AdCoreStore.getInstance().getAppId())) {
            paramsMap.put("appid", AdCoreStore.getInstance().getAppId());
        }
        if (!TextUtils.isEmpty(AppAdCoreConfig.getInstance().getAppChannel())) {
            paramsMap.put("app_channel", AppAdCoreConfig.getInstance().getAppChannel());
        }
        paramsMap.put("chid", String.valueOf(AdCoreSetting.getChid()));
        paramsMap.put("appversion", getAppVersionCode());
        paramsMap.put("pf", getPf());
        paramsMap.put("guid", AdCoreStore.getInstance().getGuid());

        // Location keys are added only when a LbsThing is available, and each value goes through
        // nonNullString.
        AppAdCoreConfig.LbsThing lbsThing = AppAdCoreConfig.getInstance().getLbsThing();
        if (lbsThing != null) {
            paramsMap.put("latitude", AdCoreUtils.nonNullString(String.valueOf(lbsThing.latitude)));
            paramsMap.put("longitude", AdCoreUtils.nonNullString(String.valueOf(lbsThing.longitude)));
            paramsMap.put("accuracy", AdCoreUtils.nonNullString(String.valueOf(lbsThing.accuracy)));
            paramsMap.put("city", AdCoreUtils.nonNullString(lbsThing.city));
            paramsMap.put("street", AdCoreUtils.nonNullString(lbsThing.street));
            paramsMap.put("cityId", AdCoreUtils.nonNullString(lbsThing.cityId));
            paramsMap.put("addressCode", AdCoreUtils.nonNullString(lbsThing.adCode));
            paramsMap.put("provinceId", AdCoreUtils.nonNullString(lbsThing.provinceId));
            paramsMap.put("lbs_time", AdCoreUtils.nonNullString(String.valueOf(lbsThing.lbsTime)));
        }
        return paramsMap;
    }

    /**
     * Same Wi-Fi test as the first branch of getNetStatus, but as a boolean; it returns false for
     * a null context, a missing manager or any exception.
     */
    public static boolean isWifiConnected() {
        boolean flag = false;
        try {
            Context context = AdCoreUtils.CONTEXT;
            if (context == null) {
                return false;
            }
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                NetworkInfo networkInfo  = connectivityManager
                        .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                if (networkInfo != null) {
                    flag = networkInfo.getState() == NetworkInfo.State.CONNECTED;
                }
            }
        } catch (Throwable ex) {
            flag = false;
        }
        return flag;
    }

    /**
     * True for any active mobile network, whatever its generation; getSystemService is called
     * outside the try, so only the NetworkInfo query is guarded.
     */
    public static boolean is3G() {
        boolean is3gConnected = false;
        Context context = AdCoreUtils.CONTEXT;
        if (context == null) {
            return false;
        }
        ConnectivityManager connManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connManager == null) {
            return false;
        }
        try {
            NetworkInfo activeInfo = connManager.getActiveNetworkInfo();
            is3gConnected = activeInfo != null
                    && activeInfo.getType() == ConnectivityManager.TYPE_MOBILE;
        } catch (Throwable ignored) {
        }
        return is3gConnected;
    }

    /**
     * Only the CONNECTED state counts, so a network that is still connecting gives false.
     */
    public static boolean isNetworkAvailable() {
        Context context = AdCoreUtils.CONTEXT;
        NetworkInfo activeNetwork;
        boolean isOK = false;
        try {
            if (null != context) {
                ConnectivityManager connectivityManager = (ConnectivityManager) context
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
                if (null == connectivityManager) {
                    return false;
                }
                activeNetwork = connectivityManager.getActiveNetworkInfo();
                if (null != activeNetwork) {
                    if (activeNetwork.getState() == NetworkInfo.State.CONNECTED) {
                        isOK = true;
                    }
                }
            }
        } catch (Throwable ignored) {
        }
        return isOK;
    }

    public static String getMraidNetworkStatus(Context context) {
        String ret = getNetStatus(context);
        // Only "unavailable" is renamed; "wifi", "2g", "3g", "4g" and "wwan" pass through
        // unchanged.
        if (ret.equals("unavailable")) {
            ret = "offline";
        }
        return ret;
    }

    public static String getLocalIpAddress() {
        String ipAddress = null;
        try {
            // The null check covers getNetworkInterfaces returning null when the system reports no
            // interfaces.
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en != null && en.hasMoreElements();) {
                NetworkInterface ni = en.nextElement();
                // 返回第一个有地址的网络接口的第一个地址
                Enumeration<InetAddress> enIp = ni.getInetAddresses();
                // Interfaces are not filtered by type or address family, so the result can be a
                // loopback or IPv6 address; it is null when no interface has an address or an
                // error occurs.
                if (enIp.hasMoreElements()) {
                    InetAddress ip = enIp.nextElement();
                    ipAddress = ip.getHostAddress();
                    return ipAddress;
                }
            }
        } catch (Throwable e) {
            SLog.e("WifiPreference IpAddress", e.toString());
        }
        return ipAddress;
    }

    public static HashMap<String, String> getDeviceMap() {
        // Holds only the three hardware identifiers, taken from the same cached getters that
        // getUserMap uses.
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("imei", getImei());
        map.put("macaddress", getMac());
        map.put("androidid", getAndroidId());

        return map;
    }

    /**
     * 获取apk包名和版本，格式为PackageName_VersionName
     */
    public static String getApkName() {
        StringBuilder builder = StringOptimizer.obtainStringBuilder();
        // Joins the package name and version with an underscore, e.g. "com.example.app_1.2.3".
        builder.append(getPackageName()).append("_").append(getAppVersionName());
        String result = builder.toString();
        StringOptimizer.recycleStringBuilder(builder);
        return result;
    }

    public static String getPackageName() {
        if (packageName == null) {
            try {
                // A null context leaves packageName null, so the empty-string fallback below is
                // cached and the lookup is not tried again.
                if (AdCoreUtils.CONTEXT != null) {
                    packageName = AdCoreUtils.CONTEXT.getPackageName();
                }
            } catch (Throwable ignored) {
            }
        }

        if (packageName == null) {
            packageName = "";
        }
        return packageName;
    }
}
