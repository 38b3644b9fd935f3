/*
 * Static helpers that extend AdCoreUtils: date, string and URL checks, view detachment, and
 * app-launch tests on an order's open-app fields against the inherited CONTEXT. Several methods
 * only delegate to AdCoreUtils or AdCoreSystemUtil. canJumpNativeApp reads its allowed prefixes
 * from SplashConfig on every call.
 */
package com.tencent.tads.util;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.adcore.common.utils.OpenAppUtil;
import com.tencent.adcore.utility.AdCoreSystemUtil;
import com.tencent.adcore.utility.AdCoreUtils;
import com.tencent.adcore.utility.SLog;
import com.tencent.caster.lib.StringOptimizer;
import com.tencent.tads.manager2.SplashConfig;
import com.tencent.tads.data.TadOrder;

import java.util.Calendar;

public class TadUtil extends AdCoreUtils
{
  public static int pendingCount;
  public static int retryCount;
  private static String cachedUserData = null;
  private static String cachedApkName = "";
  private static Boolean cachedWifiFlag = null;
  private static Boolean cachedDebugFlag = null;

  public static String readUserData()
  {
    return readUserDataByKey((String) null);
  }

  public static String readUserDataByKey(String paramString)
  {
    return AdCoreUtils.getUserData(paramString);
  }

  public static long getTodayStartMillis()
  {
    Calendar localCalendar = Calendar.getInstance();
    // Fields 11 to 14 are Calendar HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND; zeroing them gives
    // local midnight of the current day in the default time zone.
    localCalendar.set(11, 0);
    localCalendar.set(12, 0);
    localCalendar.set(13, 0);
    localCalendar.set(14, 0);
    return localCalendar.getTimeInMillis();
  }

  public static boolean isNetworkConnected()
  {
    return AdCoreSystemUtil.isNetworkAvailable();
  }

  public static String getApkName()
  {
    return AdCoreSystemUtil.getApkName();
  }

  public static boolean isEqualStrings(String paramString1, String paramString2)
  {
    // Two nulls count as equal; a null and any string do not.
    if (paramString1 == null)
      return paramString2 == null;
    return paramString1.equals(paramString2);
  }

  public static boolean isWebUrl(String paramString)
  {
    boolean bool = false;
    if (paramString != null)
    {
      String str = paramString.toLowerCase();
      if ((str.startsWith("http://")) || (str.startsWith("https://")))
        bool = true;
    }
    return bool;
  }

  public static String toUrlEncoded(Object paramObject)
  {
    return AdCoreUtils.urlEncode(paramObject);
  }

  public static void removeFromParent(View paramView)
  {
    if ((paramView != null) && (paramView.getParent() instanceof ViewGroup))
    {
      // Any exception from removeView is swallowed, and the view may then stay attached.
      try
      {
        ((ViewGroup)paramView.getParent()).removeView(paramView);
      }
      catch (Throwable localThrowable)
      {
      }
    }
  }

  public static boolean canOpenApp(TadOrder paramTadOrder)
  {
    // The conditions short-circuit left to right, so the OpenAppUtil check runs only after name,
    // scheme and package are non-empty and opening is enabled. A null order throws.
    return (!TextUtils.isEmpty(paramTadOrder.openAppName)) && (!TextUtils.isEmpty(paramTadOrder.openAppScheme)) && (!TextUtils.isEmpty(paramTadOrder.openAppPackage)) && (paramTadOrder.openAppEnable) && (OpenAppUtil.checkUrlCanBeOpen(CONTEXT, paramTadOrder.openAppScheme, paramTadOrder.openAppPackage));
  }

  public static boolean isAppNotInstalled(TadOrder paramTadOrder)
  {
    // False whenever opening is disabled, whatever the install state.
    return (paramTadOrder.openAppEnable) && (!OpenAppUtil.checkIsInstallApp(CONTEXT, paramTadOrder.openAppScheme, paramTadOrder.openAppPackage));
  }

  public static boolean isAppBlacklisted(TadOrder paramTadOrder)
  {
    return (paramTadOrder.openAppEnable) && (OpenAppUtil.checkIsInBlackList(paramTadOrder.openAppScheme));
  }

  // An empty white list allows every uri; otherwise the uri must start with one of the listed prefixes.
  public static boolean canJumpNativeApp(String paramString)
  {
    // An empty or null uri returns false before the list is read.
    boolean bool = false;
    StringBuilder localStringBuilder1 = StringOptimizer.obtainStringBuilder().append("canJumpNativeApp, uri: ").append(paramString);
    StringOptimizer.recycleStringBuilder(localStringBuilder1);
    SLog.d("TadUtil", localStringBuilder1.toString());
    if (!TextUtils.isEmpty(paramString))
    {
      String str = SplashConfig.getInstance().getSplashJumpNativeAppWhiteList();
      StringBuilder localStringBuilder2 = StringOptimizer.obtainStringBuilder().append("canJumpNativeApp, whiteListStr: ").append(str);
      StringOptimizer.recycleStringBuilder(localStringBuilder2);
      SLog.d("TadUtil", localStringBuilder2.toString());
      if (TextUtils.isEmpty(str))
      {
        bool = true;
      }
      else
      {
        String[] arrayOfString = str.split(",");
        if ((arrayOfString != null) && (arrayOfString.length >= 1))
        {
          for (String prefix : arrayOfString)
          {
            if (paramString.startsWith(prefix))
              return true;
          }
          return bool;
        }
        bool = true;
      }
    }
    return bool;
  }
}
