/*
 * Response with a ret code at tag 0, an errmsg at tag 1 and a list of SExchgPrizeItem entries at
 * tag 2 of a JCE stream. Constructors set a leading run of these in tag order, writeTo writes ret
 * every time but each reference only when non-null, and readFrom reads all three as optional.
 */
package com.tencent.dorlevel.wns.protocols.comic_read_exchange;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetExchgPrizeListRsp extends JceStruct {
   private static final long serialVersionUID = 0L;
   public int ret = 0;
   public String errmsg = "";
   public ArrayList<SExchgPrizeItem> prize = null;
   static ArrayList<SExchgPrizeItem> cache_prize;

   public SGetExchgPrizeListRsp() {
   }

   public SGetExchgPrizeListRsp(int ret) {
      this.ret = ret;
   }

   public SGetExchgPrizeListRsp(int ret, String errmsg) {
      this.ret = ret;
      this.errmsg = errmsg;
   }

   public SGetExchgPrizeListRsp(int ret, String errmsg, ArrayList<SExchgPrizeItem> prize) {
      this.ret = ret;
      this.errmsg = errmsg;
      this.prize = prize;
   }

   @Override
   public void writeTo(JceOutputStream out) {
      out.write(this.ret, 0);
      if(this.errmsg != null) {
         out.write(this.errmsg, 1);
      }

      // A null prize list omits tag 2, while an empty list is still written with no elements.
      if(this.prize != null) {
         out.write(this.prize, 2);
      }

   }

   static {
      // One default SExchgPrizeItem serves as the element template, so readFrom decodes each entry
      // under tag 2 as a prize item.
      cache_prize = new ArrayList();
      SExchgPrizeItem item = new SExchgPrizeItem();
      cache_prize.add(item);
   }

   @Override
   public void readFrom(JceInputStream in) {
      this.ret = in.read(this.ret, 0, false);
      this.errmsg = in.readString(1, false);
      this.prize = (ArrayList)in.read((Object)cache_prize, 2, false);
   }
}
