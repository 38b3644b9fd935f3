/*
 * Carries a context string, a contentId, an editType and a nested templateItem, and converts them
 * to and from the JCE tagged binary format on tags 0 to 3. The nested item is written and read as
 * a struct of its own at tag 3, using the shared static cache_templateInfo as the type template
 * when reading. The constructors take the fields as a prefix in tag order and leave the rest at
 * their defaults.
 */
package com.tencent.dorlevel.wns.protocols.comm_msg_sys_template_admin;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class CEditTemplateReq extends JceStruct {
   public String context;
   public int contentId;
   public int editType;
   /**
    * Null by default, so unless one is set, writeTo sends no tag 3 and readFrom may leave this
    * null.
    */
   public templateItem templateInfo;
   /**
    * Built once in the static block and passed to the tag 3 read so it knows which struct type to
    * decode.
    */
   static templateItem cache_templateInfo;
   private static final long serialVersionUID = 0L;

   /**
    * contentId and editType are ints and always written. context and templateInfo are left out
    * when null, so a default object writes tags 0, 1 and 2.
    */
   @Override
   public void writeTo(JceOutputStream out) {
      if(null != this.context) {
         out.write(this.context, 0);
      }

      out.write(this.contentId, 1);
      out.write(this.editType, 2);
      if(null != this.templateInfo) {
         out.write(this.templateInfo, 3);
      }

   }

   @Override
   public void readFrom(JceInputStream in) {
      this.context = in.readString(0, false);
      this.contentId = in.read(this.contentId, 1, false);
      this.editType = in.read(this.editType, 2, false);
      // The result of the generic read is cast back to templateItem. The template object passed in
      // is the one shared by all instances.
      this.templateInfo = (templateItem)in.read(cache_templateInfo, 3, false);
   }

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

   /**
    * templateInfo is stored by reference, without a copy in this code, so edits to the caller's
    * item after construction appear in this request.
    */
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
      // Runs once when the class loads, creating the one template instance used by every readFrom
      // call.
      cache_templateInfo = new templateItem();
   }
}
