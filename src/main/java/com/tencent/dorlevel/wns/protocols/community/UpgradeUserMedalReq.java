/*
 * Request struct naming a user by uin on tag 0 and a medal level id on tag 1. Both are always
 * written and both are optional on read, where a missing tag keeps the field's current value, 0 by
 * default.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class UpgradeUserMedalReq extends JceStruct {

   private static final long serialVersionUID = 0L;
   public int medal_lv_id = 0;
   public long uin = 0L;


   public UpgradeUserMedalReq() {}

   public UpgradeUserMedalReq(long uin) {
      this.uin = uin;
   }

   public UpgradeUserMedalReq(long uin, int medal_lv_id) {
      this.uin = uin;
      this.medal_lv_id = medal_lv_id;
   }

   @Override
   public void writeTo(JceOutputStream out) {
      out.write(this.uin, 0);
      out.write(this.medal_lv_id, 1);
   }

   @Override
   public void readFrom(JceInputStream in) {
      this.uin = in.read(this.uin, 0, false);
      this.medal_lv_id = in.read(this.medal_lv_id, 1, false);
   }
}
