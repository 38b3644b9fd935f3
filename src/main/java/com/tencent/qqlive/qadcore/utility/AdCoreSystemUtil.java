/*
 * Collects device, network, app and account attributes on Android and caches most of them in
 * static fields, so repeat reads skip system calls. Most getters read the shared
 * AdCoreUtils.CONTEXT or its screen metrics, catch every Throwable, and fall back to an empty
 * string or a fixed default. getUserMap and getDeviceMap call these getters and gather the results
 * into new string maps under fixed keys. The Wi-Fi name and router MAC come from one shared
 * refresh, updateNetworkStatus. The IP address stays in sCurrentIP until updateNetworkIp replaces
 * it. AdCoreUtils.CONTEXT must be set before any call, or most lookups end in their defaults.
 */
package com.tencent.qqlive.qadcore.utility;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.adcore.utility.AdCoreSetting;
import com.tencent.qqlive.qadcommon.manager.QAdAppConfigManager;
import com.tencent.qqlive.qadconfig.util.QADUtil;
import com.tencent.qqlive.qadconfig.util.QADUtilsConfig;
import com.tencent.qqlive.qadcore.service.AdCoreStore;
import com.tencent.qqlive.qadcore.service.AppAdCoreConfig;
import com.tencent.qqlive.qadutils.QAdLog;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.text.DecimalFormat;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Locale;

/**
 * Every member is static, so cached values are shared by the whole process. A null field means the
 * value has not been looked up yet. For the MAC, Wi-Fi name, router MAC, SIM operator, package
 * name and Android ID getters, a stored empty string ends the lookup, and later calls return it
 * without retrying.
 */
public class AdCoreSystemUtil {

    /**
     * Public and mutable; the getters below use it as their log tag.
     */
    public static String TAG = "AdCoreSystemUtil";
    private static String openUdid = null;
    private static String macAddress = null;
    private static String wifiName = null;
    private static String routerMacAddress = null;
    private static String hwmodel = null; // DEVICE
    private static String hwmachine = null; // MODEL
    private static String osversion = null; // VERSION.RELEASE
    private static String brand = null;
    private static String androidId = null;
    private static String packageName;

    private static String imei = null;
    private static String simOperator = null;
    private static String resolution = null;
    private static String screenSize = null;
    private static String sCurrentIP;
    /**
     * The pattern "0.0" keeps exactly one decimal digit; only getScreenSize uses it.
     */
    private final static DecimalFormat DECIMAL_FORMAT = new DecimalFormat("0.0");

    /**
     * Read once from AdCoreSetting.SDK_VERSION when the class is initialised.
     */
    private static String sdkversion = AdCoreSetting.SDK_VERSION;

    public static String getOpenUdid() {
        try {
            // A throwing lookup leaves openUdid null, so this method can return null and tries
            // again on the next call.
            if (null == openUdid) {
                openUdid = OpenUDID.getOpenUDIDInContext();
            }
        } catch (Throwable e) {
        }
        return openUdid;
    }

    public static String getMac() {
        // The lookup runs only when the cached value is neither a valid MAC nor the empty string,
        // so after a failed lookup stores "" the method keeps returning "".
        if (!QADUtil.isValidMac(macAddress) && !"".equals(macAddress)) {
            macAddress = null;
            try {
                // A valid value saved in preferences takes priority over the live Wi-Fi value;
                // invalid saved values are ignored.
                String macAddr = AdCoreUtils.getPreference("macAddress", null);
                if (QADUtil.isValidMac(macAddr)) {
                    macAddress = macAddr;
                    return macAddress;
                }
                WifiManager wifi = (WifiManager) AdCoreUtils.CONTEXT.getSystemService(Context.WIFI_SERVICE);
                if (wifi != null) {
                    WifiInfo info = wifi.getConnectionInfo();
                    if (info != null) {
                        macAddr = info.getMacAddress();
                    }
                }
                if (QADUtil.isValidMac(macAddr)) {
                    // The live value is upper-cased with Locale.US, e.g. "aa:bb:cc:dd:ee:ff"
                    // becomes "AA:BB:CC:DD:EE:FF", and is saved so the preference read above finds
                    // it in later processes.
                    macAddress = macAddr.toUpperCase(Locale.US);
                    AdCoreUtils.putPreference("macAddress", macAddress);
                }
            } catch (Throwable e) {
            }
            // Any failure, including a null context throwing inside the try block, ends with ""
            // cached.
            if (null == macAddress) {
                macAddress = "";
            }
        }
        return macAddress;
    }

