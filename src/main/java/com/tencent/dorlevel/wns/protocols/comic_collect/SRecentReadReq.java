/*
 * Request with two int values, start and end, on JCE tags 0 and 1; both are always written and
 * both are optional on read.
 */
package com.tencent.dorlevel.wns.protocols.comic_collect;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SRecentReadReq extends JceStruct {
   private static final long serialVersionUID = 0L;
   public int start;
   public int end;

   public SRecentReadReq() {
      this.start = 0;
      this.end = 0;
   }

   public SRecentReadReq(int start) {
      this.start = 0;
      this.end = 0;
      this.start = start;
   }

   public SRecentReadReq(int start, int end) {
      this.start = 0;
      this.end = 0;
      this.start = start;
      this.end = end;
   }

   @Override
   public void writeTo(JceOutputStream out) {
      out.write(this.start, 0);
      out.write(this.end, 1);
   }

   @Override
   public void readFrom(JceInputStream in) {
      // A missing tag leaves the field at its value before the call, so decoding into a fresh
      // object yields 0 for an absent start or end.
      this.start = in.read(this.start, 0, false);
      this.end = in.read(this.end, 1, false);
   }
}
