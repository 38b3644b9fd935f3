/*
 * Holds a response with an int retcode at JCE tag 0 and an errmsg string at tag 1.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class ReleaseTaskRsp extends JceStruct {

   private static final long serialVersionUID = 0L;
   public int retcode = 0;
   public String errmsg = "";


   public ReleaseTaskRsp() {}

   public ReleaseTaskRsp(int retcode) {
      this.retcode = retcode;
   }

   public ReleaseTaskRsp(int retcode, String errmsg) {
      this.retcode = retcode;
      this.errmsg = errmsg;
   }

   @Override
   public void writeTo(JceOutputStream out) {
      // Both tags are always emitted, which matches readFrom marking both required.
      out.write(this.retcode, 0);
      out.write(this.errmsg, 1);
   }

   @Override
   public void readFrom(JceInputStream in) {
      // A missing tag 0 or tag 1 makes decoding fail rather than keep the defaults.
      this.retcode = in.read(this.retcode, 0, true);
      this.errmsg = in.readString(1, true);
   }
}
