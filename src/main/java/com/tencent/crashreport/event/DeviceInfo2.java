/*
 * Snapshot of device, system and app details, gathered once in the constructor and turned into a
 * flat JSON object by toJson. ErrorEvent creates one for four of the five error types and nests
 * its JSON text under errkv. Most values come from the helper class with the same simple name in
 * com.tencent.device.info, which is why those calls are fully qualified. The rest come from
 * android.os.Build constants or UserInfoHelper. toJson builds a new object on every call and
 * changes no state.
 */
package com.tencent.crashreport.event;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.tencent.core.StatConfig2;
import com.tencent.device.info.UserInfoHelper;
import com.tencent.device.util.DebugLog;

import org.json.JSONObject;

public class DeviceInfo2
{
  private String userId;
  private String qqId;
  private String appVersion;
  private String systemVersion;
  private String manufacturer;
  private String model;
  private String operator;
  private long networkType;
  private long osVersionCode;
  private String osVersion;
  private String language;
  private String screenResolution;
  private long jailbroken;
  private String sdCardState;
  private String apnName;
  private String packageName;
  /**
   * Name of the thread passed to the constructor, or empty when none was passed.
   */
  private String threadName;
  private String cpuInfo;
  /**
   * Raw memory text from the helper. freeRam keeps only the part before the first slash.
   */
  private String ram;
  private String freeRam;
  private String rom;
  private String freeRom;
  /**
   * battery and carrier are always empty strings. toJson still writes them, because putOpt skips
   * only null values.
   */
  private String battery;
  private String osRelease;
  private String carrier;
  private String osDisplay;
  private String product;
  private String buildTags;
  private String launchChannel;
  private String timeZone;
  private String cpuAbi;
  private String countryCode;
  private String buildFingerprint;
  
  public DeviceInfo2(Context context, Thread thread)
  {
    // The qq key receives the SDK tag from UserInfoHelper.
    this.qqId = UserInfoHelper.getSdkTag(context);
    this.systemVersion = com.tencent.device.info.DeviceInfo2.getLibVersion(context);
    this.manufacturer = com.tencent.device.info.DeviceInfo2.getManufacturer(context);
    this.model = com.tencent.device.info.DeviceInfo2.getDeviceModel(context);
    this.operator = com.tencent.device.info.DeviceInfo2.getCachedSimOperator(context);
    this.networkType = com.tencent.device.info.DeviceInfo2.getNetworkType(context);
    this.osVersionCode = com.tencent.device.info.DeviceInfo2.getConstantFlag(context);
    this.osVersion = com.tencent.device.info.DeviceInfo2.getCachedRomInfo(context);
    this.language = com.tencent.device.info.DeviceInfo2.getLanguage2(context);
    this.screenResolution = com.tencent.device.info.DeviceInfo2.getCachedScreenResolution(context);
    this.jailbroken = com.tencent.device.info.DeviceInfo2.getRootFlag(context);
    this.sdCardState = com.tencent.device.info.DeviceInfo2.getCachedExternalStorageInfo(context);
    // apnName holds the app package name and packageName the current process name; they are sent
    // under apn and pcn.
    this.apnName = com.tencent.device.info.DeviceInfo2.getAppPackageName(context);
    this.packageName = com.tencent.device.info.DeviceInfo2.getCurrentProcessName(context);
    this.threadName = "";
    if (thread != null) {
      this.threadName = thread.getName();
    }
    this.cpuInfo = com.tencent.device.info.DeviceInfo2.getCachedCpuInfo(context);
    this.ram = com.tencent.device.info.DeviceInfo2.getCachedMemoryInfo(context);
    // Keeps the text before the first slash: a memory string 512/2048 gives 512, a string without
    // a slash is kept whole, and a null source gives an empty string.
    this.freeRam = (this.ram != null ? this.ram.split("/")[0] : "");
    this.rom = com.tencent.device.info.DeviceInfo2.getRomInfo(context);
    // Same split for storage: keeps the leading segment of the rom string.
    this.freeRom = (this.rom != null ? this.rom.split("/")[0] : "");
    this.battery = "";
    // Build fields are read directly. Any that are null are left out of the JSON by putOpt.
    this.osRelease = Build.VERSION.RELEASE;
    this.carrier = "";
    this.osDisplay = Build.DISPLAY;
    this.product = Build.PRODUCT;
    this.buildTags = Build.TAGS;
    this.launchChannel = com.tencent.device.info.DeviceInfo2.getCachedLauncherPackageName(context);
    this.timeZone = com.tencent.device.info.DeviceInfo2.getTimeZoneId(context);
    this.cpuAbi = Build.CPU_ABI;
    // The cn key holds the value of queryNetworkTypeName, taken as returned.
    this.countryCode = com.tencent.device.info.DeviceInfo2.queryNetworkTypeName(context);
    this.buildFingerprint = Build.FINGERPRINT;
    
    // Same rule as BaseEvent: a non-empty version from StatConfig2 overrides the one read from the
    // Context.
    String customVersion = StatConfig2.getAppVersion();
    if (TextUtils.isEmpty(customVersion)) {
      this.appVersion = UserInfoHelper.getAppVersion(context);
    } else {
      this.appVersion = customVersion;
    }
    this.userId = UserInfoHelper.getUserId(context);
  }
  
  public JSONObject toJson()
  {
    // putOpt skips null values, so a helper that returned null leaves its key out instead of
    // writing null.
    JSONObject listTemp = new JSONObject();
    try
    {
      listTemp.putOpt("av", this.appVersion);
      listTemp.putOpt("ui", this.userId);
      listTemp.putOpt("qq", this.qqId);
      listTemp.putOpt("sv", this.systemVersion);
      
      listTemp.putOpt("mf", this.manufacturer);
      listTemp.putOpt("md", this.model);
      listTemp.putOpt("op", this.operator);
      listTemp.putOpt("tn", Long.valueOf(this.networkType));
      
      listTemp.putOpt("os", Long.valueOf(this.osVersionCode));
      listTemp.putOpt("ov", this.osVersion);
      listTemp.putOpt("lg", this.language);
      listTemp.putOpt("sr", this.screenResolution);
      listTemp.putOpt("jb", Long.valueOf(this.jailbroken));
      listTemp.putOpt("sd", this.sdCardState);
      listTemp.putOpt("apn", this.apnName);
      listTemp.putOpt("pcn", this.packageName);
      listTemp.putOpt("thn", this.threadName);
      
      listTemp.putOpt("cpu", this.cpuInfo);
      listTemp.putOpt("ram", this.ram);
      listTemp.putOpt("fram", this.freeRam);
      listTemp.putOpt("rom", this.rom);
      listTemp.putOpt("from", this.freeRom);
      listTemp.putOpt("bat", this.battery);
      
      listTemp.putOpt("osn", this.osRelease);
      listTemp.putOpt("crt", this.carrier);
      listTemp.putOpt("osd", this.osDisplay);
      listTemp.putOpt("prod", this.product);
      listTemp.putOpt("tags", this.buildTags);
      
      listTemp.putOpt("fram", this.freeRam);
      listTemp.putOpt("lch", this.launchChannel);
      listTemp.putOpt("tz", this.timeZone);

      listTemp.putOpt("abi", this.cpuAbi);
      listTemp.putOpt("cn", this.countryCode);
      listTemp.putOpt("fng", this.buildFingerprint);
    }
    catch (Throwable th)
    {
      // On any exception the partly filled object is returned, without the keys after the one that
      // failed.
      DebugLog.logError(th.getMessage(), th);
    }
    return listTemp;
  }
}
