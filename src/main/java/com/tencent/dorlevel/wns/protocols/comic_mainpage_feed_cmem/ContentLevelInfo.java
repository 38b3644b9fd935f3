package com.tencent.dorlevel.wns.protocols.comic_mainpage_feed_cmem;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Tagged struct with contiguous tags 0 to 5. writeTo and readFrom must keep the same number for
 * each field.
 */
public final class ContentLevelInfo extends O0000Oo0 {

   private static final long serialVersionUID = 0L;
   public int level;
   public int lastLevel;
   public String name;
   public int updateTime;
   public String rtxName;
   public int tomail;

   /**
    * Fields have no initializers, so every constructor first resets all six. Without that, name
    * and rtxName would start null, and writeTo would drop tags 2 and 4. A new constructor needs
    * the same reset.
    */
   public ContentLevelInfo() {
      this.level = 0;
      this.lastLevel = 0;
      this.name = "";
      this.updateTime = 0;
      this.rtxName = "";
      this.tomail = 0;
   }

   public ContentLevelInfo(int level) {
      this.level = 0;
      this.lastLevel = 0;
      this.name = "";
      this.updateTime = 0;
      this.rtxName = "";
      this.tomail = 0;
      this.level = level;
   }

   public ContentLevelInfo(int level, int lastLevel) {
      this.level = 0;
      this.lastLevel = 0;
      this.name = "";
      this.updateTime = 0;
      this.rtxName = "";
      this.tomail = 0;
      this.level = level;
      this.lastLevel = lastLevel;
   }

   public ContentLevelInfo(int level, int lastLevel, String name) {
      this.level = 0;
      this.lastLevel = 0;
      this.name = "";
      this.updateTime = 0;
      this.rtxName = "";
      this.tomail = 0;
      this.level = level;
      this.lastLevel = lastLevel;
      this.name = name;
   }

   public ContentLevelInfo(int level, int lastLevel, String name, int updateTime) {
      this.level = 0;
      this.lastLevel = 0;
      this.name = "";
      this.updateTime = 0;
      this.rtxName = "";
      this.tomail = 0;
      this.level = level;
      this.lastLevel = lastLevel;
      this.name = name;
      this.updateTime = updateTime;
   }

   public ContentLevelInfo(int level, int lastLevel, String name, int updateTime, String rtxName) {
      this.level = 0;
      this.lastLevel = 0;
      this.name = "";
      this.updateTime = 0;
      this.rtxName = "";
      this.tomail = 0;
      this.level = level;
      this.lastLevel = lastLevel;
      this.name = name;
      this.updateTime = updateTime;
      this.rtxName = rtxName;
   }

   public ContentLevelInfo(int level, int lastLevel, String name, int updateTime, String rtxName, int tomail) {
      this.level = 0;
      this.lastLevel = 0;
      this.name = "";
      this.updateTime = 0;
      this.rtxName = "";
      this.tomail = 0;
      this.level = level;
      this.lastLevel = lastLevel;
      this.name = name;
      this.updateTime = updateTime;
      this.rtxName = rtxName;
      this.tomail = tomail;
   }

   @Override
   public void writeTo(O0000OOo baseAdapterPlugin) {
      baseAdapterPlugin.O000000o(this.level, 0);
      baseAdapterPlugin.O000000o(this.lastLevel, 1);
      // A null name, for example passed through a constructor, leaves tag 2 out. The ints are
      // always written.
      if(null != this.name) {
         baseAdapterPlugin.O000000o(this.name, 2);
      }

      baseAdapterPlugin.O000000o(this.updateTime, 3);
      if(null != this.rtxName) {
         baseAdapterPlugin.O000000o(this.rtxName, 4);
      }

      baseAdapterPlugin.O000000o(this.tomail, 5);
   }

   @Override
   public void readFrom(O0000O0o_2 baseData) {
      this.level = baseData.O000000o(this.level, 0, false);
      this.lastLevel = baseData.O000000o(this.lastLevel, 1, false);
      this.name = baseData.O000000o(2, false);
      this.updateTime = baseData.O000000o(this.updateTime, 3, false);
      this.rtxName = baseData.O000000o(4, false);
      this.tomail = baseData.O000000o(this.tomail, 5, false);
   }
}
