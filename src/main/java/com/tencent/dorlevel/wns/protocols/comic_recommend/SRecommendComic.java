/*
 * Holds one comic record with an id, name, coverImg and oneWord string, and converts it to and
 * from the JCE tagged binary format. writeTo and readFrom use the same tag numbers, 0, 1, 3 and 4,
 * so a record written by one side can be read back by the other. Tag 2 is neither written nor read
 * here.
 */
package com.tencent.dorlevel.wns.protocols.comic_recommend;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SRecommendComic extends JceStruct {
   public String id;
   public String name;
   public String coverImg;
   public String oneWord;
   private static final long serialVersionUID = 0L;

   /**
    * A null field is left out rather than written, while a field still at its empty-string default
    * is written. For example, new SRecommendComic("c1", null) writes tags 0, 3 and 4 and omits tag
    * 1.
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
         out.write(this.coverImg, 3);
      }

      if(null != this.oneWord) {
         out.write(this.oneWord, 4);
      }

   }

   /**
    * Each string is read with isRequire false, so a missing tag does not throw. No fallback value
    * is passed, so the field's earlier value is not offered as the default.
    */
   @Override
   public void readFrom(JceInputStream in) {
      this.id = in.readString(0, false);
      this.name = in.readString(1, false);
      this.coverImg = in.readString(3, false);
      this.oneWord = in.readString(4, false);
   }

   /**
    * Every string starts as an empty string, so a default-built object writes all four tags.
    */
   public SRecommendComic() {
      this.id = "";
      this.name = "";
      this.coverImg = "";
      this.oneWord = "";
   }

   public SRecommendComic(String id) {
      this.id = "";
      this.name = "";
      this.coverImg = "";
      this.oneWord = "";
      this.id = id;
   }

   public SRecommendComic(String id, String name) {
      this.id = "";
      this.name = "";
      this.coverImg = "";
      this.oneWord = "";
      this.id = id;
      this.name = name;
   }

   public SRecommendComic(String id, String name, String coverImg) {
      this.id = "";
      this.name = "";
      this.coverImg = "";
      this.oneWord = "";
      this.id = id;
      this.name = name;
      this.coverImg = coverImg;
   }

   public SRecommendComic(String id, String name, String coverImg, String oneWord) {
      this.id = "";
      this.name = "";
      this.coverImg = "";
      this.oneWord = "";
      this.id = id;
      this.name = name;
      this.coverImg = coverImg;
      this.oneWord = oneWord;
   }
}
