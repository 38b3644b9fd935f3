/*
 * Classifies the device's current network into an APN category (Wi-Fi, Ethernet, carrier-specific
 * 2G/3G, LTE, NR or none) and caches the result as a NetInfo snapshot in a static field. The
 * public queries read that snapshot through getNetInfo(), which probes the system only while the
 * APN is still undetected; refreshNetwork() is the call that rebuilds the snapshot and reports
 * connect, disconnect or change events to NetworkMonitor. Probing goes from ConnectivityManager,
 * to WifiManager for Wi-Fi details, or to TelephonyManager plus the proxy setting for mobile
 * types. Smaller helpers read Wi-Fi signal strength, SSID/BSSID, airplane mode and configured
 * Wi-Fi networks directly.
 */
package com.tencent.qqlive.utils;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Proxy;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.caster.lib.StringOptimizer;

import java.util.List;

public class AppNetworkUtils {
    public static final int OPERATOR_CHINA_MOBILE = 0;

    public static final int OPERATOR_CHINA_UNICOM = 1;

    public static final int OPERATOR_CHINA_TELECOM = 2;

    public static final int OPERATOR_UNKNOWN = -1;

    /**
     * Group codes returned by getGroupNetType(); they are plain identifiers, not ordered by
     * generation: 4G is 5 and UNKNOWN is 4.
     */
    public static final byte GROUP_NETTYPE_2g = 1;

    public static final byte GROUP_NETTYPE_3g = 2;

    public static final byte GROUP_NETTYPE_WIFI = 3;

    public static final byte GROUP_NETTYPE_UNKNOWN = 4;

    public static final byte GROUP_NETTYPE_4g = 5;

    public static final byte GROUP_NETTYPE_5g = 6;

    private static final String TAG = "AppNetworkUtils";

    /**
     * Written as a side effect of every getNetInfo(Context) probe: false when there is no
     * available active network, true otherwise.
     */
    private static boolean isNetworkActive = true;
    /**
     * Snapshot built once at class load; an empty NetInfo is used when no context can be found,
     * and isNetworkActive() and getNetInfo() then probe again while its APN stays undetected.
     */
    private static NetInfo netInfo = getAppContext() != null ? getNetInfo(getAppContext()) : new NetInfo();
    /**
     * Only stored and returned here; nothing in this class derives it from the network state.
     */
    private static boolean isHotSpotWifi = false;

    //全局的context，例如Application Context
    private static Context sAppContext = UtilsConfig.getAppContext();

    /**
     * 在尚未指定appContext时，用本函数指定appContext；已指定时不做任何改变。
     *
     * @param appContext 全局的context，例如Application Context，不能为空。
     */
    public static void setAppContext(Context appContext) {
        // First successful assignment wins, so later calls leave the context unchanged; while it
        // is unset the argument must be non-null, because a non-Application context is
        // dereferenced.
        if (sAppContext == null) {
            //优先使用Application对象，否则使用其Application Context
            if (appContext instanceof Application) {
                sAppContext = appContext;
            } else {
                appContext = appContext.getApplicationContext();
                if (appContext != null) {
                    sAppContext = appContext;
                }
            }
        }
    }

    /**
     * Falls back to the current Application when no context was set, storing it through
     * setAppContext; the result can still be null if neither source yields one.
     */
    static Context getAppContext() {
        Context appContext;
        if (sAppContext != null) {
            appContext = sAppContext;
        } else {
            Application app = AndroidUtils.getCurrentApplication();
            if (app != null) {
                setAppContext(app);
            }

            appContext = sAppContext;
        }
        return appContext;
    }


    public static boolean isNetworkActive() {
        // A NO_NETWORK snapshot is re-probed on every call, so this recovers once connectivity
        // returns, whereas other APNs are served from the cache.
        if (netInfo.apn == APN.UN_DETECT || netInfo.apn == APN.NO_NETWORK) {
            refreshNetwork();
        }
        return isNetworkActive;
    }

    public static boolean isWap() {
        // A non-empty system default proxy host is taken to mean a WAP-style connection; this flag
        // picks the WAP or NET variant of each mobile APN.
        String host = Proxy.getDefaultHost();
        return !TextUtils.isEmpty(host);
    }

