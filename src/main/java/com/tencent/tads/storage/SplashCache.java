/*
 * Locates and reads the cached splash ad, either from a serialized object file in the app's files
 * directory or from bytes supplied by SplashFileCache and rebuilt through a Parcel. getCacheDir
 * builds the path <filesDir>/tad_cache/splash_cache/ and memoizes it once a context is available.
 * resolvePath appends a file name to that path, creating the directory on the way. loadSplash
 * chains resolvePath and readSerializable and accepts the result only if it is a TadCacheSplash.
 * Read errors are logged and reported there, and they yield null.
 */
package com.tencent.tads.storage;

import android.content.Context;
import android.os.Parcel;
import android.text.TextUtils;

import com.tencent.adcore.utility.SLog;
import com.tencent.caster.lib.StringOptimizer;
import com.tencent.tads.data.TadCacheSplash;
import com.tencent.tads.report.SplashReporter;
import com.tencent.tads.util.CostAnalysis;
import com.tencent.tads.util.ParcelUtil;
import com.tencent.tads.util.SplashFileCache;
import com.tencent.tads.util.TadUtil;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;

public class SplashCache {
     /**
      * Memoized by getCacheDir; it stays null until a context and files dir exist, so early calls
      * retry.
      */
     private static String cacheDir = null;
    private static final String separator = File.separator;

   /**
    * Returns an empty string when no cache dir is available, which readSerializable treats as
    * nothing to read. The dir ends in a separator, so tadSplashData becomes
    * .../splash_cache/tadSplashData.
    */
   protected static String resolvePath(String filename) {
        String fullName = "";
       String folder = SplashCache.getCacheDir();
        if (null == folder) {
            return fullName;
        }
        File file = new File(folder);
        // If creation fails, the later read finds no file and returns null.
        if (!file.exists()) {
            file.mkdirs();
        }
       StringBuilder tmpStr = StringOptimizer.obtainStringBuilder();
       tmpStr.append(folder).append(filename);
       StringOptimizer.recycleStringBuilder(tmpStr);
       fullName = tmpStr.toString();
        return fullName;
    }

    public static String getCacheDir() {
        if (cacheDir == null) {
            Context context = TadUtil.CONTEXT;
            if (context == null) {
                return null;
            }
            File file = context.getFilesDir();
            if (file == null) {
                return null;
            }

            StringBuilder sb = StringOptimizer.obtainStringBuilder();
            sb.append(file.getAbsolutePath())
                    .append(separator).append("tad_cache").append(separator)
                    .append("splash_cache").append(separator);
            StringOptimizer.recycleStringBuilder(sb);

            cacheDir = sb.toString();
        }

        return cacheDir;
    }

  public static TadCacheSplash loadSplash() {
      String splashData = SplashCache.resolvePath("tadSplashData");
      Object obj = readSerializable(splashData);
      StringBuilder tmpStr = StringOptimizer.obtainStringBuilder();
      tmpStr.append("readSplashCache:").append(obj);
      StringOptimizer.recycleStringBuilder(tmpStr);
      SLog.d(tmpStr.toString());
      // instanceof already rejects null; a file holding any other type also yields null.
      if (obj != null && obj instanceof TadCacheSplash) {
          return (TadCacheSplash) obj;
      }
      return null;
  }

    /**
     * 读取缓存的Splash开屏
     * @return Splash数据
     */
    public static TadCacheSplash loadSplashFromParcel() {
        final long parseTs = CostAnalysis.now();
        TadCacheSplash adCache = null;
        // Null or empty bytes skip parsing entirely, and the method returns null.
        final byte[] data = SplashFileCache.readCacheBytes();
        if (null != data && data.length > 0) {
            // Time spent reading the file is logged separately from the time spent parsing the
            // parcel.
            final long readCost = CostAnalysis.now() - parseTs;
            CostAnalysis.logCost("[readSplashCacheWithParcelable] readFile", readCost);
            final long parseParcelTs = System.currentTimeMillis();
            final Parcel parcel = ParcelUtil.obtainParcel(data);
            // The parcel is recycled in finally even if createFromParcel throws; that exception
            // still reaches the caller.
            try {
                adCache = TadCacheSplash.CREATOR.createFromParcel(parcel);
            } finally {
                parcel.recycle();
            }
            final long deparcelCost = CostAnalysis.now() - parseParcelTs;
            CostAnalysis.logCost("[readSplashCacheWithParcelable] createFromParcel", deparcelCost);
        }
        return adCache;
    }

    private static Object readSerializable(String filename) {
      // An empty path comes from resolvePath when no cache dir exists.
      if (TextUtils.isEmpty(filename)) {
        return null;
      } else {
        File file = new File(filename);
        // A missing path or a directory returns null without any report.
        if (file.exists() && file.isFile()) {
          Object object = null;
          BufferedInputStream bis = null;
          ObjectInputStream ois = null;
          try {
            // The file is read through a 64 KB buffer.
            bis = new BufferedInputStream(new FileInputStream(filename), 64 * 1024);
            ois = new ObjectInputStream(bis);
            object = ois.readObject();
          } catch (Throwable th) {
            SLog.e("TadCache", "readAdSerializableCache error.", th);
            SplashReporter.getInstance2().fillCustom(42,
              "cache order with Parcelable error and Seializable error.");
          } finally {
            // Close errors are swallowed so that they cannot replace the object already read.
            if (bis != null) {
              try {
                bis.close();
              } catch (IOException e) {
              }
            }

            if (ois != null) {
              try {
                ois.close();
              } catch (IOException e) {
              }
            }

          }

          return object;
        } else {
          return null;
        }
      }
    }

}
