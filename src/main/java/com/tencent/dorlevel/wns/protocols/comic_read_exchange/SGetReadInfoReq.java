/*
 * Request holding one long, uin, written every time at JCE tag 0 and read back as optional with
 * its current value as the fallback, so it stays 0L when the tag is missing.
 */
package com.tencent.dorlevel.wns.protocols.comic_read_exchange;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetReadInfoReq extends JceStruct {
   private static final long serialVersionUID = 0L;
   public long uin = 0L;

   public SGetReadInfoReq() {
   }

   public SGetReadInfoReq(long uin) {
      this.uin = uin;
   }

   @Override
   public void writeTo(JceOutputStream out) {
      out.write(this.uin, 0);
   }

   @Override
   public void readFrom(JceInputStream in) {
      this.uin = in.read(this.uin, 0, false);
   }
}
