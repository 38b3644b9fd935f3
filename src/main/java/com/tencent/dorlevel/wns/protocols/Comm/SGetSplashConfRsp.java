/*
 * Carries a reply with the same layout as SGetConfRsp, with data under tag 0, seqId under tag 1
 * and intervalReq under tag 2, each written every time.
 */
package com.tencent.dorlevel.wns.protocols.Comm;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetSplashConfRsp extends JceStruct {
   public String data = "";

   public int seqId = 0;

   public int intervalReq = 0;

   public SGetSplashConfRsp() {
   }

   public SGetSplashConfRsp(String data, int seqId, int intervalReq) {
      this.data = data;
      this.seqId = seqId;
      this.intervalReq = intervalReq;
   }

   public SGetSplashConfRsp(String data, int seqId) {
      this.data = data;
      this.seqId = seqId;
   }

   public SGetSplashConfRsp(String data) {
      this.data = data;
   }

   @Override
   public void writeTo(JceOutputStream _os) {
      _os.write(this.data, 0);
      _os.write(this.seqId, 1);
      _os.write(this.intervalReq, 2);
   }

   private static final long serialVersionUID = 0L;

   @Override
   public void readFrom(JceInputStream _is) {
      // Reads back exactly what writeTo emits, with all three tags marked required, so changing a
      // tag number here means changing it in writeTo too.
      this.data = _is.readString(0, true);
      this.seqId = _is.read(this.seqId, 1, true);
      this.intervalReq = _is.read(this.intervalReq, 2, true);
   }
}
