/*
 * Carries one response string in the JCE tagged encoding: writeTo sends it under tag 0 unless it
 * is null, and readFrom reads tag 0 back as an optional field.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SHttpAgentRsp extends JceStruct {
   private static final long serialVersionUID = 0L;
   public String rspdata = "";

   public SHttpAgentRsp() {
   }

   public SHttpAgentRsp(String rspdata) {
      this.rspdata = rspdata;
   }

   @Override
   public void writeTo(JceOutputStream out) {
      if(this.rspdata != null) {
         out.write(this.rspdata, 0);
      }

   }

   @Override
   public void readFrom(JceInputStream in) {
      this.rspdata = in.readString(0, false);
   }
}
