/*
 * Carries a list of TopImgInfo entries and an int state as a JCE struct: writeTo maps list to tag
 * 0 and state to tag 1, and readFrom reads both tags back as optional.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TopImgInfoList extends JceStruct {

   /**
    * Used only as a decoding template. The single TopImgInfo that the static block places in it
    * tells in.read which element type to build for tag 0.
    */
   static ArrayList<TopImgInfo> cache_list = new ArrayList();
   private static final long serialVersionUID = 0L;
   public ArrayList<TopImgInfo> list = null;
   public int state = 0;


   public TopImgInfoList() {}

   public TopImgInfoList(ArrayList<TopImgInfo> list) {
      this.list = list;
   }

   public TopImgInfoList(ArrayList<TopImgInfo> list, int state) {
      this.list = list;
      this.state = state;
   }

   static {
      TopImgInfo info = new TopImgInfo();
      cache_list.add(info);
   }

   @Override
   public void writeTo(JceOutputStream out) {
      if(this.list != null) {
         out.write(this.list, 0);
      }

      out.write(this.state, 1);
   }

   @Override
   public void readFrom(JceInputStream in) {
      this.list = (ArrayList)in.read((Object)cache_list, 0, false);
      this.state = in.read(this.state, 1, false);
   }
}
