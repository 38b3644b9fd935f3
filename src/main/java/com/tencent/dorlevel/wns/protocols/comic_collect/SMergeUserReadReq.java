/*
 * Carries two account numbers, fromUin and toUin, as tagged JCE fields 0 and 1 of a merge request;
 * writeTo and readFrom must keep the same tag-to-field mapping so that bytes written by one side
 * decode into the same fields on the other.
 */
package com.tencent.dorlevel.wns.protocols.comic_collect;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SMergeUserReadReq extends JceStruct {
   private static final long serialVersionUID = 0L;
   public long fromUin;
   public long toUin;

   public SMergeUserReadReq() {
      this.fromUin = 0L;
      this.toUin = 0L;
   }

   public SMergeUserReadReq(long fromUin) {
      this.fromUin = 0L;
      this.toUin = 0L;
      this.fromUin = fromUin;
   }

   public SMergeUserReadReq(long fromUin, long toUin) {
      this.fromUin = 0L;
      this.toUin = 0L;
      this.fromUin = fromUin;
      this.toUin = toUin;
   }

   @Override
   public void writeTo(JceOutputStream out) {
      // Both longs are always written, so a default request sends zeros on tags 0 and 1.
      out.write(this.fromUin, 0);
      out.write(this.toUin, 1);
   }

   @Override
   public void readFrom(JceInputStream in) {
      this.fromUin = in.read(this.fromUin, 0, false);
      this.toUin = in.read(this.toUin, 1, false);
   }
}
