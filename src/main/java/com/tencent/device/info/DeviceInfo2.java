/*
 * Collects hardware, system, network and app facts about the running Android device and hands them
 * back mostly as short strings, with CPU and Wi-Fi data as JSON. Most public getters store the
 * result in a static field and run the costly query only while that field is still empty, but a
 * few (network type name, language, manufacturer, package name) re-read on every call. Query
 * helpers first check the needed permission with hasPermission, catch any Throwable, log through
 * DebugLog and fall back to defaultValue, null, "" or 0. Storage and memory figures are written as
 * "available/total" in units of 1,000,000 bytes. The caches are plain static fields with no
 * locking; only the MAC lookup guards concurrent first calls, through an AtomicBoolean.
 */
package com.tencent.device.info;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.tencent.sysconfig.cache.model.WifiLevelComparator;
import com.tencent.device.util.CpuUtil;
import com.tencent.device.util.DebugLog;
import com.tencent.device.util.FlowUtils;
import com.tencent.device.core.util.RootUtil;
import com.tencent.caster.lib.StringOptimizer;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.NetworkInterface;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 获取设备信息
 *
 */
public class DeviceInfo2 {

    /**
     * Last JSON built by getWifiJson; it is kept and returned even after the device leaves Wi-Fi,
     * until a later Wi-Fi call replaces it.
     */
    private static String cachedWifiJson;

    /**
     * Last value read from TelephonyManager.getNetworkType; keeps its previous value when no
     * TelephonyManager is returned, and is reset to 0 when the query throws.
     */
    private static long networkType;

    /**
     * "available/total" for the /data partition in units of 1,000,000 bytes, filled once by
     * getRomInfo.
     */
    private static String cachedRomInfo;

    private static String cachedSimOperator;

    private static String cachedScreenResolution;

    private static String cachedCpuInfo;

    private static String cachedDeviceId;

    private static String timeZoneId;

    /**
     * Overwritten on every getCachedNetworkTypeName call, so it only records the most recent
     * answer.
     */
    private static String cachedNetworkTypeName;

    private static String cachedMemoryInfo;

    private static String language;

    private static String libVersion;

    private static String cachedSensorTypes;

    private static String manufacturer;

    private static String otherId;

    private static String packageName;

    private static String cachedWifiScanList;

    private static String cachedExternalStorageInfo;

    private static String currentProcessName;

    private static String cachedSubscriberId;

    private static String launcherPackageName;

    private static String screenDpi;

    /**
     * Colon-separated uppercase SHA-1 of the first signing certificate, filled by
     * getAppSignatureSha1.
     */
    private static String appSignatureSha1;

    /**
     * Empty means not fetched yet; an empty MAC result leaves it empty, so each later call asks
     * getMacAddress again, which then returns its own stored value.
     */
    private static String macAddressCache = "";

    /**
     * Fallback string returned by most query helpers when a permission is missing or a lookup
     * throws; TextUtils.isEmpty treats it as "not cached", so those callers retry next time.
     */
    private static String defaultValue = "";

    /**
     * -1 means the root check has not run; afterwards it holds 0 or 1 for the rest of the process.
     */
    private static long rootFlag = -1;

    /**
     * Fills macAddressCache ahead of time so a later getCachedMacAddress returns without a lookup;
     * the same logic as getCachedMacAddress, with the result discarded.
     */
    public static void prefetchMacAddress(Context context) {
        if (TextUtils.isEmpty(macAddressCache)) {
            macAddressCache = getMacAddress(context);
        }
    }

    public static final String getCachedMacAddress(Context context) {
        if (TextUtils.isEmpty(macAddressCache)) {
            macAddressCache = getMacAddress(context);
        }
        return macAddressCache;
    }

    /**
     * Asks TelephonyManager on every call, so the result follows the current radio network; the
     * returned long is the platform's network type constant.
     */
    public static final long getNetworkType(Context context) {
        try {
            TelephonyManager tManager = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
            if (tManager != null) {
                networkType = tManager.getNetworkType();
            }
        } catch (Throwable e) {
            networkType = 0L;
        }
        return networkType;
    }

    /**
     * Returns 1 whatever the context.
     */
    public static final long getConstantFlag(Context context) {
        return 1;
    }

    /**
     * Returns the platform API level as a decimal string, read on each call, for example SDK_INT
     * 29 gives "29"; cachedRomInfo is not touched here.
     */
    public static final String getCachedRomInfo(Context context) {
        return String.valueOf(Build.VERSION.SDK_INT);
    }

    /**
     * Delegates to buildRomInfo, which has its own romInfo cache and always yields a non-empty
     * "x/y" string, so the storage figures are computed once per process and never refreshed.
     */
    public static final String getRomInfo(Context context) {
        if (TextUtils.isEmpty(cachedRomInfo)) {
            cachedRomInfo = buildRomInfo();
        }
        return cachedRomInfo;

    }

    /**
     * querySimOperator returns "" when READ_PHONE_STATE is missing; that empty result is not
     * cached, so a call after the permission is granted queries again.
     */
    public static final String getCachedSimOperator(Context context) {
        if (TextUtils.isEmpty(cachedSimOperator)) {
            cachedSimOperator = querySimOperator(context);
        }
        return cachedSimOperator;
    }

