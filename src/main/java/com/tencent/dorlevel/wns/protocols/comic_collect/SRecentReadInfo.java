/*
 * Pairs a string id with a long type on JCE tags 0 and 1, and serves as the element type of
 * SRemoveRecentReadReq's idList.
 */
package com.tencent.dorlevel.wns.protocols.comic_collect;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SRecentReadInfo extends JceStruct {
   private static final long serialVersionUID = 0L;
   public String id;
   public long type;

   public SRecentReadInfo() {
      this.id = "";
      this.type = 0L;
   }

   public SRecentReadInfo(String id) {
      this.id = "";
      this.type = 0L;
      this.id = id;
   }

   public SRecentReadInfo(String id, long type) {
      this.id = "";
      this.type = 0L;
      this.id = id;
      this.type = type;
   }

   @Override
   public void writeTo(JceOutputStream out) {
      // A null id is skipped on write, while type is always written.
      if (this.id != null) {
         out.write(this.id, 0);
      }

      out.write(this.type, 1);
   }

   @Override
   public void readFrom(JceInputStream in) {
      this.id = in.readString(0, false);
      // For an absent tag 1, the current type value, 0 after default construction, is kept.
      this.type = in.read(this.type, 1, false);
   }
}
