/*
 * Reads and writes a focus-ad video description in the JCE tagged binary format, with thirteen
 * fields under tags 0 to 12. writeTo emits each field under its tag and skips the strings and
 * nested structs when they are null. readFrom reads the same tags back, each as optional. The two
 * static cache instances act as type prototypes when the nested structs are decoded.
 */
package com.tencent.qqlive.ona.protocol.jce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class AdFocusVideoInfo extends JceStruct
{
  /**
   * Prototype passed to the stream so it knows which struct type to decode under tag 10; it is
   * shared by every instance.
   */
  static AdFocusPlayFinishMaskInfo cache_maskInfo;
  static AdTipItem cache_adTipItem;
  /**
   * muted and isAutoPlayer default to true, so a fresh instance read from a stream without tag 2
   * or 7 stays muted and auto-playing.
   */
  public boolean muted = true;
  public int volume = 0;
  public int soundRate = 0;
  public int fileSize = 0;
  public String vid = "";
  public int openType = 0;
  public int videoUIType = 0;
  public boolean isAutoPlayer = true;
  public int playDuration = 0;
  public AdTipItem adTipItem = null;
  public AdFocusPlayFinishMaskInfo maskInfo = null;
  public String wifiPreLoadedTips = "";
  public int wifiPreLoadedTipsShowDuration = 0;

  public AdFocusVideoInfo()
  {
  }

  static
  {
    cache_adTipItem = new AdTipItem();

    cache_maskInfo = new AdFocusPlayFinishMaskInfo();
  }

  /**
   * Arguments follow wire tag order (vid tag 0, volume tag 1, muted tag 2), which differs from the
   * field declaration order.
   */
  public AdFocusVideoInfo(String vid, int volume, boolean muted, int soundRate, int fileSize, int openType, int videoUIType, boolean isAutoPlayer, int playDuration, AdTipItem adTipItem, AdFocusPlayFinishMaskInfo maskInfo, String wifiPreLoadedTips, int wifiPreLoadedTipsShowDuration)
  {
    this.vid = vid;
    this.volume = volume;
    this.muted = muted;
    this.soundRate = soundRate;
    this.fileSize = fileSize;
    this.openType = openType;
    this.videoUIType = videoUIType;
    this.isAutoPlayer = isAutoPlayer;
    this.playDuration = playDuration;
    this.adTipItem = adTipItem;
    this.maskInfo = maskInfo;
    this.wifiPreLoadedTips = wifiPreLoadedTips;
    this.wifiPreLoadedTipsShowDuration = wifiPreLoadedTipsShowDuration;
  }

  @Override
  public void writeTo(JceOutputStream paramOutputStream)
  {
    // Null strings and structs are omitted rather than written, so a reader sees that tag as
    // missing; primitives are always written.
    if (this.vid != null)
      paramOutputStream.write(this.vid, 0);
    paramOutputStream.write(this.volume, 1);
    paramOutputStream.write(this.muted, 2);
    paramOutputStream.write(this.soundRate, 3);
    paramOutputStream.write(this.fileSize, 4);
    paramOutputStream.write(this.openType, 5);
    paramOutputStream.write(this.videoUIType, 6);
    paramOutputStream.write(this.isAutoPlayer, 7);
    paramOutputStream.write(this.playDuration, 8);
    if (this.adTipItem != null)
      paramOutputStream.write(this.adTipItem, 9);
    if (this.maskInfo != null)
      paramOutputStream.write(this.maskInfo, 10);
    if (this.wifiPreLoadedTips != null)
      paramOutputStream.write(this.wifiPreLoadedTips, 11);
    paramOutputStream.write(this.wifiPreLoadedTipsShowDuration, 12);
  }

  @Override
  public void readFrom(JceInputStream paramInputStream)
  {
    // Every tag is optional, so input lacking any field still decodes; each primitive read passes
    // the field's current value as its fallback.
    this.vid = paramInputStream.readString(0, false);
    this.volume = paramInputStream.read(this.volume, 1, false);
    this.muted = paramInputStream.read(this.muted, 2, false);
    this.soundRate = paramInputStream.read(this.soundRate, 3, false);
    this.fileSize = paramInputStream.read(this.fileSize, 4, false);
    this.openType = paramInputStream.read(this.openType, 5, false);
    this.videoUIType = paramInputStream.read(this.videoUIType, 6, false);
    this.isAutoPlayer = paramInputStream.read(this.isAutoPlayer, 7, false);
    this.playDuration = paramInputStream.read(this.playDuration, 8, false);
    // The cached instance only fixes the expected type; the cast matches the struct the stream
    // decodes for tag 9.
    this.adTipItem = ((AdTipItem)paramInputStream.read(cache_adTipItem, 9, false));
    this.maskInfo = ((AdFocusPlayFinishMaskInfo)paramInputStream.read(cache_maskInfo, 10, false));
    this.wifiPreLoadedTips = paramInputStream.readString(11, false);
    this.wifiPreLoadedTipsShowDuration = paramInputStream.read(this.wifiPreLoadedTipsShowDuration, 12, false);
  }
}