    /**
     * Builds "width*height" in pixels from the default display, for example 1080 by 2340 gives
     * "1080*2340"; if anything throws, the field stays null and null is returned.
     */
    public static final String getCachedScreenResolution(Context context) {
        try {
            if (TextUtils.isEmpty(cachedScreenResolution)) {
                // getMetrics fills this object in place, so it must be created before the call.
                DisplayMetrics dm = new DisplayMetrics();
                ((WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);
                if (dm != null) {
                    StringBuilder sb = StringOptimizer.obtainStringBuilder();
                    sb.append(dm.widthPixels).append("*").append(dm.heightPixels);
                    StringOptimizer.recycleStringBuilder(sb);
                    cachedScreenResolution = sb.toString();
                }
            }
        } catch (Throwable t) {
            DebugLog.logWarnWithThrowable("getSr", t);
        }
        return cachedScreenResolution;
    }

    /**
     * The JSON is serialized once; even an empty object serializes to "{}", which is non-empty, so
     * a failed CPU read is cached as well.
     */
    public static final String getCachedCpuInfo(Context context) {
        if (TextUtils.isEmpty(cachedCpuInfo)) {
            cachedCpuInfo = getCpuInfoJson(context).toString();
        }
        return cachedCpuInfo;
    }

    /**
     * Stores whatever UserInfoHelper.getAppVersion returns and reuses it once it is non-empty.
     */
    public static final String getDeviceId(Context context) {
        if (TextUtils.isEmpty(cachedDeviceId)) {
            cachedDeviceId = UserInfoHelper.getAppVersion(context);
        }
        return cachedDeviceId;
    }

    /**
     * RootUtil.isRooted runs only on the first call; the 0 or 1 result is reused afterwards.
     */
    public static final long getRootFlag(Context context) {
        if (rootFlag < 0) {
            rootFlag = RootUtil.isRooted() ? 1 : 0;
        }
        return rootFlag;
    }

    /**
     * The default time zone ID is read once, so a zone change while the process runs is not
     * reflected here.
     */
    public static final String getTimeZoneId(Context context) {
        if (TextUtils.isEmpty(timeZoneId)) {
            timeZoneId = java.util.TimeZone.getDefault().getID();
        }
        return timeZoneId;
    }

    /**
     * Re-queries the active network on every call and overwrites the field.
     */
    public static final String getCachedNetworkTypeName(Context context) {
        cachedNetworkTypeName = queryNetworkTypeName(context);
        return cachedNetworkTypeName;
    }

    /**
     * getMemoryInfo returns null only when it throws, and null is retried on the next call; a
     * successful "avail/total" string is kept, so the available figure is the one seen at the
     * first call.
     */
    public static final String getCachedMemoryInfo(Context context) {
        if (TextUtils.isEmpty(cachedMemoryInfo)) {
            cachedMemoryInfo = getMemoryInfo(context);
        }
        return cachedMemoryInfo;
    }

    public static final String getDeviceModel(Context context) {
        return Build.MODEL;
    }

    /**
     * Reads the default locale's language code on every call.
     */
    public static final String getLanguage2(Context context) {
        language = Locale.getDefault().getLanguage();
        return language;
    }

    /**
     * Returns a fixed library version string and stores it in libVersion.
     */
    public static final String getLibVersion(Context context) {
        libVersion = "5.1.9.012";
        return libVersion;
    }

    /**
     * Sensors are queried only on API 14 and above; on older platforms the field stays null and
     * null is returned.
     */
    public static final String getCachedSensorTypes(Context context) {
        if (TextUtils.isEmpty(cachedSensorTypes) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            cachedSensorTypes = querySensorTypes(context);
        }
        return cachedSensorTypes;
    }

    public static final String getManufacturer(Context context) {
        manufacturer = Build.MANUFACTURER;
        return manufacturer;
    }

    /**
     * Stores the value from UserInfoHelper.getInstallChannel once it is non-empty.
     */
    public static final String getOtherId(Context context) {
        if(TextUtils.isEmpty(otherId)) {
            otherId = UserInfoHelper.getInstallChannel(context);
        }
        return otherId;
    }

    /**
     * Uses the application context's package name, re-read on every call.
     */
    public static final String getAppPackageName(Context context) {
        packageName = context.getApplicationContext().getPackageName();
        return packageName;
    }


    /**
     * Builds {"bs":BSSID,"ss":SSID} only while queryNetworkTypeName reports "WIFI". putOpt skips
     * null values, so with no WifiInfo the object stays empty and the previous cachedWifiJson is
     * returned unchanged.
     */
    public static final String getWifiJson(Context context) {
        if (TextUtils.equals(getCachedNetworkTypeName(context), "WIFI")) {
            try {
                JSONObject wifi = new JSONObject();
                wifi.putOpt("bs", getBssid(context));
                wifi.putOpt("ss", getSsid(context));
                if (wifi.length() > 0) {
                    cachedWifiJson = wifi.toString();
                }
            } catch (Throwable throwable) {
                DebugLog.logError(throwable.getMessage(), throwable);
            }
        }

        return cachedWifiJson;
    }

    /**
     * Keeps at most 10 scan results in the order set by WifiLevelComparator; a null or empty scan
     * leaves the field unset, so the next call scans again.
     */
    public static final String getWifiScanList(Context context) {
        if(TextUtils.isEmpty(cachedWifiScanList)) {
            JSONArray scanResults = getWifiScanResults(context,10);
            if(scanResults != null && scanResults.length() > 0) {
                cachedWifiScanList = scanResults.toString();
            }
        }
        return cachedWifiScanList;
    }

    public static final String getCachedExternalStorageInfo(Context context) {
        if(TextUtils.isEmpty(cachedExternalStorageInfo)) {
            cachedExternalStorageInfo = queryExternalStorageInfo(context);
        }
        return cachedExternalStorageInfo;
    }

    public static final String getCurrentProcessName(Context context) {
        if(TextUtils.isEmpty(currentProcessName)) {
            currentProcessName = queryCurrentProcessName(context);
        }
        return currentProcessName;
    }

    /**
     * Checks the permission for this app's own package through PackageManager; any exception
     * counts as not granted.
     */
    public static boolean hasPermission( final Context context,final String permission) {

        boolean hasPermission = false;

        try {

            hasPermission = (PackageManager.PERMISSION_GRANTED == context.getPackageManager().checkPermission(permission, context.getPackageName()));

        } catch (Throwable e){
            DebugLog.logError("checkPermission error",e);
        }

        return hasPermission;

    }

    /**
     * Returns null when ACCESS_WIFI_STATE is missing, when no WifiManager is available, or when
     * the lookup throws; the application context is used for the service lookup.
     */
    public static WifiInfo getWifiInfo(Context context) {
        if (!hasPermission(context, "android.permission.ACCESS_WIFI_STATE")) {
            return null;
        } else {
            context = context.getApplicationContext();

            try {
                WifiManager wifimanager = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
                return wifimanager != null ? wifimanager.getConnectionInfo() : null;
            } catch (Throwable throwable) {
                DebugLog.logError("getWifiInfo", throwable);
                return null;
            }
        }
    }

    /**
     *
     * @param context
     * @return String
     *
     * @category 获取无线局域网的MAC地址
     */
    private static String getWifiMacAddress(Context context) {

        // A null context yields "" before any permission check, since hasPermission would
        // otherwise dereference it.
        if (context == null) {
            return "";
        } else {
            try {

                if (!hasPermission(context, "android.permission.ACCESS_WIFI_STATE")) {
                    return "";
                }

                WifiInfo wifiinfo = getWifiInfo(context);
                //获取MAC地址
                if (wifiinfo != null) {
                    // WifiInfo.getMacAddress may return null; it is mapped to "" so callers only
                    // see strings.
                    String mac = wifiinfo.getMacAddress();
                    return mac == null ? "" : mac;
                }

            } catch (Throwable throwable) {
                DebugLog.logWarn("Could not get permission of android.permission.ACCESS_WIFI_STATE");
            }
            return "" ;
        }
    }

    /**
     * API 23 and above take the NetworkInterface path in getMacAddress.
     */
    public static boolean isMarshmallowOrAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * Volatile so a MAC written by the thread that ran the lookup is visible to threads that only
     * read it.
     */
    private static volatile String macAddressValue = "";
    /**
     * Set once by the first caller; it is never reset, so the lookup runs at most once per
     * process.
     */
    private static AtomicBoolean macFetchStarted = new AtomicBoolean(false);
    /**
     * 获取(当前设备的）本机MAC地址
     *
     * @param context
     * @return
     */
    public static String getMacAddress(Context context) {
        // compareAndSet lets exactly one thread run the lookup; concurrent callers skip it and
        // return the current value, which may still be "" while that lookup runs. Because the flag
        // is never cleared, an empty result is returned for the rest of the process.
        if (!TextUtils.isEmpty(macAddressValue)) {
            return macAddressValue;
        } else {
            if (macFetchStarted.compareAndSet(false, true)) {
                String mac;
                // On API 23 and above the MAC is read from the network interface's hardware
                // address; older platforms ask WifiInfo.
                if (isMarshmallowOrAbove()) {
                    mac = getMacAddressOnAndroidM();
                } else {
                    mac = getWifiMacAddress(context);
                }
                macAddressValue = mac;
            }
            return macAddressValue;
        }
    }

    /**
     * Reads the hardware address of the Wi-Fi interface named by getWifiInterfaceName and formats
     * it as uppercase, colon-separated hex; returns "" when the interface or its address is
     * missing or an exception is thrown.
     */
    @SuppressLint("NewApi")
    private static String getMacAddressOnAndroidM() {
        String interfaceName = getWifiInterfaceName();
        try {
            NetworkInterface intf = NetworkInterface.getByName(interfaceName);
            if (intf == null) {
                return "";
            }
            // getHardwareAddress returns null when the interface has no hardware address or it
            // cannot be read.
            byte[] mac = intf.getHardwareAddress();
            if (mac == null) {
                return "";
            }

            StringBuffer buf = new StringBuffer();
            int length = mac.length;
            for (int idx = 0; idx < length; idx++) {
                // Masking with 0xFF turns the signed byte into 0..255, so byte -1 becomes "ff"
                // rather than a negative value; a single digit such as 0x0A gives "a", padded
                // below to "0a".
                String tmpStr = Integer.toHexString(0xFF & mac[idx]);
                if (tmpStr.length() == 1) {
                    StringBuilder sb = StringOptimizer.obtainStringBuilder();
                    sb.append(0).append(tmpStr);
                    StringOptimizer.recycleStringBuilder(sb);
                    tmpStr = sb.toString();
                }
                buf.append(tmpStr);
                // A colon goes between bytes but not after the last, so six bytes give 17
                // characters such as "0a:1b:2c:3d:4e:5f".
                if(idx != length - 1) {
                    buf.append(":");
                }
            }
            // Locale.US keeps the case mapping independent of the device locale, so "0a:1b" always
            // becomes "0A:1B".
            return buf.toString().toUpperCase(Locale.US);
        } catch (Throwable t) {
            DebugLog.logWarnWithThrowable("getMacAddressOnAndroidM", t);
            return "";
        }
    }
    // reads the wifi interface name from system properties, defaulting to wlan0
    volatile static Method systemPropertiesGetMethod;
    /**
     * Calls android.os.SystemProperties.get(key, default) by reflection, caching the Method in the
     * volatile field; any failure, including a missing class or method, is swallowed and "wlan0"
     * is returned.
     */
    static String getWifiInterfaceName() {
        String result = "wlan0";
        try {
            if (systemPropertiesGetMethod == null) {
                Class<?> systemPropertiesClass = Class.forName("android.os.SystemProperties");
                systemPropertiesGetMethod = systemPropertiesClass.getMethod("get", String.class, String.class);
            }
            // get is static, so the receiver is null; the property default makes an unset property
            // also yield "wlan0".
            result = (String) systemPropertiesGetMethod.invoke(null, "wifi.interface", "wlan0");
        } catch (Throwable t) {
        }
        return result;
    }

    /**
     * Separate cache for buildRomInfo, so getRomInfo and direct callers of buildRomInfo share one
     * computed value.
     */
    private static String romInfo = null;
    /**
     *
     * <p>
     * 返回rom存储空间大小（手机rom、内置存储）
     *
     * @return n/ntotalRom
     *
     */
    public static String buildRomInfo() {
        // Total bytes of /data are divided by 1,000,000, while available space already comes in
        // those units. For example 64,000,000,000 total and 12,345,678,901 available give
        // "12345/64000"; if both StatFs reads fail the result is "0/0", which is still cached.
        if (!TextUtils.isEmpty(romInfo)) {
            return romInfo;
        }

        long nRomSize = getTotalInternalMemorySize();
        nRomSize /= 1000000;
        long size = getRomAvailableSpace();
        StringBuilder sb = StringOptimizer.obtainStringBuilder();
        sb.append(String.valueOf(size)).append("/").append(String.valueOf(nRomSize));
        StringOptimizer.recycleStringBuilder(sb);
        romInfo = sb.toString();
        return romInfo;
    }

    /**
     * <b>获取手机内部可用空间（单位MB）.</b>
     *
     * @return long 可用空间，失败时返回0
     */
    @SuppressLint("NewApi")
    public static long getRomAvailableSpace() {
        try {
            File path = Environment.getDataDirectory();
            StatFs stat = new StatFs(path.getPath());
            long blockSize = 0;
            long availableBlocks = 0;
            // The long getters exist from API 18; earlier platforms use the int getters, whose
            // results are widened to long.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {

                blockSize = stat.getBlockSizeLong();
                availableBlocks = stat.getAvailableBlocksLong();

            } else {
                blockSize = stat.getBlockSize();
                availableBlocks = stat.getAvailableBlocks();

            }

            // Multiplies before dividing so no precision is lost: 3,000,000 blocks of 4096 bytes
            // give 12,288,000,000 bytes, returned as 12288.
            return availableBlocks * blockSize / 1000000;
        } catch (Exception e) {
            DebugLog.logWarnWithThrowable("getRomAvailableSpace", e);
            return 0;
        }
    }

