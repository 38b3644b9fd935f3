/*
 * Pairs a URL string with a long byte count and encodes them under JCE tags 0 and 1; a null URL is
 * left out of the output, while the count is always written.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SImageRawInfo extends JceStruct {
   private static final long serialVersionUID = 0L;
   public String raw_url = "";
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
   public void writeTo(JceOutputStream out) {
      if(this.raw_url != null) {
         out.write(this.raw_url, 0);
      }

      out.write(this.raw_bytes, 1);
   }

   @Override
   public void readFrom(JceInputStream in) {
      this.raw_url = in.readString(0, false);
      // The count reads back as a long, falling back to the current value when tag 1 is absent.
      this.raw_bytes = in.read(this.raw_bytes, 1, false);
   }
}
