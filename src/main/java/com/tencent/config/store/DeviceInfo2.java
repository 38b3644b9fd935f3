/*
 * Gathers device, network, storage, memory, telephony and app-identity details from Android system
 * services and turns each into a short string, a long or JSON text. Most public getters keep their
 * result in a static field and reuse it once it is non-empty, so an empty or null result is
 * queried again on the next call. Some getters (network type, connection type, language,
 * manufacturer, package name, Wi-Fi details) run their query on every call instead. Each protected
 * query first checks its permission through hasPermission. Failures are logged and returned as
 * empty, null or zero values rather than thrown. The static fields are not locked, so two threads
 * making a first call at the same time may both run a query, and the last write wins.
 */
package com.tencent.config.store;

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
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.tencent.net.util.CommonUtils;
import com.tencent.net.util.CpuInfo;
import com.tencent.net.util.OdkLog;
import com.tencent.caster.lib.StringOptimizer;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.NetworkInterface;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * All members are static, so every caller in the process shares the same cached values.
 */
public class DeviceInfo2 {
    /**
     * Holds the MAC string returned by getMacAddress. The empty starting value makes the first
     * call resolve it.
     */
    private static String macAddress = "";

    /**
     * Holds the dotted IPv4 text built by getIpAddress. It stays empty while WifiInfo is
     * unavailable, so later calls try again.
     */
    private static String ipAddress = "";

    private static String cpuInfo;
    /**
     * Holds the last value read from TelephonyManager. It keeps the previous value when the
     * service is null and is reset to 0 after an exception.
     */
    private static long networkType;
    private static String sensorTypes;
    /**
     * -1 marks the flag as not yet computed; once set it holds only 0 or 1.
     */
    private static long sdkFlag = -1;
    private static String cellInfo;
    private static String connectionType;
    private static String appInfo;
    private static String externalStorage;
    private static String libVersion;
    private static String language;
    private static String processName;
    private static String systemMemory;
    private static String storageInfo;
    private static String packageName;
    /**
     * Holds the JSON text of the last Wi-Fi read that produced at least one value. It is not
     * cleared when the connection stops being Wi-Fi.
     */
    private static String wifiInfo;
    private static String simOperator;
    private static String screenSize;
    private static String timeZoneId;
    private static String platformInfo;
    private static String manufacturer;
    private static String signatureSha1;
    private static String launcherPackage;
    private static String subscriberId;
    private static String dpi;

    /**
     * Second-level cache used by resolveMacAddress. It is volatile so a value stored by one thread
     * is seen by the others, though two threads can still both run the lookup.
     */
    private static volatile String resolvedMacAddress = "";

    /**
     * Holds the cached "available/total" internal storage string in MB; it is null until first
     * computed.
     */
    private static String internalStorageInfo = null;
    /**
     * Holds the total RAM in bytes read from /proc/meminfo; -1 means not yet read. Any positive
     * value, including the fallback of 1, is kept for the life of the process.
     */
    private static long totalMemory = -1;

    /**
     * Holds the reflected SystemProperties.get(String, String), which is looked up once and then
     * reused by getWifiInterfaceName.
     */
    static volatile Method systemPropertyGetter;

    /**
     * Fills the MAC cache the same way getMacAddress does but returns nothing, so callers can
     * resolve the MAC before its first real use.
     */
    public static void initMacAddress(Context context) {
        if (TextUtils.isEmpty(macAddress)) {
            macAddress = resolveMacAddress(context);
        }
    }

    public static final String getMacAddress(Context context) {
        if (TextUtils.isEmpty(macAddress)) {
           macAddress = resolveMacAddress(context);
        }

        return macAddress;
    }

    public static final String getIpAddress(Context context) {
        if (TextUtils.isEmpty(ipAddress)) {
            WifiInfo info = queryWifiInfo(context);
            if (info != null) {
                int ip = info.getIpAddress();
                StringBuilder builder = StringOptimizer.obtainStringBuilder();
                // WifiInfo packs the first octet into the lowest byte, so the shifts read the
                // bytes from low to high. For example, 0x0101A8C0 gives 192.168.1.1.
                builder.append(ip & 0xFF).append(".").append((ip >> 8) & 0xFF).append(".").append((ip >> 16) & 0xFF)
                    .append(".").append((ip >> 24) & 0xFF);
                StringOptimizer.recycleStringBuilder(builder);
                ipAddress = builder.toString();
            }
        }

        return ipAddress;
    }

