/*
 * Holds one configuration record as a JCE struct whose fourteen instance fields are each bound to
 * a fixed tag, from 0 for id to 13 for json, in declaration order. writeTo emits every field in
 * tag order but skips the three string fields and uinList when they are null, and readFrom reads
 * every tag as optional. Each shorter constructor fills a leading run of fields in that same
 * order, so any field past the run keeps its initializer. Instances are the elements of
 * SConfCache.list, and the static cache_uinList serves as the type template when reading the
 * string list.
 */
package com.tencent.dorlevel.wns.protocols.Comm;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SConfItem extends JceStruct {
   public int id = 0;

   public int plat = 0;

   public long amsId = 0L;

   /**
    *   app小版本最小值
    */
   public String appVersionMin = "";

   /**
    *   app小版本最大值
    */
   public String appVersionMax = "";

   public int validStartTime = 0;

   public int validEndTime = 0;

   public int status = 0;

   /**
    * Written under tag 8 only when non-null; no constructor with fewer than nine arguments assigns
    * it, so tag 8 is absent from such an instance's output unless a list is assigned later.
    */
   public ArrayList<String> uinList = null;

   public int qqTailNumberMin = 0;

   public int qqTailNumberMax = 0;

   public int defaultFlag = 0;

   public int confVer = 0;

   /**
    * Tag 13; only the fourteen-argument constructor sets it, so every shorter constructor leaves
    * it as the empty string, which writeTo still writes because it is not null.
    */
   public String json = "";

   public SConfItem() {
   }

   /**
    * Sets every field; passing null for either version string, uinList or json makes writeTo omit
    * that tag rather than write an empty value.
    */
   public SConfItem(int id, int plat, long amsId, String appVersionMin, String appVersionMax, int validStartTime, int validEndTime, int status, ArrayList<String> uinList, int qqTailNumberMin, int qqTailNumberMax, int defaultFlag, int confVer, String json) {
      this.id = id;
      this.plat = plat;
      this.amsId = amsId;
      this.appVersionMin = appVersionMin;
      this.appVersionMax = appVersionMax;
      this.validStartTime = validStartTime;
      this.validEndTime = validEndTime;
      this.status = status;
      this.uinList = uinList;
      this.qqTailNumberMin = qqTailNumberMin;
      this.qqTailNumberMax = qqTailNumberMax;
      this.defaultFlag = defaultFlag;
      this.confVer = confVer;
      this.json = json;
   }

   @Override
   public void writeTo(JceOutputStream _os) {
      // Tag numbers here must match those in readFrom, because the reader finds each value by its
      // tag rather than by its position; renumbering one side alone would put values into the
      // wrong fields.
      _os.write(this.id, 0);
      _os.write(this.plat, 1);
      _os.write(this.amsId, 2);
      if(this.appVersionMin != null) {
         _os.write(this.appVersionMin, 3);
      }

      if(this.appVersionMax != null) {
         _os.write(this.appVersionMax, 4);
      }

      _os.write(this.validStartTime, 5);
      _os.write(this.validEndTime, 6);
      _os.write(this.status, 7);
      if(this.uinList != null) {
         _os.write(this.uinList, 8);
      }

      _os.write(this.qqTailNumberMin, 9);
      _os.write(this.qqTailNumberMax, 10);
      _os.write(this.defaultFlag, 11);
      _os.write(this.confVer, 12);
      if(this.json != null) {
         _os.write(this.json, 13);
      }

   }

   /**
    * Same as the full constructor except json, which stays the empty string.
    */
   public SConfItem(int id, int plat, long amsId, String appVersionMin, String appVersionMax, int validStartTime, int validEndTime, int status, ArrayList<String> uinList, int qqTailNumberMin, int qqTailNumberMax, int defaultFlag, int confVer) {
      this.id = id;
      this.plat = plat;
      this.amsId = amsId;
      this.appVersionMin = appVersionMin;
      this.appVersionMax = appVersionMax;
      this.validStartTime = validStartTime;
      this.validEndTime = validEndTime;
      this.status = status;
      this.uinList = uinList;
      this.qqTailNumberMin = qqTailNumberMin;
      this.qqTailNumberMax = qqTailNumberMax;
      this.defaultFlag = defaultFlag;
      this.confVer = confVer;
   }

   /**
    * Static, so this one template list serves the readFrom of every instance.
    */
   static ArrayList<String> cache_uinList = new ArrayList();

   // Prototype element that tells the reader which element type the list holds
   static {
      cache_uinList.add("");
   }

   private static final long serialVersionUID = 0L;

   @Override
   public void readFrom(JceInputStream _is) {
      // Each int and long read passes the field's current value as the default, so a missing tag
      // leaves that field unchanged, which on a fresh instance means 0.
      this.id = _is.read(this.id, 0, false);
      this.plat = _is.read(this.plat, 1, false);
      this.amsId = _is.read(this.amsId, 2, false);
      this.appVersionMin = _is.readString(3, false);
      this.appVersionMax = _is.readString(4, false);
      this.validStartTime = _is.read(this.validStartTime, 5, false);
      this.validEndTime = _is.read(this.validEndTime, 6, false);
      this.status = _is.read(this.status, 7, false);
      // cache_uinList tells the reader that tag 8 holds a list of strings; the result comes back
      // untyped and is cast to ArrayList.
      this.uinList = (ArrayList)_is.read((Object)cache_uinList, 8, false);
      this.qqTailNumberMin = _is.read(this.qqTailNumberMin, 9, false);
      this.qqTailNumberMax = _is.read(this.qqTailNumberMax, 10, false);
      this.defaultFlag = _is.read(this.defaultFlag, 11, false);
      this.confVer = _is.read(this.confVer, 12, false);
      // Like the two version strings, json is replaced outright by readString's result instead of
      // using the current value as a default.
      this.json = _is.readString(13, false);
   }

   public SConfItem(int id, int plat, long amsId, String appVersionMin, String appVersionMax, int validStartTime, int validEndTime, int status, ArrayList<String> uinList, int qqTailNumberMin, int qqTailNumberMax) {
      this.id = id;
      this.plat = plat;
      this.amsId = amsId;
      this.appVersionMin = appVersionMin;
      this.appVersionMax = appVersionMax;
      this.validStartTime = validStartTime;
      this.validEndTime = validEndTime;
      this.status = status;
      this.uinList = uinList;
      this.qqTailNumberMin = qqTailNumberMin;
      this.qqTailNumberMax = qqTailNumberMax;
   }

   public SConfItem(int id, int plat, long amsId, String appVersionMin, String appVersionMax, int validStartTime, int validEndTime, int status, ArrayList<String> uinList, int qqTailNumberMin) {
      this.id = id;
      this.plat = plat;
      this.amsId = amsId;
      this.appVersionMin = appVersionMin;
      this.appVersionMax = appVersionMax;
      this.validStartTime = validStartTime;
      this.validEndTime = validEndTime;
      this.status = status;
      this.uinList = uinList;
      this.qqTailNumberMin = qqTailNumberMin;
   }

   public SConfItem(int id, int plat, long amsId, String appVersionMin, String appVersionMax, int validStartTime, int validEndTime, int status, ArrayList<String> uinList) {
      this.id = id;
      this.plat = plat;
      this.amsId = amsId;
      this.appVersionMin = appVersionMin;
      this.appVersionMax = appVersionMax;
      this.validStartTime = validStartTime;
      this.validEndTime = validEndTime;
      this.status = status;
      this.uinList = uinList;
   }

   public SConfItem(int id, int plat, long amsId, String appVersionMin, String appVersionMax, int validStartTime, int validEndTime, int status) {
      this.id = id;
      this.plat = plat;
      this.amsId = amsId;
      this.appVersionMin = appVersionMin;
      this.appVersionMax = appVersionMax;
      this.validStartTime = validStartTime;
      this.validEndTime = validEndTime;
      this.status = status;
   }

   public SConfItem(int id, int plat, long amsId, String appVersionMin, String appVersionMax, int validStartTime, int validEndTime) {
      this.id = id;
      this.plat = plat;
      this.amsId = amsId;
      this.appVersionMin = appVersionMin;
      this.appVersionMax = appVersionMax;
      this.validStartTime = validStartTime;
      this.validEndTime = validEndTime;
   }

   public SConfItem(int id, int plat, long amsId, String appVersionMin, String appVersionMax, int validStartTime) {
      this.id = id;
      this.plat = plat;
      this.amsId = amsId;
      this.appVersionMin = appVersionMin;
      this.appVersionMax = appVersionMax;
      this.validStartTime = validStartTime;
   }

   public SConfItem(int id, int plat, long amsId, String appVersionMin, String appVersionMax) {
      this.id = id;
      this.plat = plat;
      this.amsId = amsId;
      this.appVersionMin = appVersionMin;
      this.appVersionMax = appVersionMax;
   }

   public SConfItem(int id, int plat, long amsId, String appVersionMin) {
      this.id = id;
      this.plat = plat;
      this.amsId = amsId;
      this.appVersionMin = appVersionMin;
   }

   public SConfItem(int id, int plat, long amsId) {
      this.id = id;
      this.plat = plat;
      this.amsId = amsId;
   }

   /**
    * Example: new SConfItem(5, 2) yields id 5 and plat 2, amsId 0, empty version strings and json,
    * and a null uinList, so writeTo emits tags 0 to 7 and 9 to 13 and skips only tag 8.
    */
   public SConfItem(int id, int plat) {
      this.id = id;
      this.plat = plat;
   }

   /**
    * Only id is set; every other field keeps its initializer.
    */
   public SConfItem(int id) {
      this.id = id;
   }
}
