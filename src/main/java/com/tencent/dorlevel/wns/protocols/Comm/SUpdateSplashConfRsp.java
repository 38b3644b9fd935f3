/*
 * Wraps a single string field named empty as a JCE struct under tag 0, written every time and read
 * back with the required flag set, so tag 0 must be present.
 */
package com.tencent.dorlevel.wns.protocols.Comm;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SUpdateSplashConfRsp extends JceStruct {
   public String empty = "";

   public SUpdateSplashConfRsp() {
   }

   public SUpdateSplashConfRsp(String empty) {
      this.empty = empty;
   }

   @Override
   public void writeTo(JceOutputStream _os) {
      _os.write(this.empty, 0);
   }

   private static final long serialVersionUID = 0L;

   @Override
   public void readFrom(JceInputStream _is) {
      this.empty = _is.readString(0, true);
   }
}
