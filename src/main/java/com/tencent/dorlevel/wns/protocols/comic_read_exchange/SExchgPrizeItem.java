/*
 * Pairs a name with a picUrl and serialises them as JCE strings at tags 0 and 1. It is the element
 * type of the prize lists in SExchgPrizes and SGetExchgPrizeListRsp, which decode it through their
 * static template lists.
 */
package com.tencent.dorlevel.wns.protocols.comic_read_exchange;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SExchgPrizeItem extends JceStruct {
   private static final long serialVersionUID = 0L;
   public String name = "";
   public String picUrl = "";

   public SExchgPrizeItem() {
   }

   public SExchgPrizeItem(String name) {
      this.name = name;
   }

   public SExchgPrizeItem(String name, String picUrl) {
      this.name = name;
      this.picUrl = picUrl;
   }

   @Override
   public void writeTo(JceOutputStream out) {
      // A null string is skipped, leaving that tag absent; readFrom reads both tags as optional,
      // so a missing one does not fail.
      if(this.name != null) {
         out.write(this.name, 0);
      }

      if(this.picUrl != null) {
         out.write(this.picUrl, 1);
      }

   }

   @Override
   public void readFrom(JceInputStream in) {
      this.name = in.readString(0, false);
      this.picUrl = in.readString(1, false);
   }
}
