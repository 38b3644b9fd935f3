/*
 * Response struct with ret on tag 0 and errMsg on tag 1, both optional on read. An empty payload
 * therefore leaves ret at its current value, which is 0 on a new instance. errMsg is written only
 * when non-null.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class UpdateTopicRsp extends JceStruct {

   private static final long serialVersionUID = 0L;
   public String errMsg = "";
   public int ret = 0;


   public UpdateTopicRsp() {}

   public UpdateTopicRsp(int ret) {
      this.ret = ret;
   }

   public UpdateTopicRsp(int ret, String errMsg) {
      this.ret = ret;
      this.errMsg = errMsg;
   }

   @Override
   public void writeTo(JceOutputStream out) {
      out.write(this.ret, 0);
      if(this.errMsg != null) {
         out.write(this.errMsg, 1);
      }

   }

   @Override
   public void readFrom(JceInputStream in) {
      this.ret = in.read(this.ret, 0, false);
      this.errMsg = in.readString(1, false);
   }
}
