/*
 * Collects device, app, network and screen facts, and caches most of them in static fields so that
 * later calls skip the platform lookup. Nearly every getter takes the application Context from
 * QADUtilsConfig. getMac, getWifiName and getRouterMacAddress find nothing while a service handler
 * exists and reports that the user has not agreed to the privacy protocol. The MAC address and the
 * Android ID are also persisted through QADStorage, so a stored value wins over a fresh read on
 * later runs. The screen fields are filled by initDeviceInfo, which getResolution triggers and
 * which getScreenSize needs to have run first. The getNetStatus label feeds getNetworkCellType and
 * QAdCommonUtil, and most failures become empty strings or defaults instead of exceptions.
 */
package com.tencent.qqlive.qadcommon.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.qadcommon.manager.QAdAppConfigManager;
import com.tencent.qqlive.qadconfig.util.QADUtilsConfig;
import com.tencent.qqlive.qadcore.service.QADServiceHandler;
import com.tencent.qqlive.qadcore.utility.OpenUDID;
import com.tencent.qqlive.qadstorage.QADStorage;
import com.tencent.qqlive.qadutils.QAdLog;

import java.text.DecimalFormat;
import java.util.Locale;

public class QAdDeviceUtils {

    private static final String TAG = "QAdDeviceUtils";

    /**
     * Codes returned by getNetworkCellType. NO_NET_SERVER covers both "unavailable" and labels
     * without their own code, such as "wwan".
     */
    public static final int NET_2G = 2;
    public static final int NET_3G = 3;
    public static final int NET_4G = 4;
    public static final int NET_WIFI = 1;
    public static final int NO_NET_SERVER = 0;

    /**
     * Screen size in pixels, with sWidth holding the shorter side and sHeight the longer.
     * initDeviceInfo fills them, and they stay 0 until it reads a Display.
     */
    public static int sWidth;
    public static int sHeight;
    /**
     * Density rounded to two decimals, the density-bucket dpi, and the per-axis physical dpi from
     * DisplayMetrics. An sDpi of 0 tells getScreenSize that the metrics are not loaded.
     */
    public static float sDensity;
    public static float sDpi;
    public static float sxDpi;
    public static float syDpi;

    /**
     * Set once initDeviceInfo gets past its context and WindowManager checks, so later calls
     * return at once, even if no Display was found.
     */
    private static boolean isInit = false;
    /**
     * A null cache means not looked up yet. getWifiName, getRouterMacAddress, getHwModel and
     * getSimOperator store "" when nothing is found and never look again. getImei, getAndroidId
     * and getDeviceIMSI only short-circuit on a non-empty value, so "" leads to a new lookup.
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
    //屏幕分辨率单位应该是英寸，到小数点后一位
    private static final DecimalFormat DECIMAL_FORMAT = new DecimalFormat("0.0");
    private static String androidId;

    /**
     * Model, SDK level and release joined by commas, set by initDeviceInfo and empty until it
     * reads a Display.
     */
    public static String platformVersion = "";

    private static String deviceIMSI = null;

    public static String getOpenUdid() {
        try {
            // If OpenUDID throws, the field stays null, so null is returned and the next call
            // tries again.
            if (openUdid == null) {
                openUdid = OpenUDID.getOpenUDIDInContext();
            }
        } catch (Throwable e) {
            QAdLog.e(TAG, e.getMessage());
        }

        return openUdid;
    }

