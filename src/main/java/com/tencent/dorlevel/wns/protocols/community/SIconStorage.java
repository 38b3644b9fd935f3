/*
 * Holds one icon record of twelve fields and converts it to and from the JCE tagged form, each
 * field keeping its own tag from 0 to 11 in declaration order. Each partial constructor fills a
 * leading run of the fields and leaves the rest at their initial values, zero or the empty string.
 * writeTo always writes the seven int fields but drops any null string, and readFrom reads every
 * tag as optional, so a stream holding fewer tags still decodes.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SIconStorage extends JceStruct {
   private static final long serialVersionUID = 0L;
   public int uniqueId = 0;
   public int status = 0;
   public int playCount = 0;
   public String jumpUrl = "";
   public String iconUrl = "";
   /**
    * No ordering between beginTime and endTime is enforced by this class; both are stored and sent
    * as given.
    */
   public int beginTime = 0;
   public int endTime = 0;
   public int platId = 0;
   public int packetId = 0;
   public String beginClientVer = "";
   public String endClientVer = "";
   public String actName = "";

   /**
    * Leaves every field at its initializer; because readFrom passes current int values as
    * fallbacks, a missing int tag reads back as 0 on a fresh instance.
    */
   public SIconStorage() {
   }

   /**
    * Each constructor in this chain takes one more field in tag order. For example, new
    * SIconStorage(5, 1) gives uniqueId 5 and status 1, leaving playCount at 0 and jumpUrl empty.
    */
   public SIconStorage(int uniqueId) {
      this.uniqueId = uniqueId;
   }

   public SIconStorage(int uniqueId, int status) {
      this.uniqueId = uniqueId;
      this.status = status;
   }

   public SIconStorage(int uniqueId, int status, int playCount) {
      this.uniqueId = uniqueId;
      this.status = status;
      this.playCount = playCount;
   }

   public SIconStorage(int uniqueId, int status, int playCount, String jumpUrl) {
      this.uniqueId = uniqueId;
      this.status = status;
      this.playCount = playCount;
      this.jumpUrl = jumpUrl;
   }

   public SIconStorage(int uniqueId, int status, int playCount, String jumpUrl, String iconUrl) {
      this.uniqueId = uniqueId;
      this.status = status;
      this.playCount = playCount;
      this.jumpUrl = jumpUrl;
      this.iconUrl = iconUrl;
   }

   public SIconStorage(int uniqueId, int status, int playCount, String jumpUrl, String iconUrl, int beginTime) {
      this.uniqueId = uniqueId;
      this.status = status;
      this.playCount = playCount;
      this.jumpUrl = jumpUrl;
      this.iconUrl = iconUrl;
      this.beginTime = beginTime;
   }

   public SIconStorage(int uniqueId, int status, int playCount, String jumpUrl, String iconUrl, int beginTime, int endTime) {
      this.uniqueId = uniqueId;
      this.status = status;
      this.playCount = playCount;
      this.jumpUrl = jumpUrl;
      this.iconUrl = iconUrl;
      this.beginTime = beginTime;
      this.endTime = endTime;
   }

   public SIconStorage(int uniqueId, int status, int playCount, String jumpUrl, String iconUrl, int beginTime, int endTime, int platId) {
      this.uniqueId = uniqueId;
      this.status = status;
      this.playCount = playCount;
      this.jumpUrl = jumpUrl;
      this.iconUrl = iconUrl;
      this.beginTime = beginTime;
      this.endTime = endTime;
      this.platId = platId;
   }

   public SIconStorage(int uniqueId, int status, int playCount, String jumpUrl, String iconUrl, int beginTime, int endTime, int platId, int packetId) {
      this.uniqueId = uniqueId;
      this.status = status;
      this.playCount = playCount;
      this.jumpUrl = jumpUrl;
      this.iconUrl = iconUrl;
      this.beginTime = beginTime;
      this.endTime = endTime;
      this.platId = platId;
      this.packetId = packetId;
   }

   public SIconStorage(int uniqueId, int status, int playCount, String jumpUrl, String iconUrl, int beginTime, int endTime, int platId, int packetId, String beginClientVer) {
      this.uniqueId = uniqueId;
      this.status = status;
      this.playCount = playCount;
      this.jumpUrl = jumpUrl;
      this.iconUrl = iconUrl;
      this.beginTime = beginTime;
      this.endTime = endTime;
      this.platId = platId;
      this.packetId = packetId;
      this.beginClientVer = beginClientVer;
   }

   public SIconStorage(int uniqueId, int status, int playCount, String jumpUrl, String iconUrl, int beginTime, int endTime, int platId, int packetId, String beginClientVer, String endClientVer) {
      this.uniqueId = uniqueId;
      this.status = status;
      this.playCount = playCount;
      this.jumpUrl = jumpUrl;
      this.iconUrl = iconUrl;
      this.beginTime = beginTime;
      this.endTime = endTime;
      this.platId = platId;
      this.packetId = packetId;
      this.beginClientVer = beginClientVer;
      this.endClientVer = endClientVer;
   }

   /**
    * Sets all twelve fields; strings passed as null stay null and are then left out by writeTo
    * rather than written as empty.
    */
   public SIconStorage(int uniqueId, int status, int playCount, String jumpUrl, String iconUrl, int beginTime, int endTime, int platId, int packetId, String beginClientVer, String endClientVer, String actName) {
      this.uniqueId = uniqueId;
      this.status = status;
      this.playCount = playCount;
      this.jumpUrl = jumpUrl;
      this.iconUrl = iconUrl;
      this.beginTime = beginTime;
      this.endTime = endTime;
      this.platId = platId;
      this.packetId = packetId;
      this.beginClientVer = beginClientVer;
      this.endClientVer = endClientVer;
      this.actName = actName;
   }

   @Override
   public void writeTo(JceOutputStream out) {
      // Tags must stay paired with the ones in readFrom; renumbering or reusing a tag would make a
      // peer decode a value into the wrong field.
      out.write(this.uniqueId, 0);
      out.write(this.status, 1);
      out.write(this.playCount, 2);
      // Null strings are skipped rather than written, so their tag is absent on the wire; the int
      // fields need no guard because they cannot be null.
      if(this.jumpUrl != null) {
         out.write(this.jumpUrl, 3);
      }

      if(this.iconUrl != null) {
         out.write(this.iconUrl, 4);
      }

      out.write(this.beginTime, 5);
      out.write(this.endTime, 6);
      out.write(this.platId, 7);
      out.write(this.packetId, 8);
      if(this.beginClientVer != null) {
         out.write(this.beginClientVer, 9);
      }

      if(this.endClientVer != null) {
         out.write(this.endClientVer, 10);
      }

      if(this.actName != null) {
         out.write(this.actName, 11);
      }

   }

   @Override
   public void readFrom(JceInputStream in) {
      // Each int read passes the field's current value as the fallback for a missing tag, with
      // false marking the tag optional; the readString calls take no such fallback.
      this.uniqueId = in.read(this.uniqueId, 0, false);
      this.status = in.read(this.status, 1, false);
      this.playCount = in.read(this.playCount, 2, false);
      this.jumpUrl = in.readString(3, false);
      this.iconUrl = in.readString(4, false);
      this.beginTime = in.read(this.beginTime, 5, false);
      this.endTime = in.read(this.endTime, 6, false);
      this.platId = in.read(this.platId, 7, false);
      this.packetId = in.read(this.packetId, 8, false);
      this.beginClientVer = in.readString(9, false);
      this.endClientVer = in.readString(10, false);
      this.actName = in.readString(11, false);
   }
}
