package com.tencent.dorlevel.wns.protocols.comm_msg_sys_template_admin;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * ret is number 0 and is always written. errmsg is number 1 and is skipped when null. Defaults are
 * 0 and an empty string.
 */
public final class CDelTemplateRsp extends O0000Oo0 {
   public int ret;
   public String errmsg;
   private static final long serialVersionUID = 0L;

   @Override
   public void writeTo(O0000OOo out) {
      out.O000000o(this.ret, 0);
      if(null != this.errmsg) {
         out.O000000o(this.errmsg, 1);
      }

   }

   @Override
   public void readFrom(O0000O0o_2 in) {
      this.ret = in.O000000o(this.ret, 0, false);
      this.errmsg = in.O000000o(1, false);
   }

   public CDelTemplateRsp() {
      this.ret = 0;
      this.errmsg = "";
   }

   public CDelTemplateRsp(int ret) {
      this.ret = 0;
      this.errmsg = "";
      this.ret = ret;
   }

   public CDelTemplateRsp(int ret, String errmsg) {
      this.ret = 0;
      this.errmsg = "";
      this.ret = ret;
      this.errmsg = errmsg;
   }
}
