/*
 * Carries a context string, two ints, contentId and id, and an opType string, and converts them to
 * and from the JCE tagged binary format on tags 0 to 3. The two strings are optional on the wire;
 * the ints are always present.
 */
package com.tencent.dorlevel.wns.protocols.comm_msg_sys_template_admin;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class COffOnTemplateReq extends JceStruct {
   public String context;
   public int contentId;
   public int id;
   /**
    * A free-form string with an empty default; nothing in this class checks its value.
    */
   public String opType;
   private static final long serialVersionUID = 0L;

   /**
    * contentId and id are written every time, at tags 1 and 2. context and opType are skipped when
    * null, so new COffOnTemplateReq(null, 5, 9, null) writes only tags 1 and 2.
    */
   @Override
   public void writeTo(JceOutputStream out) {
      if(null != this.context) {
         out.write(this.context, 0);
      }

      out.write(this.contentId, 1);
      out.write(this.id, 2);
      if(null != this.opType) {
         out.write(this.opType, 3);
      }

   }

   /**
    * The int reads keep the fields' current values when their tags are absent. The string reads
    * take no fallback, so context and opType take whatever readString returns.
    */
   @Override
   public void readFrom(JceInputStream in) {
      this.context = in.readString(0, false);
      this.contentId = in.read(this.contentId, 1, false);
      this.id = in.read(this.id, 2, false);
      this.opType = in.readString(3, false);
   }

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
