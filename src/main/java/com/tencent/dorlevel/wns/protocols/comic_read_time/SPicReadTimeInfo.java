/*
 * Describes one picture read event, encoded as JCE tags 0 through 5: comic, section and picture
 * ids, a duration, a read timestamp and a startRead flag. Each constructor fills a prefix of those
 * fields in that order and leaves the rest at their defaults. Strings are written only when
 * non-null, while the three numeric fields are always written.
 */
package com.tencent.dorlevel.wns.protocols.comic_read_time;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SPicReadTimeInfo
  extends JceStruct
{
  private static final long serialVersionUID = 0L;
  public String comicId = "";
  public long duration = 0L;
  public String picId = "";
  public long readTs = 0L;
  public String sectionId = "";
  /**
   * Defaults to 1, not 0, so any constructor shorter than the six-argument one sends startRead as
   * 1.
   */
  public short startRead = 1;
  
  public SPicReadTimeInfo() {}
  
  public SPicReadTimeInfo(String comicId)
  {
    this.comicId = comicId;
  }
  
  public SPicReadTimeInfo(String comicId, String sectionId)
  {
    this.comicId = comicId;
    this.sectionId = sectionId;
  }
  
  public SPicReadTimeInfo(String comicId, String sectionId, String picId)
  {
    this.comicId = comicId;
    this.sectionId = sectionId;
    this.picId = picId;
  }
  
  /**
   * For example, new SPicReadTimeInfo("c", "s", "p", 30L) leaves readTs at 0 and startRead at 1.
   * writeTo then emits tags 0 to 5 with those values.
   */
  public SPicReadTimeInfo(String comicId, String sectionId, String picId, long duration)
  {
    this.comicId = comicId;
    this.sectionId = sectionId;
    this.picId = picId;
    this.duration = duration;
  }
  
  public SPicReadTimeInfo(String comicId, String sectionId, String picId, long duration, long readTs)
  {
    this.comicId = comicId;
    this.sectionId = sectionId;
    this.picId = picId;
    this.duration = duration;
    this.readTs = readTs;
  }
  
  public SPicReadTimeInfo(String comicId, String sectionId, String picId, long duration, long readTs, short startRead)
  {
    this.comicId = comicId;
    this.sectionId = sectionId;
    this.picId = picId;
    this.duration = duration;
    this.readTs = readTs;
    this.startRead = startRead;
  }
  
  @Override
  public void readFrom(JceInputStream in)
  {
    this.comicId = in.readString(0, false);
    this.sectionId = in.readString(1, false);
    this.picId = in.readString(2, false);
    // Every tag is optional on read. Numeric reads pass the current value as the fallback, so on a
    // fresh object an absent startRead keeps 1.
    this.duration = in.read(this.duration, 3, false);
    this.readTs = in.read(this.readTs, 4, false);
    this.startRead = in.read(this.startRead, 5, false);
  }
  
  @Override
  public void writeTo(JceOutputStream out)
  {
    if (this.comicId != null) {
      out.write(this.comicId, 0);
    }
    if (this.sectionId != null) {
      out.write(this.sectionId, 1);
    }
    if (this.picId != null) {
      out.write(this.picId, 2);
    }
    out.write(this.duration, 3);
    out.write(this.readTs, 4);
    out.write(this.startRead, 5);
  }
}