    public static int getGroupNetType() {
        // Checks run fastest-first, so the first match wins; for example CTNET fails the Wi-Fi, 5G
        // and 4G tests and yields GROUP_NETTYPE_3g (2), while ETHERNET or UNKNOWN fall through to
        // GROUP_NETTYPE_UNKNOWN (4).
        return isWifi() ? GROUP_NETTYPE_WIFI : is5G() ? GROUP_NETTYPE_5g : is4G() ? GROUP_NETTYPE_4g : is3G() ? GROUP_NETTYPE_3g : is2G() ? GROUP_NETTYPE_2g : GROUP_NETTYPE_UNKNOWN;
    }

    public static boolean isWifi() {
        return getApn() == APN.WIFI;
    }

    /**
     * 是否为2G，注意，无网络返回false，并非只是简单判断是否为2G
     */
    public static boolean is2G() {
        APN curApn = getApn();
        return curApn == APN.CMNET || curApn == APN.CMWAP || curApn == APN.UNINET || curApn == APN.UNIWAP;
    }

    /**
     * 是否为3G，注意，无网络返回false，并非只是简单判断是否为3G
     */
    public static boolean is3G() {
        APN curApn = getApn();
        return curApn == APN.CTWAP || curApn == APN.CTNET || curApn == APN.WAP3G || curApn == APN.NET3G;
    }

    public static boolean is4G() {
        return getApn() == APN.LTE;
    }

    public static boolean is5G() {
        return getApn() == APN.NR;
    }

    /**
     * Synchronized with refreshNetwork so callers never read netInfo halfway through a swap; after
     * the first detection it returns the cached snapshot until refreshNetwork runs again.
     */
    public synchronized static NetInfo getNetInfo() {
        if (netInfo.apn == APN.UN_DETECT) {
            refreshNetwork(); //初始apn为UN_DETECT，需主动刷新一次
        }
        return netInfo;
    }

    public static NetworkInfo getNetWorkInfo() {
        NetInfo info = getNetInfo();
        return info.networkInfo;
    }

    public static APN getApn() {
        NetInfo info = getNetInfo();
        return info.apn;
    }

    /**
     * Reads the snapshot without ever triggering a probe, so it can return UN_DETECT.
     */
    public static APN getCacheApn() {
        return (netInfo != null) ? netInfo.apn : APN.UN_DETECT;
    }

    /**
     * This method is synchronized and swaps netInfo for a new snapshot. Listeners hear about a
     * switch to or from NO_NETWORK as connected or disconnected, and about any other APN change as
     * changed. A switch between Wi-Fi networks is reported as changed(WIFI, WIFI), but only when
     * the previous SSID was non-empty.
     */
    public synchronized static void refreshNetwork() {
        // Previous APN and SSID are captured before the swap because the notifications below
        // compare old and new values.
        APN lastApn = netInfo.apn;
        String lastSsid = netInfo.ssid;
        netInfo = getNetInfo(getAppContext()); //网络更新
        StringBuilder sb = StringOptimizer.obtainStringBuilder();
        sb.append("refreshNetwork 1")
                .append(", netInfo.apn = ").append(netInfo.apn)
                .append(", lastApn = ").append(lastApn);
        StringOptimizer.recycleStringBuilder(sb);
        Log.i(TAG, sb.toString());
        // Only an APN transition or a Wi-Fi SSID change notifies listeners; a refresh that finds
        // the same state stays silent.
        if (lastApn != netInfo.apn) {
            StringBuilder sb2 = StringOptimizer.obtainStringBuilder();
            sb2.append("refreshNetwork 2")
                    .append(", netInfo.apn = ").append(netInfo.apn)
                    .append(", lastApn = ").append(lastApn);
            StringOptimizer.recycleStringBuilder(sb2);
            Log.i(TAG, sb2.toString());
            if (lastApn == APN.NO_NETWORK) {
                NetworkMonitor.getInstance().notifyConnected(netInfo.apn);
            } else if (netInfo.apn == APN.NO_NETWORK) {
                NetworkMonitor.getInstance().notifyDisconnected(lastApn);
            } else {
                NetworkMonitor.getInstance().notifyChanged(lastApn, netInfo.apn);
            }
        } else if (lastApn == APN.WIFI && netInfo.apn == APN.WIFI && !TextUtils.isEmpty(lastSsid) && !lastSsid.equals(netInfo.ssid)) {
            StringBuilder sb3 = StringOptimizer.obtainStringBuilder();
            sb3.append("refreshNetwork 3")
                    .append(", netInfo.apn = ").append(netInfo.apn)
                    .append(", lastApn = ").append(lastApn);
            StringOptimizer.recycleStringBuilder(sb3);
            Log.i(TAG, sb3.toString());
            NetworkMonitor.getInstance().notifyChanged(lastApn, netInfo.apn);
        }
    }

