/*
 * Groups helpers for local-day comparison, quietly closing streams and cursors, cleaning up
 * strings, suffixing JSON text, encoding payloads, building report URLs and reading per-app
 * traffic counters. The traffic path starts at getMobileTotalFlow or getWifiTotalFlow. Each looks
 * up the app's uid through the package manager and then reads byte counts from kernel files under
 * /proc, using getFlowFromStats or getOldApiFlow. Each traffic method returns 0 when the uid, file
 * or matching line is missing. They report caught exceptions to ExceptionReportManager instead of
 * throwing.
 */
package com.tencent.device.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;
import android.text.TextUtils;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.core.StatConfig2;
import com.tencent.device.info.UserInfoHelper;
import com.tencent.O00000oo.O000000o.report.ExceptionReportManager;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.TimeZone;

public class FlowUtils
{
  /**
   * withSuffix inserts this in place of the closing brace, and its 7 characters count toward the
   * result length.
   */
  private static final char[] SUFFIX = ",\"rst\":".toCharArray();
  
  public FlowUtils() {}
  
  /**
   * The ±24 h window rejects far-apart times before any zone offsets are computed; only then do
   * the local day indexes decide. Example: two times 3,600,000 ms apart on either side of local
   * midnight get different day indexes, so the result is false.
   */
  public static boolean isSameDay(long paramLong)
  {
    long l = System.currentTimeMillis();
    long diff = l - paramLong;
    return (diff < 86400000L) && (diff > -86400000L) && (dayOfEpoch(l) == dayOfEpoch(paramLong));
  }
  
  public static long dayOfEpoch(long paramLong)
  {
    // Shifts UTC millis by the default zone's offset at that instant, then integer-divides by the
    // 86,400,000 ms in a day. Example: 57,600,000 with a +28,800,000 offset gives 86,400,000 /
    // 86,400,000 = day 1.
    return (paramLong + TimeZone.getDefault().getOffset(paramLong)) / 86400000L;
  }
  
  public static void closeQuietly(Closeable paramCloseable)
  {
    // Null is ignored. Only IOException is swallowed and logged as a warning; other exceptions
    // from close still propagate.
    if (paramCloseable != null) {
      try
      {
        paramCloseable.close();
      }
      catch (IOException localIOException)
      {
        DebugLog.logWarn("close io exception");
      }
    }
  }
  
  public static void closeCursor(Cursor paramCursor)
  {
    if (paramCursor != null) {
      paramCursor.close();
    }
  }
  
  /**
   * On true the cursor is already positioned on its first row, so callers can read it directly; a
   * null or empty cursor yields false.
   */
  public static boolean hasFirstRow(Cursor paramCursor)
  {
    return (paramCursor != null) && (paramCursor.moveToFirst());
  }
  
  public static String stackTraceOf(Throwable paramThrowable, int paramInt)
  {
    // A null throwable or a non-positive limit yields an empty string without building a trace.
    if (paramThrowable == null) {
      return "";
    }
    if (paramInt <= 0) {
      return "";
    }
    PrintWriter localPrintWriter = null;
    try
    {
      StringWriter localStringWriter = new StringWriter();
      localPrintWriter = new PrintWriter(localStringWriter);
      paramThrowable.printStackTrace(localPrintWriter);
      localPrintWriter.flush();
      // The whole trace is written into memory before trimming, so paramInt bounds only the
      // returned length. Example: limit 4 on a trace starting "a&bc" gives "a-bc"; the swap is
      // one-for-one, so the length stays at most paramInt.
      String str = localStringWriter.toString();
      if (str == null) {
        return "";
      }
      // cut to the given length and replace '&' with '-'
      return (str.length() > paramInt ? str.substring(0, paramInt) : str).replaceAll("&", "-");
    }
    catch (Throwable localThrowable)
    {
      DebugLog.logWarnWithThrowable("getErrorInfo", localThrowable);
      return "";
    }
    finally
    {
      // closeQuietly skips null, so this also runs safely when the PrintWriter was never created.
      closeQuietly(localPrintWriter);
    }
  }
  
  public static byte[] toEncodedBytes(String paramString)
  {
    // Encodes with the platform default charset, compresses with CompressUtils2, then applies
    // RC4Codec's V3 routine. toAlternateBytes differs only in calling the V4 routine. A null
    // string throws NullPointerException.
    return RC4Codec.encryptWithKeyV3(CompressUtils2.compress(paramString.getBytes()));
  }
  