    /**
     * Shares the class lock with updateNetworkStatus and getRouterMacAddress, so both values are
     * read from one consistent refresh.
     */
    public static synchronized String getWifiName() {
        if (wifiName == null) {
            updateNetworkStatus();
        }
        // When the refresh found no connection info, "" is cached and this getter never refreshes
        // again; only a direct call to updateNetworkStatus can change the value.
        if (wifiName == null) {
            wifiName = "";
        }
        return wifiName;
    }

    /**
     * Writes both wifiName and routerMacAddress. With a null context it returns immediately and
     * leaves both fields unchanged.
     */
    public static synchronized void updateNetworkStatus() {
        if (AdCoreUtils.CONTEXT == null) {
            return;
        }
        try {
            WifiManager wifi = (WifiManager) AdCoreUtils.CONTEXT.getSystemService(Context.WIFI_SERVICE);
            if (wifi != null) {
                WifiInfo info = wifi.getConnectionInfo();
                if (info != null) {

                    wifiName = info.getSSID();
                    // The SSID may arrive wrapped in double quotes; for example "\"HomeNet\""
                    // becomes HomeNet, and names without quotes are kept as they are.
                    if (wifiName.startsWith("\"") && wifiName.endsWith("\"")) {
                        wifiName = wifiName.substring(1, wifiName.length() - 1);
                    }

                    routerMacAddress = info.getBSSID();
                    if (!TextUtils.isEmpty(routerMacAddress)) {
                        // Upper-cased with the default locale, unlike the device MAC in getMac,
                        // which uses Locale.US.
                        routerMacAddress = routerMacAddress.toUpperCase();
                    }
                }
            }
        } catch (Throwable e) {
        }
    }

    public static synchronized String getRouterMacAddress() {
        if (routerMacAddress == null) {
            updateNetworkStatus();
        }
        if (routerMacAddress == null) {
            routerMacAddress = "";
        }
        return routerMacAddress;
    }

    /**
     * Build.DEVICE is read once and cached; the catch stores "" and logs the message. getHwMachine
     * and getBrand follow the same pattern for MODEL and BRAND.
     */
    public static String getHwModel() {
        if (hwmodel == null) {
            try {
                hwmodel = android.os.Build.DEVICE;
            } catch (Throwable e) {
                hwmodel = "";
                QAdLog.e(TAG, e.getMessage());
            }
        }
        return hwmodel;
    }

    public static String getHwMachine() {
        if (hwmachine == null) {
            try {
                hwmachine = android.os.Build.MODEL;
            } catch (Throwable e) {
                hwmachine = "";
                QAdLog.e(TAG, e.getMessage());
            }
        }
        return hwmachine;
    }