    /**
     * 计算手机内部存储大小（除去system分区）
     *
     * <p>
     * 获取系统内部存储总计大小
     * /data分区的大小
     *
     * @return
     */
    @SuppressLint("NewApi")
    public static long getTotalInternalMemorySize() {
        try {
            File path = Environment.getDataDirectory();
            StatFs stat = new StatFs(path.getPath());
            long blockSize = 0;
            long totalBlocks = 0;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                blockSize = stat.getBlockSizeLong();
                totalBlocks = stat.getBlockCountLong();
            } else {
                blockSize = stat.getBlockSize();
                totalBlocks = stat.getBlockCount();
            }

            // Returned in bytes; buildRomInfo does the division to units of 1,000,000.
            return totalBlocks * blockSize;//返回内部存储大小
        } catch (Exception e) {
            DebugLog.logWarnWithThrowable("getTotalInternalMemorySize", e);
            return 0;
        }
    }

    /**
     * 获得系统内存（单位:M/m）
     *
     * @param context
     * @return 可用内存/总内存，失败时返回null
     */
    public static String getMemoryInfo(Context context) {
        // Both figures are divided by 1,000,000 with integer division; 1,500,000,000 available and
        // 3,975,168,000 total give "1500/3975". Only an exception makes the result null.
        String sMemoryinfo = null;
        try {
            long size = getAvailableMemory(context);
            size /= 1000000;
            long nTotalMem = getTotalMemory();
            nTotalMem /= 1000000;
            StringBuilder sb = StringOptimizer.obtainStringBuilder();
            sb.append(String.valueOf(size)).append("/").append(String.valueOf(nTotalMem));
            StringOptimizer.recycleStringBuilder(sb);
            sMemoryinfo = sb.toString();
        } catch (Throwable throwable) {
            DebugLog.logError("getSystemMemory",throwable);
        }
        return sMemoryinfo;
    }

    /**
     * 获得系统当前可用内存
     *
     * @param context
     * @return Bytes
     */
    public static long getAvailableMemory(Context context) {
        // ActivityManager fills availMem in bytes; a null ActivityManager makes this throw, which
        // getMemoryInfo catches.
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(memoryInfo);
        return memoryInfo.availMem;
    }

    /**
     * 获取系统总内存（读取/proc/meminfo，结果会被缓存）
     *
     * @return
     */
    private static long totalMemory = -1;
    /**
     * Reads only the first line of /proc/meminfo, in the form "MemTotal: 3882000 kB"; splitting on
     * whitespace puts the number at index 1, and kB times 1024 gives bytes. The value is cached
     * once positive. On failure it stays 1, which is cached too, so the total shows as 0 after
     * getMemoryInfo's division.
     */
    private static long getTotalMemory() {
        if (totalMemory > 0) {
            return totalMemory;
        }

        long nTotalMemory = 1;
        FileReader localFileReader = null;
        BufferedReader bufferedReader = null;
        try {
            localFileReader = new FileReader("/proc/meminfo");
            bufferedReader = new BufferedReader(localFileReader, 8192);
            String str = bufferedReader.readLine();
            if (null != str) {
                String[] array = str.split("\\s+");
                // 1024L makes the multiplication run in long, so sizes above 2 GB do not overflow
                // int.
                nTotalMemory = Integer.valueOf(array[1]).intValue() * 1024L;
            }
            bufferedReader.close();
        } catch (Exception exception) {
            DebugLog.logError("getTotalMemory", exception);
        }
        totalMemory = nTotalMemory;
        return totalMemory;
    }

    /**
     * Returns the SIM operator code string from TelephonyManager, or defaultValue when
     * READ_PHONE_STATE is missing, no TelephonyManager is available, or the call throws.
     */
    public static final String querySimOperator(Context context) {
        try
        {
            if (!hasPermission(context, "android.permission.READ_PHONE_STATE")) {
                DebugLog.logErrorMessage("Could not get permission of android.permission.READ_PHONE_STATE");
                return defaultValue;
            }

            if (hasReadPhoneStatePermission(context)) {
                TelephonyManager apn = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
                if (apn != null) {
                    return apn.getSimOperator();
                }
            }

            return defaultValue;
        } catch (Throwable throwable) {
            DebugLog.logError(throwable.getMessage(), throwable);
            return defaultValue;
        }
    }

    /**
     * Same check as hasPermission but without a catch, so any PackageManager exception reaches the
     * caller; both callers here run it inside their own try.
     */
    public static boolean hasReadPhoneStatePermission(final Context context) {
        boolean hasReadPhonePermission = PackageManager.PERMISSION_GRANTED == context.getPackageManager().checkPermission("android.permission.READ_PHONE_STATE", context.getPackageName());
        return hasReadPhonePermission;
    }

    /**
     *
     * @category 获取CPU信息
     *
     * @param context
     * @return JsonObject {"n":核数,"na":CPU名称,"fx":最大频率,"fn":最小频率}
     */

    public static JSONObject getCpuInfoJson(Context context) {
        // Each key is added only when its value is usable: "n" always, "na" only for a non-empty
        // name, "fx" and "fn" only for positive frequencies, divided by 1,000,000, so
        // 2,400,000,000 becomes 2400. If a step throws, the keys added before it are still
        // returned.
        JSONObject jsonObject = new JSONObject();
        try {
            int cpuCoreCount = CpuUtil.getCpuCoreCount();
            jsonObject.put("n", cpuCoreCount);
            String cpuName = CpuUtil.getCpuInfo();
            if (cpuName != null && cpuName.length() > 0) {
                jsonObject.put("na", cpuName);
            }
            long nMaxCpuFre = CpuUtil.getMaxCpuFreq();
            if (nMaxCpuFre > 0) {
                jsonObject.put("fx", nMaxCpuFre / (1*1000*1000));
            }
            long nMinCpuFre = CpuUtil.getMinCpuFreq();
            if (nMinCpuFre > 0) {
                jsonObject.put("fn", nMinCpuFre / (1*1000*1000));
            }
        } catch (Throwable e) {
            DebugLog.logError("get cpu error",e);

        }
        return jsonObject ;
    }

    /**
     * @param context
     * @return String
     *
     * @category 通过所给的上下文获取网络类型名，type／extraInfo
     */
    public static final String queryNetworkTypeName(final Context context) {
        // Requires both INTERNET and ACCESS_NETWORK_STATE. For a connected active network, "wifi"
        // or "mobile" in any case is normalized to "WIFI" or "MOBILE"; any other type returns its
        // non-blank extra info, else its type name, so "Ethernet" with no extra info gives
        // "Ethernet". No connected network gives "".
        try {
            if (!hasPermission(context, "android.permission.INTERNET")) {
                DebugLog.logErrorMessage("can not get the permission of android.permission.ACCESS_WIFI_STATE");
                return defaultValue;
            }

            if (!hasPermission(context, "android.permission.ACCESS_NETWORK_STATE")) {
                DebugLog.logErrorMessage("can not get the permission of android.permission.ACCESS_WIFI_STATE");
                return defaultValue;
            }

            ConnectivityManager connectivitymanager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkinfo = connectivitymanager.getActiveNetworkInfo();
            if (networkinfo != null && networkinfo.isConnected()) {
                String typeName = networkinfo.getTypeName();
                String extraName = networkinfo.getExtraInfo();
                if (typeName != null) {
                    if (typeName.equalsIgnoreCase("WIFI")) {
                        return "WIFI";
                    } else if (typeName.equalsIgnoreCase("MOBILE")) {
                        return "MOBILE";
                    } else if (extraName != null && extraName.trim().length() > 0) {
                        return extraName;
                    } else {
                        return typeName;
                    }
                }
            }
        } catch (Throwable throwable) {
            DebugLog.logError(throwable.getMessage(), throwable);
        }

        return defaultValue;
    }

    /**
     * @category 获取设备上Sensor的类型
     *
     * @param context
     * @return type1,type2
     *
     */
    public static final String querySensorTypes(final Context context) {
        // Joins the numeric type of every sensor with commas in list order, for example types 1, 4
        // and 5 give "1,4,5"; duplicate types are kept. An empty list gives "", which
        // getCachedSensorTypes does not keep, so it queries again next time.
        try {
            SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            if (sensorManager != null) {
                List<Sensor> listSensor = sensorManager.getSensorList(Sensor.TYPE_ALL);
                if (listSensor != null) {
                    // Capacity guess of ten characters per sensor to limit resizing; it only
                    // affects allocation, not the result.
                    StringBuilder sb = new StringBuilder(listSensor.size() * 10);
                    for (int i = 0; i < listSensor.size(); i++) {
                        sb.append(listSensor.get(i).getType());
                        if (i != listSensor.size() - 1) {
                            sb.append(",");
                        }
                    }
                    return sb.toString();
                }
            }
        } catch (Throwable throwable) {
            DebugLog.logError(throwable.getMessage(), throwable);
        }
        return defaultValue;
    }

    /**
     * 获取BSSID
     *
     * @return
     */
    public static final String getBssid(final Context context) {

        // Returns null when getWifiInfo yields nothing, including when ACCESS_WIFI_STATE is
        // missing.
        try {
            WifiInfo info = getWifiInfo(context);
            if (info != null) {
               return info.getBSSID();
            }
        } catch (Throwable throwable) {
            DebugLog.logError("encode error", throwable);
        }
        return null;
    }

    /**
     * 获取到当前WIFI的SSID
     *
     * @param context the context
     * @return 当前WIFI的SSID，取不到WifiInfo时返回null
     */
    public static final String getSsid(final Context context) {

        // Returns whatever WifiInfo.getSSID gives, unchanged; null when getWifiInfo yields
        // nothing.
        try {
            WifiInfo info = getWifiInfo(context);
            if (info != null) {
                return info.getSSID();
            }
        } catch (Throwable throwable) {
            DebugLog.logError("encode error", throwable);
        }
        return null;
    }

    /**
     * @category 获取当前支持的Wifi扫描到的结果
     *
     * @param context
     * @return JSONArray [ {"bs":"BSSID",
     *                      "ss":"SSID",
     *                      "dBm":"xx":
     *                  }, ...
     *                 ]
     */
    public static JSONArray getWifiScanResults(final Context context, final int nNeedCount) {
        // Needs INTERNET, ACCESS_NETWORK_STATE and at least one of the coarse or fine location
        // permissions. Results are sorted in place with WifiLevelComparator and the first
        // min(size, nNeedCount) are kept, so 15 results with nNeedCount 10 give 10 entries. It
        // returns null, never an empty array, when permissions or results are missing, and on any
        // exception.
        JSONArray wifiArray = null;

        try {

            if (!hasPermission(context, "android.permission.INTERNET")) {
                DebugLog.logWarn("can not get the permisson of get wifi scan result");
                return null;
            }

            if (!hasPermission(context, "android.permission.ACCESS_NETWORK_STATE")) {
                DebugLog.logWarn("can not get the permisson of get wifi scan result");
                return null;
            }

            if (!hasPermission(context, "android.permission.ACCESS_COARSE_LOCATION")
                        && !hasPermission(context, "android.permission.ACCESS_FINE_LOCATION")) {

                    DebugLog.logWarn("can not get the permisson of get wifi scan result");
                    return null;
            }

            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            if (wifiManager != null) {

                List<ScanResult> listScanResults = wifiManager.getScanResults();

                if(listScanResults != null && listScanResults.size() > 0) {
                    Collections.sort(listScanResults,new WifiLevelComparator());
                    int nSize = (listScanResults.size() >= nNeedCount) ? nNeedCount : listScanResults.size();
                    wifiArray = new JSONArray();

                    for(int i = 0; i < listScanResults.size() && i < nSize; ++i) {
                        ScanResult scanResult = listScanResults.get(i);
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("bs",scanResult.BSSID);
                        jsonObject.put("ss",scanResult.SSID);
                        jsonObject.put("dBm",scanResult.level);
                        wifiArray.put(jsonObject);
                    }
                }
            }
        } catch (Throwable throwable) {
            DebugLog.logError("isWifiNet error", throwable);
            wifiArray = null;
        }
        return wifiArray;
    }

    /**
     *  @category 获取外部存储空间信息（可用/总计，单位MB）
     *
     * @param context
     * @return
     */
    @SuppressLint("NewApi")
    public static final String queryExternalStorageInfo(final Context context) {
        // Gated on WRITE_EXTERNAL_STORAGE and a mounted external storage; otherwise null is
        // returned. Example: 8,000,000 blocks of 4096 bytes give a total of 32768, joined with the
        // available figure as "avail/32768".
        if (!hasPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            DebugLog.logWarn("can not get the permission of android.permission.WRITE_EXTERNAL_STORAGE");
            return null;
        }

        String sExternalStorage = null;
        try {
            String sStorageState = Environment.getExternalStorageState();
            if (sStorageState != null && sStorageState.equals(Environment.MEDIA_MOUNTED)) {
                String sStoragePath = Environment.getExternalStorageDirectory().getPath();
                if (sStoragePath != null) {
                    // Get the external storage directory's stats
                    StatFs statsExternal = new StatFs(sStoragePath);
                    long externalTotal = 0;
                    long externalAvail = 0;
                    long blockSize = 0;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                        long totalBlocks = statsExternal.getBlockCountLong();
                        blockSize = statsExternal.getBlockSizeLong();
                        externalTotal = totalBlocks * blockSize / 1000000;
                    } else {
                        //noinspection all

                        long totalBlocks  = statsExternal.getBlockCount();
                        blockSize = statsExternal.getBlockSize();
                        externalTotal = totalBlocks * blockSize / 1000000;
                    }
                    // The available figure comes from getExternalStorageAvailable, which repeats
                    // the permission and mount checks and reads StatFs again, so the two numbers
                    // come from separate reads.
                    externalAvail = getExternalStorageAvailable(context);

                    StringBuilder sb = StringOptimizer.obtainStringBuilder();
                    sb.append(String.valueOf(externalAvail)).append("/").append(String.valueOf(externalTotal));
                    StringOptimizer.recycleStringBuilder(sb);
                    sExternalStorage = sb.toString();
                }
            }
        } catch (Throwable throwable) {
            DebugLog.logError(throwable.getMessage(), throwable);
        }

        return sExternalStorage;
    }

    @SuppressLint("NewApi")
    public static long getExternalStorageAvailable(final Context context) {
        // Stays 0 when the permission is missing, the storage is not mounted, or anything throws.
        long externalAvail = 0;

        try {

            if (!hasPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                DebugLog.logWarn("can not get the permission of android.permission.WRITE_EXTERNAL_STORAGE");
                return externalAvail;
            }

            String sStorageState = Environment.getExternalStorageState();
            if (sStorageState != null && sStorageState.equals(Environment.MEDIA_MOUNTED)) {
                String sStoragePath = Environment.getExternalStorageDirectory().getPath();
                if (sStoragePath != null) {
                    StatFs statsExternal = new StatFs(sStoragePath);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                        long alBlocks = statsExternal.getAvailableBlocksLong();
                        long blockSize = statsExternal.getBlockSizeLong();
                        externalAvail = alBlocks * blockSize / 1000000;
                    } else {
                        //noinspection all
                        long alBlocks  = statsExternal.getAvailableBlocks();
                        long blockSize = statsExternal.getBlockSize();
                        externalAvail = alBlocks * blockSize / 1000000;
                    }
                }
            }
        } catch (Throwable throwable) {
            DebugLog.logError(throwable.getMessage(), throwable);
        }

        return externalAvail;
    }

    /**
     *
     * @category 得到当前进程的名字
     *
     * @param context
     * @return 当前进程名，找不到时返回""
     */
    public static final String queryCurrentProcessName(final Context context) {
        // Matches this process's pid against the running app processes; a null list falls back to
        // parsing ps output, while no matching entry or an exception gives "".
        try {
            int pid = android.os.Process.myPid();
            ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

            List<ActivityManager.RunningAppProcessInfo> listProcesses = mActivityManager.getRunningAppProcesses();

            // 取不到进程列表时改为解析ps的输出
            if(listProcesses == null) {
                return getProcessNameByShell(context,String.valueOf(pid));
            }

            for (ActivityManager.RunningAppProcessInfo appProcess : listProcesses) {
                if (appProcess.pid == pid) {
                    return appProcess.processName;
                }
            }
        } catch (Exception e) {
           DebugLog.logError("getCurProcessName",e);
        }
        return "";
    }


    /**
     * Runs ps and compares each line's second whitespace-separated column with the pid. The
     * package name is returned when no line matches or the command fails; the process is destroyed
     * and the reader closed in finally on every path.
     */
    private static String getProcessNameByShell(final Context context, final String pid) {
        String processName = context.getPackageName();

        BufferedReader reader = null;
        Process shell = null;
        try {
            shell = Runtime.getRuntime().exec("ps");
             reader = new BufferedReader(new InputStreamReader(shell.getInputStream()));
            String line = null;
            while ((line = reader.readLine()) != null) {
                String[] columns = line.trim().split("\\s+");
                if (columns.length > 1 && columns[1].equals(pid)) {
                    // Takes the last space-separated column of the first line whose PID column
                    // equals the pid.
                    processName = line.substring(line.lastIndexOf(" ")).trim();
                    break;
                }
            }
        } catch (Throwable exception) {
            DebugLog.logError("getCurProcessNameByShell", exception);
        } finally {
            if(shell != null) {
                shell.destroy();
            }
            FlowUtils.closeQuietly(reader);
        }

        return processName;
    }

    /**
     * querySubscriberId returns null or "" on failure, and neither is cached, so later calls query
     * again.
     */
    public static final String getCachedSubscriberId(Context context) {
        if (TextUtils.isEmpty(cachedSubscriberId)) {
            cachedSubscriberId = querySubscriberId(context);
        }
        return cachedSubscriberId;
    }

    /**
     * Returns "" when READ_PHONE_STATE is missing or the lookup throws, but null when the
     * TelephonyManager reports no subscriber ID, so callers must handle both.
     */
    public static final String querySubscriberId(final Context context) {
        try
        {
            if (!hasPermission(context, "android.permission.READ_PHONE_STATE")) {
                return defaultValue;
            }

            String uuid = null;

            if (hasReadPhoneStatePermission(context)) {
                TelephonyManager tm = (TelephonyManager) (context.getSystemService(Context.TELEPHONY_SERVICE));
                uuid = tm.getSubscriberId();
            }

            if (uuid != null) {
                return uuid;
            } else {
                return null;
            }

        } catch (Throwable throwable) {
            DebugLog.logError(throwable.getMessage(), throwable);
            return defaultValue;
        }
    }

    public static final String getCachedLauncherPackageName(Context context) {
        if (TextUtils.isEmpty(launcherPackageName)) {
            launcherPackageName = queryLauncherPackageName(context);
        }
        return launcherPackageName;
    }

    /**
     * Resolves the activity that handles MAIN with the HOME category; null is returned for a null
     * context, no match, a match in the "android" package, or any exception.
     */
    public static final String queryLauncherPackageName(final Context context) {

        String launcherPackageName = null;

        if (context != null) {
            try {
                Intent intent = new Intent("android.intent.action.MAIN");
                intent.addCategory("android.intent.category.HOME");
                ResolveInfo resolveInfo = context.getPackageManager().resolveActivity(intent, 0);

                // 忽略解析到系统"android"包的结果
                if (resolveInfo != null && resolveInfo.activityInfo != null && !resolveInfo.activityInfo.packageName.equals("android")) {
                    launcherPackageName = resolveInfo.activityInfo.packageName;
                }
            } catch(Throwable error) {
                DebugLog.logWarnWithThrowable("getLauncherPackageName", error);
            }
        }
        return launcherPackageName;
    }

    /**
     * Builds "xdpi*ydpi" from the display's float densities, so 440 by 440 gives "440.0*440.0"; if
     * anything throws, the field stays null and null is returned.
     */
    public static final String getScreenDpi(Context context) {

        try {
            if (TextUtils.isEmpty(screenDpi)) {
                DisplayMetrics dm = new DisplayMetrics();
                ((WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);
                if (dm != null) {
                    StringBuilder sb = StringOptimizer.obtainStringBuilder();
                    sb.append(dm.xdpi).append("*").append(dm.ydpi);
                    StringOptimizer.recycleStringBuilder(sb);
                    screenDpi = sb.toString();
                }
            }
        } catch (Throwable t) {
            DebugLog.logWarnWithThrowable("getDpi", t);
        }
        return screenDpi;
    }

    public static String getAppSignatureSha1(Context context) {

        // querySignatureSha1 returns defaultValue on failure, which is not kept, so failures are
        // retried on the next call.
        if (TextUtils.isEmpty(appSignatureSha1)) {
            appSignatureSha1 = querySignatureSha1(context);
        }

        return appSignatureSha1;

    }

    /**
     * Hashes only the first entry of the signatures array with SHA-1, giving 20 bytes written as
     * 20 uppercase hex pairs joined by colons, 59 characters in all; any failure path returns
     * defaultValue.
     */
    public static String querySignatureSha1(Context context) {
            context = context.getApplicationContext();
            try {
                PackageManager pm = context.getPackageManager();
                String pkname = context.getPackageName();
                PackageInfo packageInfo = pm.getPackageInfo(pkname, PackageManager.GET_SIGNATURES);
                if (packageInfo != null) {
                    Signature[] signatures = packageInfo.signatures;
                    if (signatures != null && signatures.length != 0) {
                        byte[] cert = signatures[0].toByteArray();

                        MessageDigest md = MessageDigest
                            .getInstance("SHA1");

                        byte[] publicKey = md.digest(cert);
                        StringBuffer hexString = new StringBuffer();

                        for (int i = 0; i < publicKey.length; i++) {
                            // Masking gives 0..255 and Locale.US keeps uppercase independent of
                            // the device locale; a byte 0x05 yields "5", padded below to "05".
                            String appendString = Integer.toHexString(0xFF & publicKey[i]).toUpperCase(Locale.US);
                            if (appendString.length() == 1) {
                                hexString.append("0");
                            }
                            hexString.append(appendString);

                            // add separator
                            if (i != publicKey.length - 1) {
                                hexString.append(":");
                            }
                        }
                        return hexString.toString();
                    } else {
                        DebugLog.logErrorMessage("signatures is null");
                        return defaultValue;
                    }
                } else {

                    DebugLog.logErrorMessage("packageInfo is null ");
                    return defaultValue;
                }
            } catch (PackageManager.NameNotFoundException e) {
                DebugLog.logError("getCurAppSHA1Signature",e);
            } catch (NoSuchAlgorithmException e) {
                DebugLog.logError("getCurAppSHA1Signature",e);
            }catch (Throwable throwable) {
                DebugLog.logError("getCurAppSHA1Signature",throwable);

            }
        return defaultValue;
    }

    /**
     * Free space in this process's Java heap from Runtime.freeMemory, in bytes; it is not the
     * device RAM reported by getMemoryInfo.
     */
    public static long getFreeMemory() {
        Runtime rt = Runtime.getRuntime();
        long freeMem = rt.freeMemory();
        return freeMem;
    }

}
