package com.tencent.dorlevel.wns.protocols.comm_msg_sys_template_admin;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Numbers are context 0, ret 1 and errmsg 2, the same as the first three in CEditTemplateRsp, with
 * no id.
 */
public final class COffOnTemplateRsp extends O0000Oo0 {
   public String context;
   public int ret;
   public String errmsg;
   private static final long serialVersionUID = 0L;

   @Override
   public void writeTo(O0000OOo out) {
      if(null != this.context) {
         out.O000000o(this.context, 0);
      }

      out.O000000o(this.ret, 1);
      if(null != this.errmsg) {
         out.O000000o(this.errmsg, 2);
      }

   }

   @Override
   public void readFrom(O0000O0o_2 in) {
      this.context = in.O000000o(0, false);
      this.ret = in.O000000o(this.ret, 1, false);
      this.errmsg = in.O000000o(2, false);
   }

   public COffOnTemplateRsp() {
      this.context = "";
      this.ret = 0;
      this.errmsg = "";
   }

   public COffOnTemplateRsp(String context) {
      this.context = "";
      this.ret = 0;
      this.errmsg = "";
      this.context = context;
   }

   public COffOnTemplateRsp(String context, int ret) {
      this.context = "";
      this.ret = 0;
      this.errmsg = "";
      this.context = context;
      this.ret = ret;
   }

   public COffOnTemplateRsp(String context, int ret, String errmsg) {
      this.context = "";
      this.ret = 0;
      this.errmsg = "";
      this.context = context;
      this.ret = ret;
      this.errmsg = errmsg;
   }
}
