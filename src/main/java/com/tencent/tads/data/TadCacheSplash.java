/*
 * Keeps a process-wide cache of splash orders and location items keyed by string, which can be
 * saved both as a Parcel and by Java serialization. getInstance first restores the cache from its
 * Parcel form through SplashCache and checks it with isCacheValid; otherwise it reads the
 * serialized form through readCache, which reports which fallback was taken. Validity rests on MD5
 * digests of each map, which are stored next to the maps and written and read in the same order as
 * the maps.
 */
package com.tencent.tads.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.tencent.adcore.utility.SLog;
import com.tencent.caster.lib.StringOptimizer;
import com.tencent.tads.manager2.AdCoreManager;
import com.tencent.tads.report.SplashReporter;
import com.tencent.tads.storage.SplashCache;
import com.tencent.tads.util.CostAnalysis;
import com.tencent.tads.util.TadUtil;

import java.io.Serializable;
import java.util.HashMap;
import java.util.TreeMap;

public class TadCacheSplash
  implements Parcelable, Serializable
{
  /**
   * Used by the Parcel framework to rebuild instances; each creation goes through the Parcel
   * constructor below.
   */
  public static final Parcelable.Creator<TadCacheSplash> CREATOR = new Parcelable.Creator()
  {
    @Override
    public Object createFromParcel(Parcel paramParcel)
    {
      return createSplash(paramParcel);
    }

    @Override
    public Object[] newArray(int paramInt)
    {
      return createSplashArray(paramInt);
    }

    public TadCacheSplash createSplash(Parcel paramParcel)
    {
      return new TadCacheSplash(paramParcel);
    }

    public TadCacheSplash[] createSplashArray(int paramInt)
    {
      return new TadCacheSplash[paramInt];
    }
  };
  private static TadCacheSplash instance;
  private HashMap<String, TadLocItem> locItemMap;
  private HashMap<String, TadOrder> orderMap;
  private String orderMapMd5 = "";
  /**
   * Written first into every Parcel; the Parcel constructor rejects a Parcel whose leading long
   * differs from this value.
   */
  private long parcelVersionId = -20180921L;
  private String splashAdMapMd5 = "";

  /**
   * Any failure, including a mismatched version, is logged and leaves the maps null. That makes
   * isCacheValid return false and sends getInstance to the serialized cache.
   */
  protected TadCacheSplash(Parcel paramParcel)
  {
    try
    {
      long l = paramParcel.readLong();
      StringBuilder localStringBuilder = StringOptimizer.obtainStringBuilder().append("TadCacheSplash, parcelVersionId: ").append(this.parcelVersionId).append(", lastParcelVersionId: ").append(l);
      StringOptimizer.recycleStringBuilder(localStringBuilder);
      SLog.d("TadCacheSplash", localStringBuilder.toString());
      if (l != this.parcelVersionId)
        throw new RuntimeException("TadCacheSplash parcelVersionId error.");
      // Fields are read in exactly the order writeToParcel writes them; reordering either side
      // misreads every later field.
      this.locItemMap = paramParcel.readHashMap(AdCoreManager.getInstance().getClassLoader());
      this.orderMap = paramParcel.readHashMap(AdCoreManager.getInstance().getClassLoader());
      this.splashAdMapMd5 = paramParcel.readString();
      this.orderMapMd5 = paramParcel.readString();
    }
    catch (Throwable localThrowable)
    {
      SLog.e("TadCacheSplash", "TadCacheSplash Parcelable error.", localThrowable);
    }
  }

  public TadCacheSplash()
  {
  }

  @Override
  public int describeContents()
  {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel paramParcel, int paramInt)
  {
    paramParcel.writeLong(this.parcelVersionId);
    paramParcel.writeMap(this.locItemMap);
    paramParcel.writeMap(this.orderMap);
    paramParcel.writeString(this.splashAdMapMd5);
    paramParcel.writeString(this.orderMapMd5);
  }

  // Falls back to the Serializable cache when the Parcelable cache is missing or fails validation.
  public static synchronized TadCacheSplash getInstance()
  {
    if (instance == null)
    {
      // Runs under the class lock, so only one thread restores the cache. Every branch leaves
      // instance non-null, because readCache substitutes an empty object when both sources fail.
      instance = SplashCache.loadSplashFromParcel();
      if (instance == null)
      {
        SLog.d("TadCacheSplash", "sINSTANCE == null");
        readCache(false);
      }
      else
      {
        long l = CostAnalysis.now();
        boolean bool = instance.isCacheValid();
        CostAnalysis.logCost("[TadCacheSplash.get] validateSelf", CostAnalysis.now() - l);
        StringBuilder localStringBuilder = StringOptimizer.obtainStringBuilder().append("validateSelf, isValid: ").append(bool);
        StringOptimizer.recycleStringBuilder(localStringBuilder);
        SLog.d("TadCacheSplash", localStringBuilder.toString());
        if (!bool)
          readCache(true);
      }
    }
    return instance;
  }

  private static void readCache(boolean paramBoolean)
  {
    instance = SplashCache.loadSplash();
    StringBuilder localStringBuilder = StringOptimizer.obtainStringBuilder().append("readSplashCache with Serializable, TadCacheSplash: ").append(instance);
    StringOptimizer.recycleStringBuilder(localStringBuilder);
    SLog.e("TadCacheSplash", localStringBuilder.toString());
    if (instance == null)
    {
      instance = new TadCacheSplash();
      return;
    }
    // Reached only when the serialized load succeeded. Report 5 marks a Parcel cache that loaded
    // but failed validation; report 4 marks a Parcel load that returned nothing.
    if (paramBoolean)
    {
      SplashReporter.getInstance2().fillCustom(5, "cache order with Parcelable validate error but Seializable success.");
      return;
    }
    SplashReporter.getInstance2().fillCustom(4, "cache order with Parcelable error but Seializable success.");
  }

  public HashMap<String, TadOrder> getOrderMap()
  {
    return this.orderMap;
  }

  // Both maps must match the MD5 digests stored alongside them.
  public boolean isCacheValid()
  {
    boolean bool = false;
    try
    {
      String str1 = "";
      if (this.locItemMap != null)
        str1 = TadUtil.toMd5(new TreeMap<>(this.locItemMap).toString());
      StringBuilder localStringBuilder1 = StringOptimizer.obtainStringBuilder().append("sMd5: ").append(str1).append(", splashAdMapMd5: ").append(this.splashAdMapMd5);
      StringOptimizer.recycleStringBuilder(localStringBuilder1);
      SLog.d("TadCacheSplash", localStringBuilder1.toString());
      // The order map is digested only after the location map matches. Any exception, such as one
      // thrown by an entry's toString, leaves the result false.
      if ((!TextUtils.isEmpty(str1)) && (str1.equalsIgnoreCase(this.splashAdMapMd5)))
      {
        String str2 = "";
        if (this.orderMap != null)
          str2 = TadUtil.toMd5(new TreeMap<>(this.orderMap).toString());
        StringBuilder localStringBuilder2 = StringOptimizer.obtainStringBuilder().append("oMd5: ").append(str2).append(", orderMapMd5: ").append(this.orderMapMd5);
        StringOptimizer.recycleStringBuilder(localStringBuilder2);
        SLog.d("TadCacheSplash", localStringBuilder2.toString());
        if ((!TextUtils.isEmpty(str2)) && (str2.equalsIgnoreCase(this.orderMapMd5)))
          bool = true;
      }
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
    return bool;
  }
}
