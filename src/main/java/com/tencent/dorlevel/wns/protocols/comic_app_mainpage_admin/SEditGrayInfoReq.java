/*
 * Edit request for a gray configuration with seven tagged fields: type (0), id (1), name (2), the
 * hasBanner and hasEntrance ints (3, 4), a list of SModuleBrief (5) and a multi-channel flag (6).
 * writeTo emits them in ascending tag order. The four ints are always written, while the two
 * strings and the list are written only when non-null. readFrom reads each tag as optional. The
 * static cache_moduleBriefList is filled with one empty SModuleBrief at class initialization and
 * serves as the element template the stream uses to decode tag 5.
 */
package com.tencent.dorlevel.wns.protocols.comic_app_mainpage_admin;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SEditGrayInfoReq extends JceStruct {
   private static final long serialVersionUID = 0L;
   static ArrayList<SModuleBrief> cache_moduleBriefList = new ArrayList();
   public int type = 0;
   public String id = "";
   public String name = "";
   public int hasBanner = 0;
   public int hasEntrance = 0;
   /**
    * Starts null, so it is not encoded until set.
    */
   public ArrayList<SModuleBrief> moduleBriefList = null;
   public int fromMultiChannel = 0;

   public SEditGrayInfoReq() {
   }

   /**
    * The constructors fill fields left to right in tag order, and each one leaves the remaining
    * fields at their declared defaults.
    */
   public SEditGrayInfoReq(int type) {
      this.type = type;
   }

   public SEditGrayInfoReq(int type, String id) {
      this.type = type;
      this.id = id;
   }

   public SEditGrayInfoReq(int type, String id, String name) {
      this.type = type;
      this.id = id;
      this.name = name;
   }

   public SEditGrayInfoReq(int type, String id, String name, int hasBanner) {
      this.type = type;
      this.id = id;
      this.name = name;
      this.hasBanner = hasBanner;
   }

   public SEditGrayInfoReq(int type, String id, String name, int hasBanner, int hasEntrance) {
      this.type = type;
      this.id = id;
      this.name = name;
      this.hasBanner = hasBanner;
      this.hasEntrance = hasEntrance;
   }

   public SEditGrayInfoReq(int type, String id, String name, int hasBanner, int hasEntrance, ArrayList<SModuleBrief> moduleBriefList) {
      this.type = type;
      this.id = id;
      this.name = name;
      this.hasBanner = hasBanner;
      this.hasEntrance = hasEntrance;
      this.moduleBriefList = moduleBriefList;
   }

   public SEditGrayInfoReq(int type, String id, String name, int hasBanner, int hasEntrance, ArrayList<SModuleBrief> moduleBriefList, int fromMultiChannel) {
      this.type = type;
      this.id = id;
      this.name = name;
      this.hasBanner = hasBanner;
      this.hasEntrance = hasEntrance;
      this.moduleBriefList = moduleBriefList;
      this.fromMultiChannel = fromMultiChannel;
   }

   @Override
   public void readFrom(JceInputStream inputStream) {
      // Each int read falls back to the field's current value. A message without tags 3 or 4
      // therefore leaves hasBanner and hasEntrance at 0 on a fresh instance.
      this.type = inputStream.read(this.type, 0, false);
      this.id = inputStream.readString(1, false);
      this.name = inputStream.readString(2, false);
      this.hasBanner = inputStream.read(this.hasBanner, 3, false);
      this.hasEntrance = inputStream.read(this.hasEntrance, 4, false);
      this.moduleBriefList = (ArrayList)inputStream.read((Object)cache_moduleBriefList, 5, false);
      this.fromMultiChannel = inputStream.read(this.fromMultiChannel, 6, false);
   }

   @Override
   public void writeTo(JceOutputStream outputStream) {
      outputStream.write(this.type, 0);
      if(this.id != null) {
         outputStream.write(this.id, 1);
      }

      if(this.name != null) {
         outputStream.write(this.name, 2);
      }

      outputStream.write(this.hasBanner, 3);
      outputStream.write(this.hasEntrance, 4);
      // Worked example: with id and name at their "" defaults and moduleBriefList still null, the
      // message carries tags 0, 1, 2, 3, 4 and 6, with no tag 5.
      if(this.moduleBriefList != null) {
         outputStream.write(this.moduleBriefList, 5);
      }

      outputStream.write(this.fromMultiChannel, 6);
   }

   static {
      SModuleBrief brief = new SModuleBrief();
      cache_moduleBriefList.add(brief);
   }
}