    /**
     * Builds a fresh snapshot; an unavailable active network short-circuits to NO_NETWORK, and an
     * exception from ConnectivityManager is ignored so classification continues with whatever
     * NetworkInfo was obtained.
     */
    private static NetInfo getNetInfo(Context context) {
        NetInfo result = new NetInfo();
        NetworkInfo netWorkInfo = null;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            //需要加上ACCESS_NETWORK_STATE权限
            netWorkInfo = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
            result.networkInfo = netWorkInfo;
            // A NetworkInfo that exists but reports not available is treated the same as having no
            // active network.
            if (netWorkInfo == null || !netWorkInfo.isAvailable()) {
                isNetworkActive = false;
                result.apn = APN.NO_NETWORK;
                return result;
            }
        } catch (Exception e) {
        }
        // Reached both for an available network and after a swallowed exception, so in the latter
        // case the network is still marked active.
        isNetworkActive = true;
        if (netWorkInfo != null && netWorkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            result.apn = APN.WIFI;
            // 返回wifi网络信息
            WifiManager manager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (manager != null) {
                try {
                    WifiInfo info = manager.getConnectionInfo();
                    if (info != null) {
                        result.bssid = info.getBSSID();
                        result.ssid = info.getSSID();
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }

            }
        } else if (netWorkInfo != null && netWorkInfo.getType() == ConnectivityManager.TYPE_ETHERNET) {
            result.apn = APN.ETHERNET;
        } else {
            // Every other case, including a null NetworkInfo left by the caught exception, is
            // classified as mobile.
            result = getMobileNetInfo(context, result);
        }
        return result;
    }

