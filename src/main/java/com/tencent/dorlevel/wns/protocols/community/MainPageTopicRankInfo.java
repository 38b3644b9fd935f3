/*
 * Holds the home-page topic ranking payload and converts it to and from the tagged JCE binary
 * form. Constructors fill a leading run of fields in declaration order. writeTo emits each field
 * under a fixed numeric tag. readFrom pulls the same tags back and uses the static sample
 * containers to learn the element types of the map and the list. Tags 0 to 5 are the contract with
 * whatever encodes or decodes this struct on the other side, so renumbering any of them breaks the
 * exchange.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 首页话题排行数据
 */
public final class MainPageTopicRankInfo extends JceStruct {
   private static final long serialVersionUID = 0L;
   public int style;
   public int phgExpId;
   public String jumpUrl;
   public int isAccessRank;
   public Map<String, MainPageTopicRankItem> guideInfo;
   public ArrayList<STopItem> rankCard;

   /**
    * Every field starts from the same defaults: numbers 0, jumpUrl empty, and both containers
    * null. The null containers are left out of writeTo until they are set.
    */
   public MainPageTopicRankInfo() {
      this.style = 0;
      this.phgExpId = 0;
      this.jumpUrl = "";
      this.isAccessRank = 0;
      this.guideInfo = null;
      this.rankCard = null;
   }

   public MainPageTopicRankInfo(int style) {
      this.style = 0;
      this.phgExpId = 0;
      this.jumpUrl = "";
      this.isAccessRank = 0;
      this.guideInfo = null;
      this.rankCard = null;
      this.style = style;
   }

   /**
    * Each longer constructor repeats those defaults and then overwrites a leading run of fields.
    * For example, new MainPageTopicRankInfo(2, 7) gives style 2, phgExpId 7, jumpUrl "" and null
    * containers, so writeTo emits tags 0 to 3 only.
    */
   public MainPageTopicRankInfo(int style, int phgExpId) {
      this.style = 0;
      this.phgExpId = 0;
      this.jumpUrl = "";
      this.isAccessRank = 0;
      this.guideInfo = null;
      this.rankCard = null;
      this.style = style;
      this.phgExpId = phgExpId;
   }

   public MainPageTopicRankInfo(int style, int phgExpId, String jumpUrl) {
      this.style = 0;
      this.phgExpId = 0;
      this.jumpUrl = "";
      this.isAccessRank = 0;
      this.guideInfo = null;
      this.rankCard = null;
      this.style = style;
      this.phgExpId = phgExpId;
      this.jumpUrl = jumpUrl;
   }

   public MainPageTopicRankInfo(int style, int phgExpId, String jumpUrl, int isAccessRank) {
      this.style = 0;
      this.phgExpId = 0;
      this.jumpUrl = "";
      this.isAccessRank = 0;
      this.guideInfo = null;
      this.rankCard = null;
      this.style = style;
      this.phgExpId = phgExpId;
      this.jumpUrl = jumpUrl;
      this.isAccessRank = isAccessRank;
   }

   public MainPageTopicRankInfo(int style, int phgExpId, String jumpUrl, int isAccessRank, Map<String, MainPageTopicRankItem> guideInfo) {
      this.style = 0;
      this.phgExpId = 0;
      this.jumpUrl = "";
      this.isAccessRank = 0;
      this.guideInfo = null;
      this.rankCard = null;
      this.style = style;
      this.phgExpId = phgExpId;
      this.jumpUrl = jumpUrl;
      this.isAccessRank = isAccessRank;
      this.guideInfo = guideInfo;
   }

   public MainPageTopicRankInfo(int style, int phgExpId, String jumpUrl, int isAccessRank, Map<String, MainPageTopicRankItem> guideInfo, ArrayList<STopItem> rankCard) {
      this.style = 0;
      this.phgExpId = 0;
      this.jumpUrl = "";
      this.isAccessRank = 0;
      this.guideInfo = null;
      this.rankCard = null;
      this.style = style;
      this.phgExpId = phgExpId;
      this.jumpUrl = jumpUrl;
      this.isAccessRank = isAccessRank;
      this.guideInfo = guideInfo;
      this.rankCard = rankCard;
   }

   @Override
   public void writeTo(JceOutputStream _os) {
      _os.write(this.style, 0);
      _os.write(this.phgExpId, 1);
      // A null reference field is skipped, so its tag is simply absent from the output; an empty
      // string is still written.
      if(null != this.jumpUrl) {
         _os.write(this.jumpUrl, 2);
      }

      _os.write(this.isAccessRank, 3);
      if(null != this.guideInfo) {
         _os.write(this.guideInfo, 4);
      }

      if(null != this.rankCard) {
         _os.write(this.rankCard, 5);
      }

   }

   /**
    * These are static, so every instance shares them and every readFrom call passes them in. Each
    * has to keep one element of the right type for decoding to know what to build.
    */
   static Map<String, MainPageTopicRankItem> cache_guideInfo;
   static ArrayList<STopItem> cache_rankCard;

   // Sample containers that tell the reader which element types to decode
   static {
      cache_guideInfo = new HashMap<>();
      MainPageTopicRankItem guideItem = new MainPageTopicRankItem();
      cache_guideInfo.put("", guideItem);
      cache_rankCard = new ArrayList<>();
      STopItem rankItem = new STopItem();
      cache_rankCard.add(rankItem);
   }

   @Override
   public void readFrom(JceInputStream _is) {
      // The current field value selects the int overload and is also the value kept when tag 0 is
      // missing, since every tag in this method is read as optional.
      this.style = _is.read(this.style, 0, false);
      this.phgExpId = _is.read(this.phgExpId, 1, false);
      this.jumpUrl = _is.readString(2, false);
      this.isAccessRank = _is.read(this.isAccessRank, 3, false);
      this.guideInfo = (Map)_is.read((Object)cache_guideInfo, 4, false);
      this.rankCard = (ArrayList)_is.read((Object)cache_rankCard, 5, false);
   }
}