  public static byte[] toAlternateBytes(String paramString)
  {
    return RC4Codec.encryptWithKeyV4(CompressUtils2.compress(paramString.getBytes()));
  }
  
  // replaces the closing brace of the JSON text with ,"rst":<value>}
  public static String withSuffix(String paramString, int paramInt)
  {
    // Requires a non-empty string whose last character is the one to replace; an empty string
    // makes the length-minus-one copy negative and arraycopy throws. Example: {"a":1} (7 chars)
    // with 3 fills a 7+7+1 = 15 char array reading {"a":1,"rst":3}.
    char[] valueChars = String.valueOf(paramInt).toCharArray();
    char[] jsonChars = paramString.toCharArray();
    char[] resultChars = new char[SUFFIX.length + jsonChars.length + valueChars.length];
    // Both branches perform the same copies, so the result does not depend on the SDK level.
    if (Build.VERSION.SDK_INT > 19)
    {
      System.arraycopy(jsonChars, 0, resultChars, 0, jsonChars.length - 1);
      System.arraycopy(SUFFIX, 0, resultChars, jsonChars.length - 1, SUFFIX.length);
      System.arraycopy(valueChars, 0, resultChars, SUFFIX.length + jsonChars.length - 1, valueChars.length);
      // The last slot gets char 125, '}', which closes the object again after the value.
      resultChars[(SUFFIX.length + jsonChars.length + valueChars.length - 1)] = ((char) 125);
      return new String(resultChars);
    }
    System.arraycopy(jsonChars, 0, resultChars, 0, jsonChars.length - 1);
    System.arraycopy(SUFFIX, 0, resultChars, jsonChars.length - 1, SUFFIX.length);
    System.arraycopy(valueChars, 0, resultChars, SUFFIX.length + jsonChars.length - 1, valueChars.length);
    resultChars[(SUFFIX.length + jsonChars.length + valueChars.length - 1)] = ((char) 125);
    return new String(resultChars);
  }
  
  public static long microsToSeconds(long paramLong)
  {
    // Divides by 1,000,000 with integer truncation: 2,500,000 gives 2, and anything under
    // 1,000,000 gives 0.
    return paramLong / 1000L / 1000L;
  }
  
  public static String sanitize(String paramString)
  {
    if (TextUtils.isEmpty(paramString)) {
      return "";
    }
    // replaceAll takes regular expressions, hence the escaped $ and backslash. Removing \r first
    // turns a CRLF into a single "----". Example: "a,b\r\nc$" becomes "a b----c-".
    return paramString.replaceAll("\r", "").replaceAll("\n", "----").replaceAll("\\$", "-").replaceAll("\\\\", "-").replaceAll(",", " ");
  }
  
  public static final String extractEiValue(String paramString)
  {
    if (TextUtils.isEmpty(paramString)) {
      return "";
    }
    // Adding the 6-character length of the "ei":" marker up front means a missing marker (-1)
    // gives 5, which the next check rejects.
    int i = paramString.indexOf("\"ei\":\"") + 6;
    if (i < 6) {
      return "";
    }
    // The value ends at the next double quote. Example: {"ei":"abc"} finds the marker at index 1,
    // so i = 7 and j = 10, returning abc.
    int j = paramString.indexOf("\"", i);
    if ((j <= 0) || (j < i)) {
      return "";
    }
    return paramString.substring(i, j);
  }
  
  public static String buildUrl(Context paramContext, int paramInt)
  {
    // StatConfig2.getAppKey() is the base, followed by query parameters a (app version), s (a
    // constant), k (UserInfoHelper's key) and n (paramInt). The values are appended without URL
    // encoding.
    return new StringBuilder(200).append(StatConfig2.getAppKey()).append("?a=").append(UserInfoHelper.getAppVersion(paramContext)).append("&s=").append("5.1.9.012").append("&k=").append(UserInfoHelper.getAppKey(paramContext)).append("&n=").append(paramInt).toString();
  }
  