    /**
     * Fills the given NetInfo in place and returns it; NR and LTE are recognised regardless of
     * operator, and only other network types go through the operator table.
     */
    private static NetInfo getMobileNetInfo(Context context, NetInfo netInfo) {
        boolean wap = AppNetworkUtils.isWap();
        netInfo.isWap = wap;
        // TelephonyManager is used without a null check, so this path relies on the telephony
        // service being present.
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String operator = tm.getNetworkOperator();
        netInfo.networkOperator = operator;
        int type = tm.getNetworkType();
        netInfo.networkType = type;
        if (type == TelephonyManager.NETWORK_TYPE_NR) {
            netInfo.apn = APN.NR;
        } else if (type == TelephonyManager.NETWORK_TYPE_LTE) {
            netInfo.apn = APN.LTE;
        } else {
            // Example: operator "46001", type UMTS, no proxy host gives OPERATOR_CHINA_UNICOM and
            // then NET3G; the same type under OPERATOR_CHINA_MOBILE is not in its 3G list and
            // becomes UNKNOWN.
            switch (AppNetworkUtils.getSimOperator(operator)) {
                case AppNetworkUtils.OPERATOR_CHINA_MOBILE: {
                    switch (type) {
                        case TelephonyManager.NETWORK_TYPE_GPRS:
                        case TelephonyManager.NETWORK_TYPE_EDGE: {
                            if (wap) {
                                netInfo.apn = APN.CMWAP;
                            } else {
                                netInfo.apn = APN.CMNET;
                            }
                            break;
                        }
                        case TelephonyManager.NETWORK_TYPE_HSDPA:
                        case TelephonyManager.NETWORK_TYPE_HSUPA:
                        case TelephonyManager.NETWORK_TYPE_HSPA:
                        case TelephonyManager.NETWORK_TYPE_EHRPD:
                        case TelephonyManager.NETWORK_TYPE_HSPAP: {
                            if (wap) {
                                netInfo.apn = APN.WAP3G;
                            } else {
                                netInfo.apn = APN.NET3G;
                            }
                            break;
                        }
                        default: {
                            if (wap) {
                                netInfo.apn = APN.UNKNOW_WAP;
                            } else {
                                netInfo.apn = APN.UNKNOWN;
                            }
                            break;
                        }
                    }

                    break;
                }
                case AppNetworkUtils.OPERATOR_CHINA_UNICOM: {
                    switch (type) {
                        case TelephonyManager.NETWORK_TYPE_GPRS:
                        case TelephonyManager.NETWORK_TYPE_EDGE: {
                            if (wap) {
                                netInfo.apn = APN.UNIWAP;
                            } else {
                                netInfo.apn = APN.UNINET;
                            }
                            break;
                        }
                        case TelephonyManager.NETWORK_TYPE_UMTS:
                        case TelephonyManager.NETWORK_TYPE_HSDPA:
                        case TelephonyManager.NETWORK_TYPE_HSUPA:
                        case TelephonyManager.NETWORK_TYPE_HSPA:
                        case TelephonyManager.NETWORK_TYPE_EHRPD:
                        case TelephonyManager.NETWORK_TYPE_HSPAP: {
                            if (wap) {
                                netInfo.apn = APN.WAP3G;
                            } else {
                                netInfo.apn = APN.NET3G;
                            }
                            break;
                        }
                        default: {
                            if (wap) {
                                netInfo.apn = APN.UNKNOW_WAP;
                            } else {
                                netInfo.apn = APN.UNKNOWN;
                            }
                            break;
                        }
                    }

                    break;
                }
                case AppNetworkUtils.OPERATOR_CHINA_TELECOM: {
                    switch (type) {
                        case TelephonyManager.NETWORK_TYPE_EVDO_0:
                        case TelephonyManager.NETWORK_TYPE_EVDO_A:
                        case TelephonyManager.NETWORK_TYPE_EVDO_B: {
                            if (wap) {
                                netInfo.apn = APN.CTWAP;
                            } else {
                                netInfo.apn = APN.CTNET;
                            }
                            break;
                        }
                        // Any type other than the three EVDO ones under this operator maps to
                        // UNIWAP or UNINET.
                        default: {
                            if (wap) {
                                netInfo.apn = APN.UNIWAP;
                            } else {
                                netInfo.apn = APN.UNINET;
                            }
                            break;
                        }
                    }
                    break;
                }
                // An operator string that getSimOperator does not recognise yields UNKNOW_WAP or
                // UNKNOWN whatever the network type.
                default: {
                    if (wap) {
                        netInfo.apn = APN.UNKNOW_WAP;
                    } else {
                        netInfo.apn = APN.UNKNOWN;
                    }
                    break;
                }
            }
        }
        return netInfo;
    }

    /**
     * Exact string comparison against fixed operator codes; null, empty or unlisted values return
     * OPERATOR_UNKNOWN (-1).
     */
    public static int getSimOperator(String operator) {
        if (!TextUtils.isEmpty(operator)) {
            if (operator.equals("46000") || operator.equals("46002") || operator.equals("46007")) {
                return OPERATOR_CHINA_MOBILE;
            } else if (operator.equals("46001")) {
                return OPERATOR_CHINA_UNICOM;
            } else if (operator.equals("46003")) {
                return OPERATOR_CHINA_TELECOM;
            }
        }
        return OPERATOR_UNKNOWN;
    }

    public static void setIsHotWifi(boolean isHotWifi) {
        isHotSpotWifi = isHotWifi;
    }

    public static boolean getIsHotWifi() {
        return isHotSpotWifi;
    }

    /**
     * 判断是否飞行模式
     */
    public static boolean IsAirModeOn(Context context) {
        // The system setting defaults to 0 when absent, so a missing value reads as airplane mode
        // off.
        return Settings.System.getInt(context.getContentResolver(), Settings.System.AIRPLANE_MODE_ON, 0) == 1;
    }

