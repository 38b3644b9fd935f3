/*
 * Builds a request made of a long uin at JCE tag 0 and a deviceid string at tag 1; both are
 * optional when read.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class ReportPushOpenStateReq extends JceStruct {

   private static final long serialVersionUID = 0L;
   public long uin = 0L;
   public String deviceid = "";


   public ReportPushOpenStateReq() {}

   public ReportPushOpenStateReq(long uin) {
      this.uin = uin;
   }

   public ReportPushOpenStateReq(long uin, String deviceid) {
      this.uin = uin;
      this.deviceid = deviceid;
   }

   @Override
   public void writeTo(JceOutputStream out) {
      out.write(this.uin, 0);
      // If deviceid is null, tag 1 is not written.
      if(this.deviceid != null) {
         out.write(this.deviceid, 1);
      }

   }

   @Override
   public void readFrom(JceInputStream in) {
      // If tag 0 is missing, uin keeps its current value, 0L on a new object.
      this.uin = in.read(this.uin, 0, false);
      // If tag 1 is absent, deviceid can come back null; the check in writeTo allows for that.
      this.deviceid = in.readString(1, false);
   }
}
