/*
 * Classifies the device's current connection and gathers Wi-Fi details for log reports.
 * getNetworkTypeName is the central check, returning "none", "wifi", "2G", "3G", "4G" or "Mobile"
 * from ConnectivityManager, and isNetworkConnected tests its result against "none".
 * getMobileNetworkTypeName names the TelephonyManager radio type obtained through
 * getPhoneNetworkType, and getWifiInfoList turns the eight values from getWifiInfoArray into
 * key=value lines. No state is kept between calls.
 */
package com.tencent.mtt.log.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.mtt.log.internal.logger.InternalLog;

import java.util.ArrayList;
import java.util.List;

public class NetworkUtil
{
  /**
   * Anything other than "none" counts as connected, so Wi-Fi that is still CONNECTING returns
   * true.
   */
  public static boolean isNetworkConnected(Context context)
  {
    if ("none".equals(getNetworkTypeName(context)))
      return false;
    return true;
  }

  /**
   * True only when the active network's type is 1, ConnectivityManager's Wi-Fi type; false for a
   * null context, a missing service or no active network.
   */
  public static boolean isWifiConnected(Context context)
  {
    boolean result = false;

    if (context != null)
    {
      ConnectivityManager cm = (ConnectivityManager)context.getSystemService("connectivity");
      if (cm != null)
      {
        NetworkInfo info = cm.getActiveNetworkInfo();
        if ((info != null) && (info.getType() == 1)) {
          result = true;
        }
      }
    }

    return result;
  }

  public static String getNetworkTypeName(Context context)
  {
    if (context == null) {
      return "none";
    }

    ConnectivityManager cm = (ConnectivityManager)context.getSystemService("connectivity");
    if (cm == null) {
      return "none";
    }

    NetworkInfo info = cm.getActiveNetworkInfo();
    // With no active network, or one not available, the answer is "none" before any type is
    // checked.
    if ((info == null) || (!info.isAvailable())) {
      return "none";
    }

    NetworkInfo.State state = null;
    // Wi-Fi wins whenever its own NetworkInfo is CONNECTED or CONNECTING, even if another network
    // is the active one.
    NetworkInfo wifiInfo = cm.getNetworkInfo(1);
    if ((wifiInfo != null) && ((state = wifiInfo.getState()) != null) && ((state == NetworkInfo.State.CONNECTED) || (state == NetworkInfo.State.CONNECTING)))
    {
      return "wifi";
    }

    int i = 0;
    String s = "";

    // state still holds the non-connected Wi-Fi state here, or null; when mobileInfo is null it is
    // not overwritten, so the check below fails and the method returns "none".
    NetworkInfo mobileInfo = cm.getNetworkInfo(0);
    if (mobileInfo != null) {
      state = mobileInfo.getState();
      s = mobileInfo.getSubtypeName();
    }

    if ((state != null) && ((state == NetworkInfo.State.CONNECTED) || (state == NetworkInfo.State.CONNECTING))) {
          // The subtype comes from the active network, not from mobileInfo; e.g. subtype 13 gives
          // "4G", 8 gives "3G" and 2 gives "2G".
          i = info.getSubtype();
          switch (i)
          {
          case 3:
          case 5:
          case 6:
          case 8:
          case 9:
          case 10:
          case 12:
          case 14:
          case 15:
            return "3G";
          case 1:
          case 2:
          case 4:
          case 7:
          case 11:
            return "2G";
          case 13:
            return "4G";
          }
      // A subtype outside the switch falls back to the mobile subtype name: "WCDMA", "TD-SCDMA" or
      // "CDMA2000" give "3G", anything else "Mobile".
      if ((s.equalsIgnoreCase("TD-SCDMA")) || (s.equalsIgnoreCase("WCDMA")) || (s.equalsIgnoreCase("CDMA2000"))) {
              return "3G";
      }
      return "Mobile";
    }

    return "none";
  }