  public static long getMobileTotalFlow(Context paramContext)
  {
    long l = 0L;
    try
    {
      // getUid can throw NameNotFoundException, which lands in the catch below and leaves the
      // result at 0.
      int i = getUid(paramContext);
      if (i == -1)
      {
        DebugLog.logWarn("no uid");
      }
      else
      {
        StringBuilder localStringBuilder = StringOptimizer.obtainStringBuilder().append("getCurrentMobileTotalFlow uid : ").append(i);
        StringOptimizer.recycleStringBuilder(localStringBuilder);
        DebugLog.logDebug(localStringBuilder.toString());
        // At SDK 19 and below no counter is read, and the method returns 0.
        if (Build.VERSION.SDK_INT > 19)
        {
          // Interface names match by substring, so any name containing rmnet_data qualifies. The
          // -1 sentinel arises only when the stats file is unreadable. A readable file with no
          // matching line yields 0 and does not trigger the /proc/uid_stat fallback.
          long statsFlow = new File("/proc/net/xt_qtaguid/stats").canRead() ? getFlowFromStats(paramContext, "rmnet_data", i) : -1L;
          l = statsFlow == -1L ? getOldApiFlow(paramContext, i) : statsFlow;
        }
      }
    }
    catch (Exception localException)
    {
      DebugLog.logWarnWithThrowable("getCurrentTotalFlow", localException);
      ExceptionReportManager localExceptionReportManager = ExceptionReportManager.getInstance(paramContext);
      StringBuilder localStringBuilder = StringOptimizer.obtainStringBuilder().append("getCurrentTotalFlow error : ").append(localException.toString());
      StringOptimizer.recycleStringBuilder(localStringBuilder);
      localExceptionReportManager.reportError(localException, 8001, localStringBuilder.toString());
    }
    return l;
  }
  
  public static long getWifiTotalFlow(Context paramContext)
  {
    long l = 0L;
    try
    {
      int i = getUid(paramContext);
      if (i == -1)
      {
        DebugLog.logWarn("no uid");
      }
      else
      {
        StringBuilder localStringBuilder = StringOptimizer.obtainStringBuilder().append("getCurrentTotalFlow uid : ").append(i);
        StringOptimizer.recycleStringBuilder(localStringBuilder);
        DebugLog.logDebug(localStringBuilder.toString());
        if (Build.VERSION.SDK_INT > 19) {
          // Unlike the mobile path there is no fallback, so a missing stats file gives 0.
          l = getFlowFromStats(paramContext, "wlan0", i);
        }
      }
    }
    catch (Exception localException)
    {
      DebugLog.logWarnWithThrowable("getCurrentTotalFlow", localException);
      ExceptionReportManager localExceptionReportManager = ExceptionReportManager.getInstance(paramContext);
      StringBuilder localStringBuilder = StringOptimizer.obtainStringBuilder().append("getCurrentTotalFlow error : ").append(localException.toString());
      StringOptimizer.recycleStringBuilder(localStringBuilder);
      localExceptionReportManager.reportError(localException, 8001, localStringBuilder.toString());
    }
    return l;
  }
  
  private static long getFlowFromStats(Context paramContext, String paramString, int paramInt)
  {
    long l1 = 0L;
    File statsFile = new File("/proc/net/xt_qtaguid/stats");
    // A missing or unreadable file skips straight to the warning below and returns 0.
    if ((statsFile != null) && (statsFile.exists()) && (statsFile.canRead()))
    {
      BufferedReader localBufferedReader = null;
      try
      {
        localBufferedReader = new BufferedReader(new FileReader(statsFile));
        for (;;)
        {
          String str = localBufferedReader.readLine();
          if (str == null) {
            break;
          }
          if (str.contains(paramString))
          {
            // Padding the uid with spaces keeps uid 1012 from matching inside a longer number such
            // as 10123.
            StringBuilder uidBuilder = StringOptimizer.obtainStringBuilder().append(" ").append(paramInt).append(" ");
            StringOptimizer.recycleStringBuilder(uidBuilder);
            if (str.contains(uidBuilder.toString()))
            {
              // Splitting on a single space assumes exactly one space between columns. Lines with
              // fewer than 10 columns, or with 0 in column 4, are skipped and the search
              // continues.
              String[] columns = str.split(" ");
              // column 5 holds the received bytes, column 7 the sent bytes
              if ((columns != null) && (columns.length >= 10) && (!columns[4].equals("0")))
              {
                long l2 = Long.valueOf(columns[5]).longValue();
                long l3 = Long.valueOf(columns[7]).longValue();
                StringBuilder localStringBuilder = StringOptimizer.obtainStringBuilder().append("getCurrentFlowNewApi ").append(paramString).append(" rxBytes = ").append(l2).append(" , txBytes = ").append(l3);
                StringOptimizer.recycleStringBuilder(localStringBuilder);
                DebugLog.logDebug(localStringBuilder.toString());
                // Only the first qualifying line counts, because the loop breaks here. Example:
                // column 5 = 2048 and column 7 = 512 give 2560.
                l1 = l2 + l3;
                break;
              }
            }
          }
        }
      }
      catch (Exception localException)
      {
        DebugLog.logWarnWithThrowable("getCurrentFlowNewApi", localException);
        ExceptionReportManager localExceptionReportManager = ExceptionReportManager.getInstance(paramContext);
        StringBuilder localStringBuilder = StringOptimizer.obtainStringBuilder().append("getCurrentFlowNewApi error : ").append(localException.toString());
        StringOptimizer.recycleStringBuilder(localStringBuilder);
        localExceptionReportManager.reportError(localException, 8001, localStringBuilder.toString());
      }
      finally
      {
        closeQuietly(localBufferedReader);
      }
      return l1;
    }
    DebugLog.logWarn("getCurrentFlowNewApi flowFile not exist");
    return l1;
  }
  
