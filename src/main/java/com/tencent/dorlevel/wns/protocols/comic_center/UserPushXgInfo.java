/*
 * Describes one registered push device: strings at tags 0, 1, 4, 5 and 6, two ints at tags 2 and
 * 3, and a long at tag 7. UserPushInfo keeps two lists of these, and each element is encoded and
 * decoded through this class's writeTo and readFrom. Null strings are dropped when writing and
 * every tag is optional on read, so a message may carry any subset of the eight fields.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class UserPushXgInfo extends JceStruct {
   private static final long serialVersionUID = 0L;
   public String xgToken = "";
   public String ver = "";
   public int updateTs = 0;
   public int status = 0;
   public String bundleID = "";
   public String device_type = "";
   public String device_model = "";
   public long accessid = 0L;

   public UserPushXgInfo() {
   }

   public UserPushXgInfo(String xgToken, String ver, int updateTs, int status, String bundleID, String device_type, String device_model, long accessid) {
      this.xgToken = xgToken;
      this.ver = ver;
      this.updateTs = updateTs;
      this.status = status;
      this.bundleID = bundleID;
      this.device_type = device_type;
      this.device_model = device_model;
      this.accessid = accessid;
   }

   @Override
   public void writeTo(JceOutputStream _os) {
      if (this.xgToken != null) {
         _os.write(this.xgToken, 0);
      }

      if (this.ver != null) {
         _os.write(this.ver, 1);
      }

      _os.write(this.updateTs, 2);
      _os.write(this.status, 3);
      if (this.bundleID != null) {
         _os.write(this.bundleID, 4);
      }

      if (this.device_type != null) {
         _os.write(this.device_type, 5);
      }

      if (this.device_model != null) {
         _os.write(this.device_model, 6);
      }

      _os.write(this.accessid, 7);
   }

   /**
    * The constructor overloads drop parameters from the end, and accessid appears only in the full
    * form, so it stays 0 unless set directly or read.
    */
   public UserPushXgInfo(String xgToken, String ver, int updateTs, int status, String bundleID, String device_type, String device_model) {
      this.xgToken = xgToken;
      this.ver = ver;
      this.updateTs = updateTs;
      this.status = status;
      this.bundleID = bundleID;
      this.device_type = device_type;
      this.device_model = device_model;
   }

   public UserPushXgInfo(String xgToken, String ver, int updateTs, int status, String bundleID, String device_type) {
      this.xgToken = xgToken;
      this.ver = ver;
      this.updateTs = updateTs;
      this.status = status;
      this.bundleID = bundleID;
      this.device_type = device_type;
   }

   public UserPushXgInfo(String xgToken, String ver, int updateTs, int status, String bundleID) {
      this.xgToken = xgToken;
      this.ver = ver;
      this.updateTs = updateTs;
      this.status = status;
      this.bundleID = bundleID;
   }

   public UserPushXgInfo(String xgToken, String ver, int updateTs, int status) {
      this.xgToken = xgToken;
      this.ver = ver;
      this.updateTs = updateTs;
      this.status = status;
   }

   public UserPushXgInfo(String xgToken, String ver, int updateTs) {
      this.xgToken = xgToken;
      this.ver = ver;
      this.updateTs = updateTs;
   }

   public UserPushXgInfo(String xgToken, String ver) {
      this.xgToken = xgToken;
      this.ver = ver;
   }

   public UserPushXgInfo(String xgToken) {
      this.xgToken = xgToken;
   }

   @Override
   public void readFrom(JceInputStream _is) {
      this.xgToken = _is.readString(0, false);
      this.ver = _is.readString(1, false);
      this.updateTs = _is.read(this.updateTs, 2, false);
      this.status = _is.read(this.status, 3, false);
      this.bundleID = _is.readString(4, false);
      this.device_type = _is.readString(5, false);
      this.device_model = _is.readString(6, false);
      this.accessid = _is.read(this.accessid, 7, false);
   }
}
