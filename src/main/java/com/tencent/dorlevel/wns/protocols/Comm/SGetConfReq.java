/*
 * Carries a configuration request as a JCE struct, with appkey under tag 0, seqId under tag 1 and
 * version under tag 2; writeTo always writes all three.
 */
package com.tencent.dorlevel.wns.protocols.Comm;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetConfReq extends JceStruct {
   public String appkey = "";

   public int seqId = 0;

   public int version = 0;

   public SGetConfReq() {
   }

   public SGetConfReq(String appkey, int seqId, int version) {
      this.appkey = appkey;
      this.seqId = seqId;
      this.version = version;
   }

   public SGetConfReq(String appkey, int seqId) {
      this.appkey = appkey;
      this.seqId = seqId;
   }

   public SGetConfReq(String appkey) {
      this.appkey = appkey;
   }

   @Override
   public void writeTo(JceOutputStream _os) {
      _os.write(this.appkey, 0);
      _os.write(this.seqId, 1);
      _os.write(this.version, 2);
   }

   private static final long serialVersionUID = 0L;

   @Override
   public void readFrom(JceInputStream _is) {
      // Only appkey is marked required on read; seqId and version pass their current values as
      // defaults, so a sender that omits them leaves 0 on a fresh instance.
      this.appkey = _is.readString(0, true);
      this.seqId = _is.read(this.seqId, 1, false);
      this.version = _is.read(this.version, 2, false);
   }
}
