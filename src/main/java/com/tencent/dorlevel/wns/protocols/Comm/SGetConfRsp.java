/*
 * Carries the configuration reply as a JCE struct, with a data string under tag 0, seqId under tag
 * 1 and intervalReq under tag 2, all three written every time.
 */
package com.tencent.dorlevel.wns.protocols.Comm;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetConfRsp extends JceStruct {
   public String data = "";

   public int seqId = 0;

   public int intervalReq = 0;

   public SGetConfRsp() {
   }

   public SGetConfRsp(String data, int seqId, int intervalReq) {
      this.data = data;
      this.seqId = seqId;
      this.intervalReq = intervalReq;
   }

   public SGetConfRsp(String data, int seqId) {
      this.data = data;
      this.seqId = seqId;
   }

   public SGetConfRsp(String data) {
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
      // Every tag is read with the required flag set, unlike SGetConfReq where only appkey is, so
      // writer and reader must both keep all three tags present.
      this.data = _is.readString(0, true);
      this.seqId = _is.read(this.seqId, 1, true);
      this.intervalReq = _is.read(this.intervalReq, 2, true);
   }
}
