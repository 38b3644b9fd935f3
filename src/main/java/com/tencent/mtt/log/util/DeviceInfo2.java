/*
 * Collects device, app, storage, memory, screen and network facts for log reports. Small getters
 * read Build fields, PackageManager, ActivityManager, StatFs and /proc/meminfo, and getDeviceInfo
 * joins their results into one list of key=value lines under a header line. Total RAM, screen size
 * and the whole info list are cached in static fields, so later calls repeat the values from the
 * first successful read. getDeviceInfo uses NetworkUtil for the connection and mobile radio names,
 * and getTimeMillis reads the public timerEnabled and startTimeMillis fields that callers set
 * directly.
 */
package com.tencent.mtt.log.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.mtt.log.ReleaseInfo;
import com.tencent.mtt.log.internal.LogHostManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class DeviceInfo2
{
  /**
   * Total RAM in MB; 0 means not yet read or the read failed, so getTotalRamMb reads the file
   * again on its next call.
   */
  private static int totalMemoryMbCache;
  /**
   * Strings that getModel passes to StringUtils2.replaceAll with an empty replacement.
   */
  private static final String[] replaceChars = { " ", "/", "_", "&", "|" };
  /**
   * Formats the bug_create_time line in getDeviceInfo as local date and time to the second.
   */
  public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
  /**
   * Cached result of getDeviceInfo; built once under the class lock and returned as the same
   * object afterwards.
   */
  private static List deviceInfoList = null;
  /**
   * When true, getTimeMillis subtracts startTimeMillis; both fields are public and set by callers.
   */
  public static boolean timerEnabled = false;
  public static long startTimeMillis = -1L;
  /**
   * Screen size in pixels; 0 means unread, and initScreenSize fills width and height together.
   */
  private static int screenWidth = 0;
  private static int screenHeight = 0;

  /**
   * Free bytes on the filesystem holding pathName: 0 for a null path, -1 when StatFs rejects the
   * path with IllegalArgumentException, otherwise available blocks times block size, e.g. 1000
   * blocks of 4096 bytes gives 4096000.
   */
  public static long getAvailableStorageBytes(String pathName) {
    if (pathName == null) {
      return 0L;
    }
    long bytes = -1L;
    try {
      StatFs stat = new StatFs(pathName);
      stat.restat(pathName);
      long blockSize = stat.getBlockSize();
      long blocks = stat.getAvailableBlocks();
      // Both operands are long, so the product does not overflow on large volumes.
      bytes = blocks * blockSize;
    } catch (IllegalArgumentException e)
    {
    }

    return bytes;
  }
  /**
   * Returns rootDir/subDirName, creating it and any missing parents when absent; null for a null
   * root or a null or empty name. The mkdirs result is not checked, so the returned File may not
   * exist.
   */
  public static File getOrCreateSubDir(File rootDir, String subDirName) {
    if ((rootDir == null) || (subDirName == null) || (subDirName.length() == 0)) {
      return null;
    }

    File subDir = new File(rootDir, subDirName);
    if (!subDir.exists()) {
      subDir.mkdirs();
    }

    return subDir;
  }

  /**
   * Lower-cased Build.MANUFACTURER, or "" when it is null, so callers never get null.
   */
  public static String getManufacturer()
  {
    String m = Build.MANUFACTURER;
    if (m == null)
      return "";
    return m.toLowerCase();
  }

  /**
   * Finds the calling process's name by matching its pid against ActivityManager's running process
   * list; null when context is null, the service is absent, the list call throws or returns null,
   * or no entry matches.
   */
  public static String getProcessName(Context context)
  {
    if (context == null) {
      return null;
    }

    int mPid = android.os.Process.myPid();
    List<ActivityManager.RunningAppProcessInfo> procList = null;
    ActivityManager am = (ActivityManager)context.getSystemService("activity");
    if (am != null)
    {
      try {
        procList = am.getRunningAppProcesses();
      } catch (Throwable e) {
        e.printStackTrace();
      }

      if (procList != null) {
        Iterator iterator = procList.iterator();

        while (iterator.hasNext()) {
          ActivityManager.RunningAppProcessInfo info = (ActivityManager.RunningAppProcessInfo)iterator.next();
          if ((info != null) && (info.pid == mPid)) {
            return info.processName;
          }
        }
      }
    }

    return null;
  }

  /**
   * Logs free and total size of the data partition in MB under tag "pobyRom" and returns the
   * total. Each product is computed as a long and divided with integer division before widening to
   * float, so the fraction is dropped: 2,000,000 blocks of 4096 bytes gives 7812.0 rather than
   * 7812.5.
   */
  public static float logRomSize()
  {
    String tag = "pobyRom";
    StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
    float cacheSize = (long) statFs.getAvailableBlocks() * statFs.getBlockSize() / 1024L / 1024L;
    float romSize = (long) statFs.getBlockCount() * statFs.getBlockSize() / 1024L / 1024L;

    StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder().append("av: ").append(cacheSize).append(", total: ").append(romSize);
    StringOptimizer.recycleStringBuilder(stringBuilder);
    String msg = stringBuilder.toString();

    Log.v(tag, msg);

    return romSize;
  }
  /**
   * Same steps as getAvailableStorageBytes but with the total block count, so it gives the
   * volume's size rather than its free space, with the same 0 and -1 results.
   */
  public static long getTotalStorageBytes(String pathName) {
    if (pathName == null) {
      return 0L;
    }
    long bytes = -1L;
    try {
      StatFs stat = new StatFs(pathName);
      stat.restat(pathName);
      long blockSize = stat.getBlockSize();
      long blocks = stat.getBlockCount();
      bytes = blocks * blockSize;
    } catch (IllegalArgumentException e)
    {
    }

    return bytes;
  }

  /**
   * Package name from getPackageInfo2, or "NA" when it can't be read; isMainProcess compares this
   * against the process name.
   */
  public static String getPackageName(Context context) {
    PackageInfo pkgInfo = getPackageInfo2(context);
    return pkgInfo == null ? "NA" : pkgInfo.packageName;
  }

  /**
   * Free bytes in the app's external files directory; 0 when the context is null, the lookup
   * throws or returns null, or the directory doesn't exist, and -1 passed through from
   * getAvailableStorageBytes when StatFs rejects the path.
   */
  public static long getSdCardAvailableBytes(Context context) {
    if (context == null) {
      return 0L;
    }
    File sdCardDir = null;

    if (context != null) {
      try {
        sdCardDir = context.getExternalFilesDir(null); } catch (Throwable e) {
        e.printStackTrace();
      }
    }
    long sdcardSize = 0L;

    if ((sdCardDir != null) && (sdCardDir.exists())) {
      sdcardSize = getAvailableStorageBytes(sdCardDir.getAbsolutePath());
    }

    return sdcardSize;
  }
  /**
   * getDeviceInfo reports this result as build_model and the unmodified Build.MODEL as rom_type.
   */
  public static String getModel() {
    return StringUtils2.replaceAll(Build.MODEL, replaceChars, "");
  }
  /**
   * Memory the system reports as available, in MB by integer division, e.g. 2147483648 bytes gives
   * 2048; 0 for a null context or no ActivityManager.
   */
  public static long getAvailableRamMb(Context context) {
    if (context == null) {
      return 0L;
    }
    long availRam = 0L;
    ActivityManager activityManager = (ActivityManager)context.getSystemService("activity");
    if (activityManager != null) {
      ActivityManager.MemoryInfo memoInfo = new ActivityManager.MemoryInfo();
      activityManager.getMemoryInfo(memoInfo);
      availRam = memoInfo.availMem / 1024L / 1024L;
    }

    return availRam;
  }

  /**
   * Lower-cased Build.BRAND, or "" when it is null.
   */
  public static String getBrand()
  {
    String brand = Build.BRAND;
    if (brand == null)
      return "";
    return brand.toLowerCase();
  }

  // Reads MemTotal from /proc/meminfo once and caches it in MB.
  public static int getTotalRamMb()
  {
    // Only a positive value counts as cached, so a failed or missing read leaves 0 and the file is
    // read again on the next call.
    if (totalMemoryMbCache > 0) {
      return totalMemoryMbCache;
    }
    String fileStr = null;
    FileReader fileReader = null;
    BufferedReader in = null;
    try {
      fileReader = new FileReader("/proc/meminfo");
      in = new BufferedReader(fileReader, 8192);
      // Scans line by line and stops at the first line holding the label, whether or not its value
      // parses.
      while ((fileStr = in.readLine()) != null) {
        int index = fileStr.indexOf("MemTotal:");
        if (-1 != index) {
          String totalMemStr = fileStr.substring(index + "MemTotal:".length()).trim();
          // A line like "MemTotal:  3882452 kB" trims to "3882452 kB"; the text before the first
          // 'k' is parsed and divided by 1024 in integer math, giving 3791.
          if ((!TextUtils.isEmpty(totalMemStr)) && (totalMemStr.contains("k"))) {
            index = totalMemStr.indexOf("k");
            totalMemoryMbCache = Integer.parseInt(totalMemStr.substring(0, index).trim()) / 1024;
          }
          break;
        }
      }
    } catch (IOException e) {
      e.printStackTrace();
    } catch (Throwable e) {
      e.printStackTrace();
    } finally {
      // Closing the BufferedReader also closes the FileReader it wraps.
      if (in != null)
        try {
          in.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
    }
    return totalMemoryMbCache;
  }

  /**
   * Total bytes of the volume holding the external files directory; 0 for a null context, a failed
   * lookup or a missing directory, and -1 when StatFs rejects the path.
   */
  public static long getSdCardTotalBytes(Context context)
  {
    File sdCardDir = null;
    if (context != null) {
      try {
        sdCardDir = context.getExternalFilesDir(null);
      } catch (Throwable e) {
        e.printStackTrace();
      }

    }

    long sdcardSize = 0L;

    if ((sdCardDir != null) && (sdCardDir.exists())) {
      sdcardSize = getTotalStorageBytes(sdCardDir.getAbsolutePath());
    }

    return sdcardSize;
  }

  /**
   * With the timer enabled, returns milliseconds since startTimeMillis, otherwise epoch
   * milliseconds; if enabled while startTimeMillis is still -1, the result is the current time
   * plus 1.
   */
  public static long getTimeMillis()
  {
    long result = System.currentTimeMillis();
    if (timerEnabled) {
      result -= startTimeMillis;
    }
    return result;
  }
  /**
   * Looks up this app's own PackageInfo with flag 16384; null for a null context or any Exception
   * from the package manager, which each caller maps to its own fallback.
   */
  protected static PackageInfo getPackageInfo2(Context context) {
    PackageInfo pkgInfo = null;
    if (context != null) {
      try {
        pkgInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 16384);
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }

    return pkgInfo;
  }
  /**
   * versionName, or "CantGetVersionName" when package info is unavailable.
   */
  public static String getVersionName(Context context) {
    PackageInfo pkgInfo = getPackageInfo2(context);
    return pkgInfo == null ? "CantGetVersionName" : pkgInfo.versionName;
  }
  /**
   * versionCode, or -1 when package info is unavailable.
   */
  public static int getVersionCode(Context context)
  {
    PackageInfo pkgInfo = getPackageInfo2(context);
    return pkgInfo == null ? -1 : pkgInfo.versionCode;
  }

  /**
   * Free bytes on the filesystem of the app's files/data directory, which getDataDir creates if
   * needed; 0 for a null context or a null directory.
   */
  public static long getDataDirAvailableBytes(Context context) {
    if (context == null) {
      return 0L;
    }
    File dataDir = getDataDir(context);
    long dataDirBytes = 0L;
    if (dataDir != null) {
      dataDirBytes = getAvailableStorageBytes(dataDir.getAbsolutePath());
    }
    return dataDirBytes;
  }
  /**
   * The "data" subdirectory of the app's internal files directory, created on first use; null for
   * a null context.
   */
  public static File getDataDir(Context context) {
    if (context == null) {
      return null;
    }
    return getOrCreateSubDir(context.getFilesDir(), "data");
  }
  /**
   * Reads the size lazily; if initScreenSize can't fill it because the context is null or a call
   * throws, 0 is returned and the read is retried next time.
   */
  public static int getScreenWidth(Context context) {
    if (screenWidth <= 0) {
      initScreenSize(context);
    }
    return screenWidth;
  }
  public static int getScreenHeight(Context context) {
    if (screenHeight <= 0) {
      initScreenSize(context);
    }
    return screenHeight;
  }
  /**
   * Builds the report on the first call with a non-null context and caches it; synchronized so
   * concurrent first calls build only one list. Later calls return that same list object, so
   * bug_create_time, network type, free storage and RAM reflect the first call, and the context is
   * then only checked for null.
   */
  public synchronized static List getDeviceInfo(Context context) {
    if (context == null) {
      // A null context gets a fresh empty list and leaves the cache unset, so a later call with a
      // context still builds it.
      return new ArrayList();
    }
    if (deviceInfoList == null) {
      deviceInfoList = new ArrayList();
      deviceInfoList.add("==================================================设备信息==================================================");

      StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder().append("bug_guid=").append(LogHostManager.INSTANCE.getGuid());
      StringOptimizer.recycleStringBuilder(stringBuilder);
      deviceInfoList.add(stringBuilder.toString());

      deviceInfoList.add("bug_create_time=" + dateFormat.format(new Date()));

      stringBuilder = StringOptimizer.obtainStringBuilder().append("connect_network_type=").append(NetworkUtil.getNetworkTypeName(context));
      StringOptimizer.recycleStringBuilder(stringBuilder);
      deviceInfoList.add(stringBuilder.toString());

      stringBuilder = StringOptimizer.obtainStringBuilder().append("app_version_name=").append(LogHostManager.INSTANCE.getVersion());
      StringOptimizer.recycleStringBuilder(stringBuilder);
      deviceInfoList.add(stringBuilder.toString());

      stringBuilder = StringOptimizer.obtainStringBuilder().append("app_version_code=").append(getVersionCode(context));
      StringOptimizer.recycleStringBuilder(stringBuilder);
      deviceInfoList.add(stringBuilder.toString());

      stringBuilder = StringOptimizer.obtainStringBuilder().append("app_is_final_release=").append(ReleaseInfo.isFinalRelease);
      StringOptimizer.recycleStringBuilder(stringBuilder);
      deviceInfoList.add(stringBuilder.toString());

      stringBuilder = StringOptimizer.obtainStringBuilder().append("app_is_release=").append(ReleaseInfo.isRelease);
      StringOptimizer.recycleStringBuilder(stringBuilder);
      deviceInfoList.add(stringBuilder.toString());

      stringBuilder = StringOptimizer.obtainStringBuilder().append("build_fingerprint=").append(Build.FINGERPRINT);
      StringOptimizer.recycleStringBuilder(stringBuilder);
      deviceInfoList.add(stringBuilder.toString());

      stringBuilder = StringOptimizer.obtainStringBuilder().append("build_version_release=").append(Build.VERSION.RELEASE);
      StringOptimizer.recycleStringBuilder(stringBuilder);
      deviceInfoList.add(stringBuilder.toString());

      stringBuilder = StringOptimizer.obtainStringBuilder().append("build_display=").append(Build.DISPLAY);
      StringOptimizer.recycleStringBuilder(stringBuilder);
      deviceInfoList.add(stringBuilder.toString());

      // build_serial and telephony_device_id both carry the value from getAndroidId.
      stringBuilder = StringOptimizer.obtainStringBuilder().append("build_serial=").append(getAndroidId(context));
      StringOptimizer.recycleStringBuilder(stringBuilder);
      deviceInfoList.add(stringBuilder.toString());

      stringBuilder = StringOptimizer.obtainStringBuilder().append("build_model=").append(getModel());
      StringOptimizer.recycleStringBuilder(stringBuilder);
      deviceInfoList.add(stringBuilder.toString());
      stringBuilder = StringOptimizer.obtainStringBuilder().append("rom_type=").append(Build.MODEL);
      StringOptimizer.recycleStringBuilder(stringBuilder);
      deviceInfoList.add(stringBuilder.toString());

      stringBuilder = StringOptimizer.obtainStringBuilder().append("build_brand=").append(getBrand());
      StringOptimizer.recycleStringBuilder(stringBuilder);
      deviceInfoList.add(stringBuilder.toString());

      stringBuilder = StringOptimizer.obtainStringBuilder().append("build_manufacturer=").append(getManufacturer());
      StringOptimizer.recycleStringBuilder(stringBuilder);
      deviceInfoList.add(stringBuilder.toString());

      stringBuilder = StringOptimizer.obtainStringBuilder().append("build_version_sdk_int=").append(Build.VERSION.SDK_INT);
      StringOptimizer.recycleStringBuilder(stringBuilder);
      deviceInfoList.add(stringBuilder.toString());

      stringBuilder = StringOptimizer.obtainStringBuilder().append("build_version_sdk_name=").append(Build.VERSION.RELEASE);
      StringOptimizer.recycleStringBuilder(stringBuilder);
      deviceInfoList.add(stringBuilder.toString());

      stringBuilder = StringOptimizer.obtainStringBuilder().append("telephony_device_id=").append(getAndroidId(context));
      StringOptimizer.recycleStringBuilder(stringBuilder);
      deviceInfoList.add(stringBuilder.toString());

      stringBuilder = StringOptimizer.obtainStringBuilder().append("network_type=").append(NetworkUtil.getMobileNetworkTypeName(context));
      StringOptimizer.recycleStringBuilder(stringBuilder);
      deviceInfoList.add(stringBuilder.toString());

      // Storage lines divide bytes by 1024 twice with integer division, so a -1 from the storage
      // helpers prints as 0MB.
      stringBuilder = StringOptimizer.obtainStringBuilder().append("hardware_rom_avail=").append(getDataDirAvailableBytes(context) / 1024L / 1024L).append("MB");
      StringOptimizer.recycleStringBuilder(stringBuilder);
      deviceInfoList.add(stringBuilder.toString());
      // The total comes from logRomSize, which also writes a verbose log line and prints as a
      // float such as 7812.0MB.
      stringBuilder = StringOptimizer.obtainStringBuilder().append("hardware_rom_total=").append(logRomSize()).append("MB");
      StringOptimizer.recycleStringBuilder(stringBuilder);
      deviceInfoList.add(stringBuilder.toString());
      stringBuilder = StringOptimizer.obtainStringBuilder().append("hardware_sd_card_avail=").append(getSdCardAvailableBytes(context) / 1024L / 1024L).append("MB");
      StringOptimizer.recycleStringBuilder(stringBuilder);
      deviceInfoList.add(stringBuilder.toString());
      stringBuilder = StringOptimizer.obtainStringBuilder().append("hardware_sd_card_total=").append(getSdCardTotalBytes(context) / 1024L / 1024L).append("MB");
      StringOptimizer.recycleStringBuilder(stringBuilder);
      deviceInfoList.add(stringBuilder.toString());
      stringBuilder = StringOptimizer.obtainStringBuilder().append("hardware_ram_total=").append(getTotalRamMb()).append("MB");
      StringOptimizer.recycleStringBuilder(stringBuilder);
      deviceInfoList.add(stringBuilder.toString());
      stringBuilder = StringOptimizer.obtainStringBuilder().append("hardware_ram_avail=").append(getAvailableRamMb(context)).append("MB");
      StringOptimizer.recycleStringBuilder(stringBuilder);
      deviceInfoList.add(stringBuilder.toString());
      // Written as width_height in pixels, e.g. 1080_1920; either part is 0 when the screen size
      // couldn't be read.
      stringBuilder = StringOptimizer.obtainStringBuilder().append("hardware_display_resolution=").append(getScreenWidth(context)).append("_").append(getScreenHeight(context));
      StringOptimizer.recycleStringBuilder(stringBuilder);
      deviceInfoList.add(stringBuilder.toString());
    }

    return deviceInfoList;
  }
  /**
   * Reads "android_id" through Settings.System; "" for a null context or when the lookup throws.
   */
  private static String getAndroidId(Context context) {
    if (context == null) {
      return "";
    }
    String str = "";
    try {
      str = Settings.System.getString(context.getContentResolver(), "android_id");
    } catch (Exception e) {
      e.printStackTrace();
    }
    return str;
  }
  /**
   * True when the current process name equals the package name ignoring case, as for the app's
   * default process; false for a null context, an unreadable process name, or a process such as
   * "pkg:remote".
   */
  public static boolean isMainProcess(Context context) {
    if (context == null) {
      return false;
    }

    String mainProcessName = getPackageName(context);
    String currentProcessName = getProcessName(context);
    if ((mainProcessName != null) && (mainProcessName.equalsIgnoreCase(currentProcessName))) {
      return true;
    }
    return false;
  }
  /**
   * Fills both size fields from the default display of the window service; any Throwable,
   * including one from a null WindowManager, leaves earlier values untouched.
   */
  private static void initScreenSize(Context context) {
    if (context == null) {
      return;
    }
    try {
      WindowManager windowManager = (WindowManager)context.getSystemService("window");
      screenWidth = windowManager.getDefaultDisplay().getWidth();
      screenHeight = windowManager.getDefaultDisplay().getHeight();
    } catch (Throwable e) {
      e.printStackTrace();
    }
  }
}