  private static long getOldApiFlow(Context paramContext, int paramInt)
  {
    long l1 = 0L;
    // The older layout keeps counters in a per-uid directory holding tcp_rcv and tcp_snd files.
    StringBuilder pathBuilder = StringOptimizer.obtainStringBuilder().append("/proc/uid_stat/").append(String.valueOf(paramInt));
    StringOptimizer.recycleStringBuilder(pathBuilder);
    String uidPath = pathBuilder.toString();
    File localFile = new File(uidPath);
    if ((localFile != null) && (localFile.exists()) && (localFile.canRead()))
    {
      File receivedFile = new File(localFile, "tcp_rcv");
      File sentFile = new File(localFile, "tcp_snd");
      if ((receivedFile != null) && (receivedFile.exists()) && (receivedFile.canRead()))
      {
        if ((sentFile != null) && (sentFile.exists()) && (sentFile.canRead()))
        {
          BufferedReader sentReader = null;
          BufferedReader receivedReader = null;
          try
          {
            FileReader receivedFileReader = new FileReader(receivedFile);
            receivedReader = new BufferedReader(receivedFileReader);
            FileReader sentFileReader = new FileReader(sentFile);
            sentReader = new BufferedReader(sentFileReader);
            // Only the first line of each file is read, and an empty file counts as "0".
            String received = receivedReader.readLine();
            if (received == null) {
              received = "0";
            }
            String sent = sentReader.readLine();
            if (sent == null) {
              sent = "0";
            }
            StringBuilder localStringBuilder = StringOptimizer.obtainStringBuilder().append("getCurrentFlowOldApi received = ").append(received).append(" , send = ").append(sent);
            StringOptimizer.recycleStringBuilder(localStringBuilder);
            DebugLog.logDebug(localStringBuilder.toString());
            // Non-numeric content throws NumberFormatException, which the catch below handles,
            // leaving the result at 0. Example: received 4096 and sent 1024 give 5120.
            long l3 = Long.valueOf(received).longValue();
            long l2 = Long.valueOf(sent).longValue();
            l1 = l2 + l3;
          }
          catch (Exception localException)
          {
            DebugLog.logWarnWithThrowable("getCurrentFlowOldApi", localException);
            ExceptionReportManager localExceptionReportManager = ExceptionReportManager.getInstance(paramContext);
            StringBuilder localStringBuilder = StringOptimizer.obtainStringBuilder().append("getCurrentFlowOldApi error : ").append(localException.toString());
            StringOptimizer.recycleStringBuilder(localStringBuilder);
            localExceptionReportManager.reportError(localException, 8001, localStringBuilder.toString());
          }
          finally
          {
            // Each reader is closed on its own. If opening the sent file failed, sentReader is
            // still null and closeQuietly skips it, while receivedReader is still closed.
            closeQuietly(receivedReader);
            closeQuietly(sentReader);
          }
          return l1;
        }
        DebugLog.logWarn("getCurrentFlowOldApi uidActualFileSent not exist");
      }
      else
      {
        DebugLog.logWarn("getCurrentFlowOldApi uidActualFileReceived not exist");
      }
    }
    else
    {
      DebugLog.logWarn("getCurrentFlowOldApi uidFileDir not exist");
    }
    return l1;
  }
  
  private static int getUid(Context paramContext)
    throws PackageManager.NameNotFoundException
  {
    // Throws NameNotFoundException when the package lookup fails, and callers catch it. The -1
    // return is the sentinel that both traffic methods test for.
    ApplicationInfo localApplicationInfo = paramContext.getPackageManager().getApplicationInfo(paramContext.getPackageName(), 1);
    if (localApplicationInfo != null) {
      return localApplicationInfo.uid;
    }
    return -1;
  }
}
