package com.tencent.dorlevel.wns.protocols.comm_msg_sys_template_admin;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Numbers are context 0, type 1, page 2 and size 3. type, page and size are primitives and always
 * written, so a request built without them sends 0 for each.
 */
public final class CGetTemplateListReq extends O0000Oo0 {
   public String context;
   public int type;
   public int page;
   public int size;
   private static final long serialVersionUID = 0L;

   @Override
   public void writeTo(O0000OOo out) {
      if(null != this.context) {
         out.O000000o(this.context, 0);
      }

      out.O000000o(this.type, 1);
      out.O000000o(this.page, 2);
      out.O000000o(this.size, 3);
   }

   @Override
   public void readFrom(O0000O0o_2 in) {
      this.context = in.O000000o(0, false);
      this.type = in.O000000o(this.type, 1, false);
      this.page = in.O000000o(this.page, 2, false);
      this.size = in.O000000o(this.size, 3, false);
   }

   /**
    * Each constructor resets all four fields first, then applies only the arguments it takes.
    */
   public CGetTemplateListReq() {
      this.context = "";
      this.type = 0;
      this.page = 0;
      this.size = 0;
   }

   public CGetTemplateListReq(String context) {
      this.context = "";
      this.type = 0;
      this.page = 0;
      this.size = 0;
      this.context = context;
   }

   public CGetTemplateListReq(String context, int type) {
      this.context = "";
      this.type = 0;
      this.page = 0;
      this.size = 0;
      this.context = context;
      this.type = type;
   }

   public CGetTemplateListReq(String context, int type, int page) {
      this.context = "";
      this.type = 0;
      this.page = 0;
      this.size = 0;
      this.context = context;
      this.type = type;
      this.page = page;
   }

   public CGetTemplateListReq(String context, int type, int page, int size) {
      this.context = "";
      this.type = 0;
      this.page = 0;
      this.size = 0;
      this.context = context;
      this.type = type;
      this.page = page;
      this.size = size;
   }
}
