/*
 * Holds one splash ad's sizes, timings, URLs, order and image path, and turns the image path into
 * a cached bitmap on demand. getSplashImageBitmap decodes and stores the bitmap under the instance
 * lock. waitForBitmap polls that same field without locking, and clearBitmap drops it so the next
 * call decodes again.
 */
package com.tencent.tads.data;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.tencent.adcore.utility.SLog;
import com.tencent.caster.lib.StringOptimizer;
import com.tencent.tads.image.ImageManager;
import com.tencent.tads.util.CostAnalysis;

public class SplashAd extends AdBase
{
  private int displayDuration;
  private int imageHeight;
  private int imageWidth;
  private String materialUrl;
  private int skipDelay;
  public String splashId;
  private String serverData;
  private int splashDuration;
  public String splashUrl;
  public int splashType;
  private TadOrder tadOrder;
  private Bitmap splashBitmap;
  private String targetUrl;
  public String imagePath;

  public int getImageWidth()
  {
    return this.imageWidth;
  }

  public int getImageHeight()
  {
    return this.imageHeight;
  }

  public String getMaterialUrl()
  {
    return this.materialUrl;
  }

  public String getTargetUrl()
  {
    return this.targetUrl;
  }

  public int getSplashDuration()
  {
    return this.splashDuration;
  }

  public TadOrder getTadOrder()
  {
    return this.tadOrder;
  }

  public int getSkipDelay()
  {
    return this.skipDelay;
  }

  public int getDisplayDuration()
  {
    return this.displayDuration;
  }

  public String getServerData()
  {
    return this.serverData;
  }

  public String getSplashId()
  {
    return this.splashId;
  }

  /**
   * Both dimensions must be strictly positive, so a zero width alone fails.
   */
  public boolean hasValidSize()
  {
    return (this.imageWidth > 0) && (this.imageHeight > 0);
  }

  @Override
  public String toString()
  {
    // The order text follows the splash type with no separator, e.g. type 1 yields "…@SPLASH:1"
    // followed directly by the order's string.
    StringBuilder localStringBuilder = StringOptimizer.obtainStringBuilder().append(this.adId).append("@SPLASH:").append(this.splashType).append(this.tadOrder);
    StringOptimizer.recycleStringBuilder(localStringBuilder);
    return localStringBuilder.toString();
  }

  public synchronized Bitmap getSplashImageBitmap()
  {
    StringBuilder localStringBuilder = StringOptimizer.obtainStringBuilder().append("getSplashImageBitmap, imageBitmap: ").append(this.splashBitmap).append(", imgPath: ").append(this.imagePath);
    StringOptimizer.recycleStringBuilder(localStringBuilder);
    SLog.d("SplashAdLoader", localStringBuilder.toString());
    // Decodes only while the field is null; once it is set, later calls return that same bitmap
    // until clearBitmap runs.
    if (this.splashBitmap == null)
    {
      CostAnalysis.decodeStart = System.currentTimeMillis();
      // With no order or an empty path nothing loads and the field stays null, so the next call
      // tries again; the decode timestamps are still recorded.
      if ((getTadOrder() != null) && (!TextUtils.isEmpty(this.imagePath)))
        this.splashBitmap = ImageManager.getInstance().loadBitmap(this.imagePath);
      CostAnalysis.decodeEnd = System.currentTimeMillis();
    }
    return this.splashBitmap;
  }

  // Polls about once per millisecond, up to paramInt times, for a bitmap loaded elsewhere.
  public Bitmap waitForBitmap(int paramInt)
  {
    // A count of zero or less skips the loop and returns null even if a bitmap already exists.
    for (int i = 0; i < paramInt; i++)
    {
      if (this.splashBitmap != null)
        return this.splashBitmap;
      try
      {
        // Interrupts are swallowed and polling continues, so interrupting the thread cannot end
        // the wait early.
        Thread.sleep(1L);
      }
      catch (InterruptedException localInterruptedException)
      {
      }
    }
    return null;
  }

  public void clearBitmap()
  {
    this.splashBitmap = null;
  }
}
