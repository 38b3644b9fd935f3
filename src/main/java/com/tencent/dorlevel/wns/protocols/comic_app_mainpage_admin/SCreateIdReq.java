/*
 * Request message carrying an operation string at tag 0 and a multi-channel flag at tag 1.
 * readFrom and writeTo must keep these tags in step with the peer that reads or writes the other
 * side.
 */
package com.tencent.dorlevel.wns.protocols.comic_app_mainpage_admin;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SCreateIdReq extends JceStruct {
   private static final long serialVersionUID = 0L;
   public String op = "";
   public int fromMultiChannel = 0;

   public SCreateIdReq() {
   }

   public SCreateIdReq(String op) {
      this.op = op;
   }

   public SCreateIdReq(String op, int fromMultiChannel) {
      this.op = op;
      this.fromMultiChannel = fromMultiChannel;
   }

   @Override
   public void readFrom(JceInputStream inputStream) {
      this.op = inputStream.readString(0, false);
      // Passing the current value as the default means an absent tag 1 leaves fromMultiChannel as
      // it was, which is 0 on a fresh object.
      this.fromMultiChannel = inputStream.read(this.fromMultiChannel, 1, false);
   }

   @Override
   public void writeTo(JceOutputStream outputStream) {
      if(this.op != null) {
         outputStream.write(this.op, 0);
      }

      outputStream.write(this.fromMultiChannel, 1);
   }
}
