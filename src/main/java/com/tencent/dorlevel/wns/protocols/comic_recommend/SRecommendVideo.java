/*
 * Holds one video record with an id, name, author, coverImg and sectionCount, and converts it to
 * and from the JCE tagged binary format, one field per tag from 0 to 4. readFrom must use the same
 * tag numbers as writeTo, or values land in the wrong members. The constructors only pre-fill
 * defaults and copy arguments; they do no checking.
 */
package com.tencent.dorlevel.wns.protocols.comic_recommend;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SRecommendVideo extends JceStruct {
   public String id;
   public String name;
   public String author;
   public String coverImg;
   public long sectionCount;
   private static final long serialVersionUID = 0L;

   /**
    * The four strings are written only when non-null. sectionCount is a primitive and is written
    * every time, so tag 4 is always in the output, even when its value is 0.
    */
   @Override
   public void writeTo(JceOutputStream out) {
      if(null != this.id) {
         out.write(this.id, 0);
      }

      if(null != this.name) {
         out.write(this.name, 1);
      }

      if(null != this.author) {
         out.write(this.author, 2);
      }

      if(null != this.coverImg) {
         out.write(this.coverImg, 3);
      }

      out.write(this.sectionCount, 4);
   }

   /**
    * The current sectionCount is passed in as the fallback. If tag 4 is absent, the field keeps
    * its value, which is 0 on a freshly built object. The string reads take no such fallback.
    */
   @Override
   public void readFrom(JceInputStream in) {
      this.id = in.readString(0, false);
      this.name = in.readString(1, false);
      this.author = in.readString(2, false);
      this.coverImg = in.readString(3, false);
      this.sectionCount = in.read(this.sectionCount, 4, false);
   }

   /**
    * Strings default to empty rather than null, so writeTo emits them unless a caller later sets
    * them to null.
    */
   public SRecommendVideo() {
      this.id = "";
      this.name = "";
      this.author = "";
      this.coverImg = "";
      this.sectionCount = 0L;
   }

   public SRecommendVideo(String id) {
      this.id = "";
      this.name = "";
      this.author = "";
      this.coverImg = "";
      this.sectionCount = 0L;
      this.id = id;
   }

   public SRecommendVideo(String id, String name) {
      this.id = "";
      this.name = "";
      this.author = "";
      this.coverImg = "";
      this.sectionCount = 0L;
      this.id = id;
      this.name = name;
   }

   public SRecommendVideo(String id, String name, String author) {
      this.id = "";
      this.name = "";
      this.author = "";
      this.coverImg = "";
      this.sectionCount = 0L;
      this.id = id;
      this.name = name;
      this.author = author;
   }

   public SRecommendVideo(String id, String name, String author, String coverImg) {
      this.id = "";
      this.name = "";
      this.author = "";
      this.coverImg = "";
      this.sectionCount = 0L;
      this.id = id;
      this.name = name;
      this.author = author;
      this.coverImg = coverImg;
   }

   /**
    * Each constructor first resets every field to its default and then copies its arguments, so
    * any field it does not take keeps an empty string or 0. A null argument is stored as null and
    * later skipped by writeTo.
    */
   public SRecommendVideo(String id, String name, String author, String coverImg, long sectionCount) {
      this.id = "";
      this.name = "";
      this.author = "";
      this.coverImg = "";
      this.sectionCount = 0L;
      this.id = id;
      this.name = name;
      this.author = author;
      this.coverImg = coverImg;
      this.sectionCount = sectionCount;
   }
}
