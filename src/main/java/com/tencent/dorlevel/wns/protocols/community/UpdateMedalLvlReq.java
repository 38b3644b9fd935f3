/*
 * Request struct that pairs a MedalLvlInfo with an operator name and a delete flag, serialized on
 * JCE tags 0, 1 and 2. writeTo emits all three with no null checks. readFrom marks each tag as
 * required, so a payload missing any of them is rejected by the decoder instead of falling back to
 * the field defaults.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class UpdateMedalLvlReq extends JceStruct {

   /**
    * Type template passed to in.read for tag 0. The static block assigns it when the class is
    * initialized, so it is set before any readFrom can run.
    */
   static MedalLvlInfo cache_medalLvlInfo;
   private static final long serialVersionUID = 0L;
   public int delflag = 0;
   public MedalLvlInfo medalLvlInfo = null;
   public String opr_user = "";


   public UpdateMedalLvlReq() {}

   public UpdateMedalLvlReq(MedalLvlInfo medalLvlInfo) {
      this.medalLvlInfo = medalLvlInfo;
   }

   public UpdateMedalLvlReq(MedalLvlInfo medalLvlInfo, String opr_user) {
      this.medalLvlInfo = medalLvlInfo;
      this.opr_user = opr_user;
   }

   public UpdateMedalLvlReq(MedalLvlInfo medalLvlInfo, String opr_user, int delflag) {
      this.medalLvlInfo = medalLvlInfo;
      this.opr_user = opr_user;
      this.delflag = delflag;
   }

   @Override
   public void writeTo(JceOutputStream out) {
      out.write(this.medalLvlInfo, 0);
      out.write(this.opr_user, 1);
      out.write(this.delflag, 2);
   }

   @Override
   public void readFrom(JceInputStream in) {
      this.medalLvlInfo = (MedalLvlInfo)in.read(cache_medalLvlInfo, 0, true);
      this.opr_user = in.readString(1, true);
      this.delflag = in.read(this.delflag, 2, true);
   }

   static {
      cache_medalLvlInfo = new MedalLvlInfo();
   }
}
