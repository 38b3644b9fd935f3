/*
 * Carries a context string, an int ret, an errmsg string and an int id, and converts them to and
 * from the JCE tagged binary format on tags 0 to 3. Strings are optional on the wire, while the
 * two ints are always present.
 */
package com.tencent.dorlevel.wns.protocols.comm_msg_sys_template_admin;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class CEditTemplateRsp extends JceStruct {
   public String context;
   public int ret;
   public String errmsg;
   public int id;
   private static final long serialVersionUID = 0L;

   /**
    * ret at tag 1 and id at tag 3 are written every time. context and errmsg are written only when
    * non-null, so new CEditTemplateRsp(null, 0, null, 7) writes just tags 1 and 3.
    */
   @Override
   public void writeTo(JceOutputStream out) {
      if(null != this.context) {
         out.write(this.context, 0);
      }

      out.write(this.ret, 1);
      if(null != this.errmsg) {
         out.write(this.errmsg, 2);
      }

      out.write(this.id, 3);
   }

   /**
    * Read order matches the tag order of writeTo. The int reads fall back to the fields' current
    * values, 0 on a new object, when a tag is absent.
    */
   @Override
   public void readFrom(JceInputStream in) {
      this.context = in.readString(0, false);
      this.ret = in.read(this.ret, 1, false);
      this.errmsg = in.readString(2, false);
      this.id = in.read(this.id, 3, false);
   }

   public CEditTemplateRsp() {
      this.context = "";
      this.ret = 0;
      this.errmsg = "";
      this.id = 0;
   }

   public CEditTemplateRsp(String context) {
      this.context = "";
      this.ret = 0;
      this.errmsg = "";
      this.id = 0;
      this.context = context;
   }

   public CEditTemplateRsp(String context, int ret) {
      this.context = "";
      this.ret = 0;
      this.errmsg = "";
      this.id = 0;
      this.context = context;
      this.ret = ret;
   }

   public CEditTemplateRsp(String context, int ret, String errmsg) {
      this.context = "";
      this.ret = 0;
      this.errmsg = "";
      this.id = 0;
      this.context = context;
      this.ret = ret;
      this.errmsg = errmsg;
   }

   /**
    * Resets all four fields to defaults before copying the arguments, the same pattern as the
    * shorter constructors, which leave id at 0.
    */
   public CEditTemplateRsp(String context, int ret, String errmsg, int id) {
      this.context = "";
      this.ret = 0;
      this.errmsg = "";
      this.id = 0;
      this.context = context;
      this.ret = ret;
      this.errmsg = errmsg;
      this.id = id;
   }
}