    /**
     * Not cached. Integer division truncates to whole seconds since the epoch, e.g. 12345 ms gives
     * "12".
     */
    public static String getSystemTimestamp() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    /**
     * Cached on the first call as "Android " followed by the release string.
     */
    public static String getOsVersion() {
        if (osversion == null) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("Android ").append(android.os.Build.VERSION.RELEASE);
            StringOptimizer.recycleStringBuilder(builder);
            osversion = builder.toString();
        }
        return osversion;
    }

    public static String getBrand() {
        if (brand == null) {
            try {
                brand = android.os.Build.BRAND;
            } catch (Throwable e) {
                brand = "";
                QAdLog.e(TAG, e.getMessage());
            }
        }
        return brand;
    }

    /**
     * Wi-Fi is checked first, so a device with both Wi-Fi and mobile connected reports "wifi". The
     * result stays "unavailable" for a null context, a missing manager, no connected network, or
     * any thrown error.
     */
    public static String getNetStatus(Context context) {
        String status = "unavailable";
        try {
            if (context != null) {
                ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                if (manager != null) {
                    NetworkInfo wifi = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                    if (wifi != null && wifi.getState() == NetworkInfo.State.CONNECTED) {
                        status = "wifi";
                    } else {
                        NetworkInfo info = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                        // isConnectedOrConnecting is also true once connected, so a mobile network
                        // that is still connecting already counts.
                        if (info != null && (info.isConnected() || info.isConnectedOrConnecting())) {
                            // The subtype is mapped as follows: 0 gives "wwan", the five listed
                            // types give "2g", 13 gives "4g", and any other value (e.g. 3) falls
                            // to "3g".
                            switch (info.getSubtype()) {
                                case TelephonyManager.NETWORK_TYPE_UNKNOWN: // 0
                                    status = "wwan";
                                    break;
                                case TelephonyManager.NETWORK_TYPE_GPRS: // 1
                                case TelephonyManager.NETWORK_TYPE_EDGE: // 2
                                case TelephonyManager.NETWORK_TYPE_CDMA: // 4
                                case TelephonyManager.NETWORK_TYPE_1xRTT: // 7
                                case TelephonyManager.NETWORK_TYPE_IDEN: // 11
                                    status = "2g";
                                    break;
                                case TelephonyManager.NETWORK_TYPE_LTE: // 13
                                    status = "4g";
                                    break;
                                default:
                                    status = "3g";
                            }
                        }
                    }
                }
            }
        } catch (Throwable e) {
        }
        return status;
    }

    /**
     * Joins the label and version name with a space. If the version lookup fails, the result ends
     * with a trailing space.
     */
    public static String getAppName() {
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append(getAppNameLabel()).append(" ")
                .append(getAppVersionName());
        StringOptimizer.recycleStringBuilder(builder);
        return builder.toString();
    }

    public static String getAppNameLabel() {
        // Fixed fallback label, returned when the context is null or any part of the label lookup
        // throws.
        String appName = "示例播放器";
        try {
            Context context = AdCoreUtils.CONTEXT;
            String pkName = context.getPackageName();
            PackageManager pm = context.getPackageManager();
            appName = pm.getApplicationLabel(pm.getApplicationInfo(pkName, 0)).toString();
        } catch (Throwable e) {
        }
        return appName;
    }

    /**
     * Returns "" when the context is null or the package lookup throws.
     */
    public static String getAppVersionName() {
        String version = "";
        try {
            Context context = AdCoreUtils.CONTEXT;
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Throwable e) {
        }
        return version;
    }

    /**
     * A cached value that passes isValidImei is returned at once. Any other cached value is
     * discarded and the device ID is queried again, under the class lock.
     */
    public static synchronized String getImei() {
        if (QADUtil.isValidImei(imei)) {
            return imei;
        }
        imei = null;
        try {
            TelephonyManager manager = (TelephonyManager) AdCoreUtils.CONTEXT.getSystemService(Context.TELEPHONY_SERVICE);
            if (manager != null) {
                // The device ID is kept only if it passes isValidImei; otherwise the code below
                // caches "".
                String imei2 = manager.getDeviceId();
                if (QADUtil.isValidImei(imei2)) {
                    imei = imei2;
                }
            }
        } catch (Throwable e) {
        }
        if (null == imei) {
            imei = "";
        }
        return imei;

    }

    /**
     * The query runs only while simOperator is null. Whatever it yields, including "", is cached
     * for good.
     */
    public static synchronized String getSimOperator() {
        if (null == simOperator) {
            try {
                // The airplane-mode setting defaults to 0 when absent; the value 1 skips the
                // telephony query, so "" is cached.
                if (Settings.System.getInt(AdCoreUtils.CONTEXT.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) != 1) {
                    TelephonyManager manager = (TelephonyManager) AdCoreUtils.CONTEXT.getSystemService(Context.TELEPHONY_SERVICE);
                    // The operator is read only when the SIM state is READY; any other state
                    // leaves "" cached.
                    if (manager != null && manager.getSimState() == TelephonyManager.SIM_STATE_READY) {
                        simOperator = manager.getSimOperator();
                    }
                }
            } catch (Throwable e) {
            }
            if (simOperator == null) {
                simOperator = "";
            }
        }
        return simOperator;
    }

    /**
     * Built as width, "x", height from AdCoreUtils.sWidth and sHeight, e.g. 1080 and 1920 give
     * "1080x1920". The value is cached on the first call, so the metrics must be set before then.
     */
    public static String getResolution() {
        if (null == resolution) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append(AdCoreUtils.sWidth).append("x").append(AdCoreUtils.sHeight);
            StringOptimizer.recycleStringBuilder(builder);
            resolution = builder.toString();
        }
        return resolution;
    }

    /**
     * Computes the diagonal in inches from pixels divided by dpi per axis. For example, 1080/480 =
     * 2.25 and 1920/480 = 4.0 give sqrt(21.0625) ≈ 4.589, formatted as "4.6". While sDpi is 0 and
     * nothing is cached, it returns null and tries again on the next call.
     */
    public static String getScreenSize() {
        if (null == screenSize && AdCoreUtils.sDpi != 0f) {
            float widthPixels = (AdCoreUtils.sWidth) / AdCoreUtils.sxDpi;
            float heightPixels = (AdCoreUtils.sHeight) / AdCoreUtils.syDpi;
            double dia = Math.sqrt(widthPixels * widthPixels + heightPixels * heightPixels);
            screenSize = DECIMAL_FORMAT.format(dia);
        }
        return screenSize;
    }

    public static String getSdkVersion() {
        return sdkversion;
    }

    /**
     * @return String
     * @description: 获取androidId
     */
    public static String getAndroidId() {
        // A valid cached ID or "" is returned without any lookup, so a failed lookup is never
        // retried in this process.
        if (QADUtil.isValidAndroidId(androidId) || "".equals(androidId)) {
            return androidId;
        }
        androidId = null;
        try {
            // The saved preference is consulted first; the system setting is read only when the
            // saved value is invalid.
            String aid = AdCoreUtils.getPreference("androidId", null);
            if (QADUtil.isValidAndroidId(aid)) {
                androidId = aid;
            } else {
                aid = Settings.Secure.getString(AdCoreUtils.CONTEXT.getContentResolver(), Settings.Secure.ANDROID_ID);
                if (null != aid) {
                    // Lower-cased with Locale.US before validation; only a valid result is cached
                    // and saved under "androidId".
                    aid = aid.toLowerCase(Locale.US);
                }
                if (QADUtil.isValidAndroidId(aid)) {
                    androidId = aid;
                    AdCoreUtils.putPreference("androidId", androidId);
                }
            }
        } catch (Throwable e) {
        }
        if (null == androidId) {
            androidId = "";
        }
        return androidId;
    }

    /**
     * Takes the "bucketId" entry from the service handler's extended info and converts it with
     * String.valueOf. Returns "" when the entry is absent or the handler throws.
     */
    public static String getBucketId() {
        String bucketStr = "";
        try {
            Object bucketObj = QADUtilsConfig.getServiceHandler().getExtendInfo("bucketId");
            if (null != bucketObj) {
                bucketStr = String.valueOf(bucketObj);
            }
        } catch (Throwable e) {
        }
        return bucketStr;
    }

    /**
     * A fixed string; it is not read from the package manager, unlike getAppVersionName.
     */
    public static String getAppVersionCode() {
        return "180828";
    }

    /**
     * Defaults to "aphone". setPf replaces it for every later getUserMap call, with no
     * synchronisation.
     */
    private static String platform = "aphone";

    public static String getPf() {
        return platform;
    }

    public static void setPf(String pf) {
        platform = pf;
    }

    /**
     * Each call builds a new map and calls every getter, so the first call can trigger all the
     * cached lookups and system queries. Values can be null where a getter returns null, such as
     * getOpenUdid or getScreenSize.
     */
    public static HashMap<String, String> getUserMap() {
        HashMap<String, String> user = new HashMap<String, String>();
        user.put("openudid", getOpenUdid());
        user.put("macaddress", getMac());
        user.put("wifiName", getWifiName());
        user.put("routerMacAddress", getRouterMacAddress());
        user.put("hwmodel", getHwModel());
        user.put("hwmachine", getHwMachine());
        user.put("timestamp", getSystemTimestamp());
        user.put("osversion", getOsVersion());
        user.put("netstatus", getNetStatus(AdCoreUtils.CONTEXT));
        user.put("appname", getAppName());
        user.put("imei", getImei());
        user.put("mobileNetworkCode", getSimOperator());
        user.put("brands", getBrand());
        user.put("resolution", getResolution());
        user.put("screenSize", getScreenSize());
        user.put("sdkversion", getSdkVersion());
        user.put("androidid", getAndroidId());
        user.put("mid", AdCoreStore.getInstance().getMid());
        user.put("omgid", AdCoreStore.getInstance().getOmgid());
        user.put("omgbizid", AdCoreStore.getInstance().getOmgBizId());
        user.put("bucketId", getBucketId());
        // Optional account fields are added only when non-empty, so callers see a missing key
        // rather than an empty value.
        if (!TextUtils.isEmpty(AdCoreStore.getInstance().getUin())) {
            user.put("qq", AdCoreStore.getInstance().getUin());
        }
        if (!TextUtils.isEmpty(AdCoreStore.getInstance().getQqOpenid())) {
            user.put("qqopenid", AdCoreStore.getInstance().getQqOpenid());
        }
        // getOpenId wins; getWxUin is used only when the open ID is empty, so "openid" holds at
        // most one of the two.
        if (!TextUtils.isEmpty(AdCoreStore.getInstance().getOpenId())) {
            user.put("openid", AdCoreStore.getInstance().getOpenId());
        } else if (!TextUtils.isEmpty(AdCoreStore.getInstance().getWxUin())) {
            user.put("openid", AdCoreStore.getInstance().getWxUin());
        }
        if (!TextUtils.isEmpty(AdCoreStore.getInstance().getQqAppid())) {
            user.put("qqappid", AdCoreStore.getInstance().getQqAppid());
        }
        if (!TextUtils.isEmpty(AdCoreStore.getInstance().getConsumerId())) {
            user.put("oauth_consumer_key", AdCoreStore.getInstance().getConsumerId());
        }
        if (!TextUtils.isEmpty(AdCoreStore.getInstance().getAppId())) {
            user.put("appid", AdCoreStore.getInstance().getAppId());
        }
        if (!TextUtils.isEmpty(AppAdCoreConfig.getInstance().getAppChannel())) {
            user.put("app_channel", AppAdCoreConfig.getInstance().getAppChannel());
        }
        user.put("chid", String.valueOf(QAdAppConfigManager.getInstance().getChid()));
        user.put("appversion", getAppVersionCode());
        user.put("pf", getPf());
        user.put("guid", AdCoreStore.getInstance().getGuid());
        // Location keys are added only when an LbsThing exists. Numeric fields go through
        // String.valueOf, and each value is wrapped with nonNullString.
        AppAdCoreConfig.LbsThing lbsThing = AppAdCoreConfig.getInstance().getLbsThing();
        if (lbsThing != null) {
            user.put("latitude", AdCoreUtils.nonNullString(String.valueOf(lbsThing.latitude)));
            user.put("longitude", AdCoreUtils.nonNullString(String.valueOf(lbsThing.longitude)));
            user.put("accuracy", AdCoreUtils.nonNullString(String.valueOf(lbsThing.accuracy)));
            user.put("city", AdCoreUtils.nonNullString(lbsThing.city));
            user.put("street", AdCoreUtils.nonNullString(lbsThing.street));
            user.put("cityId", AdCoreUtils.nonNullString(lbsThing.cityId));
            user.put("addressCode", AdCoreUtils.nonNullString(lbsThing.adCode));
            user.put("provinceId", AdCoreUtils.nonNullString(lbsThing.provinceId));
            user.put("lbs_time", AdCoreUtils.nonNullString(String.valueOf(lbsThing.lbsTime)));
        }

        return user;
    }

    /**
     * True only when the Wi-Fi network info reports CONNECTED. A null context, missing info or any
     * error gives false, and the mobile network is never consulted.
     */
    public static boolean isWifiConnected() {
        if (null != AdCoreUtils.CONTEXT) {
            try {
                ConnectivityManager manager = (ConnectivityManager) AdCoreUtils.CONTEXT.getSystemService(Context.CONNECTIVITY_SERVICE);
                if (manager != null) {
                    NetworkInfo wifi = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                    if (wifi != null) {
                        return wifi.getState() == NetworkInfo.State.CONNECTED;
                    }
                }
            } catch (Throwable e) {
            }
        }
        return false;
    }

    /**
     * True whenever the active network has the mobile type, whatever its subtype; it reads the
     * active network rather than the TYPE_MOBILE info.
     */
    public static boolean is3G() {
        boolean ret = false;
        if (AdCoreUtils.CONTEXT != null) {
            ConnectivityManager cm = (ConnectivityManager) AdCoreUtils.CONTEXT.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm != null) {
                try {
                    NetworkInfo networkInfo = cm.getActiveNetworkInfo();
                    if (networkInfo != null) {
                        ret = networkInfo.getType() == ConnectivityManager.TYPE_MOBILE;
                    }
                } catch (Throwable e) {
                }
            }
        }
        return ret;
    }

    /**
     * Only an active network in state CONNECTED counts, so a network that is still connecting
     * gives false.
     */
    public static boolean isNetworkAvailable() {
        boolean status = false;
        Context context = AdCoreUtils.CONTEXT;
        try {
            if (context == null) {
                return status;
            }
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm == null) {
                return status;
            }
            NetworkInfo networkinfo = cm.getActiveNetworkInfo();
            if (networkinfo == null) {
                return status;
            }
            if (networkinfo.getState() == NetworkInfo.State.CONNECTED) {
                status = true;
            }
        } catch (Throwable err) {
        }
        return status;
    }

    public static String getMraidNetworkStatus(Context context) {
        String netStatus = AdCoreSystemUtil.getNetStatus(context);
        // Only "unavailable" is renamed, to "offline"; every other status passes through
        // unchanged.
        if (netStatus.equals("unavailable")) {
            return "offline";
        }
        return netStatus;
    }

    /**
     * Returns the host address of the first address found on any interface, skipping interfaces
     * that have none; that address may be a loopback address. Returns null when no address exists
     * or enumeration throws.
     */
    public static String getLocalIpAddress() {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en != null && en.hasMoreElements(); ) {
                for (Enumeration<InetAddress> enumIpAddr = en.nextElement().getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    return inetAddress.getHostAddress();
                }
            }
        } catch (Throwable e) {
            QAdLog.e("WifiPreference IpAddress", e.toString());
        }
        return null;
    }

    /**
     * Uses the same cached getters as getUserMap, so these three values match that map's entries.
     */
    public static HashMap<String, String> getDeviceMap() {
        HashMap<String, String> device = new HashMap<String, String>();
        device.put("imei", getImei());
        device.put("macaddress", getMac());
        device.put("androidid", getAndroidId());
        return device;
    }

    /**
     * Joins the package name and version name with "_", e.g. "com.example.app_1.0".
     */
    public static String getApkName() {
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append(getPackageName()).append("_")
                .append(getAppVersionName());
        StringOptimizer.recycleStringBuilder(builder);
        return builder.toString();
    }

    /**
     * Caches the package name. With a null context, "" is cached and later calls no longer look it
     * up.
     */
    public static String getPackageName() {
        if (packageName == null) {
            try {
                Context context = AdCoreUtils.CONTEXT;
                if (context != null) {
                    packageName = context.getPackageName();
                }
            } catch (Throwable e) {
            }
        }

        if (packageName == null) {
            packageName = "";
        }
        return packageName;
    }

    /**
     * A non-empty cached IP is reused. A null or empty value triggers a refresh, so failed lookups
     * are retried on each call; the context is used only for that refresh.
     */
    public static String getIP(Context context) {
        if (TextUtils.isEmpty(sCurrentIP)) {
            updateNetworkIp(context);
        }
        return sCurrentIP;
    }

    /**
     * Tries Wi-Fi first, then the network interfaces. sCurrentIP is set on every path except a
     * missing WifiManager or a null interface enumeration, which both return early.
     */
    public static void updateNetworkIp(Context context) {
        try {
            WifiManager manager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (manager == null) {
                return;
            }
            if (manager.isWifiEnabled() && manager.getWifiState() == WifiManager.WIFI_STATE_ENABLED) {
                WifiInfo wifiinfo = manager.getConnectionInfo();
                if (wifiinfo != null) {
                    // getIpAddress packs the address with the first octet in the lowest byte, so
                    // 0x0100A8C0 gives 192.168.0.1.
                    int address = wifiinfo.getIpAddress();
                    // Zero means no address is assigned. "" is stored and the interface fallback
                    // is skipped.
                    if (address == 0) {
                        sCurrentIP = "";
                        return;
                    }

                    StringBuilder builder = StringOptimizer.obtainStringBuilder().append((address & 0xFF)).append(".")
                            .append(((address >> 8) & 0xFF)).append(".").append(((address >> 16) & 0xFF)).append(".")
                            .append((address >> 24 & 0xFF));
                    StringOptimizer.recycleStringBuilder(builder);
                    sCurrentIP = builder.toString();
                    return;
                }
            }
        } catch (Throwable e) {
            QAdLog.e(TAG, e);
        }

        // Reached when Wi-Fi is disabled, has no connection info, or the Wi-Fi branch threw. The
        // first non-loopback address of any family, IPv4 or IPv6, is taken.
        try {
            Enumeration<NetworkInterface> infos = NetworkInterface.getNetworkInterfaces();
            if (infos == null) {
                return;
            }
            while (infos.hasMoreElements()) {
                NetworkInterface interface2 = (NetworkInterface) infos.nextElement();
                Enumeration<InetAddress> addresses = interface2.getInetAddresses();
                while (addresses.hasMoreElements()) {
                    InetAddress address = (InetAddress) addresses.nextElement();
                    if (!address.isLoopbackAddress()) {
                        sCurrentIP = address.getHostAddress();
                        return;
                    }
                }
            }
        } catch (Throwable e) {
            QAdLog.e(TAG, e);
        }
        // Reached when no non-loopback address exists or the interface scan threw, so the next
        // getIP call refreshes again.
        sCurrentIP = "";
    }
}
