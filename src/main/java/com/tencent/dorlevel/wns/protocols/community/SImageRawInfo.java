package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

public final class SImageRawInfo extends O0000Oo0 {
   private static final long serialVersionUID = 0L;
   public String raw_url = "";
   /**
    * raw_bytes is a long at tag 1, so sizes above the int range survive the round trip.
    */
   public long raw_bytes = 0L;

   public SImageRawInfo() {
   }

   public SImageRawInfo(String raw_url) {
      this.raw_url = raw_url;
   }

   public SImageRawInfo(String raw_url, long raw_bytes) {
      this.raw_url = raw_url;
      this.raw_bytes = raw_bytes;
   }

   @Override
   public void writeTo(O0000OOo out) {
      // A null raw_url skips tag 0, while tag 1 is still written.
      if(this.raw_url != null) {
         out.O000000o(this.raw_url, 0);
      }

      out.O000000o(this.raw_bytes, 1);
   }

   @Override
   public void readFrom(O0000O0o_2 in) {
      this.raw_url = in.O000000o(0, false);
      this.raw_bytes = in.O000000o(this.raw_bytes, 1, false);
   }
}