    public static synchronized String getWifiName() {
        // updateNetworkStatus fills both wifi fields together. If consent is missing, the context
        // is null or no connection info exists, the field stays null and is pinned to "" just
        // below, so no later call in this process looks again.
        if (wifiName == null) {
            updateNetworkStatus();
        }

        if (wifiName == null) {
            wifiName = "";
        }
        return wifiName;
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

    public static String getHwModel() {
        if (hwmodel == null) {
            try {
                // Build.DEVICE is read here, while getHwMachine reads Build.MODEL. A failed read
                // stores "", so it is not retried.
                hwmodel = Build.DEVICE;
            } catch (Throwable e) {
                hwmodel = "";
            }
        }
        return hwmodel;
    }

    public static String getHwMachine() {
        if (hwmachine == null) {
            try {
                hwmachine = Build.MODEL;
            } catch (Throwable e) {
                hwmachine = "";
            }
        }
        return hwmachine;
    }

    public static String getSystemTimestamp() {
        // Seconds since the epoch, truncated by integer division. For example, 12345678 ms gives
        // "12345".
        long iResult = System.currentTimeMillis() / 1000;
        return String.valueOf(iResult);
    }

    public static String getOsVersion() {
        if (osversion == null) {
            StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
            // The result is "Android " followed by Build.VERSION.RELEASE, built on the first call
            // and reused after.
            stringBuilder.append("Android" + " " + Build.VERSION.RELEASE);
            StringOptimizer.recycleStringBuilder(stringBuilder);
            osversion = stringBuilder.toString();
        }
        return osversion;
    }

    public static String getBrand() {
        if (brand == null) {
            try {
                brand = Build.BRAND;
            } catch (Throwable e) {
                brand = "";
            }
        }
        return brand;
    }

    @SuppressLint("HardwareIds")
    public static String getMac() {
        // With a handler present and no consent, "" is returned without touching storage or the
        // cached field. With no handler at all, the lookup goes ahead.
        if (QADUtilsConfig.getServiceHandler() != null
                && !QADUtilsConfig.getServiceHandler().isUserAgreedPrivateProtocol()) {
            return "";
        }

        try {
            // A value persisted by an earlier run wins over the live WifiManager reading and is
            // returned as stored.
            String tmpMac = QADStorage.get("macAddress", null);
            if (tmpMac != null) {
                macAddress = tmpMac;
                return macAddress;
            }
            WifiManager wifiManager = (WifiManager) QADUtilsConfig.getAppContext()
                    .getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (wifiManager != null) {
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                if (wifiInfo != null) {
                    tmpMac = wifiInfo.getMacAddress();
                }
            }
            // Only a non-null reading is upper-cased, with Locale.US so the result does not depend
            // on the device locale, and then persisted for later runs.
            if (tmpMac != null) {
                macAddress = tmpMac.toUpperCase(Locale.US);
                QADStorage.put("macAddress", macAddress);
            }
        } catch (Throwable e) {
            QAdLog.i(TAG, e.getMessage());
        }

        // Reached after a failed or empty lookup. A MAC cached by an earlier call is kept;
        // otherwise "" is returned.
        if (macAddress == null) {
            macAddress = "";
        }

        return macAddress;
    }

    private synchronized static void updateNetworkStatus() {
        // Without consent the fields stay null, so the two getters pin them to "" and never look
        // again in this process, even if consent is given later.
        if (QADUtilsConfig.getServiceHandler() != null
                && !QADUtilsConfig.getServiceHandler().isUserAgreedPrivateProtocol()) {
            return;
        }

        Context context = QADUtilsConfig.getAppContext();
        if (context == null) {
            return;
        }

        try {
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (wifiManager != null) {
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                if (wifiInfo != null) {
                    wifiName = wifiInfo.getSSID();
                    // A name wrapped in double quotes loses them; for example "\"HomeNet\""
                    // becomes "HomeNet". Names without quotes at both ends are kept as they are.
                    if (wifiName.startsWith("\"") && wifiName.endsWith("\"")) {
                        wifiName = wifiName.substring(1, wifiName.length() - 1);
                    }
                    routerMacAddress = wifiInfo.getBSSID();
                    // The BSSID is upper-cased with the default locale, and only when it is
                    // non-empty. A null BSSID leaves routerMacAddress null.
                    if (!TextUtils.isEmpty(routerMacAddress)) {
                        routerMacAddress = routerMacAddress.toUpperCase();
                    }
                }
            }
        } catch (Throwable e) {
            QAdLog.i(TAG, e.getMessage());
        }
    }

    public static String getAppName() {
        StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
        // Label and version name are joined by one space, so a failed version lookup gives the
        // label followed by a trailing space.
        stringBuilder.append(getAppNameLabel()).append(" ").append(getAppVersionName());
        StringOptimizer.recycleStringBuilder(stringBuilder);
        return stringBuilder.toString();
    }

    public static String getAppNameLabel() {
        // Fixed fallback, returned when the context or the package manager lookup throws.
        String label = "示例应用";
        try {
            Context context = QADUtilsConfig.getAppContext();
            String packageName = context.getPackageName();
            PackageManager pm = context.getPackageManager();
            label = pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0)).toString();
        } catch (Throwable ignore) {
        }

