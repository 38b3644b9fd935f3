/*
 * Holds a content level record as a JCE struct with four ints and two strings, serialized under
 * tags 0 to 5 in declaration order. writeTo always writes the ints and skips the strings when they
 * are null. readFrom reads all six tags as optional, in the same order.
 */
package com.tencent.dorlevel.wns.protocols.comic_mainpage_feed_cmem;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class ContentLevelInfo extends JceStruct {

   private static final long serialVersionUID = 0L;
   public int level;
   public int lastLevel;
   public String name;
   public int updateTime;
   public String rtxName;
   public int tomail;

   /**
    * The no-argument form gives zeros and empty strings. Every other constructor repeats these
    * same six defaults and then overwrites its leading fields with its arguments.
    */
   public ContentLevelInfo() {
      this.level = 0;
      this.lastLevel = 0;
      this.name = "";
      this.updateTime = 0;
      this.rtxName = "";
      this.tomail = 0;
   }

   /**
    * The first assignment to level is immediately replaced by the argument, so the result is level
    * as given and everything else at its default.
    */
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

   /**
    * Sets all six fields; for example, passing null for rtxName later makes writeTo leave out tag
    * 4.
    */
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

   /**
    * name and rtxName are written only when non-null, so a null value drops tag 2 or tag 4 from
    * the output. The four ints are always written, zeros included.
    */
   @Override
   public void writeTo(JceOutputStream baseAdapterPlugin) {
      baseAdapterPlugin.write(this.level, 0);
      baseAdapterPlugin.write(this.lastLevel, 1);
      if(null != this.name) {
         baseAdapterPlugin.write(this.name, 2);
      }

      baseAdapterPlugin.write(this.updateTime, 3);
      if(null != this.rtxName) {
         baseAdapterPlugin.write(this.rtxName, 4);
      }

      baseAdapterPlugin.write(this.tomail, 5);
   }

   /**
    * Int reads pass the current value as the fallback, so a missing int tag keeps whatever the
    * constructor set. The two string reads have no fallback argument.
    */
   @Override
   public void readFrom(JceInputStream baseData) {
      this.level = baseData.read(this.level, 0, false);
      this.lastLevel = baseData.read(this.lastLevel, 1, false);
      this.name = baseData.readString(2, false);
      this.updateTime = baseData.read(this.updateTime, 3, false);
      this.rtxName = baseData.readString(4, false);
      this.tomail = baseData.read(this.tomail, 5, false);
   }
}
