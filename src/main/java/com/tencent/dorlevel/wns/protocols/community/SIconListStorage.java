/*
 * Wraps a list of integer ids for JCE encoding under tag 0, skipping a null list on write and
 * passing the static one-element prototype list to the reader so it knows the element type.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SIconListStorage extends JceStruct {
   private static final long serialVersionUID = 0L;
   /**
    * Built once when the class loads and shared by every readFrom call as the type template for
    * tag 0.
    */
   static ArrayList<Integer> cache_vecIconId;
   public ArrayList<Integer> vecIconId = null;

   public SIconListStorage() {
   }

   public SIconListStorage(ArrayList<Integer> vecIconId) {
      this.vecIconId = vecIconId;
   }

   @Override
   public void writeTo(JceOutputStream out) {
      if(this.vecIconId != null) {
         out.write(this.vecIconId, 0);
      }

   }

   @Override
   public void readFrom(JceInputStream in) {
      this.vecIconId = (ArrayList)in.read((Object)cache_vecIconId, 0, false);
   }

   static {
      cache_vecIconId = new ArrayList();
      Integer element = Integer.valueOf(0);
      cache_vecIconId.add(element);
   }
}
