/*
 * Response to an id-creation request, with a result code at tag 0, an error message at tag 1 and
 * the created id at tag 2, read and written in that tag order.
 */
package com.tencent.dorlevel.wns.protocols.comic_app_mainpage_admin;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SCreateIdRsp extends JceStruct {
   private static final long serialVersionUID = 0L;
   public int ret = 0;
   public String errmsg = "";
   public String id = "";

   public SCreateIdRsp() {
   }

   public SCreateIdRsp(int ret) {
      this.ret = ret;
   }

   public SCreateIdRsp(int ret, String errmsg) {
      this.ret = ret;
      this.errmsg = errmsg;
   }

   public SCreateIdRsp(int ret, String errmsg, String id) {
      this.ret = ret;
      this.errmsg = errmsg;
      this.id = id;
   }

   @Override
   public void readFrom(JceInputStream inputStream) {
      // The int field's current value is the fallback, so a message without tag 0 keeps ret at 0
      // on a fresh instance.
      this.ret = inputStream.read(this.ret, 0, false);
      this.errmsg = inputStream.readString(1, false);
      this.id = inputStream.readString(2, false);
   }

   @Override
   public void writeTo(JceOutputStream outputStream) {
      // ret is a primitive and is always written; only the two strings are guarded against null.
      outputStream.write(this.ret, 0);
      if(this.errmsg != null) {
         outputStream.write(this.errmsg, 1);
      }

      if(this.id != null) {
         outputStream.write(this.id, 2);
      }

   }
}
