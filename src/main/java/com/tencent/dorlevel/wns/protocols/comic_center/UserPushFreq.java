/*
 * Holds three int values bound to tags 0, 1 and 2, written every time and read back as optional;
 * UserPushInfo embeds this struct at tags 3 and 4.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class UserPushFreq extends JceStruct {
   private static final long serialVersionUID = 0L;
   public int lastPushTs = 0;
   public int todayPushNum = 0;
   public int lastPushTsRedPoint = 0;

   public UserPushFreq() {
   }

   public UserPushFreq(int lastPushTs, int todayPushNum, int lastPushTsRedPoint) {
      this.lastPushTs = lastPushTs;
      this.todayPushNum = todayPushNum;
      this.lastPushTsRedPoint = lastPushTsRedPoint;
   }

   @Override
   public void writeTo(JceOutputStream _os) {
      _os.write(this.lastPushTs, 0);
      _os.write(this.todayPushNum, 1);
      _os.write(this.lastPushTsRedPoint, 2);
   }

   /**
    * Shorter constructors fill fields left to right, and any value not given stays 0; new
    * UserPushFreq(10) writes 10, 0 and 0.
    */
   public UserPushFreq(int lastPushTs) {
      this.lastPushTs = lastPushTs;
   }

   public UserPushFreq(int lastPushTs, int todayPushNum) {
      this.lastPushTs = lastPushTs;
      this.todayPushNum = todayPushNum;
   }

   @Override
   public void readFrom(JceInputStream _is) {
      this.lastPushTs = _is.read(this.lastPushTs, 0, false);
      this.todayPushNum = _is.read(this.todayPushNum, 1, false);
      this.lastPushTsRedPoint = _is.read(this.lastPushTsRedPoint, 2, false);
   }
}
