package com.tencent.dorlevel.wns.protocols.comic_recommend;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Fields are exchanged by number: id 0, name 1, coverImg 3, oneWord 4. Number 2 is not used here.
 * writeTo and readFrom must keep the same numbers.
 */
public final class SRecommendComic extends O0000Oo0 {
   public String id;
   public String name;
   public String coverImg;
   public String oneWord;
   private static final long serialVersionUID = 0L;

   @Override
   public void writeTo(O0000OOo out) {
      if(null != this.id) {
         out.O000000o(this.id, 0);
      }

      if(null != this.name) {
         out.O000000o(this.name, 1);
      }

      if(null != this.coverImg) {
         out.O000000o(this.coverImg, 3);
      }

      if(null != this.oneWord) {
         out.O000000o(this.oneWord, 4);
      }

   }

   @Override
   public void readFrom(O0000O0o_2 in) {
      this.id = in.O000000o(0, false);
      this.name = in.O000000o(1, false);
      this.coverImg = in.O000000o(3, false);
      this.oneWord = in.O000000o(4, false);
   }

   /**
    * Every field starts as an empty string. Each longer constructor first resets all four, then
    * applies its arguments in declaration order.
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
