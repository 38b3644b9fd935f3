/*
 * Holds two ints, start and end, and writes both under JCE tags 0 and 1 on every call. Each is
 * read back with its current value as the fallback.
 */
package com.tencent.dorlevel.wns.protocols.search.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SValidDateRange extends JceStruct {
   public int start;
   public int end;

   public SValidDateRange() {
      this.start = 0;
      this.end = 0;
   }

   /**
    * No check requires start to come before end, so a pair with end smaller than start is stored
    * and sent as given.
    */
   public SValidDateRange(int start, int end) {
      this.start = 0;
      this.end = 0;
      this.start = start;
      this.end = end;
   }

   @Override
   public void writeTo(JceOutputStream stream) {
      stream.write(this.start, 0);
      stream.write(this.end, 1);
   }

   @Override
   public void readFrom(JceInputStream stream) {
      this.start = stream.read(this.start, 0, false);
      this.end = stream.read(this.end, 1, false);
   }
}
