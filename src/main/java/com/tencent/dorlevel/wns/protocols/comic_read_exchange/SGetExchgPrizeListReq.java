/*
 * Request with one reserved string at JCE tag 0, written only when non-null and read back as
 * optional, in the same layout as SGetExchgMilestoneConfReq.
 */
package com.tencent.dorlevel.wns.protocols.comic_read_exchange;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetExchgPrizeListReq extends JceStruct {
   private static final long serialVersionUID = 0L;
   public String reserved = "";

   public SGetExchgPrizeListReq() {
   }

   public SGetExchgPrizeListReq(String reserved) {
      this.reserved = reserved;
   }

   @Override
   public void writeTo(JceOutputStream out) {
      if(this.reserved != null) {
         out.write(this.reserved, 0);
      }

   }

   @Override
   public void readFrom(JceInputStream in) {
      this.reserved = in.readString(0, false);
   }
}
