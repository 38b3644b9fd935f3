/*
 * Response struct whose tags start at 1, not 0: ret_code uses tag 1 and err_msg uses tag 2, and
 * readFrom must use the same numbers as writeTo. Both are optional on read, and err_msg is written
 * only when non-null.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class UpgradeUserMedalRsp extends JceStruct {

   private static final long serialVersionUID = 0L;
   public String err_msg = "";
   public int ret_code = 0;


   public UpgradeUserMedalRsp() {}

   public UpgradeUserMedalRsp(int ret_code) {
      this.ret_code = ret_code;
   }

   public UpgradeUserMedalRsp(int ret_code, String err_msg) {
      this.ret_code = ret_code;
      this.err_msg = err_msg;
   }

   @Override
   public void writeTo(JceOutputStream out) {
      out.write(this.ret_code, 1);
      if(this.err_msg != null) {
         out.write(this.err_msg, 2);
      }

   }

   @Override
   public void readFrom(JceInputStream in) {
      this.ret_code = in.read(this.ret_code, 1, false);
      this.err_msg = in.readString(2, false);
   }
}
