package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Reply with ret at tag 0, errMsg at tag 1 and updateFlag at tag 2. The tags must match between
 * writeTo and readFrom.
 */
public final class SIsMyFollowUserPostFeedsRsp extends O0000Oo0 {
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
   public void writeTo(O0000OOo out) {
      out.O000000o(this.ret, 0);
      // A null errMsg leaves out tag 1. ret and updateFlag are always written.
      if(this.errMsg != null) {
         out.O000000o(this.errMsg, 1);
      }

      out.O000000o(this.updateFlag, 2);
   }

   @Override
   public void readFrom(O0000O0o_2 in) {
      this.ret = in.O000000o(this.ret, 0, false);
      this.errMsg = in.O000000o(1, false);
      this.updateFlag = in.O000000o(this.updateFlag, 2, false);
   }
}
