/*
 * Collects a snapshot of device, system, network and app attributes from DeviceInfo2 and
 * StatConfig2, and serializes it as a flat JSON object with short keys. The constructor reads each
 * value once, so later toJson calls report the state at construction time. The exception is the
 * Build fields, which toJson reads directly. Each instance is filled only in its constructor and
 * afterwards only read.
 */
package com.tencent.crashreport.event;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.tencent.core.StatConfig2;
import com.tencent.device.info.DeviceInfo2;
import com.tencent.device.util.DebugLog;

import org.json.JSONObject;

public class DeviceInfo3 {
    private long telephonyType;
    private long osVersionCode;
    private String osVersion;
    private String romVersion;
    private String operator;
    private String screenResolution;
    private String cpuModel;
    private String appVersion;
    private long jailbroken;
    private String timeZone;
    private String countryCode;
    private String ramSize;
    private String model;
    private String language;
    private String systemVersion;
    private String sensors;
    private String manufacturer;
    private String channel;
    private String apnName;
    private String wifiName;
    private String wifiList;
    private String sdCard;
    private String density;
    private String processName;
    private String launchChannel;
    private String imei;
    private String androidId;

    /**
     * Each field comes from one DeviceInfo2 getter, called in this fixed order, and any exception
     * those getters throw is not caught here and propagates out of the constructor. Several fields
     * are filled by getters whose names do not match the field, such as countryCode from
     * getCachedNetworkTypeName and androidId from getAppSignatureSha1. The JSON keys therefore
     * carry what the getter returns, not what the field name suggests.
     */
    public DeviceInfo3(Context context) {
        this.telephonyType = DeviceInfo2.getNetworkType(context);
        this.osVersionCode = DeviceInfo2.getConstantFlag(context);
        this.osVersion = DeviceInfo2.getCachedRomInfo(context);
        this.romVersion = DeviceInfo2.getRomInfo(context);
        this.operator = DeviceInfo2.getCachedSimOperator(context);
        this.screenResolution = DeviceInfo2.getCachedScreenResolution(context);
        this.cpuModel = DeviceInfo2.getCachedCpuInfo(context);
        String av = StatConfig2.getAppVersion();
        // The configured version wins. Only when it is null or empty is the installed package's
        // versionName read, and if that lookup throws, av keeps the empty or null configured
        // value.
        if (TextUtils.isEmpty(av)) {
            try {
                av = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            } catch (Throwable th) {
                DebugLog.logError(th.getMessage(), th);
            }
        }
        this.appVersion = av;
        this.jailbroken = DeviceInfo2.getRootFlag(context);
        this.timeZone = DeviceInfo2.getTimeZoneId(context);
        this.countryCode = DeviceInfo2.getCachedNetworkTypeName(context);
        this.ramSize = DeviceInfo2.getCachedMemoryInfo(context);
        this.model = DeviceInfo2.getDeviceModel(context);
        this.language = DeviceInfo2.getLanguage2(context);
        this.systemVersion = DeviceInfo2.getLibVersion(context);
        this.sensors = DeviceInfo2.getCachedSensorTypes(context);
        this.manufacturer = DeviceInfo2.getManufacturer(context);
        this.channel = DeviceInfo2.getOtherId(context);
        this.apnName = DeviceInfo2.getAppPackageName(context);
        this.wifiName = DeviceInfo2.getWifiJson(context);
        this.wifiList = DeviceInfo2.getWifiScanList(context);
        this.sdCard = DeviceInfo2.getCachedExternalStorageInfo(context);
        this.processName = DeviceInfo2.getCurrentProcessName(context);
        this.imei = DeviceInfo2.getCachedSubscriberId(context);
        this.launchChannel = DeviceInfo2.getCachedLauncherPackageName(context);
        this.density = DeviceInfo2.getScreenDpi(context);
        this.androidId = DeviceInfo2.getAppSignatureSha1(context);
    }

    /**
     * Builds a new object on every call. putOpt leaves out any key whose value is null, so missing
     * strings vanish from the output, while the three long fields are always written.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.putOpt("tn", Long.valueOf(this.telephonyType));
            json.putOpt("os", Long.valueOf(this.osVersionCode));
            json.putOpt("ov", this.osVersion);
            json.putOpt("rom", this.romVersion);
            json.putOpt("op", this.operator);
            json.putOpt("sr", this.screenResolution);
            json.putOpt("cpu", this.cpuModel);
            json.putOpt("av", this.appVersion);
            json.putOpt("jb", Long.valueOf(this.jailbroken));
            json.putOpt("tz", this.timeZone);
            json.putOpt("cn", this.countryCode);
            json.putOpt("ram", this.ramSize);
            json.putOpt("md", this.model);
            json.putOpt("lg", this.language);
            json.putOpt("sv", this.systemVersion);
            json.putOpt("sen", this.sensors);
            json.putOpt("mf", this.manufacturer);
            json.putOpt("ch", this.channel);
            json.putOpt("apn", this.apnName);
            json.putOpt("wf", this.wifiName);
            json.putOpt("wflist", this.wifiList);
            json.putOpt("sd", this.sdCard);
            json.putOpt("dpi", this.density);
            json.putOpt("pcn", this.processName);
            // These Build constants are read here rather than captured in the constructor; they
            // are static final, so the output matches what the constructor would have stored.
            json.putOpt("osn", Build.VERSION.RELEASE);
            json.putOpt("osd", Build.DISPLAY);
            json.putOpt("prod", Build.PRODUCT);
            json.putOpt("tags", Build.TAGS);
            json.putOpt("fng", Build.FINGERPRINT);
            json.putOpt("lch", this.launchChannel);
            json.putOpt("abi", Build.CPU_ABI);
            json.putOpt("abi2", Build.CPU_ABI2);
            json.putOpt("im", this.imei);
            json.putOpt("asg", this.androidId);
        } catch (Throwable th) {
            // A failure part way through returns the keys written so far instead of throwing.
            DebugLog.logError(th.getMessage(), th);
        }
        return json;
    }
}