        return label;
    }

    public static String getGPAppVersionName() {
        // Only chid "0" and "173" produce a value: a fixed prefix directly followed by the version
        // name, with no separator. Any other chid gives "".
        String chid = QAdAppConfigManager.getInstance().getChid();
        String versionName = getAppVersionName();
        String gpVersionName = "";

        switch (chid) {
            case "0":
                StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
                stringBuilder.append("QQLive").append(versionName);
                StringOptimizer.recycleStringBuilder(stringBuilder);
                gpVersionName = stringBuilder.toString();
                break;
            case "173":
                stringBuilder = StringOptimizer.obtainStringBuilder();
                stringBuilder.append("Lite").append(versionName);
                StringOptimizer.recycleStringBuilder(stringBuilder);
                gpVersionName = stringBuilder.toString();
                break;
        }

        return gpVersionName;
    }

    public static String getAppVersionName() {
        String versionName = "";
        try {
            Context context = QADUtilsConfig.getAppContext();
            PackageManager pm = context.getPackageManager();
            // Any failure, including a missing context, leaves the result as "".
            versionName = pm.getPackageInfo(context.getPackageName(), 0).versionName;

        } catch (Throwable e) {
        }
        return versionName;
    }

    public static String getSdkVersion() {
        return "200032";
    }

    public static String getChid() {
        return QAdAppConfigManager.getInstance().getChid();
    }

    @SuppressLint("HardwareIds")
    public synchronized static String getImei() {
        // Only a non-empty cached IMEI short-circuits, so the "" left by an earlier failure
        // triggers a new query on each call.
        if (!TextUtils.isEmpty(imei)) {
            return imei;
        }

        try {

            TelephonyManager telmgr = (TelephonyManager) QADUtilsConfig.getAppContext().getSystemService(
                    Context.TELEPHONY_SERVICE);
            // With no TelephonyManager, imei keeps its previous value, which is null on the first
            // call.
            if (telmgr != null) {
                imei = telmgr.getDeviceId();

                if (TextUtils.isEmpty(imei)) {
                    imei = "";
                }
            }
        } catch (Throwable e) {
            imei = "";
        }

        return imei;
    }

    public synchronized static String getSimOperator() {
        if (simOperator == null) {
            try {
                Context context = QADUtilsConfig.getAppContext();
                // 判断是否是飞行模式
                if (Settings.System.getInt(context.getContentResolver(), Settings.System.AIRPLANE_MODE_ON, 0) != 1) {
                    TelephonyManager telephonyManager = (TelephonyManager) context
                            .getSystemService(Context.TELEPHONY_SERVICE);
                    if (telephonyManager != null
                            && telephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY) {
                        simOperator = telephonyManager.getSimOperator();
                    }
                }
            } catch (Throwable e) {
                QAdLog.i(TAG, e.getMessage());
            }

            if (simOperator == null) {
                simOperator = "";
            }
        }

        return simOperator;
    }

    public static String getResolution() {
        if (resolution != null) {
            return resolution;
        }
        // Fills sWidth and sHeight first; for example, 1080 and 2400 give "1080x2400". If
        // initDeviceInfo could not read a Display, both are 0 and "0x0" is cached.
        initDeviceInfo();
        if (resolution == null) {
            // 由屏幕宽高拼接成 宽x高
            StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
            stringBuilder.append(sWidth).append("x").append(sHeight);
            StringOptimizer.recycleStringBuilder(stringBuilder);
            resolution = stringBuilder.toString();
        }
        return resolution;
    }

    public static String getScreenSize() {
        // Returns null and computes nothing until initDeviceInfo has loaded the metrics. The
        // diagonal is taken in inches from pixels over per-axis dpi: 1080/400 = 2.7 and 2400/400 =
        // 6.0 give sqrt(7.29 + 36) ≈ 6.58, formatted as "6.6".
        if (screenSize == null && sDpi != 0) {
            final float inchWidth = sWidth / sxDpi;
            final float inchHeight = sHeight / syDpi;
            double diagonal = Math.sqrt((inchWidth * inchWidth) + (inchHeight * inchHeight));
            screenSize = DECIMAL_FORMAT.format(diagonal);
        }
        return screenSize;
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidId() {
        // Only a non-empty cache short-circuits; an empty one leads to another storage and
        // settings lookup.
        if (androidId != null && androidId.length() > 0) {
            return androidId;
        }

        try {
            // A value persisted by an earlier run wins over the settings provider.
            String androidIdTmp = QADStorage.get("androidId", null);
            if (androidIdTmp != null) {
                androidId = androidIdTmp;
                return androidId;
            }

            androidIdTmp = Settings.Secure.getString(QADUtilsConfig.getAppContext().getContentResolver(),
                    Settings.Secure.ANDROID_ID);

            if (androidIdTmp != null) {
                // Lower-cased with Locale.US before caching and persisting, so every run sees the
                // same form.
                androidIdTmp = androidIdTmp.toLowerCase(Locale.US);
            }

            if (androidIdTmp != null) {
                androidId = androidIdTmp;
                QADStorage.put("androidId", androidId);
            }
        } catch (Throwable e) {
            QAdLog.i(TAG, e.getMessage());
        }

        if (androidId == null) {
            androidId = "";
        }
        return androidId;
    }

    public static String getPf() {
        return "aphone";
    }

    public static String getNetStatus() {
        // Without a context there is nothing to query, so this is reported as no network.
        Context context = QADUtilsConfig.getAppContext();
        if (context == null) {
            return "unavailable";
        }

        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);

            if (connectivityManager != null) {
                // Wifi is checked first, so a device with both wifi and mobile up reports "wifi".
                NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                if (wifiInfo != null && wifiInfo.getState() == NetworkInfo.State.CONNECTED) {
                    return "wifi";
                }

                NetworkInfo mInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                // A mobile link that is still connecting also counts, so a label can be returned
                // before the link carries data.
                if (mInfo != null && (mInfo.isConnected() || mInfo.isConnectedOrConnecting())) {
                    // Subtypes map to a generation label. For example, NETWORK_TYPE_LTE gives "4g"
                    // and NETWORK_TYPE_EDGE gives "2g", while any subtype not listed falls to
                    // "3g".
                    switch (mInfo.getSubtype()) {
                        case TelephonyManager.NETWORK_TYPE_UMTS:
                        case TelephonyManager.NETWORK_TYPE_HSDPA:
                        case TelephonyManager.NETWORK_TYPE_HSUPA:
                        case TelephonyManager.NETWORK_TYPE_HSPA:
                        case TelephonyManager.NETWORK_TYPE_EVDO_0:
                        case TelephonyManager.NETWORK_TYPE_EVDO_A:
                        case TelephonyManager.NETWORK_TYPE_EVDO_B:
                            return "3g";
                        case TelephonyManager.NETWORK_TYPE_GPRS:
                        case TelephonyManager.NETWORK_TYPE_EDGE:
                        case TelephonyManager.NETWORK_TYPE_CDMA:
                        case TelephonyManager.NETWORK_TYPE_1xRTT:
                        case TelephonyManager.NETWORK_TYPE_IDEN:
                            return "2g";
                        case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                            return "wwan";
                        case TelephonyManager.NETWORK_TYPE_LTE:
                            return "4g";
                        default:
                            return "3g";
                    }
                }
            }
        } catch (Throwable e) {
            QAdLog.i(TAG, e.getMessage());
        }

        // Reached when neither network is connected, the ConnectivityManager is null, or a lookup
        // throws.
        return "unavailable";
    }

    public static int getNetworkCellType() {
        int cellNetType = NO_NET_SERVER;
        // Only "wifi", "2g", "3g" and "4g" get their own code. "wwan" and "unavailable" both yield
        // NO_NET_SERVER.
        switch (getNetStatus()) {
            case "wifi":
                cellNetType = NET_WIFI;
                break;
            case "2g":
                cellNetType = NET_2G;
                break;
            case "3g":
                cellNetType = NET_3G;
                break;
            case "4g":
                cellNetType = NET_4G;
                break;

        }
        return cellNetType;
    }

    @SuppressLint("ObsoleteSdkInt")
    public static void initDeviceInfo() {
        // A null context or WindowManager returns without setting isInit, so a later call tries
        // again.
        if (isInit) {
            return;
        }

        Context context = QADUtilsConfig.getAppContext();
        if (context == null) {
            return;
        }

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            return;
        }

        Display display = wm.getDefaultDisplay();
        if (display != null) {
            Point point = new Point();
            // On levels below ICE_CREAM_SANDWICH, and when the reflective calls fail, the point
            // stays 0x0.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                display.getRealSize(point);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                try {
                    point.x = (Integer) Display.class.getMethod("getRawWidth").invoke(display);
                    point.y = (Integer) Display.class.getMethod("getRawHeight").invoke(display);
                } catch (Exception e) {
                    QAdLog.i(TAG, e.getMessage());
                }
            }
            // Independent of orientation: a landscape 2400x1080 reading gives sWidth 1080 and
            // sHeight 2400. Each field is replaced only when the new value is not smaller.
            int min = Math.min(point.x, point.y);
            int max = Math.max(point.x, point.y);
            if (min >= sWidth) {
                sWidth = min;
            }
            if (max >= sHeight) {
                sHeight = max;
            }

            final DisplayMetrics metrics = new DisplayMetrics();
            display.getMetrics(metrics);
            // Rounded to two decimals; for example 2.625 → round(262.5) = 263 → 2.63.
            sDensity = Math.round(metrics.density * 100) / 100f;
            sDpi = metrics.densityDpi;
            sxDpi = metrics.xdpi;
            syDpi = metrics.ydpi;

            StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
            stringBuilder.append(Build.MODEL).append(",").append(Build.VERSION.SDK)
                    .append(",").append(Build.VERSION.RELEASE);
            StringOptimizer.recycleStringBuilder(stringBuilder);
            platformVersion = stringBuilder.toString();
        }

        // Set even when no Display was returned, which leaves the screen fields at 0 for good.
        isInit = true;
    }

    @SuppressLint("HardwareIds")
    public static String getDeviceIMSI() {
        // Only a non-empty cached IMSI short-circuits.
        if (!TextUtils.isEmpty(deviceIMSI)) {
            return deviceIMSI;
        } else {
            QADServiceHandler serviceHandler = QADUtilsConfig.getServiceHandler();
            // Without a service handler the permission cannot be checked, so "" is returned
            // without caching.
            if (serviceHandler == null) {
                return "";
            }

            try {
                // A refused READ_PHONE_STATE check returns "" and leaves the cache untouched, so
                // the next call asks again.
                if (!serviceHandler.checkPermission(QADUtilsConfig.getAppContext(), android.Manifest.permission.READ_PHONE_STATE)) {
                    return "";
                }

                final TelephonyManager tm = (TelephonyManager) QADUtilsConfig.getAppContext().getSystemService(
                        Context.TELEPHONY_SERVICE);
                if (tm != null) {
                    // A null subscriber id is cached as "". The emptiness check above does not
                    // count that as cached, so the next call queries again.
                    deviceIMSI = tm.getSubscriberId();
                    if (deviceIMSI == null) {
                        deviceIMSI = "";
                    }
                    return deviceIMSI;
                }
            } catch (Throwable e) {
                QAdLog.i(TAG, e.getMessage());
            }
        }
        // Reached when the TelephonyManager is null or a step throws.
        return "";
    }

}
