/*
 * Response struct with ret_code on required tag 0 and an optional errmsg on tag 1. writeTo drops
 * errmsg when it is null. readFrom replaces it with readString's result even when the tag is
 * missing, instead of keeping the earlier value.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class UpdateMedalRsp extends JceStruct {

   private static final long serialVersionUID = 0L;
   public String errmsg = "";
   public int ret_code = 0;


   public UpdateMedalRsp() {}

   public UpdateMedalRsp(int ret_code) {
      this.ret_code = ret_code;
   }

   public UpdateMedalRsp(int ret_code, String errmsg) {
      this.ret_code = ret_code;
      this.errmsg = errmsg;
   }

   @Override
   public void writeTo(JceOutputStream out) {
      out.write(this.ret_code, 0);
      if(this.errmsg != null) {
         out.write(this.errmsg, 1);
      }

   }

   @Override
   public void readFrom(JceInputStream in) {
      this.ret_code = in.read(this.ret_code, 0, true);
      this.errmsg = in.readString(1, false);
   }
}
