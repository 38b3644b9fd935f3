/*
 * Edit request for entrance items: a type at tag 0, a list of SEntranceItem at tag 1 and a
 * multi-channel flag at tag 2. readFrom decodes the list against the static one-element
 * cache_list, whose single empty SEntranceItem tells the stream what to build for each element.
 */
package com.tencent.dorlevel.wns.protocols.comic_app_mainpage_admin;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.dorlevel.wns.protocols.comic_app_mainpage_cmem.SEntranceItem;

import java.util.ArrayList;

public final class SEditEntranceInfoReq extends JceStruct {
   private static final long serialVersionUID = 0L;
   static ArrayList<SEntranceItem> cache_list = new ArrayList();
   public int type = 0;
   /**
    * Null by default, and writeTo omits tag 1 while it stays null. A request made with the
    * one-argument constructor therefore encodes only tags 0 and 2.
    */
   public ArrayList<SEntranceItem> list = null;
   public int fromMultiChannel = 0;

   public SEditEntranceInfoReq() {
   }

   public SEditEntranceInfoReq(int type) {
      this.type = type;
   }

   public SEditEntranceInfoReq(int type, ArrayList<SEntranceItem> list) {
      this.type = type;
      this.list = list;
   }

   public SEditEntranceInfoReq(int type, ArrayList<SEntranceItem> list, int fromMultiChannel) {
      this.type = type;
      this.list = list;
      this.fromMultiChannel = fromMultiChannel;
   }

   @Override
   public void readFrom(JceInputStream inputStream) {
      this.type = inputStream.read(this.type, 0, false);
      this.list = (ArrayList)inputStream.read((Object)cache_list, 1, false);
      this.fromMultiChannel = inputStream.read(this.fromMultiChannel, 2, false);
   }

   @Override
   public void writeTo(JceOutputStream outputStream) {
      outputStream.write(this.type, 0);
      if(this.list != null) {
         outputStream.write(this.list, 1);
      }

      outputStream.write(this.fromMultiChannel, 2);
   }

   static {
      SEntranceItem item = new SEntranceItem();
      cache_list.add(item);
   }
}
