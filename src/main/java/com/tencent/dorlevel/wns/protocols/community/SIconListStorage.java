package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

import java.util.ArrayList;

public final class SIconListStorage extends O0000Oo0 {
   private static final long serialVersionUID = 0L;
   /**
    * Static prototype handed to readFrom. It is filled once with a single Integer 0 and shared by
    * every instance, so never modify it.
    */
   static ArrayList<Integer> cache_vecIconId;
   public ArrayList<Integer> vecIconId = null;

   public SIconListStorage() {
   }

   public SIconListStorage(ArrayList<Integer> vecIconId) {
      this.vecIconId = vecIconId;
   }

   @Override
   public void writeTo(O0000OOo out) {
      // A null list is left out of the output rather than written as empty.
      if(this.vecIconId != null) {
         out.O000000o(this.vecIconId, 0);
      }

   }

   @Override
   public void readFrom(O0000O0o_2 in) {
      this.vecIconId = (ArrayList)in.O000000o((Object)cache_vecIconId, 0, false);
   }

   static {
      cache_vecIconId = new ArrayList();
      Integer element = Integer.valueOf(0);
      cache_vecIconId.add(element);
   }
}
