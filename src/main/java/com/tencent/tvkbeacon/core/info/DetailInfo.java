/*
 * Gathers detailed device attributes in the constructor of a lazily built singleton. These are the
 * manufacturer, the Android ID with a fallback, the OS version, the CPU ABI, the SDK version with
 * an "m" suffix, the Wi-Fi MAC when a network is available, and the IMEI. The first non-empty IMEI
 * is persisted under IMEI_DENGTA, and getImei reads that stored copy back whenever the live value
 * is empty. The target SDK version is computed on first request. The two static cached strings are
 * returned as they stand.
 */
package com.tencent.tvkbeacon.core.info;

import android.content.Context;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.tvkbeacon.core.util.BeaconLogger;
import com.tencent.tvkbeacon.core.util.StringUtil;
import com.tencent.tvkbeacon.core.network.NetworkMonitor;
import com.tencent.tvkbeacon.core.storage.SpHelper;

/**
 * 此类主要用于收集用户信息
 */
public final class DetailInfo {
    // 单例变量
    private static DetailInfo instance = null;
    /**
     * May be null: the constructor only logs a warning and carries on.
     */
    private final Context context;
    private String imei = "";

    private DetailInfo(Context context) {
        if (context == null) {
            BeaconLogger.warn("[core] create detail user info failed.");
        }
        this.context = context;

        // 初始化设备信息
        Observer2.init(context);

        manufacturer = Observer2.getManufacturer(context);

        androidId = Observer2.getAndroidId(context);
        // An empty primary Android ID is replaced by the fallback source.
        if (StringUtil.isEmpty(androidId)) {
            androidId = Observer2.getAndroidIdFallback();
        }

        osVersion = Observer2.getOsVersion(context);

        cpuAbi = Observer2.getCpuAbi();
        // The SDK version gets a literal "m" suffix; a value of 30 becomes "30m".
        StringBuilder suffixBuffer = StringOptimizer.obtainStringBuilder().append(Observer2.getSdkVersion())
                .append("m");
        StringOptimizer.recycleStringBuilder(suffixBuffer);
        sdkVersionWithSuffix = suffixBuffer.toString();

        NetworkMonitor networkMonitor = NetworkMonitor.getInstance(context);
        // The MAC is read only while the network is available; otherwise it stays "".
        if (networkMonitor.isNetworkAvailable()) {
            StringBuilder macBuffer = StringOptimizer.obtainStringBuilder().append(Observer2.getWifiMac());
            StringOptimizer.recycleStringBuilder(macBuffer);
            wifiMac = macBuffer.toString();
        } else {
            wifiMac = "";
        }

        Observer2.init(context);

        imei = Observer2.getImei(context);

        // The IMEI is stored only when it is non-empty and nothing is stored yet, so the first
        // saved IMEI is kept and later values never overwrite it. A storage failure is printed and
        // not rethrown.
        if (! StringUtil.isEmpty(imei)) {
            try {
                SpHelper sp = SpHelper.getInstance(context);
                String imeiLocal = sp.getString("IMEI_DENGTA", "");
                if (StringUtil.isEmpty(imeiLocal)) {
                    sp.edit().put("IMEI_DENGTA", (Object) imei).apply();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        BeaconLogger.log("[core] imei: " + imei);
    }

    /**
     * Unlike BaseInfo, a null context is not rejected here; it builds and keeps an instance with a
     * null context.
     */
    public static synchronized DetailInfo getInstance(Context context) {
        if (instance == null) {
            instance = new DetailInfo(context);
        }
        return instance;
    }

    private String targetSdkVersion = "";
    private String imsi = "";
    private String androidId = "";
    private String osVersion = "";
    private String manufacturer = "";
    private String wifiMac = "";

    public static String cachedRomVersion = "";
    public static String cachedCpuInfo = "";

    private String cpuAbi = "";
    // SDK版本加后缀 m
    private String sdkVersionWithSuffix = "";

    /**
     * 获取IMEI
     * @return IMEI
     */
    public synchronized final String getImei() {
        // When the live IMEI is empty, the persisted copy is used and cached in the field, so once
        // it is non-empty, later calls skip the preference read.
        if (StringUtil.isEmpty(imei)) {
            imei = SpHelper.getInstance(context).getString("IMEI_DENGTA", "");
        }

        return imei;
    }

    public synchronized final String getAndroidId() {
        return androidId;
    }

    public synchronized final String getOsVersion() {
        return osVersion;
    }

    public synchronized final String getManufacturer() {
        return manufacturer;
    }

    public final String getWifiMac() {
        return wifiMac;
    }

    public synchronized final String getTargetSdkVersion() {
        // Needs a non-null context. The int target SDK is turned into a string once, for example
        // 33 becomes "33", and then reused.
        if (StringUtil.isEmpty(targetSdkVersion)) {
            StringBuilder versionBuffer = StringOptimizer.obtainStringBuilder()
                    .append(context.getApplicationInfo().targetSdkVersion);
            StringOptimizer.recycleStringBuilder(versionBuffer);
            targetSdkVersion = versionBuffer.toString();
        }
        return targetSdkVersion;
    }

    public synchronized final String getCachedRomVersion() {
        return cachedRomVersion;
    }

    public synchronized final String getCachedCpuInfo() {
        return cachedCpuInfo;
    }
}
