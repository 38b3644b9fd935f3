/*
 * Request holding an int type, an int isOpen flag and a string id on JCE tags 0, 1 and 2.
 * Constructors fill fields in that order and leave later ones at 0 or "".
 */
package com.tencent.dorlevel.wns.protocols.comic_collect;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SSetPubUpdateMsgStatusReq extends JceStruct {
   private static final long serialVersionUID = 0L;
   public int type;
   public int isOpen;
   public String id;

   public SSetPubUpdateMsgStatusReq() {
      this.type = 0;
      this.isOpen = 0;
      this.id = "";
   }

   public SSetPubUpdateMsgStatusReq(int type) {
      this.type = 0;
      this.isOpen = 0;
      this.id = "";
      this.type = type;
   }

   public SSetPubUpdateMsgStatusReq(int type, int isOpen) {
      this.type = 0;
      this.isOpen = 0;
      this.id = "";
      this.type = type;
      this.isOpen = isOpen;
   }

   public SSetPubUpdateMsgStatusReq(int type, int isOpen, String id) {
      this.type = 0;
      this.isOpen = 0;
      this.id = "";
      this.type = type;
      this.isOpen = isOpen;
      this.id = id;
   }

   @Override
   public void writeTo(JceOutputStream out) {
      out.write(this.type, 0);
      out.write(this.isOpen, 1);
      // Only id can be null, so it is the only field that may be missing from the output.
      if (this.id != null) {
         out.write(this.id, 2);
      }

   }

   @Override
   public void readFrom(JceInputStream in) {
      // Every tag is optional on read; absent ints keep their current values.
      this.type = in.read(this.type, 0, false);
      this.isOpen = in.read(this.isOpen, 1, false);
      this.id = in.readString(2, false);
   }
}
