/*
 * Assembles device and app details into JSON strings. Device fields come from Build,
 * Settings.Secure and the device info object from HybridManagerAccess, and most values are escaped
 * with NetUtil.toJsonString. The MAC address and the app version are held in static fields after
 * the first non-empty lookup, so later calls skip the system queries.
 */
package com.tencent.hybrid.util;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.hybrid.HybridManagerAccess;

/**
 * 获取设备信息、业务APP信息
 */
public class SystemInfo
{
  public static String TAG = "SystemUtil";
  public static String dataDir = "/data/data/com.tencent.mobileqq/files/";
  private static String appVersion;
  private static String macAddress;
  static String extraInfo = "";
  
  public static String getDeviceInfoJson(Context context)
  {
    String model = Build.MODEL;
    String release = Build.VERSION.RELEASE;
    String fingerprint = Build.FINGERPRINT;
    String incremental = Build.VERSION.INCREMENTAL;
    // model and systemVersion sit between literal quotes without escaping. The other fields get
    // their quotes from toJsonString, which writes a bare null for a missing value, and isMobileQQ
    // is always the string false.
    StringBuilder deviceInfoJson = StringOptimizer.obtainStringBuilder().append("{\"model\":\"").append(model).append("\"" + ",\"systemName\":\"android\"" + ",\"systemVersion\":\"").append(release).append("\"").append(",\"isMobileQQ\":\"false\"").append(",\"identifier\":").append(NetUtil.toJsonString(getIdentifier(context))).append(",\"fingerprint\":").append(NetUtil.toJsonString(fingerprint)).append(",\"incremental\":").append(NetUtil.toJsonString(incremental)).append(",\"macAddress\":").append(NetUtil.toJsonString(getMacAddress(context))).append(",\"androidID\":").append(NetUtil.toJsonString(Settings.Secure.getString(context.getContentResolver(), "android_id"))).append(",\"imsi\":").append(NetUtil.toJsonString(getImsi(context))).append("}");
    StringOptimizer.recycleStringBuilder(deviceInfoJson);
    return deviceInfoJson.toString();
  }
  
  public static String getAppVersionJson(Context context)
  {
    StringBuilder builder = StringOptimizer.obtainStringBuilder().append("{\"AppVersion\":\"").append(getAppVersion(context)).append("\"}");
    StringOptimizer.recycleStringBuilder(builder);
    return builder.toString();
  }
  
  public static String getIdentifier(Context context)
  {
    return HybridManagerAccess.getDeviceInfo().getProcessName(context);
  }
  
  public static String getImsi(Context context)
  {
    // The imsi field of the device JSON carries whatever getPackageLabel returns.
    return HybridManagerAccess.getDeviceInfo().getPackageLabel(context);
  }
  
  public static String getMacAddress(Context context) {
      if (context == null) {
          return "";
      }
      // The empty string is stored before the lookup, so a failure leaves it empty. Since empty
      // and null both count as unset, the next call tries again, and a null MAC from WifiInfo is
      // returned as null.
      if (TextUtils.isEmpty(macAddress)) {
          macAddress = "";
          try {
              if (!(context instanceof Application)) {
                  context = context.getApplicationContext();
              }
              WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
              if (wifi != null) {
                  WifiInfo info = wifi.getConnectionInfo();
                  if (info != null) {
                      macAddress = info.getMacAddress();
                  }
              }
          } catch (SecurityException e) {
              e.printStackTrace();
          }
      }
      return macAddress;
  }


  /**
   * Joins versionName, a dot and versionCode, so 2.1.0 and 57 give 2.1.0.57. Any exception is
   * printed, and the cached value is returned, which is null if it was never set.
   */
  public static String getAppVersion(Context context) {
      if (!TextUtils.isEmpty(appVersion)) {
          return appVersion;
      }
      try {
          PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
          if (pi != null) {
              StringBuilder builder = StringOptimizer.obtainStringBuilder().append(pi.versionName).append(".").append(pi.versionCode);
              StringOptimizer.recycleStringBuilder(builder);
              appVersion = builder.toString();
          }
      } catch (Exception e) {
          e.printStackTrace();
      }
      return appVersion;
  }
}
