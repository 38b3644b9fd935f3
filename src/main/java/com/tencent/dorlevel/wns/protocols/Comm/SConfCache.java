/*
 * Wraps a list of SConfItem records as one JCE struct under tag 0. writeTo emits the list only
 * when it is non-null, and readFrom reads it back as optional, using the static cache_list to
 * learn the element type.
 */
package com.tencent.dorlevel.wns.protocols.Comm;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SConfCache extends JceStruct {
   public ArrayList<SConfItem> list = null;

   public SConfCache() {
   }

   public SConfCache(ArrayList<SConfItem> list) {
      this.list = list;
   }

   @Override
   public void writeTo(JceOutputStream _os) {
      if(list != null) {
         _os.write(this.list, 0);
      }

   }

   static ArrayList<SConfItem> cache_list = new ArrayList();

   // Prototype element that tells the reader which element type the list holds
   static {
      cache_list.add(new SConfItem());
   }

   private static final long serialVersionUID = 0L;

   @Override
   public void readFrom(JceInputStream _is) {
      this.list = (ArrayList)_is.read(cache_list, 0, false);
   }
}
