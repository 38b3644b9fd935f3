/*
 * Carries a context string and three ints, type, page and size, and converts them to and from the
 * JCE tagged binary format on tags 0 to 3. Only context can be absent from the output; the three
 * ints are always written.
 */
package com.tencent.dorlevel.wns.protocols.comm_msg_sys_template_admin;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class CGetTemplateListReq extends JceStruct {
   public String context;
   public int type;
   public int page;
   public int size;
   private static final long serialVersionUID = 0L;

   /**
    * With the default constructor this writes context "" at tag 0 and 0 at tags 1, 2 and 3. If
    * context is set to null, tag 0 is dropped.
    */
   @Override
   public void writeTo(JceOutputStream out) {
      if(null != this.context) {
         out.write(this.context, 0);
      }

      out.write(this.type, 1);
      out.write(this.page, 2);
      out.write(this.size, 3);
   }

   /**
    * Each int read is given the field's current value, so a missing page or size tag keeps 0 on a
    * new object.
    */
   @Override
   public void readFrom(JceInputStream in) {
      this.context = in.readString(0, false);
      this.type = in.read(this.type, 1, false);
      this.page = in.read(this.page, 2, false);
      this.size = in.read(this.size, 3, false);
   }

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

   /**
    * Fields not yet given default to "" and 0. This constructor copies all four in tag order, with
    * no range check on page or size.
    */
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
