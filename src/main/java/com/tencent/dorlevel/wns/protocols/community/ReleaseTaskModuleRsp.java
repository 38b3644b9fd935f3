/*
 * Holds a response with an int retcode at JCE tag 0 and an errmsg string at tag 1; both are
 * optional when read.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class ReleaseTaskModuleRsp extends JceStruct {

   private static final long serialVersionUID = 0L;
   public int retcode = 0;
   public String errmsg = "";


   public ReleaseTaskModuleRsp() {}

   public ReleaseTaskModuleRsp(int retcode) {
      this.retcode = retcode;
   }

   public ReleaseTaskModuleRsp(int retcode, String errmsg) {
      this.retcode = retcode;
      this.errmsg = errmsg;
   }

   @Override
   public void writeTo(JceOutputStream out) {
      out.write(this.retcode, 0);
      // If errmsg is null, tag 1 is left out of the encoding.
      if(this.errmsg != null) {
         out.write(this.errmsg, 1);
      }

   }

   @Override
   public void readFrom(JceInputStream in) {
      // If tag 0 is missing, retcode keeps its current value, 0 on a new object.
      this.retcode = in.read(this.retcode, 0, false);
      // If tag 1 is absent, errmsg can come back null; the null check in writeTo allows for that.
      this.errmsg = in.readString(1, false);
   }
}
