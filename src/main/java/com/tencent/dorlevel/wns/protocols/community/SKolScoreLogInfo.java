/*
 * Holds one log entry of two longs (uin, id), two ints (optType, ts) and two strings, encoded as
 * JCE tags 0 to 5 in that order. Constructors fill a leading run of these fields and leave the
 * rest at 0 or empty. writeTo skips either string when it is null, and readFrom treats all six
 * tags as optional.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SKolScoreLogInfo extends JceStruct {
   private static final long serialVersionUID = 0L;
   public long uin = 0L;
   public long id = 0L;
   public int optType = 0;
   /**
    * ts is an int, not a long, so any value stored here is limited to the int range.
    */
   public int ts = 0;
   public String optContent = "";
   public String description = "";

   public SKolScoreLogInfo() {
   }

   /**
    * Example of the chain: new SKolScoreLogInfo(9L, 3L) sets uin 9 and id 3, leaving optType and
    * ts at 0 and both strings empty.
    */
   public SKolScoreLogInfo(long uin) {
      this.uin = uin;
   }

   public SKolScoreLogInfo(long uin, long id) {
      this.uin = uin;
      this.id = id;
   }

   public SKolScoreLogInfo(long uin, long id, int optType) {
      this.uin = uin;
      this.id = id;
      this.optType = optType;
   }

   public SKolScoreLogInfo(long uin, long id, int optType, int ts) {
      this.uin = uin;
      this.id = id;
      this.optType = optType;
      this.ts = ts;
   }

   public SKolScoreLogInfo(long uin, long id, int optType, int ts, String optContent) {
      this.uin = uin;
      this.id = id;
      this.optType = optType;
      this.ts = ts;
      this.optContent = optContent;
   }

   public SKolScoreLogInfo(long uin, long id, int optType, int ts, String optContent, String description) {
      this.uin = uin;
      this.id = id;
      this.optType = optType;
      this.ts = ts;
      this.optContent = optContent;
      this.description = description;
   }

   @Override
   public void writeTo(JceOutputStream out) {
      out.write(this.uin, 0);
      out.write(this.id, 1);
      out.write(this.optType, 2);
      out.write(this.ts, 3);
      if(this.optContent != null) {
         out.write(this.optContent, 4);
      }

      if(this.description != null) {
         out.write(this.description, 5);
      }

   }

   @Override
   public void readFrom(JceInputStream in) {
      // Each numeric tag falls back to the field's current value when it is absent from the
      // stream.
      this.uin = in.read(this.uin, 0, false);
      this.id = in.read(this.id, 1, false);
      this.optType = in.read(this.optType, 2, false);
      this.ts = in.read(this.ts, 3, false);
      this.optContent = in.readString(4, false);
      this.description = in.readString(5, false);
   }
}
