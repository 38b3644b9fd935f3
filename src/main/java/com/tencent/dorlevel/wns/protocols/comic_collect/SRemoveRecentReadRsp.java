/*
 * Result code and message for the remove request on JCE tags 0 and 1, both written without a null
 * check.
 */
package com.tencent.dorlevel.wns.protocols.comic_collect;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SRemoveRecentReadRsp extends JceStruct {
   private static final long serialVersionUID = 0L;
   public int ret;
   public String errmsg;

   public SRemoveRecentReadRsp() {
      this.ret = 0;
      this.errmsg = "";
   }

   public SRemoveRecentReadRsp(int ret) {
      this.ret = 0;
      this.errmsg = "";
      this.ret = ret;
   }

   public SRemoveRecentReadRsp(int ret, String errmsg) {
      this.ret = 0;
      this.errmsg = "";
      this.ret = ret;
      this.errmsg = errmsg;
   }

   @Override
   public void writeTo(JceOutputStream out) {
      out.write(this.ret, 0);
      out.write(this.errmsg, 1);
   }

   @Override
   public void readFrom(JceInputStream in) {
      // Both tags are required on read (third argument true), so the current field values are not
      // used as fallbacks; the decoded stream supplies both.
      this.ret = in.read(this.ret, 0, true);
      this.errmsg = in.readString(1, true);
   }
}
