/*
 * Describes one feed entry and moves it to and from JCE tags 0 to 11: an id and position, type and
 * display fields, video data, and an optional nested SGameInfo. Each constructor fills a leading
 * run of fields in tag order and leaves the rest at their declared defaults. writeTo always emits
 * every int but skips any null String or SGameInfo. readFrom reads the same tags back, so the tag
 * numbers in both methods must stay in step.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGameFeedDetail
  extends JceStruct
{
  private static final long serialVersionUID = 0L;
  /**
   * Prototype that readFrom passes for tag 10 so the decoder knows to build an SGameInfo. It is a
   * single static instance shared by the whole class.
   */
  static SGameInfo cache_gameInfo = new SGameInfo();
  public int boostType = 0;
  public int duration = 0;
  /**
   * Null by default, unlike the String fields, so a fresh instance writes no tag 10 until a game
   * is attached.
   */
  public SGameInfo gameInfo = null;
  public String id = "";
  public int index = 0;
  public int isAlgorithm = 0;
  public String snapshotImg = "";
  public int showType = 0;
  public String title = "";
  public int type = 0;
  public String url = "";
  public String vid = "";
  
  public SGameFeedDetail() {}
  
  public SGameFeedDetail(String id)
  {
    this.id = id;
  }
  
  public SGameFeedDetail(String id, int index)
  {
    this.id = id;
    this.index = index;
  }
  
  public SGameFeedDetail(String id, int index, int type)
  {
    this.id = id;
    this.index = index;
    this.type = type;
  }
  
  public SGameFeedDetail(String id, int index, int type, String title)
  {
    this.id = id;
    this.index = index;
    this.type = type;
    this.title = title;
  }
  
  public SGameFeedDetail(String id, int index, int type, String title, int showType)
  {
    this.id = id;
    this.index = index;
    this.type = type;
    this.title = title;
    this.showType = showType;
  }
  
  public SGameFeedDetail(String id, int index, int type, String title, int showType, int boostType)
  {
    this.id = id;
    this.index = index;
    this.type = type;
    this.title = title;
    this.showType = showType;
    this.boostType = boostType;
  }
  
  public SGameFeedDetail(String id, int index, int type, String title, int showType, int boostType, String vid)
  {
    this.id = id;
    this.index = index;
    this.type = type;
    this.title = title;
    this.showType = showType;
    this.boostType = boostType;
    this.vid = vid;
  }
  
  public SGameFeedDetail(String id, int index, int type, String title, int showType, int boostType, String vid, int duration)
  {
    this.id = id;
    this.index = index;
    this.type = type;
    this.title = title;
    this.showType = showType;
    this.boostType = boostType;
    this.vid = vid;
    this.duration = duration;
  }
  
  public SGameFeedDetail(String id, int index, int type, String title, int showType, int boostType, String vid, int duration, String snapshotImg)
  {
    this.id = id;
    this.index = index;
    this.type = type;
    this.title = title;
    this.showType = showType;
    this.boostType = boostType;
    this.vid = vid;
    this.duration = duration;
    this.snapshotImg = snapshotImg;
  }
  
  public SGameFeedDetail(String id, int index, int type, String title, int showType, int boostType, String vid, int duration, String snapshotImg, String url)
  {
    this.id = id;
    this.index = index;
    this.type = type;
    this.title = title;
    this.showType = showType;
    this.boostType = boostType;
    this.vid = vid;
    this.duration = duration;
    this.snapshotImg = snapshotImg;
    this.url = url;
  }
  
  public SGameFeedDetail(String id, int index, int type, String title, int showType, int boostType, String vid, int duration, String snapshotImg, String url, SGameInfo gameInfo)
  {
    this.id = id;
    this.index = index;
    this.type = type;
    this.title = title;
    this.showType = showType;
    this.boostType = boostType;
    this.vid = vid;
    this.duration = duration;
    this.snapshotImg = snapshotImg;
    this.url = url;
    this.gameInfo = gameInfo;
  }
  
  /**
   * Widest constructor; each shorter one above drops trailing parameters. For example, the
   * four-argument form sets id, index, type and title and leaves showType, boostType, duration and
   * isAlgorithm at 0, the other Strings empty and gameInfo null.
   */
  public SGameFeedDetail(String id, int index, int type, String title, int showType, int boostType, String vid, int duration, String snapshotImg, String url, SGameInfo gameInfo, int isAlgorithm)
  {
    this.id = id;
    this.index = index;
    this.type = type;
    this.title = title;
    this.showType = showType;
    this.boostType = boostType;
    this.vid = vid;
    this.duration = duration;
    this.snapshotImg = snapshotImg;
    this.url = url;
    this.gameInfo = gameInfo;
    this.isAlgorithm = isAlgorithm;
  }
  
  @Override
  public void readFrom(JceInputStream inputStream)
  {
    // Strings are read without a fallback argument. Each int read on the following lines passes
    // the field's current value as the fallback for a missing tag.
    this.id = inputStream.readString(0, false);
    this.index = inputStream.read(this.index, 1, false);
    this.type = inputStream.read(this.type, 2, false);
    this.title = inputStream.readString(3, false);
    this.showType = inputStream.read(this.showType, 4, false);
    this.boostType = inputStream.read(this.boostType, 5, false);
    this.vid = inputStream.readString(6, false);
    this.duration = inputStream.read(this.duration, 7, false);
    this.snapshotImg = inputStream.readString(8, false);
    this.url = inputStream.readString(9, false);
    // The cast is needed because this read overload returns Object; the static prototype selects
    // the struct type to decode.
    this.gameInfo = ((SGameInfo)inputStream.read(cache_gameInfo, 10, false));
    this.isAlgorithm = inputStream.read(this.isAlgorithm, 11, false);
  }
  
  @Override
  public void writeTo(JceOutputStream outputStream)
  {
    // A null String is left out of the stream rather than written, so tag 0 is then absent from
    // the output. The same guard applies to tags 3, 6, 8, 9 and 10.
    if (this.id != null) {
      outputStream.write(this.id, 0);
    }
    // Ints are written unconditionally, so tags 1, 2, 4, 5, 7 and 11 are always present, even when
    // they hold 0.
    outputStream.write(this.index, 1);
    outputStream.write(this.type, 2);
    if (this.title != null) {
      outputStream.write(this.title, 3);
    }
    outputStream.write(this.showType, 4);
    outputStream.write(this.boostType, 5);
    if (this.vid != null) {
      outputStream.write(this.vid, 6);
    }
    outputStream.write(this.duration, 7);
    if (this.snapshotImg != null) {
      outputStream.write(this.snapshotImg, 8);
    }
    if (this.url != null) {
      outputStream.write(this.url, 9);
    }
    if (this.gameInfo != null) {
      outputStream.write(this.gameInfo, 10);
    }
    outputStream.write(this.isAlgorithm, 11);
  }
}
