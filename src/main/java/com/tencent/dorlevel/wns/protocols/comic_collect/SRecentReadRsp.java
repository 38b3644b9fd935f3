/*
 * Response carrying a result code, a message, a long total and a list of SReadInfo entries on JCE
 * tags 0 to 3. ret and errmsg are read as required, while total and readList are optional. The
 * static cache_readList is shared by all instances and is only handed to the decoder as a
 * template; readList is set to whatever the decoder returns.
 */
package com.tencent.dorlevel.wns.protocols.comic_collect;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SRecentReadRsp extends JceStruct {
   private static final long serialVersionUID = 0L;
   public int ret;
   public String errmsg;
   public long total;
   /**
    * Built once in the static initializer below and never assigned to any instance field.
    */
   static ArrayList<SReadInfo> cache_readList;
   public ArrayList<SReadInfo> readList;

   public SRecentReadRsp() {
      this.ret = 0;
      this.errmsg = "";
      this.total = 0L;
      // Starts as null, so an object that never receives a list writes no tag 3.
      this.readList = null;
   }

   public SRecentReadRsp(int ret) {
      this.ret = 0;
      this.errmsg = "";
      this.total = 0L;
      this.readList = null;
      this.ret = ret;
   }

   public SRecentReadRsp(int ret, String errmsg) {
      this.ret = 0;
      this.errmsg = "";
      this.total = 0L;
      this.readList = null;
      this.ret = ret;
      this.errmsg = errmsg;
   }

   public SRecentReadRsp(int ret, String errmsg, long total) {
      this.ret = 0;
      this.errmsg = "";
      this.total = 0L;
      this.readList = null;
      this.ret = ret;
      this.errmsg = errmsg;
      this.total = total;
   }

   public SRecentReadRsp(int ret, String errmsg, long total, ArrayList<SReadInfo> readList) {
      this.ret = 0;
      this.errmsg = "";
      this.total = 0L;
      this.readList = null;
      this.ret = ret;
      this.errmsg = errmsg;
      this.total = total;
      this.readList = readList;
   }

   @Override
   public void writeTo(JceOutputStream out) {
      out.write(this.ret, 0);
      out.write(this.errmsg, 1);
      out.write(this.total, 2);
      // A null readList is omitted entirely, so a reader sees tag 3 as absent rather than as an
      // empty list.
      if (this.readList != null) {
         out.write(this.readList, 3);
      }

   }

   @Override
   public void readFrom(JceInputStream in) {
      this.ret = in.read(this.ret, 0, true);
      this.errmsg = in.readString(1, true);
      // total is optional; when tag 2 is missing, the value it had before the call is kept.
      this.total = in.read(this.total, 2, false);
      this.readList = (ArrayList)in.read((Object)cache_readList, 3, false);
   }

   static {
      // sample element that tells the decoder the list's element type
      cache_readList = new ArrayList();
      // One element is enough for the template; its own fields stay at their defaults.
      SReadInfo info = new SReadInfo();
      cache_readList.add(info);
   }
}
