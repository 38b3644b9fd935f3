/*
 * Collects device and identifier values once, on first use, and keeps them for the rest of the
 * process as a singleton. The constructor reads identifiers from DetailInfo and DeviceInfo, then
 * loads any stored qimei through StackChangeNotice. QimeiFetcher reads and replaces the qimei. No
 * setter exists for the other fields, so they keep their construction-time values.
 */
package com.tencent.tvkbeacon.qimei;

import android.content.Context;

import com.tencent.tvkbeacon.core.info.DetailInfo;
import com.tencent.tvkbeacon.core.info.DeviceInfo;
import com.tencent.tvkbeacon.core.util.BeaconLogger;

/**
 * 缓存Qimei相关数据
 */
public final class QimeiInfoCache {
    private static QimeiInfoCache instance;

    /**
     * qimei缓存
     */
    private String qimei = "";

    /**
     * 设备ID
     */
    private String deviceId = "";

    /**
     * 开机Id缓存
     */
    private String bootId = "";

    /**
     * androidId缓存
     */
    private String androidIdCache = "";

    /**
     * mac缓存
     */
    private String macCache = "";

    /**
     * imsi缓存
     */
    private String imsiCache = "";

    /**
     * cpu信息缓存
     */
    private String cpuInfo = "";

    /**
     * ROM版本
     */
    private String romVersion = "";

    /**
     * 设备型号
     */
    private String deviceModel = "";

    /**
     * 平台信息
     */
    private String platformType = "";

    private boolean loaded = false;

    /**
     * sdk版本
     */
    private String sdkVersion = "";

    /**
     * 内核版本
     */
    private String kernelVersion = "";

    /**
     * 制造商信息
     */
    private String manufacturer = "";

    /**
     * 带后缀的sdk版本
     */
    private String sdkVersionWithSuffix = "";

    /**
     * 渠道号
     */
    private String channel = "";

    /**
     * 业务key
     */
    private String appKey = "";

    /**
     * 时间戳
     */
    private String timestamp = "";

    /**
     * 包名
     */
    private String packageName = "";

    /**
     * ABI
     */
    private String cpuAbi = "";

    private QimeiInfoCache(Context context) {
        this.deviceId = DetailInfo.getInstance(context).getImei();
        DeviceInfo.init(context);
        this.bootId = DeviceInfo.getBootId(context);
        this.androidIdCache = DeviceInfo.getAndroidId(context);
        this.macCache = DeviceInfo.getMac(context);

        // The imsi is read only when no boot id was obtained; otherwise imsiCache stays empty.
        if ("".equals(this.bootId)) {
            imsiCache = DeviceInfo.getImsi();
        }
        this.cpuInfo = DetailInfo.getInstance(context).getCachedCpuInfo();
        this.romVersion = DeviceInfo.getRomVersion();
        this.deviceModel = DeviceInfo.getDeviceModel();
        this.platformType = DeviceInfo.getPlatformType();

        this.sdkVersion = DeviceInfo.getSdkVersion();
        this.kernelVersion = DeviceInfo.getKernelVersion(context);

        // A stored non-empty qimei replaces the default empty string. A null or empty result, or a
        // load exception, leaves it empty, and an empty value makes requestQimei force a query.
        try {
            String qimei = StackChangeNotice.loadQimei(context);
            if (qimei != null && !"".equals(qimei)) {
                this.qimei = qimei;
            }
        } catch (Exception e) {
            BeaconLogger.error("load qimei error ", e);
        }
    }

    /**
     * 获取实例
     */
    public static synchronized QimeiInfoCache getInstance(Context context) {
        // Created lazily under synchronization. The first Context fixes every cached value, and
        // later contexts are ignored.
        if (instance == null) {
            instance = new QimeiInfoCache(context);
        }
        return instance;
    }

    public final String getQimei() {
        return qimei;
    }

    /**
     * Returns the same field as getQimei; requestQimei compares it with the empty string to decide
     * whether to force a query.
     */
    public final String getQimeiCopy() {
        return qimei;
    }

    /**
     * Changes only the in-memory value; QimeiFetcher writes the stored copy separately through
     * StackChangeNotice.
     */
    public final void setQimei(String newQimei) {
        this.qimei = newQimei;
    }

    /**
     * Taken from DetailInfo.getImei at construction and never refreshed.
     */
    public final String getDeviceId() {
        return deviceId;
    }

    public final String getBootId() {
        return bootId;
    }

    public final String getAndroidId() {
        return androidIdCache;
    }

    public final String getMac() {
        return macCache;
    }

    public final String getPlatformType() {
        return platformType;
    }

    public final String getCpuInfo() {
        return cpuInfo;
    }

    public final String getRomVersion() {
        return romVersion;
    }

    public final String getDeviceModel() {
        return deviceModel;
    }

    public final String getSdkVersion() {
        return sdkVersion;
    }
}
