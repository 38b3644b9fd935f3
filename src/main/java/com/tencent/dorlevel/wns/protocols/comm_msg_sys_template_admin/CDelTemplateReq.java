package com.tencent.dorlevel.wns.protocols.comm_msg_sys_template_admin;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

public final class CDelTemplateReq extends O0000Oo0 {
   public int id;
   private static final long serialVersionUID = 0L;

   @Override
   public void writeTo(O0000OOo out) {
      out.O000000o(this.id, 0);
   }

   @Override
   public void readFrom(O0000O0o_2 in) {
      this.id = in.O000000o(this.id, 0, false);
   }

   public CDelTemplateReq() {
      this.id = 0;
   }

   public CDelTemplateReq(int id) {
      this.id = 0;
      this.id = id;
   }
}