    /**
     * Returns a 0 to 100 signal level, with 0 for a null context, an unavailable WifiManager or a
     * null WifiInfo.
     */
    public static int getWifiNetStrength(final Context context) {
        int level = 0;
        if (context == null) {
            return level;
        }

        WifiInfo wifiInfo = null;
        try {
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            wifiInfo = wifiManager.getConnectionInfo();
            if (wifiInfo == null)
                return level;
        } catch (Throwable e) {
            return level;
        }
        // update signal level
        int rssi = wifiInfo.getRssi();
        if (Build.VERSION.SDK_INT >= 14) {
            try {
                // With 101 levels the platform helper returns 0 to 100 directly; if it throws,
                // level stays 0.
                level = WifiManager.calculateSignalLevel(wifiInfo.getRssi(), 101);
            } catch (Throwable e) {

            }
        } else {
            // Linear scale from -100 dBm (0) to -55 dBm (100): an RSSI of -70 gives delta 30, and
            // 100 * 30 / 45 = 66.67 truncates to 66.
            int delta = rssi - (-100);
            if (rssi <= -100) {
                level = 0;
            } else if (rssi >= -55) {
                level = 100;
            } else {
                level = (int) ((float) 100 * delta / (45));
            }
        }
        return level;
    }


    public static boolean isMobile() {
        return isMobileNetwork(null);
    }

    /**
     * Decides from the snapshot's NetworkInfo rather than a live query, so the answer is only as
     * fresh as the last refresh; any mobile sub-type that is connected counts.
     */
    public static boolean isMobileNetwork(Context context) {
        boolean result = false;
        NetworkInfo networkInfo = getNetWorkInfo();
        if (networkInfo != null && networkInfo.isConnected()) {
            switch (networkInfo.getType()) {
                case ConnectivityManager.TYPE_MOBILE:
                case ConnectivityManager.TYPE_MOBILE_HIPRI:
                case ConnectivityManager.TYPE_MOBILE_DUN:
                case ConnectivityManager.TYPE_MOBILE_MMS:
                case ConnectivityManager.TYPE_MOBILE_SUPL:
                    result = true;
                    break;
            }
        }
        return result;
    }


    /**
     * 返回网络是否已经连上的状态
     */
    public static boolean isNetworkConnected(Context context) {
        boolean result = false;
        // Same cached NetworkInfo as above; a null value (no network, or nothing detected yet)
        // gives false.
        NetworkInfo networkInfo = getNetWorkInfo();
        if (networkInfo != null && networkInfo.isConnected()) {
            result = true;
        }
        return result;
    }

    /**
     * Returns null when the manager is missing or the lookup throws, and an empty string when
     * there is no connection info, so callers must handle both.
     */
    public static String getWifiSSID(Context context) {
        String ssid = null;
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        try {
            ssid = null;
            if (wifiManager != null) {
                final WifiInfo info = wifiManager.getConnectionInfo();
                ssid = (info == null) ? "" : info.getSSID();
            }


        } catch (Throwable e) {

        }
        return ssid;
    }

    /**
     * Same null versus empty-string convention as getWifiSSID.
     */
    public static String getWifiBSSID(Context context) {
        String bssid = null;
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        try {
            bssid = null;
            if (wifiManager != null) {
                final WifiInfo info = wifiManager.getConnectionInfo();
                bssid = (info == null) ? "" : info.getBSSID();
            }

        } catch (Throwable e) {
        }
        return bssid;
    }

    /**
     * Returns the first configured network whose SSID equals the argument exactly and
     * case-sensitively, so the caller's string must match the stored form including any quotes; an
     * empty argument or no match gives null.
     */
    public static WifiConfiguration isConfigedTargetWifi(String ssid, Context context) {
        if (TextUtils.isEmpty(ssid))
            return null;

        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        // getConfiguredNetworks can return null, which the check below treats as no match; the
        // WifiManager itself is not null-checked.
        List<WifiConfiguration> list = wifiManager.getConfiguredNetworks();

        if (list != null) {
            for (WifiConfiguration config : list) {
                if (config != null && config.SSID != null && config.SSID.equals(ssid)) {
                    return config;
                }
            }
        }

        return null;
    }
}
