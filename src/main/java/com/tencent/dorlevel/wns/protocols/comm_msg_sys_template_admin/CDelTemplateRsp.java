/*
 * Carries an int ret at JCE tag 0 and an errmsg string at tag 1, converted to and from the JCE
 * tagged binary format.
 */
package com.tencent.dorlevel.wns.protocols.comm_msg_sys_template_admin;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class CDelTemplateRsp extends JceStruct {
   public int ret;
   public String errmsg;
   private static final long serialVersionUID = 0L;

   /**
    * ret is always written, while errmsg is skipped when null. For example, new CDelTemplateRsp(0,
    * null) writes only tag 0.
    */
   @Override
   public void writeTo(JceOutputStream out) {
      out.write(this.ret, 0);
      if(null != this.errmsg) {
         out.write(this.errmsg, 1);
      }

   }

   /**
    * ret falls back to its current value when tag 0 is missing. errmsg takes whatever readString
    * returns.
    */
   @Override
   public void readFrom(JceInputStream in) {
      this.ret = in.read(this.ret, 0, false);
      this.errmsg = in.readString(1, false);
   }

   public CDelTemplateRsp() {
      this.ret = 0;
      this.errmsg = "";
   }

   public CDelTemplateRsp(int ret) {
      this.ret = 0;
      this.errmsg = "";
      this.ret = ret;
   }

   public CDelTemplateRsp(int ret, String errmsg) {
      this.ret = 0;
      this.errmsg = "";
      this.ret = ret;
      this.errmsg = errmsg;
   }
}
