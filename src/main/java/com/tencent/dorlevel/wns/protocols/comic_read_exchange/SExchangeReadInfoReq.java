/*
 * Carries three ints, readTime, useBd and isAppSelf, through a JCE stream at tags 0, 1 and 2. Each
 * constructor fills a leading run of these fields in tag order and leaves the rest at 0.
 */
package com.tencent.dorlevel.wns.protocols.comic_read_exchange;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SExchangeReadInfoReq extends JceStruct {
   private static final long serialVersionUID = 0L;
   public int readTime = 0;
   public int useBd = 0;
   public int isAppSelf = 0;

   public SExchangeReadInfoReq() {
   }

   public SExchangeReadInfoReq(int readTime) {
      this.readTime = readTime;
   }

   public SExchangeReadInfoReq(int readTime, int useBd) {
      this.readTime = readTime;
      this.useBd = useBd;
   }

   public SExchangeReadInfoReq(int readTime, int useBd, int isAppSelf) {
      this.readTime = readTime;
      this.useBd = useBd;
      this.isAppSelf = isAppSelf;
   }

   @Override
   public void writeTo(JceOutputStream out) {
      // All three ints are written every time, even when 0, since primitives cannot be null, and
      // in ascending tag order to match readFrom.
      out.write(this.readTime, 0);
      out.write(this.useBd, 1);
      out.write(this.isAppSelf, 2);
   }

   @Override
   public void readFrom(JceInputStream in) {
      // Each read is optional and passes the field's current value as the fallback, so a stream
      // that lacks a tag leaves that field unchanged.
      this.readTime = in.read(this.readTime, 0, false);
      this.useBd = in.read(this.useBd, 1, false);
      this.isAppSelf = in.read(this.isAppSelf, 2, false);
   }
}
