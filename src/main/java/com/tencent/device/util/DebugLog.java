/*
 * Writes log messages under the "ODK" tag to Android logcat and, when the static listener is set,
 * forwards each one to it as well. Warning, throwable-warning and debug messages reach logcat only
 * while StatConfig2 reports debug mode, but the listener receives them either way.
 */
package com.tencent.device.util;

import android.util.Log;

import com.tencent.core.Logger2;
import com.tencent.core.StatConfig2;

public class DebugLog
{
  private static Logger2 listener = null;
  
  public DebugLog() {}
  
  public static void logInfo(String paramString)
  {
    Log.i("ODK", paramString);
    // Copying the shared field into a local means the null check and the call use the same
    // reference, even if another thread changes the field in between.
    Logger2 localListener = listener;
    if (localListener != null) {
      localListener.d("ODK", paramString);
    }
  }
  
  public static void logError(String paramString, Throwable paramThrowable)
  {
    // The catch stops a failure inside Log.e from propagating, so the listener is still notified.
    try
    {
      Log.e("ODK", paramString, paramThrowable);
    }
    catch (Throwable localThrowable)
    {
      // ignored
    }
    Logger2 localListener = listener;
    if (localListener != null) {
      localListener.e("ODK", paramString, paramThrowable);
    }
  }
  
  public static void logErrorMessage(String paramString)
  {
    Log.e("ODK", paramString);
    Logger2 localListener = listener;
    if (localListener != null) {
      localListener.i("ODK", paramString);
    }
  }
  
  public static void logWarn(String paramString)
  {
    if (StatConfig2.isDebugMode()) {
      Log.w("ODK", paramString);
    }
    Logger2 localListener = listener;
    if (localListener != null) {
      localListener.w("ODK", paramString);
    }
  }
  
  public static void logWarnWithThrowable(String paramString, Throwable paramThrowable)
  {
    if (StatConfig2.isDebugMode()) {
      Log.w("ODK", paramString, paramThrowable);
    }
    Logger2 localListener = listener;
    if (localListener != null) {
      localListener.d("ODK", paramString, paramThrowable);
    }
  }
  
  public static void logDebug(String paramString)
  {
    if (StatConfig2.isDebugMode()) {
      Log.d("ODK", paramString);
    }
    Logger2 localListener = listener;
    if (localListener != null) {
      localListener.e("ODK", paramString);
    }
  }
}
