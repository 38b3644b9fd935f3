/*
 * Keeps a snapshot of the device's current connection in static fields, which refresh rebuilds
 * from ConnectivityManager and other code reads through the getters. refresh sorts the active
 * network into Wi-Fi or mobile. For mobile it derives a generation from the subtype, an operator
 * type from the SIM or APN, and a wap proxy from the APN. A missing or other kind of network goes
 * through resetState. getConnectionKey and getNetworkKey turn the snapshot into string keys.
 */
package com.tencent.wns.acc.core.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.tencent.base.AppContext;
import com.tencent.caster.lib.StringOptimizer;
import com.tencent.wns.network.ConnectionImpl;

public class NetworkState {
    /**
     * Only read in the Wi-Fi fallback below; when empty, that fallback uses "ssid_unknown"
     * instead.
     */
    private static volatile String ipPrefix = "";
    private static volatile boolean networkAvailable = true;
    private static String apnName = "";
    /**
     * Takes forms such as "ssid_<ssid><bssid>", "apn_cmnet", "ip_prefix_<prefix>", "ssid_unknown"
     * or "unknown".
     */
    private static String connectionKey = "unknown";

    private static volatile int accessType = NetworkState.ACCESS_TYPE_NONE;
    private static volatile int operatorType = NetworkState.OPERATOR_TYPE_UNKNOWN;
    // wap网络标记
    public static volatile boolean isWap = false;
    /**
     * 0 on Wi-Fi, the mobile subtype on mobile, and -1 after resetState.
     */
    private static volatile int subtype = -1;

    private static volatile int ipStack = 0;

    public static String proxyIp = "";

    /* wap apn 的小写字符串 */
    public static String apnCmwap = "cmwap";
    public static String apnThreeGWap = "3gwap";
    public static String apnUniwap = "uniwap";
    public static String apnCtwap = "ctwap";

    // 网络类型
    public static final int ACCESS_TYPE_NONE = 0; // 无网络
    public static final int ACCESS_TYPE_WIFI = 1; // WIFI接入
    public static final int ACCESS_TYPE_3G = 3; // 3G接入
    public static final int ACCESS_TYPE_2G = 2; // 2G接入
    public static final int ACCESS_TYPE_4G = 4; // 4G接入

    // 运营商类型
    public static final int OPERATOR_TYPE_UNKNOWN = 0; // 未识别的运营商
    public static final int OPERATOR_TYPE_CMCC = 1; // 中国移动
    public static final int OPERATOR_TYPE_CUCC = 2; // 中国联通
    public static final int OPERATOR_TYPE_CTCC = 3; // 中国电信
    public static final int OPERATOR_TYPE_ABROAD = 4;  /*WiFi接入时使用*/


    public static String getConnectionKey() {
        return connectionKey;
    }

    /**
     * For Wi-Fi (1) this returns "wifi", for 2G/3G/4G it returns the last APN name, and for
     * ACCESS_TYPE_NONE it returns the literal string "null".
     */
    public static String getNetworkKey() {
        String key = "null";
        switch (accessType) {
            case 1:
                key = "wifi";
                break;
            case 2:
            case 3:
            case 4:
                key = apnName;
                break;
        }
        return key;
    }

    public static final int getIpStack() {
        return ipStack;
    }

