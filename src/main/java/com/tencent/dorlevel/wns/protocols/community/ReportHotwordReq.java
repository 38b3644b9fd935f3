/*
 * Builds a request made of an int type at JCE tag 0 and a word string at tag 1; both are optional
 * when read.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class ReportHotwordReq extends JceStruct {

   private static final long serialVersionUID = 0L;
   public int type = 0;
   public String word = "";


   public ReportHotwordReq() {}

   public ReportHotwordReq(int type) {
      this.type = type;
   }

   public ReportHotwordReq(int type, String word) {
      this.type = type;
      this.word = word;
   }

   @Override
   public void writeTo(JceOutputStream out) {
      out.write(this.type, 0);
      // If word is null, tag 1 is skipped.
      if(this.word != null) {
         out.write(this.word, 1);
      }

   }

   @Override
   public void readFrom(JceInputStream in) {
      // If tag 0 is missing, type keeps its current value, 0 on a new object.
      this.type = in.read(this.type, 0, false);
      // If tag 1 is absent, word can come back null; the null check in writeTo allows for that.
      this.word = in.readString(1, false);
   }
}
