/*
 * Result code and message for the status-update request, on JCE tags 0 and 1.
 */
package com.tencent.dorlevel.wns.protocols.comic_collect;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SSetPubUpdateMsgStatusRsp extends JceStruct {
   private static final long serialVersionUID = 0L;
   public int ret;
   public String errmsg;

   public SSetPubUpdateMsgStatusRsp() {
      this.ret = 0;
      this.errmsg = "";
   }

   public SSetPubUpdateMsgStatusRsp(int ret) {
      this.ret = 0;
      this.errmsg = "";
      this.ret = ret;
   }

   public SSetPubUpdateMsgStatusRsp(int ret, String errmsg) {
      this.ret = 0;
      this.errmsg = "";
      this.ret = ret;
      this.errmsg = errmsg;
   }

   @Override
   public void writeTo(JceOutputStream out) {
      out.write(this.ret, 0);
      // errmsg is written only when non-null, so a null message leaves tag 1 absent.
      if (this.errmsg != null) {
         out.write(this.errmsg, 1);
      }

   }

   @Override
   public void readFrom(JceInputStream in) {
      // Unlike SMergeUserReadRsp and SRemoveRecentReadRsp, both tags are optional here, so ret
      // keeps its current value when tag 0 is missing.
      this.ret = in.read(this.ret, 0, false);
      this.errmsg = in.readString(1, false);
   }
}
