/*
 * Holds a result pair, an int ret_code at JCE tag 0 and a ret_msg string at tag 1, and both are
 * optional when read.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class RetInfo extends JceStruct {

   private static final long serialVersionUID = 0L;
   public int ret_code = 0;
   public String ret_msg = "";


   public RetInfo() {}

   public RetInfo(int ret_code) {
      this.ret_code = ret_code;
   }

   public RetInfo(int ret_code, String ret_msg) {
      this.ret_code = ret_code;
      this.ret_msg = ret_msg;
   }

   @Override
   public void writeTo(JceOutputStream out) {
      out.write(this.ret_code, 0);
      // If ret_msg is null, tag 1 is left out.
      if(this.ret_msg != null) {
         out.write(this.ret_msg, 1);
      }

   }

   @Override
   public void readFrom(JceInputStream in) {
      // If tag 0 is missing, ret_code keeps its current value, 0 on a new object.
      this.ret_code = in.read(this.ret_code, 0, false);
      // If tag 1 is absent, ret_msg can come back null; the null check in writeTo allows for that.
      this.ret_msg = in.readString(1, false);
   }
}
