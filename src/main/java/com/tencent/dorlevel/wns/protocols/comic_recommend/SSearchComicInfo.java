/*
 * Holds thirteen fields about one comic (id, name, coverImg, sectionCount, readCount, tags,
 * status, readPicCount, algoId, author, jumpUrl, type and report_feed_type) and converts them to
 * and from the JCE tagged binary format on tags 0 to 12 in that order. writeTo and readFrom must
 * keep the same field-to-tag pairs, or a peer reads values into the wrong fields. The static
 * cache_tags list is shared by every instance and is only passed to the list read as a template.
 * Every constructor lays down the same defaults before copying its arguments.
 */
package com.tencent.dorlevel.wns.protocols.comic_recommend;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SSearchComicInfo extends JceStruct {
   public String id;
   public String name;
   public String coverImg;
   /**
    * An int on the wire at tag 3, unlike readCount and readPicCount, which are longs at tags 4 and
    * 7.
    */
   public int sectionCount;
   public long readCount;
   /**
    * Starts as null in every constructor unless one is passed in, so a default-built object sends
    * no tag 5 at all.
    */
   public ArrayList<String> tags;
   public int status;
   public long readPicCount;
   public String algoId;
   public String author;
   public String jumpUrl;
   public int type;
   /**
    * Defaults to 3, not 0, in every constructor; only the thirteen-argument constructor or a
    * direct assignment can set another value.
    */
   public int report_feed_type;
   /**
    * A one-element prototype list, filled in the static block, that the tag 5 read is given so it
    * has an element to take the list's type from.
    */
   static ArrayList<String> cache_tags;
   static int cache_report_feed_type;
   private static final long serialVersionUID = 0L;

   /**
    * Reference fields (the six strings and tags) are written only when non-null. The six primitive
    * fields are always written, so tags 3, 4, 6, 7, 11 and 12 are present in every output. A
    * default object therefore writes tags 0 to 4 and 6 to 12, leaving out only tag 5.
    */
   @Override
   public void writeTo(JceOutputStream out) {
      if(null != this.id) {
         out.write(this.id, 0);
      }

      if(null != this.name) {
         out.write(this.name, 1);
      }

      if(null != this.coverImg) {
         out.write(this.coverImg, 2);
      }

      out.write(this.sectionCount, 3);
      out.write(this.readCount, 4);
      // A null tags list is omitted. An empty, non-null list is still written at tag 5.
      if(null != this.tags) {
         out.write(this.tags, 5);
      }

      out.write(this.status, 6);
      out.write(this.readPicCount, 7);
      if(null != this.algoId) {
         out.write(this.algoId, 8);
      }

      if(null != this.author) {
         out.write(this.author, 9);
      }

      if(null != this.jumpUrl) {
         out.write(this.jumpUrl, 10);
      }

      // type and report_feed_type go last, on tags 11 and 12. With the defaults, these carry 0 and
      // 3.
      out.write(this.type, 11);
      out.write(this.report_feed_type, 12);
   }

   /**
    * Fields are read in tag order with isRequire false, so an absent tag does not throw. Each
    * numeric read is given the field's current value as its fallback, so a missing tag leaves that
    * field unchanged; for example, report_feed_type stays 3 on a freshly built object when tag 12
    * is absent.
    */
   @Override
   public void readFrom(JceInputStream in) {
      this.id = in.readString(0, false);
      this.name = in.readString(1, false);
      this.coverImg = in.readString(2, false);
      this.sectionCount = in.read(this.sectionCount, 3, false);
      this.readCount = in.read(this.readCount, 4, false);
      // The read is given cache_tags as the type template, and its result is cast to a raw
      // ArrayList and assigned to tags.
      this.tags = (ArrayList)in.read((Object)cache_tags, 5, false);
      this.status = in.read(this.status, 6, false);
      this.readPicCount = in.read(this.readPicCount, 7, false);
      // algoId, author and jumpUrl are read the same way as the first three strings, with no
      // fallback value passed.
      this.algoId = in.readString(8, false);
      this.author = in.readString(9, false);
      this.jumpUrl = in.readString(10, false);
      this.type = in.read(this.type, 11, false);
      this.report_feed_type = in.read(this.report_feed_type, 12, false);
   }

   /**
    * Defaults: empty strings for the six string fields, 0 for the counts, status and type, null
    * for tags, and 3 for report_feed_type.
    */
   public SSearchComicInfo() {
      this.id = "";
      this.name = "";
      this.coverImg = "";
      this.sectionCount = 0;
      this.readCount = 0L;
      this.tags = null;
      this.status = 0;
      this.readPicCount = 0L;
      this.algoId = "";
      this.author = "";
      this.jumpUrl = "";
      this.type = 0;
      this.report_feed_type = 3;
   }

   /**
    * Each of these constructors takes a longer prefix of the fields in tag order. It first writes
    * the full set of defaults and then overwrites only the fields it receives, so for example new
    * SSearchComicInfo("a", "b") leaves coverImg "" and report_feed_type 3.
    */
   public SSearchComicInfo(String id) {
      this.id = "";
      this.name = "";
      this.coverImg = "";
      this.sectionCount = 0;
      this.readCount = 0L;
      this.tags = null;
      this.status = 0;
      this.readPicCount = 0L;
      this.algoId = "";
      this.author = "";
      this.jumpUrl = "";
      this.type = 0;
      this.report_feed_type = 3;
      this.id = id;
   }

   public SSearchComicInfo(String id, String name) {
      this.id = "";
      this.name = "";
      this.coverImg = "";
      this.sectionCount = 0;
      this.readCount = 0L;
      this.tags = null;
      this.status = 0;
      this.readPicCount = 0L;
      this.algoId = "";
      this.author = "";
      this.jumpUrl = "";
      this.type = 0;
      this.report_feed_type = 3;
      this.id = id;
      this.name = name;
   }

   public SSearchComicInfo(String id, String name, String coverImg) {
      this.id = "";
      this.name = "";
      this.coverImg = "";
      this.sectionCount = 0;
      this.readCount = 0L;
      this.tags = null;
      this.status = 0;
      this.readPicCount = 0L;
      this.algoId = "";
      this.author = "";
      this.jumpUrl = "";
      this.type = 0;
      this.report_feed_type = 3;
      this.id = id;
      this.name = name;
      this.coverImg = coverImg;
   }

   public SSearchComicInfo(String id, String name, String coverImg, int sectionCount) {
      this.id = "";
      this.name = "";
      this.coverImg = "";
      this.sectionCount = 0;
      this.readCount = 0L;
      this.tags = null;
      this.status = 0;
      this.readPicCount = 0L;
      this.algoId = "";
      this.author = "";
      this.jumpUrl = "";
      this.type = 0;
      this.report_feed_type = 3;
      this.id = id;
      this.name = name;
      this.coverImg = coverImg;
      this.sectionCount = sectionCount;
   }

   public SSearchComicInfo(String id, String name, String coverImg, int sectionCount, long readCount) {
      this.id = "";
      this.name = "";
      this.coverImg = "";
      this.sectionCount = 0;
      this.readCount = 0L;
      this.tags = null;
      this.status = 0;
      this.readPicCount = 0L;
      this.algoId = "";
      this.author = "";
      this.jumpUrl = "";
      this.type = 0;
      this.report_feed_type = 3;
      this.id = id;
      this.name = name;
      this.coverImg = coverImg;
      this.sectionCount = sectionCount;
      this.readCount = readCount;
   }

   /**
    * The caller's list is stored as is, with no copy in this code, so later changes to that list
    * appear in this object and in what writeTo sends.
    */
   public SSearchComicInfo(String id, String name, String coverImg, int sectionCount, long readCount, ArrayList<String> tags) {
      this.id = "";
      this.name = "";
      this.coverImg = "";
      this.sectionCount = 0;
      this.readCount = 0L;
      this.tags = null;
      this.status = 0;
      this.readPicCount = 0L;
      this.algoId = "";
      this.author = "";
      this.jumpUrl = "";
      this.type = 0;
      this.report_feed_type = 3;
      this.id = id;
      this.name = name;
      this.coverImg = coverImg;
      this.sectionCount = sectionCount;
      this.readCount = readCount;
      this.tags = tags;
   }

   public SSearchComicInfo(String id, String name, String coverImg, int sectionCount, long readCount, ArrayList<String> tags, int status) {
      this.id = "";
      this.name = "";
      this.coverImg = "";
      this.sectionCount = 0;
      this.readCount = 0L;
      this.tags = null;
      this.status = 0;
      this.readPicCount = 0L;
      this.algoId = "";
      this.author = "";
      this.jumpUrl = "";
      this.type = 0;
      this.report_feed_type = 3;
      this.id = id;
      this.name = name;
      this.coverImg = coverImg;
      this.sectionCount = sectionCount;
      this.readCount = readCount;
      this.tags = tags;
      this.status = status;
   }

   public SSearchComicInfo(String id, String name, String coverImg, int sectionCount, long readCount, ArrayList<String> tags, int status, long readPicCount) {
      this.id = "";
      this.name = "";
      this.coverImg = "";
      this.sectionCount = 0;
      this.readCount = 0L;
      this.tags = null;
      this.status = 0;
      this.readPicCount = 0L;
      this.algoId = "";
      this.author = "";
      this.jumpUrl = "";
      this.type = 0;
      this.report_feed_type = 3;
      this.id = id;
      this.name = name;
      this.coverImg = coverImg;
      this.sectionCount = sectionCount;
      this.readCount = readCount;
      this.tags = tags;
      this.status = status;
      this.readPicCount = readPicCount;
   }

   public SSearchComicInfo(String id, String name, String coverImg, int sectionCount, long readCount, ArrayList<String> tags, int status, long readPicCount, String algoId) {
      this.id = "";
      this.name = "";
      this.coverImg = "";
      this.sectionCount = 0;
      this.readCount = 0L;
      this.tags = null;
      this.status = 0;
      this.readPicCount = 0L;
      this.algoId = "";
      this.author = "";
      this.jumpUrl = "";
      this.type = 0;
      this.report_feed_type = 3;
      this.id = id;
      this.name = name;
      this.coverImg = coverImg;
      this.sectionCount = sectionCount;
      this.readCount = readCount;
      this.tags = tags;
      this.status = status;
      this.readPicCount = readPicCount;
      this.algoId = algoId;
   }

   public SSearchComicInfo(String id, String name, String coverImg, int sectionCount, long readCount, ArrayList<String> tags, int status, long readPicCount, String algoId, String author) {
      this.id = "";
      this.name = "";
      this.coverImg = "";
      this.sectionCount = 0;
      this.readCount = 0L;
      this.tags = null;
      this.status = 0;
      this.readPicCount = 0L;
      this.algoId = "";
      this.author = "";
      this.jumpUrl = "";
      this.type = 0;
      this.report_feed_type = 3;
      this.id = id;
      this.name = name;
      this.coverImg = coverImg;
      this.sectionCount = sectionCount;
      this.readCount = readCount;
      this.tags = tags;
      this.status = status;
      this.readPicCount = readPicCount;
      this.algoId = algoId;
      this.author = author;
   }

   public SSearchComicInfo(String id, String name, String coverImg, int sectionCount, long readCount, ArrayList<String> tags, int status, long readPicCount, String algoId, String author, String jumpUrl) {
      this.id = "";
      this.name = "";
      this.coverImg = "";
      this.sectionCount = 0;
      this.readCount = 0L;
      this.tags = null;
      this.status = 0;
      this.readPicCount = 0L;
      this.algoId = "";
      this.author = "";
      this.jumpUrl = "";
      this.type = 0;
      this.report_feed_type = 3;
      this.id = id;
      this.name = name;
      this.coverImg = coverImg;
      this.sectionCount = sectionCount;
      this.readCount = readCount;
      this.tags = tags;
      this.status = status;
      this.readPicCount = readPicCount;
      this.algoId = algoId;
      this.author = author;
      this.jumpUrl = jumpUrl;
   }

   public SSearchComicInfo(String id, String name, String coverImg, int sectionCount, long readCount, ArrayList<String> tags, int status, long readPicCount, String algoId, String author, String jumpUrl, int type) {
      this.id = "";
      this.name = "";
      this.coverImg = "";
      this.sectionCount = 0;
      this.readCount = 0L;
      this.tags = null;
      this.status = 0;
      this.readPicCount = 0L;
      this.algoId = "";
      this.author = "";
      this.jumpUrl = "";
      this.type = 0;
      this.report_feed_type = 3;
      this.id = id;
      this.name = name;
      this.coverImg = coverImg;
      this.sectionCount = sectionCount;
      this.readCount = readCount;
      this.tags = tags;
      this.status = status;
      this.readPicCount = readPicCount;
      this.algoId = algoId;
      this.author = author;
      this.jumpUrl = jumpUrl;
      this.type = type;
   }

   /**
    * The only constructor that can set report_feed_type; all shorter ones leave it at 3.
    */
   public SSearchComicInfo(String id, String name, String coverImg, int sectionCount, long readCount, ArrayList<String> tags, int status, long readPicCount, String algoId, String author, String jumpUrl, int type, int report_feed_type) {
      this.id = "";
      this.name = "";
      this.coverImg = "";
      this.sectionCount = 0;
      this.readCount = 0L;
      this.tags = null;
      this.status = 0;
      this.readPicCount = 0L;
      this.algoId = "";
      this.author = "";
      this.jumpUrl = "";
      this.type = 0;
      this.report_feed_type = 3;
      this.id = id;
      this.name = name;
      this.coverImg = coverImg;
      this.sectionCount = sectionCount;
      this.readCount = readCount;
      this.tags = tags;
      this.status = status;
      this.readPicCount = readPicCount;
      this.algoId = algoId;
      this.author = author;
      this.jumpUrl = jumpUrl;
      this.type = type;
      this.report_feed_type = report_feed_type;
   }

   static {
      // Runs once when the class loads. It puts one empty string into cache_tags so the tag 5 read
      // has a String element to take the type from.
      cache_tags = new ArrayList();
      cache_tags.add("");
      cache_report_feed_type = 0;
   }
}
