/*
 * Holds a response with an int retcode at JCE tag 0 and an errmsg string at tag 1; both are
 * optional when read.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class ReleaseTaskSortInfoRsp extends JceStruct {

   private static final long serialVersionUID = 0L;
   public int retcode = 0;
   public String errmsg = "";


   public ReleaseTaskSortInfoRsp() {}

   public ReleaseTaskSortInfoRsp(int retcode) {
      this.retcode = retcode;
   }

   public ReleaseTaskSortInfoRsp(int retcode, String errmsg) {
      this.retcode = retcode;
      this.errmsg = errmsg;
   }

   @Override
   public void writeTo(JceOutputStream out) {
      out.write(this.retcode, 0);
      // If errmsg is null, tag 1 is skipped.
      if(this.errmsg != null) {
         out.write(this.errmsg, 1);
      }

   }

   @Override
   public void readFrom(JceInputStream in) {
      // If tag 0 is missing, retcode keeps its current value.
      this.retcode = in.read(this.retcode, 0, false);
      // If tag 1 is absent, errmsg can come back null; the check in writeTo allows for that.
      this.errmsg = in.readString(1, false);
   }
}
