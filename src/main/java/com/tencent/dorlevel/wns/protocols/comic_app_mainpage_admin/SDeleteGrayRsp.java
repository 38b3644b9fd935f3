/*
 * Result of a delete request: an int code at tag 0 that is always written, and an error message at
 * tag 1 that is written only when non-null.
 */
package com.tencent.dorlevel.wns.protocols.comic_app_mainpage_admin;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SDeleteGrayRsp extends JceStruct {
   private static final long serialVersionUID = 0L;
   public int ret = 0;
   public String errmsg = "";

   public SDeleteGrayRsp() {
   }

   public SDeleteGrayRsp(int ret) {
      this.ret = ret;
   }

   public SDeleteGrayRsp(int ret, String errmsg) {
      this.ret = ret;
      this.errmsg = errmsg;
   }

   @Override
   public void readFrom(JceInputStream inputStream) {
      // If tag 0 is missing, ret keeps its current value because that value is passed as the
      // default.
      this.ret = inputStream.read(this.ret, 0, false);
      this.errmsg = inputStream.readString(1, false);
   }

   @Override
   public void writeTo(JceOutputStream outputStream) {
      outputStream.write(this.ret, 0);
      if(this.errmsg != null) {
         outputStream.write(this.errmsg, 1);
      }

   }
}
