/*
 * Carries a result code, an error message and an update flag as JCE tags 0, 1 and 2; writeTo skips
 * a null message, while both ints are always written.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SIsMyFollowUserPostFeedsRsp extends JceStruct {
   private static final long serialVersionUID = 0L;
   public int ret = 0;
   public String errMsg = "";
   public int updateFlag = 0;

   public SIsMyFollowUserPostFeedsRsp() {
   }

   public SIsMyFollowUserPostFeedsRsp(int ret) {
      this.ret = ret;
   }

   public SIsMyFollowUserPostFeedsRsp(int ret, String errMsg) {
      this.ret = ret;
      this.errMsg = errMsg;
   }

   public SIsMyFollowUserPostFeedsRsp(int ret, String errMsg, int updateFlag) {
      this.ret = ret;
      this.errMsg = errMsg;
      this.updateFlag = updateFlag;
   }

   @Override
   public void writeTo(JceOutputStream out) {
      out.write(this.ret, 0);
      if(this.errMsg != null) {
         out.write(this.errMsg, 1);
      }

      out.write(this.updateFlag, 2);
   }

   @Override
   public void readFrom(JceInputStream in) {
      // All three tags are optional on read, so a reply holding only ret still decodes, with
      // updateFlag keeping its current value, which is 0 on a fresh instance.
      this.ret = in.read(this.ret, 0, false);
      this.errMsg = in.readString(1, false);
      this.updateFlag = in.read(this.updateFlag, 2, false);
   }
}
