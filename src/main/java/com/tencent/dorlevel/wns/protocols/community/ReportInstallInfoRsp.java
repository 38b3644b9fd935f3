/*
 * Holds a response with an int ret at JCE tag 0 and an errmsg string at tag 1; both are optional
 * when read.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class ReportInstallInfoRsp extends JceStruct {

   private static final long serialVersionUID = 0L;
   public int ret = 0;
   public String errmsg = "";


   public ReportInstallInfoRsp() {}

   public ReportInstallInfoRsp(int ret) {
      this.ret = ret;
   }

   public ReportInstallInfoRsp(int ret, String errmsg) {
      this.ret = ret;
      this.errmsg = errmsg;
   }

   @Override
   public void writeTo(JceOutputStream out) {
      out.write(this.ret, 0);
      // If errmsg is null, tag 1 is skipped.
      if(this.errmsg != null) {
         out.write(this.errmsg, 1);
      }

   }

   @Override
   public void readFrom(JceInputStream in) {
      // If tag 0 is missing, ret keeps its current value, 0 on a new object.
      this.ret = in.read(this.ret, 0, false);
      // If tag 1 is absent, errmsg can come back null.
      this.errmsg = in.readString(1, false);
   }
}
