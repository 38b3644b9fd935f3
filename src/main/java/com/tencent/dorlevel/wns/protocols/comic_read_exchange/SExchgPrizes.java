/*
 * Wraps a list of SExchgPrizeItem entries under JCE tag 0. A null list is not written, and reading
 * decodes the entries by using the static cache_prizes list, which holds one default item, as the
 * element template.
 */
package com.tencent.dorlevel.wns.protocols.comic_read_exchange;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SExchgPrizes extends JceStruct {
   private static final long serialVersionUID = 0L;
   public ArrayList<SExchgPrizeItem> prizes = null;
   static ArrayList<SExchgPrizeItem> cache_prizes;

   public SExchgPrizes() {
   }

   public SExchgPrizes(ArrayList<SExchgPrizeItem> prizes) {
      this.prizes = prizes;
   }

   @Override
   public void writeTo(JceOutputStream out) {
      if(this.prizes != null) {
         out.write(this.prizes, 0);
      }

   }

   static {
      // Built once at class load, so readFrom has a template from the first call on; its empty
      // item carries no data of its own.
      cache_prizes = new ArrayList();
      SExchgPrizeItem item = new SExchgPrizeItem();
      cache_prizes.add(item);
   }

   @Override
   public void readFrom(JceInputStream in) {
      this.prizes = (ArrayList)in.read((Object)cache_prizes, 0, false);
   }
}
