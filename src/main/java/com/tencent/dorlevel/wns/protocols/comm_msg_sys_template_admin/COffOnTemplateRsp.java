/*
 * Carries a context string, an int ret and an errmsg string, and converts them to and from the JCE
 * tagged binary format on tags 0 to 2. Only ret is written unconditionally.
 */
package com.tencent.dorlevel.wns.protocols.comm_msg_sys_template_admin;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class COffOnTemplateRsp extends JceStruct {
   public String context;
   public int ret;
   public String errmsg;
   private static final long serialVersionUID = 0L;

   /**
    * Null strings are left out, so a response with context and errmsg both null carries only tag
    * 1.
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

   }

   /**
    * Reads in the same tag order that writeTo uses. ret falls back to its current value, 0 on a
    * new object, if tag 1 is missing.
    */
   @Override
   public void readFrom(JceInputStream in) {
      this.context = in.readString(0, false);
      this.ret = in.read(this.ret, 1, false);
      this.errmsg = in.readString(2, false);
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

   /**
    * Defaults are set first and then replaced by the arguments, so a null errmsg passed here stays
    * null and is not written.
    */
   public COffOnTemplateRsp(String context, int ret, String errmsg) {
      this.context = "";
      this.ret = 0;
      this.errmsg = "";
      this.context = context;
      this.ret = ret;
      this.errmsg = errmsg;
   }
}