    /**
     * Reads the network type again on every call and returns the TelephonyManager constant. It
     * returns 0 after an exception, or the previous value when the service lookup returns null.
     */
    public static final long getNetworkType(Context context) {
        try {
            TelephonyManager telM = (TelephonyManager) context.getApplicationContext().getSystemService("phone");
            if (telM != null) {
                networkType = telM.getNetworkType();
            }
        } catch (Throwable e) {
            networkType = 0L;
        }

        return networkType;
    }

    public static final long getCoreCount(Context context) {
        return 1;
    }

    public static final String getSdkVersion(Context context) {
        return String.valueOf(Build.VERSION.SDK_INT);
    }

    /**
     * Delegates to getInternalStorageInfo, which has its own cache, so the value never changes
     * after the first computation.
     */
    public static final String getStorageInfo(Context context) {
        if (TextUtils.isEmpty(storageInfo)) {
            storageInfo =  getInternalStorageInfo();
        }

        return storageInfo;
    }

    public static final String getSimOperator(Context context) {
        if (TextUtils.isEmpty(simOperator)) {
            simOperator = querySimOperator(context);
        }

        return simOperator;
    }

    public static final String getScreenSize(Context context) {
        try {
            // The result is "width*height" in pixels of the default display, for example
            // "1080*1920". On any exception a warning is logged and the previous value, null at
            // first, is returned.
            if (TextUtils.isEmpty(screenSize)) {
                DisplayMetrics dm = new DisplayMetrics();
                ((WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);
                if (dm != null) {
                    StringBuilder builder = StringOptimizer.obtainStringBuilder();
                    builder.append(dm.widthPixels).append("*").append(dm.heightPixels);
                    StringOptimizer.recycleStringBuilder(builder);
                    screenSize = builder.toString();
                }
            }
        } catch (Throwable e) {
            OdkLog.logWarnThrowable("getSr", e);
        }

        return screenSize;
    }

    public static final String getCpuInfo(Context context) {
        // queryCpuInfo returns at least "{}", which is non-empty, so the first result is cached
        // even when CpuInfo failed.
        if (TextUtils.isEmpty(cpuInfo)) {
            cpuInfo = DeviceInfo2.queryCpuInfo(context).toString();
        }

        return cpuInfo;
    }

    public static final String getAppInfo(Context context) {
        if (TextUtils.isEmpty(appInfo)) {
            appInfo = UserRepository.getAppVersion(context);
        }

        return appInfo;
    }

    public static final long getSdkFlag(Context context) {
        // Computed only once: 1 on API 23 or later, 0 otherwise.
        if (sdkFlag < 0L) {
            sdkFlag = isMarshmallowOrLater() ? 1 : 0;
        }

        return sdkFlag;
    }

    public static final String getTimeZoneId(Context context) {
        if (TextUtils.isEmpty(timeZoneId)) {
            timeZoneId = TimeZone.getDefault().getID();
        }

        return timeZoneId;
    }

    public static final String getConnectionType(Context context) {
        // Not cached: the type is queried again on each call, and the field only stores the latest
        // answer.
        connectionType = queryConnectionType(context);

        return connectionType;
    }

    public static final String getSystemMemory(Context context) {
        if (TextUtils.isEmpty(systemMemory)) {
            systemMemory = getSystemMemoryInfo(context);
        }

        return systemMemory;
    }

    public static final String getModel(Context context) {
        return Build.MODEL;
    }

    public static final String getLanguage3(Context context) {
        language = Locale.getDefault().getLanguage();

        return language;
    }

    public static final String getLibVersion(Context context) {
        libVersion = "4.2.7";

        return libVersion;
    }

    public static final String getSensorTypes(Context context) {
        if (TextUtils.isEmpty(sensorTypes)) {
            // Below API 14 no query runs and null is returned. An empty string from
            // querySensorTypes is not kept, so it is queried again next time.
            if (Build.VERSION.SDK_INT >= 14) {
                sensorTypes = querySensorTypes(context);
            }
        }

        return sensorTypes;
    }

    public static final String getManufacturer(Context context) {
        manufacturer = Build.MANUFACTURER;
        return manufacturer;
    }

    public static final String getPlatformInfo(Context context) {
        if (TextUtils.isEmpty(platformInfo)) {
            platformInfo = UserRepository.getInstallChannel(context);
        }

        return platformInfo;
    }

    public static final String getPackageName2(Context context) {
        packageName = context.getApplicationContext().getPackageName();

        return packageName;
    }

    public static final String getWifiInfo(Context context) {
        // BSSID and SSID are read only when queryConnectionType reports "WIFI". Otherwise nothing
        // is queried and the last stored JSON, or null, is returned.
        String conn = DeviceInfo2.getConnectionType(context);
        if (TextUtils.equals(conn, "WIFI")) {
            try {
                JSONObject object = new JSONObject();

                String bs = getBssid(context);
                // putOpt skips null values, so a missing BSSID or SSID just leaves its key out.
                object.putOpt("bs", bs);

                String ss = getSsid(context);
                object.putOpt("ss", ss);

                // An empty object (both values null) does not overwrite the stored value.
                if (object.length() > 0) {
                    wifiInfo = object.toString();
                }
            } catch (Throwable e) {
                OdkLog.logErrorThrowable(e.getMessage(), e);
            }
        }

        return wifiInfo;
    }

    public static final String getCellInfo(Context context) {
        if (TextUtils.isEmpty(cellInfo)) {
            // Asks for at most 10 entries. The JSON text is stored only for a non-null, non-empty
            // array; otherwise the field keeps its old value and the next call asks again.
            JSONArray array = getCellInfoArray(context, 10);
            if (array != null && array.length() > 0) {
                cellInfo = array.toString();
            }
        }

        return cellInfo;
    }

    public static final String getExternalStorage(Context context) {
        // A null result (no permission, storage not mounted, or an error) is not cached, so the
        // next call checks again.
        if (TextUtils.isEmpty(externalStorage)) {
            externalStorage = getExternalStorageInfo(context);
        }

        return externalStorage;
    }

    public static final String getProcessName(Context context) {
        if (TextUtils.isEmpty(processName)) {
            processName = queryProcessName(context);
        }

        return processName;
    }


    /**
     * Checks the grant for this app's own package. Any exception is logged and treated as not
     * granted.
     */
    public static boolean hasPermission(Context context, String permissionName) {
        try {
            PackageManager packageManager = context.getPackageManager();
            int check = packageManager.checkPermission(permissionName, context.getPackageName());
            if (check == PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        } catch (Throwable e) {
            OdkLog.logErrorThrowable("checkPermission error", e);
        }

        return false;
    }


    /**
     * Returns the current connection's WifiInfo, or null when ACCESS_WIFI_STATE is not granted,
     * the service is missing or the call throws. Callers must handle null.
     */
    public static WifiInfo queryWifiInfo(Context context) {
        if (!hasPermission(context, "android.permission.ACCESS_WIFI_STATE")) {
            return null;
        } else {
            Context appContext = context.getApplicationContext();

            try {
                WifiManager wifiManager = (WifiManager) appContext.getSystemService("wifi");
                if (wifiManager != null) {
                    return wifiManager.getConnectionInfo();
                } else {
                    return null;
                }
            } catch (Throwable e) {
                OdkLog.logErrorThrowable("getWifiInfo", e);
                return null;
            }
        }
    }

    /**
     * Called only by resolveMacAddress below API 23. Every failure path (null context, no
     * permission, null WifiInfo, null address, exception) returns "" rather than null.
     */
    private static String queryWifiMacAddress(Context context) {
        if (context == null) {
            return "";
        } else {
            try {
                if (!hasPermission(context, "android.permission.ACCESS_WIFI_STATE")) {
                    return "";
                } else {
                    WifiInfo wifiInfo = queryWifiInfo(context);
                    if (wifiInfo != null) {
                        String value = wifiInfo.getMacAddress();
                        return value != null ? value : "";
                    }
                }
            } catch (Throwable e) {
                OdkLog.logWarn("Could not get permission of android.permission.ACCESS_WIFI_STATE");
            }

            return "";
        }
    }

    public static boolean isMarshmallowOrLater() {
        return Build.VERSION.SDK_INT >= 23; // Build.VERSION_CODES.M
    }

    /**
     * From API 23 the address is read from the Wi-Fi network interface; earlier levels ask
     * WifiManager. An empty result is not cached, so the lookup runs again on the next call.
     */
    public static String resolveMacAddress(Context context) {
        if (!TextUtils.isEmpty(resolvedMacAddress)) {
            return resolvedMacAddress;
        }

        if (isMarshmallowOrLater()) {
            resolvedMacAddress = readMacFromInterface();
        } else {
            resolvedMacAddress = queryWifiMacAddress(context);
        }

        return resolvedMacAddress;
    }

    /**
     * Formats each hardware-address byte as two uppercase hex digits joined by colons; for
     * example, bytes 0x0A, 0x1B, 0xFF give "0A:1B:FF". A missing interface, a null address or an
     * exception gives "".
     */
    private static String readMacFromInterface() {
        String wifiInterfaceName = getWifiInterfaceName();
        String macAddress;

        try {
            NetworkInterface networkInterface = NetworkInterface.getByName(wifiInterfaceName);
            if (networkInterface == null) {
                return "";
            }

            byte[] hardwareAddress = networkInterface.getHardwareAddress();
            if (hardwareAddress == null) {
                return "";
            }

            StringBuffer buf = new StringBuffer();
            int i = 0;
            for (int length = hardwareAddress.length; i < length; ++i) {
                // Masking with 0xFF turns a negative byte into 0–255 before hex conversion, so
                // 0xFF prints as "ff" and not as a sign-extended "ffffffff".
                String str = Integer.toHexString(hardwareAddress[i] & 0xFF);
                // Single-digit values get a leading zero so every byte prints as two characters.
                if (str.length() == 1) {
                    StringBuilder padded = StringOptimizer.obtainStringBuilder().append(0).append(str);
                    StringOptimizer.recycleStringBuilder(padded);
                    str = padded.toString();
                }
                buf.append(str);
                if (i != length - 1) {
                    buf.append(":");
                }
            }
            // Locale.US keeps the uppercase conversion independent of the device locale.
            macAddress = buf.toString().toUpperCase(Locale.US);
        } catch (Throwable e) {
            OdkLog.logWarnThrowable("getMacAddressOnAndroidM", e);
            macAddress = "";
        }

        return macAddress;
    }

    /**
     * Reads the wifi.interface system property through reflection. It returns "wlan0" both when
     * the property is unset and when reflection fails.
     */
    static String getWifiInterfaceName() {
        try {
            // The method is looked up only while the field is null. A race can only make two
            // threads each store an equivalent Method.
            if (systemPropertyGetter == null) {
                Class clazz = Class.forName("android.os.SystemProperties");
                systemPropertyGetter = clazz.getMethod("get", new Class[]{String.class, String.class});
            }

            return (String) systemPropertyGetter.invoke(null, new Object[]{"wifi.interface", "wlan0"});
        } catch (Throwable ignored) {}

        return "wlan0";
    }


    // 返回 available/total 格式字符串，单位MB
    public static String getInternalStorageInfo() {
        // Once built, the string is never refreshed, so later changes in storage are not
        // reflected.
        if (!TextUtils.isEmpty(internalStorageInfo)) {
            return internalStorageInfo;
        } else {
            // Total is converted to MB here and available inside getAvailableStorage, both at
            // 1,000,000 bytes per MB. For example, 4096-byte blocks with 2,500,000 free and
            // 8,000,000 total give "10240/32768".
            long size =  getTotalStorage() / 1000000L;
            long sizeAvailable = getAvailableStorage();

            StringBuilder builder = StringOptimizer.obtainStringBuilder();
            builder.append(String.valueOf(sizeAvailable)).append("/").append(String.valueOf(size));
            StringOptimizer.recycleStringBuilder(builder);

            internalStorageInfo = builder.toString();
            return internalStorageInfo;
        }
    }

    public static long getAvailableStorage() {
        // StatFs on the data directory reports on the internal storage partition.
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        long blockSize = stat.getBlockSize();
        long availableBlocks = stat.getAvailableBlocks();

        // blockSize and the block counts are longs, so the product is formed in long arithmetic
        // before dividing down to MB.
        return blockSize * availableBlocks / 1000000L;
    }

    public static long getTotalStorage() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        long blockSize = stat.getBlockSize();
        long totalBlocks = stat.getBlockCount();

        return blockSize * totalBlocks;
    }

    /**
     * Builds "available/total" in decimal MB; for example, 1,500,000,000 available and
     * 3,900,452,864 total bytes give "1500/3900". Any exception is logged and null is returned.
     */
    public static String getSystemMemoryInfo(Context context) {
        try {
            long phoneMemory = getAvailableMemory(context) / 1000000L;
            long sysMemory = getTotalMemory() / 1000000L;  //返回字节为单位

            StringBuilder builder = StringOptimizer.obtainStringBuilder();
            builder.append(String.valueOf(phoneMemory)).append("/").append(String.valueOf(sysMemory));
            StringOptimizer.recycleStringBuilder(builder);

            return builder.toString();
        } catch (Throwable e) {
            OdkLog.logErrorThrowable("getSystemMemory", e);
        }

        return null;
    }

    /**
     * availMem is the device-wide available memory in bytes as reported by ActivityManager.
     */
    public static long getAvailableMemory(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(info);
        return info.availMem;
    }

    /**
     * Parses the first /proc/meminfo line, whose second whitespace-separated field is the total in
     * kB, and converts it to bytes. For example, "MemTotal: 3809036 kB" yields 3809036 × 1024 =
     * 3,900,452,864.
     */
    private static long getTotalMemory() {
        if (totalMemory > 0L) {
            return totalMemory;
        }
        // If the file cannot be read, this fallback of 1 byte remains. Being positive, it is
        // cached and the file is not read again.
        long initialMemory = 1;
        String path = "/proc/meminfo";
        try {
            FileReader fr = new FileReader(path);
            BufferedReader br = new BufferedReader(fr, 8192);
            String firstLine = br.readLine();
            if (null != firstLine) {
                String[] arrayOfString = firstLine.split("\\s+");
                // The 1024L operand makes the product long, so large kB totals do not overflow int
                // during multiplication.
                initialMemory = Integer.valueOf(arrayOfString[1]).intValue() * 1024L;
            }
            br.close();
        } catch (Exception e) {
            OdkLog.logErrorThrowable("getTotalMemory", e);
        }
        totalMemory = initialMemory;
        return totalMemory;
    }

    /**
     * Returns the SIM operator code from TelephonyManager, or "" when READ_PHONE_STATE is not
     * granted, the service is null or a call throws.
     */
    public static String querySimOperator(Context context) {
        try {
            if (!hasPermission(context, "android.permission.READ_PHONE_STATE")) {
                OdkLog.logError("Could not get permission of android.permission.READ_PHONE_STATE");
            } else if (hasPhoneStatePermission(context)) {
                TelephonyManager telM = (TelephonyManager) context.getSystemService("phone");
                if (telM != null) {
                    return telM.getSimOperator();
                }
            }
        } catch (Throwable e) {
            OdkLog.logErrorThrowable(e.getMessage(), e);
        }

        return "";
    }


    /**
     * Performs the same check as hasPermission for READ_PHONE_STATE, but exceptions propagate to
     * the caller instead of being caught.
     */
    public static boolean hasPhoneStatePermission(Context context) {
        PackageManager packageManager = context.getPackageManager();
        return packageManager.checkPermission("android.permission.READ_PHONE_STATE", context.getPackageName()) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Puts the core count under "n" and, when available, the name under "na" and the max and min
     * frequencies under "fx" and "fn". An exception stops filling, but the partly built object is
     * still returned.
     */
    public static JSONObject queryCpuInfo(Context context) {
        JSONObject json = new JSONObject();

        try {
            json.put("n", CpuInfo.getCoreCount());
            String name = CpuInfo.getName();
            if (name != null && name.length() > 0) {
                json.put("na", name);
            }

            int max = CpuInfo.getMaxFrequency();
            if (max > 0) {
                // Integer division by 1,000,000 drops the remainder, so 1,800,000,000 becomes
                // 1800. Non-positive values are left out entirely.
                json.put("fx", max / 1000000);
            }

            int min = CpuInfo.getMinFrequency();
            if (min > 0) {
                json.put("fn", min / 1000000);
            }
        } catch (Throwable e) {
            OdkLog.logErrorThrowable("get cpu error", e);
        }

        return json;
    }

    /**
     * Returns "WIFI" or "MOBILE" when the type name matches either in any case. Otherwise it
     * returns the network's extra info if that has non-blank text, else the raw type name, so
     * "ETHERNET" with no extra info gives "ETHERNET". It returns "" when a permission is missing,
     * nothing is connected, or an error occurs.
     */
    public static String queryConnectionType(Context context) {
        try {
            if (!hasPermission(context, "android.permission.INTERNET") || !hasPermission(context, "android.permission.ACCESS_NETWORK_STATE")) {
                OdkLog.logError("can not get the permission of android.permission.ACCESS_WIFI_STATE");
                return "";
            }

            ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isConnected()) {
                String type = networkInfo.getTypeName();
                String extraInfo = networkInfo.getExtraInfo();
                if (type != null) {
                    if (type.equalsIgnoreCase("WIFI")) {
                        return "WIFI";
                    } else if (type.equalsIgnoreCase("MOBILE")) {
                        return "MOBILE";
                    } else if (extraInfo != null && extraInfo.trim().length() > 0) {
                        return extraInfo;
                    } else {
                        return type;
                    }
                }
            }
        } catch (Throwable e) {
            OdkLog.logErrorThrowable(e.getMessage(), e);
        }

        return "";
    }

    /**
     * Lists the numeric type of every sensor, comma-separated in the order SensorManager gives
     * them, for example "1,4,2". An empty list or an error gives "".
     */
    public static String querySensorTypes(Context context) {
        try {
            SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            if (sensorManager != null) {
                List<Sensor> sensors = sensorManager.getSensorList(Sensor.TYPE_ALL);
                if (sensors != null) {
                    // Ten characters per sensor is only a starting capacity; the builder grows as
                    // needed.
                    StringBuilder builder = new StringBuilder(sensors.size() * 10);

                    for (int i = 0; i < sensors.size(); i++) {
                        builder.append(sensors.get(i).getType());
                        if (i != sensors.size() - 1) {
                            builder.append(",");
                        }
                    }

                    return builder.toString();
                }
            }
        } catch (Throwable e) {
            OdkLog.logErrorThrowable(e.getMessage(), e);
        }

        return "";

    }

    /**
     * Returns null when WifiInfo is unavailable or throws; otherwise the BSSID as WifiInfo reports
     * it.
     */
    public static String getBssid(Context context) {
        String bssid = null;

        try {
            WifiInfo info = DeviceInfo2.queryWifiInfo(context);
            if (info != null) {
                bssid = info.getBSSID();
            }
        } catch (Throwable e) {
            OdkLog.logErrorThrowable("encode error", e);
        }

        return bssid;
    }

    /**
     * Returns null when WifiInfo is unavailable or throws. The SSID is returned as WifiInfo
     * reports it, which may include surrounding quotes.
     */
    public static String getSsid(Context context) {
        String ssid = null;

        try {
            WifiInfo info = DeviceInfo2.queryWifiInfo(context);
            if (info != null) {
                ssid = info.getSSID();
            }
        } catch (Throwable e) {
            OdkLog.logErrorThrowable("encode error", e);
        }

        return ssid;
    }

    public static JSONArray getCellInfoArray(Context context, int max) {

        return null;
    }

    /**
     * Gives "free/total" in decimal MB for mounted external storage when WRITE_EXTERNAL_STORAGE is
     * granted, and null otherwise. The free part comes from getExternalAvailableStorage, which
     * repeats the permission and mount checks and yields 0 if they fail between the two calls.
     */
    public static String getExternalStorageInfo(Context context) {
        String value = null;

        try {
            if (hasPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                String status = Environment.getExternalStorageState();
                if (status != null && status.equals("mounted")) {
                    String path = Environment.getExternalStorageDirectory().getPath();
                    if (path != null) {
                        StatFs stat = new StatFs(path);
                        // Casting the block count to long before multiplying keeps large volumes
                        // from overflowing int.
                        long total = (long) stat.getBlockCount() * stat.getBlockSize();
                        long totalMB = total / (1000 * 1000);
                        long freeMB = getExternalAvailableStorage(context);

                        StringBuilder builder = StringOptimizer.obtainStringBuilder();
                        builder.append(String.valueOf(freeMB)).append("/").append(String.valueOf(totalMB));
                        StringOptimizer.recycleStringBuilder(builder);

                        value = builder.toString();
                    }
                }
            } else {
                OdkLog.logWarn("can not get the permission of android.permission.WRITE_EXTERNAL_STORAGE");
            }
        } catch (Throwable e) {
            OdkLog.logErrorThrowable(e.getMessage(), e);
        }

        return value;
    }

    /**
     * Returns free external space in decimal MB, or 0 when the permission, mount state or StatFs
     * call fails.
     */
    public static long getExternalAvailableStorage(Context context) {
        long value = 0L;

        try {
            if (hasPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                String status = Environment.getExternalStorageState();
                if (status != null && status.equals("mounted")) {
                    String path = Environment.getExternalStorageDirectory().getPath();
                    if (path != null) {
                        StatFs stat = new StatFs(path);
                        value = (long) stat.getAvailableBlocks() * stat.getBlockSize() / (1000 * 1000);
                    }
                }
            } else {
                OdkLog.logWarn("can not get the permission of android.permission.WRITE_EXTERNAL_STORAGE");
            }
        } catch (Throwable e) {
            OdkLog.logErrorThrowable(e.getMessage(), e);
        }

        return value;
    }

    /**
     * Scans the running-process list for the entry whose pid matches this process. A null list
     * switches to parsing ps output, while a pid that is not found or an exception gives "".
     */
    public static String queryProcessName(Context context) {
        int pid = android.os.Process.myPid();
        try {
            ActivityManager am = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
            List runningApps = am.getRunningAppProcesses();
            if (runningApps == null) {
                return queryProcessNameByShell(context, String.valueOf(pid));
            }
            for (Iterator iterator = runningApps.iterator(); iterator.hasNext();) {
                ActivityManager.RunningAppProcessInfo procInfo = (ActivityManager.RunningAppProcessInfo)iterator.next();
                if (procInfo.pid == pid) {
                    return procInfo.processName;
                }
            }
        } catch (Exception e) {
            OdkLog.logErrorThrowable("getCurProcessName", e);
        }

        return "";
    }

    /**
     * Runs ps, treats the second column of each row as the PID and, on the first matching row,
     * takes the text after the last space as the name. The package name is returned when no row
     * matches or the command fails.
     */
    private static String queryProcessNameByShell(Context context, String pid) {
        Process process = null;
        BufferedReader reader = null;

        String processName = context.getPackageName();

        try {
            process = Runtime.getRuntime().exec("ps");
            reader = new BufferedReader(new InputStreamReader(process.getInputStream()));

            String line;
            while ((line = reader.readLine()) != null) {
                String[] columns = line.trim().split("\\s+");
                if (columns.length > 1 && columns[1].equals(pid)) {
                    // Only the text after the final space on the row is kept as the name.
                    line = line.substring(line.lastIndexOf(" "));
                    processName = line.trim();
                    break;
                }
            }
        } catch (Throwable e) {
            OdkLog.logErrorThrowable("getCurProcessNameByShell", e);
        } finally {
            if (process != null) {
                process.destroy();
            }

            CommonUtils.closeQuietly(reader);
        }

        return processName;
    }

    public static String getSubscriberId2(Context context) {
        // Both null and "" from querySubscriberId count as empty, so the query repeats until a
        // real value is stored.
        if (TextUtils.isEmpty(subscriberId)) {
            subscriberId = querySubscriberId(context);
        }

        return subscriberId;
    }

    /**
     * Returns the subscriber id when READ_PHONE_STATE is granted and a value is present. It
     * returns null when the permission is granted but no value is obtained, and "" when the
     * permission is missing or an exception occurs.
     */
    public static String querySubscriberId(Context context) {
        try {
            if (hasPermission(context, "android.permission.READ_PHONE_STATE")) {
                String subscriberid = null;
                if (hasPhoneStatePermission(context)) {
                    TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
                    subscriberid = telephonyManager.getSubscriberId();
                }

                if (subscriberid != null) {
                    return subscriberid;
                }
                return null;
            }
        } catch(Throwable e) {
            OdkLog.logErrorThrowable(e.getMessage(), e);
        }

        return "";
    }

    public static String getLauncherPackage(Context context) {
        if (TextUtils.isEmpty(launcherPackage)) {
            launcherPackage = queryLauncherPackage(context);
        }

        return launcherPackage;
    }

    /**
     * Resolves the default handler for the MAIN/HOME intent. A result in the "android" package,
     * which the system returns when no single home app is the default, is treated as unknown. In
     * that case, and on null context or error, null is returned.
     */
    public static String queryLauncherPackage(Context context) {
        String packageName = null;
        if (context != null) {
            try {
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_HOME);
                PackageManager packageManager = context.getPackageManager();
                ResolveInfo resolveInfo = packageManager.resolveActivity(intent, 0);
                if (resolveInfo != null && resolveInfo.activityInfo != null && !resolveInfo.activityInfo.packageName.equals("android")) {
                    packageName = resolveInfo.activityInfo.packageName;
                }
            } catch (Throwable e) {
                OdkLog.logWarnThrowable("getLauncherPackageName", e);
            }
        }

        return packageName;
    }

