/*
 * Request with a string id, an int type and a long opTs on JCE tags 0 to 2; constructors set
 * fields in that order and leave the rest at "" or 0.
 */
package com.tencent.dorlevel.wns.protocols.comic_collect;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SSetReadComicDetailReq extends JceStruct {
   private static final long serialVersionUID = 0L;
   public String id;
   public int type;
   public long opTs;

   public SSetReadComicDetailReq() {
      this.id = "";
      this.type = 0;
      this.opTs = 0L;
   }

   public SSetReadComicDetailReq(String id) {
      this.id = "";
      this.type = 0;
      this.opTs = 0L;
      this.id = id;
   }

   public SSetReadComicDetailReq(String id, int type) {
      this.id = "";
      this.type = 0;
      this.opTs = 0L;
      this.id = id;
      this.type = type;
   }

   public SSetReadComicDetailReq(String id, int type, long opTs) {
      this.id = "";
      this.type = 0;
      this.opTs = 0L;
      this.id = id;
      this.type = type;
      this.opTs = opTs;
   }

   @Override
   public void writeTo(JceOutputStream out) {
      // A null id is not written, while type and opTs always are, so new
      // SSetReadComicDetailReq(null, 2) still sends tag 1 as 2 and tag 2 as 0.
      if (this.id != null) {
         out.write(this.id, 0);
      }

      out.write(this.type, 1);
      out.write(this.opTs, 2);
   }

   @Override
   public void readFrom(JceInputStream in) {
      // All three tags are optional on read, so absent numeric tags keep the current field values.
      this.id = in.readString(0, false);
      this.type = in.read(this.type, 1, false);
      this.opTs = in.read(this.opTs, 2, false);
   }
}
