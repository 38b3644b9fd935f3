package com.tencent.dorlevel.wns.protocols.comm_msg_sys_template_admin;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Numbers are context 0, contentId 1, id 2 and opType 3. opType is a String, unlike the int id
 * before it.
 */
public final class COffOnTemplateReq extends O0000Oo0 {
   public String context;
   public int contentId;
   public int id;
   public String opType;
   private static final long serialVersionUID = 0L;

   @Override
   public void writeTo(O0000OOo out) {
      if(null != this.context) {
         out.O000000o(this.context, 0);
      }

      out.O000000o(this.contentId, 1);
      out.O000000o(this.id, 2);
      if(null != this.opType) {
         out.O000000o(this.opType, 3);
      }

   }

   @Override
   public void readFrom(O0000O0o_2 in) {
      this.context = in.O000000o(0, false);
      this.contentId = in.O000000o(this.contentId, 1, false);
      this.id = in.O000000o(this.id, 2, false);
      this.opType = in.O000000o(3, false);
   }

   /**
    * Defaults are empty strings and 0. Each constructor resets all four fields before applying its
    * arguments.
    */
   public COffOnTemplateReq() {
      this.context = "";
      this.contentId = 0;
      this.id = 0;
      this.opType = "";
   }

   public COffOnTemplateReq(String context) {
      this.context = "";
      this.contentId = 0;
      this.id = 0;
      this.opType = "";
      this.context = context;
   }

   public COffOnTemplateReq(String context, int contentId) {
      this.context = "";
      this.contentId = 0;
      this.id = 0;
      this.opType = "";
      this.context = context;
      this.contentId = contentId;
   }

   public COffOnTemplateReq(String context, int contentId, int id) {
      this.context = "";
      this.contentId = 0;
      this.id = 0;
      this.opType = "";
      this.context = context;
      this.contentId = contentId;
      this.id = id;
   }

   public COffOnTemplateReq(String context, int contentId, int id, String opType) {
      this.context = "";
      this.contentId = 0;
      this.id = 0;
      this.opType = "";
      this.context = context;
      this.contentId = contentId;
      this.id = id;
      this.opType = opType;
   }
}
