package com.tencent.dorlevel.wns.protocols.comm_msg_sys_template_admin;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Numbers are context 0, contentId 1, editType 2 and templateInfo 3.
 */
public final class CEditTemplateReq extends O0000Oo0 {
   public String context;
   public int contentId;
   public int editType;
   public templateItem templateInfo;
   static templateItem cache_templateInfo;
   private static final long serialVersionUID = 0L;

   @Override
   public void writeTo(O0000OOo out) {
      if(null != this.context) {
         out.O000000o(this.context, 0);
      }

      out.O000000o(this.contentId, 1);
      out.O000000o(this.editType, 2);
      if(null != this.templateInfo) {
         out.O000000o(this.templateInfo, 3);
      }

   }

   @Override
   public void readFrom(O0000O0o_2 in) {
      this.context = in.O000000o(0, false);
      this.contentId = in.O000000o(this.contentId, 1, false);
      this.editType = in.O000000o(this.editType, 2, false);
      // cache_templateInfo is one static templateItem shared by all instances and handed to the
      // reader for number 3. The result is cast back to templateItem.
      this.templateInfo = (templateItem)in.O000000o(cache_templateInfo, 3, false);
   }

   /**
    * templateInfo defaults to null, so number 3 is left out unless the four-argument constructor
    * or a direct assignment sets it.
    */
   public CEditTemplateReq() {
      this.context = "";
      this.contentId = 0;
      this.editType = 0;
      this.templateInfo = null;
   }

   public CEditTemplateReq(String context) {
      this.context = "";
      this.contentId = 0;
      this.editType = 0;
      this.templateInfo = null;
      this.context = context;
   }

   public CEditTemplateReq(String context, int contentId) {
      this.context = "";
      this.contentId = 0;
      this.editType = 0;
      this.templateInfo = null;
      this.context = context;
      this.contentId = contentId;
   }

   public CEditTemplateReq(String context, int contentId, int editType) {
      this.context = "";
      this.contentId = 0;
      this.editType = 0;
      this.templateInfo = null;
      this.context = context;
      this.contentId = contentId;
      this.editType = editType;
   }

   public CEditTemplateReq(String context, int contentId, int editType, templateItem templateInfo) {
      this.context = "";
      this.contentId = 0;
      this.editType = 0;
      this.templateInfo = null;
      this.context = context;
      this.contentId = contentId;
      this.editType = editType;
      this.templateInfo = templateInfo;
   }

   static {
      cache_templateInfo = new templateItem();
   }
}
