package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Wire struct with one string at tag 0. writeTo and readFrom must use the same tag.
 */
public final class SHttpAgentRsp extends O0000Oo0 {
   private static final long serialVersionUID = 0L;
   public String rspdata = "";

   public SHttpAgentRsp() {
   }

   public SHttpAgentRsp(String rspdata) {
      this.rspdata = rspdata;
   }

   @Override
   public void writeTo(O0000OOo out) {
      // A null rspdata writes nothing, so tag 0 is absent from the output.
      if(this.rspdata != null) {
         out.O000000o(this.rspdata, 0);
      }

   }

   @Override
   public void readFrom(O0000O0o_2 in) {
      this.rspdata = in.O000000o(0, false);
   }
}
