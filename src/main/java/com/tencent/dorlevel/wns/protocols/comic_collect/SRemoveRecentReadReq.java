/*
 * Request listing SRecentReadInfo entries plus two longs, maxTs and isRemoveAll, on JCE tags 0 to
 * 2. Constructors fill fields in the order idList, maxTs, isRemoveAll and leave the rest at null
 * or 0. The static cache_idList is shared across instances and serves only as a template for
 * decoding tag 0.
 */
package com.tencent.dorlevel.wns.protocols.comic_collect;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SRemoveRecentReadReq extends JceStruct {
   private static final long serialVersionUID = 0L;
   public ArrayList<SRecentReadInfo> idList;
   public long maxTs;
   public long isRemoveAll;
   static ArrayList<SRecentReadInfo> cache_idList;

   public SRemoveRecentReadReq() {
      this.idList = null;
      this.maxTs = 0L;
      this.isRemoveAll = 0L;
   }

   public SRemoveRecentReadReq(ArrayList<SRecentReadInfo> idList) {
      this.idList = null;
      this.maxTs = 0L;
      this.isRemoveAll = 0L;
      this.idList = idList;
   }

   public SRemoveRecentReadReq(ArrayList<SRecentReadInfo> idList, long maxTs) {
      this.idList = null;
      this.maxTs = 0L;
      this.isRemoveAll = 0L;
      this.idList = idList;
      this.maxTs = maxTs;
   }

   public SRemoveRecentReadReq(ArrayList<SRecentReadInfo> idList, long maxTs, long isRemoveAll) {
      this.idList = null;
      this.maxTs = 0L;
      this.isRemoveAll = 0L;
      this.idList = idList;
      this.maxTs = maxTs;
      this.isRemoveAll = isRemoveAll;
   }

   @Override
   public void writeTo(JceOutputStream out) {
      // A null idList is left out of the output, whereas the two longs are always written, so a
      // default request carries only tags 1 and 2, each with value 0.
      if (this.idList != null) {
         out.write(this.idList, 0);
      }

      out.write(this.maxTs, 1);
      out.write(this.isRemoveAll, 2);
   }

   @Override
   public void readFrom(JceInputStream in) {
      this.idList = (ArrayList)in.read((Object)cache_idList, 0, false);
      // For absent optional tags, the current field values are returned unchanged.
      this.maxTs = in.read(this.maxTs, 1, false);
      this.isRemoveAll = in.read(this.isRemoveAll, 2, false);
   }

   static {
      // sample element that tells the decoder the list's element type
      cache_idList = new ArrayList();
      SRecentReadInfo info = new SRecentReadInfo();
      cache_idList.add(info);
   }
}