    /**
     * Synchronized so that two refreshes cannot interleave their writes to the shared fields.
     * Readers are not synchronized and may see a partly updated snapshot while a refresh is
     * running.
     */
    public static synchronized void refresh() {
        int accessBefore = NetworkState.accessType;
        try {
            Context appContext = AppContext.getContext();

            ConnectivityManager cm = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm.getActiveNetworkInfo();
            // All three checks must pass; otherwise the else branch resets the state and marks the
            // network unavailable.
            if (info != null && info.isAvailable() && info.isConnected()) {
                networkAvailable = true;
                ipStack = ConnectionImpl.getIpStack();
                int type = info.getType();
                if (ConnectivityManager.TYPE_WIFI == type) {
                    accessType = ACCESS_TYPE_WIFI;
                    subtype = 0;
                    // On Wi-Fi the carrier is not identified, so the operator is set to the ABROAD
                    // marker.
                    operatorType = OPERATOR_TYPE_ABROAD; /*wifi 忽略运营商*/
                    isWap = false;
                    WifiManager wifi = (WifiManager) appContext.getSystemService(Context.WIFI_SERVICE);
                    String bssid = null;
                    String ssid = null;
                    WifiInfo wifiInfo = wifi.getConnectionInfo();
                    ssid = wifiInfo.getSSID();
                    bssid = wifiInfo.getBSSID();

                    boolean isUnknown = false;
                    // Only when the SSID contains "unknown" and the BSSID is one of the
                    // placeholder all-zero forms is the network treated as unidentified; any other
                    // SSID/BSSID pair keys the connection directly.
                    if (ssid != null && ssid.contains("unknown")) {
                        if (bssid != null && (bssid.contains("02:00:00:00:00:00") || bssid.contains("00:00:00:00:00:00"))) {
                            isUnknown = true;
                        }
                    }

                    if (isUnknown) {
                        //忽略无BSSID/SSID
                        if (!TextUtils.isEmpty(ipPrefix)) {
                            StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
                            stringBuilder.append("ip_prefix_").append(ipPrefix);
                            StringOptimizer.recycleStringBuilder(stringBuilder);
                            connectionKey = stringBuilder.toString();
                        } else {
                            connectionKey = "ssid_unknown";
                        }
                    } else {
                        StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
                        // SSID and BSSID are appended with no separator between them.
                        stringBuilder.append("ssid_").append(ssid).append(bssid);
                        StringOptimizer.recycleStringBuilder(stringBuilder);
                        connectionKey = stringBuilder.toString();
                    }
                } else {
                    // 如果是手机运营商
                    String apn = info.getExtraInfo();
                    // With no APN the mobile state cannot be built, so the state is reset and the
                    // method returns early. networkAvailable stays true, because it was set above.
                    if (apn != null) {
                        apn = apn.trim().toLowerCase();
                        apnName = apn;
                    } else {
                        resetState();
                        return;
                    }

                    if (ConnectivityManager.TYPE_MOBILE == type) {
                        StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
                        stringBuilder.append("apn_").append(apn);
                        StringOptimizer.recycleStringBuilder(stringBuilder);
                        connectionKey = stringBuilder.toString();

                        operatorType = detectOperator(appContext, apn);

                        // The local shadows the field, which is why the field is written through
                        // the class name.
                        int subtype = info.getSubtype();
                        NetworkState.subtype = subtype;

                        // EDGE, GPRS and CDMA map to 2G, and LTE or subtype 19 map to 4G. Every
                        // other subtype, including unknown ones, falls to 3G.
                        switch (subtype) {
                            case TelephonyManager.NETWORK_TYPE_EDGE:
                            case TelephonyManager.NETWORK_TYPE_GPRS:
                            case TelephonyManager.NETWORK_TYPE_CDMA:
                                accessType = ACCESS_TYPE_2G;
                                break;
                            case TelephonyManager.NETWORK_TYPE_LTE:
                            case 19:
                                accessType = ACCESS_TYPE_4G;
                                break;
                            default:
                                accessType = ACCESS_TYPE_3G;
                                break;
                        }

                        // Any APN containing "wap" counts as wap, even one that matches none of
                        // the four names below. For example, "cmwap" sets isWap and selects the
                        // first proxy branch that matches.
                        isWap = apn.contains("wap");

                        if (isWap) {
                            // The checks run in order and the first substring match wins.
                            if (apn.contains(apnThreeGWap)) {
                                proxyIp = "10.0.0.172";
                            } else if (apn.contains(apnCmwap)) {
                                proxyIp = "10.0.0.172";
                            } else if (apn.contains(apnUniwap)) {
                                proxyIp = "10.0.0.172";
                            } else if (apn.contains(apnCtwap)) {
                                proxyIp = "10.0.0.200";
                            } else {
                                proxyIp = "";
                            }
                        }

                    } else {
                        // A connected network that is neither Wi-Fi nor mobile is reported as
                        // having no access type.
                        resetState();
                    }
                }

            } else {
                // resetState does not touch networkAvailable, so it is cleared separately here.
                resetState();
                networkAvailable = false;
            }

        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            if (accessBefore != NetworkState.accessType) {
            }
        }
    }

    /**
     * Clears the mobile and Wi-Fi details to their "no network" values. networkAvailable and
     * proxyIp are not changed here.
     */
    private static void resetState() {
        apnName = "unknown";
        accessType = ACCESS_TYPE_NONE;
        operatorType = 0;
        subtype = -1;
        connectionKey = "unknown";
        isWap = false;
        ipStack = 0;
    }

    public static int getAccessType() {
        return accessType;
    }

    public static boolean isNetworkAvailable() {
        return networkAvailable;
    }

    public static int getOperatorType() {
        return operatorType;
    }

    /**
     * The SIM takes priority. When the SIM is ready and its operator code is one of the four
     * listed, that result is returned at once. An unready SIM, an empty code or an unlisted code
     * falls through to matching substrings of the APN. For example, apn "3gnet" with an unlisted
     * SIM code gives OPERATOR_TYPE_CUCC, and a result of 0 means unknown.
     */
    private static Integer detectOperator(Context context, String apn) {

        Integer operator = 0;

        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String operatorName = null;
        if (manager != null) {
            int simState = manager.getSimState();
            if (simState == TelephonyManager.SIM_STATE_READY) {
                operatorName = manager.getSimOperator();
                // An empty operator code is skipped, leaving the decision to the APN.
                if (operatorName.length() > 0) {
                    if (operatorName.equals("46000") || operatorName.equals("46002")) operator = OPERATOR_TYPE_CMCC;
                    else if (operatorName.equals("46001")) operator = OPERATOR_TYPE_CUCC;
                    else if (operatorName.equals("46003")) operator = OPERATOR_TYPE_CTCC;
                    // 未识别的SIM运营商继续按APN判断
                    if (operator != OPERATOR_TYPE_UNKNOWN) return operator;
                }
            }
        }

        if (apn != null) {
            // The caller has already lowercased the APN; lowering it again keeps the method
            // correct for other callers.
            apn = apn.toLowerCase();

            if (apn.contains("cmnet") || apn.contains("cmwap")) operator = OPERATOR_TYPE_CMCC;
            else if (apn.contains("uninet") || apn.contains("uniwap") || apn.contains("3gnet") || apn.contains("3gwap"))
                operator = OPERATOR_TYPE_CUCC;
            else if (apn.contains("ctnet") || apn.contains("ctwap")) operator = OPERATOR_TYPE_CTCC;

        }

        return operator;
    }
}
