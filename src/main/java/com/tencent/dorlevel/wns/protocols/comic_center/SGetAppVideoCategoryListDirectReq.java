/*
 * Carries a paged query and encodes it to or decodes it from JCE tags 0 to 8. The query holds
 * seven String filters (sort, genre, aspect, region, dialogue, pubTime, pay) plus page and
 * pageSize. Constructors take the fields in tag order and set a leading run of them, leaving the
 * rest empty or 0. writeTo omits null filters but always writes the two ints, and readFrom reads
 * the same tags back.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetAppVideoCategoryListDirectReq
  extends JceStruct
{
  private static final long serialVersionUID = 0L;
  public String aspect = "";
  public String dialogue = "";
  public String genre = "";
  /**
   * page and pageSize default to 0 and are written even then. Every constructor with fewer than
   * eight arguments leaves both at 0.
   */
  public int page = 0;
  public int pageSize = 0;
  public String pay = "";
  public String pubTime = "";
  public String region = "";
  public String sort = "";
  
  public SGetAppVideoCategoryListDirectReq() {}
  
  public SGetAppVideoCategoryListDirectReq(String sort)
  {
    this.sort = sort;
  }
  
  public SGetAppVideoCategoryListDirectReq(String sort, String genre)
  {
    this.sort = sort;
    this.genre = genre;
  }
  
  public SGetAppVideoCategoryListDirectReq(String sort, String genre, String aspect)
  {
    this.sort = sort;
    this.genre = genre;
    this.aspect = aspect;
  }
  
  public SGetAppVideoCategoryListDirectReq(String sort, String genre, String aspect, String region)
  {
    this.sort = sort;
    this.genre = genre;
    this.aspect = aspect;
    this.region = region;
  }
  
  public SGetAppVideoCategoryListDirectReq(String sort, String genre, String aspect, String region, String dialogue)
  {
    this.sort = sort;
    this.genre = genre;
    this.aspect = aspect;
    this.region = region;
    this.dialogue = dialogue;
  }
  
  public SGetAppVideoCategoryListDirectReq(String sort, String genre, String aspect, String region, String dialogue, String pubTime)
  {
    this.sort = sort;
    this.genre = genre;
    this.aspect = aspect;
    this.region = region;
    this.dialogue = dialogue;
    this.pubTime = pubTime;
  }
  
  public SGetAppVideoCategoryListDirectReq(String sort, String genre, String aspect, String region, String dialogue, String pubTime, String pay)
  {
    this.sort = sort;
    this.genre = genre;
    this.aspect = aspect;
    this.region = region;
    this.dialogue = dialogue;
    this.pubTime = pubTime;
    this.pay = pay;
  }
  
  public SGetAppVideoCategoryListDirectReq(String sort, String genre, String aspect, String region, String dialogue, String pubTime, String pay, int page)
  {
    this.sort = sort;
    this.genre = genre;
    this.aspect = aspect;
    this.region = region;
    this.dialogue = dialogue;
    this.pubTime = pubTime;
    this.pay = pay;
    this.page = page;
  }
  
  /**
   * The only constructor that sets pageSize. By contrast, new
   * SGetAppVideoCategoryListDirectReq("a", "b") sets sort and genre and leaves the other five
   * filters empty, with page 0 and pageSize 0.
   */
  public SGetAppVideoCategoryListDirectReq(String sort, String genre, String aspect, String region, String dialogue, String pubTime, String pay, int page, int pageSize)
  {
    this.sort = sort;
    this.genre = genre;
    this.aspect = aspect;
    this.region = region;
    this.dialogue = dialogue;
    this.pubTime = pubTime;
    this.pay = pay;
    this.page = page;
    this.pageSize = pageSize;
  }
  
  @Override
  public void readFrom(JceInputStream inputStream)
  {
    // Filters are read with readString, which takes no fallback. page and pageSize pass their
    // current values as the fallback for a missing tag.
    this.sort = inputStream.readString(0, false);
    this.genre = inputStream.readString(1, false);
    this.aspect = inputStream.readString(2, false);
    this.region = inputStream.readString(3, false);
    this.dialogue = inputStream.readString(4, false);
    this.pubTime = inputStream.readString(5, false);
    this.pay = inputStream.readString(6, false);
    this.page = inputStream.read(this.page, 7, false);
    this.pageSize = inputStream.read(this.pageSize, 8, false);
  }
  
  @Override
  public void writeTo(JceOutputStream outputStream)
  {
    // A null filter produces no tag at all, whereas an empty String is still written, so the two
    // cases differ on the wire.
    if (this.sort != null) {
      outputStream.write(this.sort, 0);
    }
    if (this.genre != null) {
      outputStream.write(this.genre, 1);
    }
    if (this.aspect != null) {
      outputStream.write(this.aspect, 2);
    }
    if (this.region != null) {
      outputStream.write(this.region, 3);
    }
    if (this.dialogue != null) {
      outputStream.write(this.dialogue, 4);
    }
    if (this.pubTime != null) {
      outputStream.write(this.pubTime, 5);
    }
    if (this.pay != null) {
      outputStream.write(this.pay, 6);
    }
    // Written without a null check because ints cannot be null, so tags 7 and 8 are always
    // present.
    outputStream.write(this.page, 7);
    outputStream.write(this.pageSize, 8);
  }
}