    public static final String getDpi(Context context) {
        try {
            // The result is the horizontal and vertical physical density as floats, "xdpi*ydpi",
            // for example "440.0*440.0". It is cached after the first success, and the previous
            // value is returned on error.
            if (TextUtils.isEmpty(dpi)) {
                DisplayMetrics dm = new DisplayMetrics();
                ((WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);
                if (dm != null) {
                    StringBuilder builder = StringOptimizer.obtainStringBuilder();
                    builder.append(dm.xdpi).append("*").append(dm.ydpi);
                    StringOptimizer.recycleStringBuilder(builder);
                    dpi = builder.toString();
                }
            }
        } catch (Throwable e) {
            OdkLog.logWarnThrowable("getDpi", e);
        }
        return dpi;
    }

    public static String getSignatureSha1(Context context) {
        if (TextUtils.isEmpty(signatureSha1)) {
            signatureSha1 = querySignatureSha1(context);
        }

        return signatureSha1;
    }

    /**
     * Hashes this app's first signing certificate with SHA-1 and prints it as colon-separated
     * uppercase hex pairs. A 20-byte digest gives 20 pairs and 19 colons, 59 characters in all.
     * Any lookup, algorithm or other failure is logged and "" is returned.
     */
    public static String querySignatureSha1(Context context) {

        Context appContext = context.getApplicationContext();

        PackageInfo packageInfo;
        try {
            packageInfo = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(),
                    PackageManager.GET_SIGNATURES);
            if (packageInfo == null) {
                OdkLog.logError("packageInfo is null ");
                return "";
            }

            Signature[] signatures = packageInfo.signatures;
            if (signatures == null || signatures.length == 0) {
                OdkLog.logError("signatures is null");
                return "";
            }

            // When several signatures are present, only the first one is used.
            Signature sign = signatures[0];

            byte[] bytes = sign.toByteArray();
            MessageDigest digest = MessageDigest.getInstance("SHA1");
            bytes = digest.digest(bytes);

            StringBuffer buf = new StringBuffer();
            int i = 0;
            for (int length = bytes.length; i < length; ++i) {
                String str = Integer.toHexString(bytes[i] & 0xFF).toUpperCase(Locale.US);
                // Prepends "0" to single-digit values so each byte prints as two characters.
                buf.append(str.length() == 1 ? "0" : "");
                buf.append(str);
                if (i != length - 1) {
                    buf.append(":");
                }
            }

            return buf.toString();

        } catch (PackageManager.NameNotFoundException e) {
            OdkLog.logErrorThrowable("getCurAppSHA1Signature", e);
        } catch (NoSuchAlgorithmException e) {
            OdkLog.logErrorThrowable("getCurAppSHA1Signature", e);
        } catch (Throwable e) {
            OdkLog.logErrorThrowable("getCurAppSHA1Signature", e);
        }

        return "";
    }

    /**
     * Returns the free space of this app's Java heap in bytes, not the device-wide figure used by
     * getSystemMemoryInfo.
     */
    public static long getFreeMemory() {
        return Runtime.getRuntime().freeMemory();
    }

    
}
