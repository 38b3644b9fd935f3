/*
 * Carries one int id at JCE tag 0. writeTo always writes it, and readFrom reads it back with the
 * current id, 0 on a new object, as the fallback when the tag is missing.
 */
package com.tencent.dorlevel.wns.protocols.comm_msg_sys_template_admin;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class CDelTemplateReq extends JceStruct {
   public int id;
   private static final long serialVersionUID = 0L;

   @Override
   public void writeTo(JceOutputStream out) {
      out.write(this.id, 0);
   }

   @Override
   public void readFrom(JceInputStream in) {
      this.id = in.read(this.id, 0, false);
   }

   public CDelTemplateReq() {
      this.id = 0;
   }

   public CDelTemplateReq(int id) {
      this.id = 0;
      this.id = id;
   }
}