  /**
   * Eight key=value lines for the current Wi-Fi connection, or an empty list when the context is
   * null or getWifiInfoArray returns null; an exception while formatting is logged under
   * "LOGSDK_NetUtil" and the lines already added are kept.
   */
  public static List getWifiInfoList(Context context)
  {
    if (context == null) {
      return new ArrayList();
    }
    ArrayList wifiList = new ArrayList();

    String[] wifiInfoArray = getWifiInfoArray(context);
    if (wifiInfoArray != null) {
      try
      {
        StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder().append("wifi_ssid=").append(wifiInfoArray[0]);
        StringOptimizer.recycleStringBuilder(stringBuilder);
        wifiList.add(stringBuilder.toString());
        StringBuilder stringBuilder1 = StringOptimizer.obtainStringBuilder().append("wifi_bssid=").append(wifiInfoArray[1]);
        StringOptimizer.recycleStringBuilder(stringBuilder1);
        wifiList.add(stringBuilder1.toString());
        StringBuilder stringBuilder2 = StringOptimizer.obtainStringBuilder().append("wifi_mac=").append(wifiInfoArray[2]);
        StringOptimizer.recycleStringBuilder(stringBuilder2);
        wifiList.add(stringBuilder2.toString());
        StringBuilder stringBuilder3 = StringOptimizer.obtainStringBuilder().append("wifi_supplicant=").append(wifiInfoArray[3]);
        StringOptimizer.recycleStringBuilder(stringBuilder3);
        wifiList.add(stringBuilder3.toString());
        StringBuilder stringBuilder4 = StringOptimizer.obtainStringBuilder().append("wifi_rssi=").append(wifiInfoArray[4]);
        StringOptimizer.recycleStringBuilder(stringBuilder4);
        wifiList.add(stringBuilder4.toString());
        StringBuilder stringBuilder5 = StringOptimizer.obtainStringBuilder().append("wifi_speed=").append(wifiInfoArray[5]);
        StringOptimizer.recycleStringBuilder(stringBuilder5);
        wifiList.add(stringBuilder5.toString());
        StringBuilder stringBuilder6 = StringOptimizer.obtainStringBuilder().append("wifi_network_id=").append(wifiInfoArray[6]);
        StringOptimizer.recycleStringBuilder(stringBuilder6);
        wifiList.add(stringBuilder6.toString());
        StringBuilder stringBuilder7 = StringOptimizer.obtainStringBuilder().append("wifi_strength=").append(wifiInfoArray[7]);
        StringOptimizer.recycleStringBuilder(stringBuilder7);
        wifiList.add(stringBuilder7.toString());
      }
      catch (Exception e)
      {
        InternalLog.errorWithThrowable("LOGSDK_NetUtil", e);
      }
    }

    return wifiList;
  }

  /**
   * Package-private; maps TelephonyManager.getNetworkType codes to names, and any code not listed,
   * including the 0 that getPhoneNetworkType returns without a TelephonyManager, gives "UNKNOWN".
   */
  static String getMobileNetworkTypeName(Context context)
  {
    if (context == null) {
      return "UNKNOWN";
    }

    String result = "UNKNOWN";
    int type = getPhoneNetworkType(context);
    if (type == 1)
      result = "GPRS";
    else if (type == 2)
      result = "EDGE";
    else if (type == 3)
      result = "UMTS";
    else if (type == 8)
      result = "HSDPA";
    else if (type == 9)
      result = "HSUPA";
    else if (type == 10)
      result = "HSPA";
    else if (type == 4)
      result = "CDMA";
    else if (type == 5)
      result = "CDMAEVDO0";
    else if (type == 6)
      result = "CDMAEVDOA";
    else if (type == 7)
      result = "CDMA1xRTT";
    else if (type == 11)
      result = "IDEN";
    else if (type == 12)
      result = "CDMAEVDOB";
    else if (type == 13)
      result = "LTE";
    else if (type == 14)
      result = "EHRPD";
    else if (type == 15)
      result = "HSPAP";

    return result;
  }

  /**
   * SSID, BSSID, MAC, supplicant state, RSSI, link speed, network id and a 0 to 4 signal level as
   * strings, in the order getWifiInfoList reads them; null when there is no WifiManager,
   * getConnectionInfo throws or returns null, or the BSSID is null.
   */
  private static String[] getWifiInfoArray(Context context)
  {
    if (context == null) {
      return null;
    }
    WifiInfo wifiInfo = null;

    WifiManager wifiManager = (WifiManager)context.getSystemService("wifi");
    if (wifiManager == null) {
      return null;
    }
    try {
        wifiInfo = wifiManager.getConnectionInfo();
    } catch (Throwable e) {
      e.printStackTrace();
    }

    if ((wifiInfo == null) || (wifiInfo.getBSSID() == null))
    {
      return null;
    }
  String[] arrayOfString = new String[8];

    arrayOfString[0] = wifiInfo.getSSID();
    arrayOfString[1] = wifiInfo.getBSSID();
    arrayOfString[2] = wifiInfo.getMacAddress();
    arrayOfString[3] = wifiInfo.getSupplicantState().toString();
    arrayOfString[4] = String.valueOf(wifiInfo.getRssi());
    arrayOfString[5] = String.valueOf(wifiInfo.getLinkSpeed());
    arrayOfString[6] = String.valueOf(wifiInfo.getNetworkId());
    arrayOfString[7] = String.valueOf(WifiManager.calculateSignalLevel(wifiInfo.getRssi(), 5));

    return arrayOfString;
  }

  private static TelephonyManager getTelephonyManager(Context context)
  {
    return context != null ? (TelephonyManager)context.getSystemService("phone") : null;
  }

  /**
   * 0 when the context or the telephony service is missing.
   */
  private static int getPhoneNetworkType(Context context)
  {
    int type = 0;
    if (context != null) {
      TelephonyManager tm = getTelephonyManager(context);
      if (tm != null) {
        type = tm.getNetworkType();
      }
    }
    return type;
  }
}
