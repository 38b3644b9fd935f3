/*
 * Holds a single seqId as a JCE struct under tag 0; it is always written, and it is read as
 * optional, so an absent tag leaves the current value, which is 0 on a fresh instance.
 */
package com.tencent.dorlevel.wns.protocols.Comm;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetSplashConfReq extends JceStruct {
   public int seqId = 0;

   public SGetSplashConfReq() {
   }

   public SGetSplashConfReq(int seqId) {
      this.seqId = seqId;
   }

   @Override
   public void writeTo(JceOutputStream _os) {
      _os.write(this.seqId, 0);
   }

   private static final long serialVersionUID = 0L;

   @Override
   public void readFrom(JceInputStream _is) {
      this.seqId = _is.read(this.seqId, 0, false);
   }
}
