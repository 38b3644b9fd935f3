/*
 * Request struct with the same layout as the medal-level request but carrying a MedalInfo.
 * medalInfo, opr_user and delflag sit on tags 0 to 2, are all written without null checks, and are
 * all required when read.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class UpdateMedalReq extends JceStruct {

   /**
    * Prototype handed to in.read so that tag 0 decodes as a MedalInfo. The static block sets it at
    * class initialization.
    */
   static MedalInfo cache_medalInfo;
   private static final long serialVersionUID = 0L;
   public int delflag = 0;
   public MedalInfo medalInfo = null;
   public String opr_user = "";


   public UpdateMedalReq() {}

   public UpdateMedalReq(MedalInfo medalInfo) {
      this.medalInfo = medalInfo;
   }

   public UpdateMedalReq(MedalInfo medalInfo, String opr_user) {
      this.medalInfo = medalInfo;
      this.opr_user = opr_user;
   }

   public UpdateMedalReq(MedalInfo medalInfo, String opr_user, int delflag) {
      this.medalInfo = medalInfo;
      this.opr_user = opr_user;
      this.delflag = delflag;
   }

   @Override
   public void writeTo(JceOutputStream out) {
      out.write(this.medalInfo, 0);
      out.write(this.opr_user, 1);
      out.write(this.delflag, 2);
   }

   @Override
   public void readFrom(JceInputStream in) {
      this.medalInfo = (MedalInfo)in.read(cache_medalInfo, 0, true);
      this.opr_user = in.readString(1, true);
      this.delflag = in.read(this.delflag, 2, true);
   }

   static {
      cache_medalInfo = new MedalInfo();
   }
}
