/*
 * Wraps a list of STagItem entries under JCE tag 0, written only when the list is non-null and
 * read back through the one-element cache_list prototype.
 */
package com.tencent.dorlevel.wns.protocols.search.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class STagList extends JceStruct {
   public ArrayList<STagItem> list;
   static ArrayList<STagItem> cache_list = new ArrayList();

   public STagList() {
      this.list = null;
   }

   public STagList(ArrayList<STagItem> list) {
      this.list = null;
      this.list = list;
   }

   @Override
   public void writeTo(JceOutputStream stream) {
      if (null != this.list) {
         stream.write(this.list, 0);
      }

   }

   @Override
   public void readFrom(JceInputStream stream) {
      // The field initializer creates cache_list and the static block adds one STagItem to it. The
      // prototype therefore names its element type before any readFrom can run.
      this.list = (ArrayList)stream.read(cache_list, 0, false);
   }

   static {
      STagItem item = new STagItem();
      cache_list.add(item);
   }
}
