/*
 * Carries an update request as a JCE struct holding plat under tag 0 and a json string under tag
 * 1. writeTo writes both fields every time and readFrom marks both required, so the one-argument
 * constructor still sends json as the empty string.
 */
package com.tencent.dorlevel.wns.protocols.Comm;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SUpdateSplashConfReq extends JceStruct {
   public int plat = 0;

   public String json = "";

   public SUpdateSplashConfReq() {
   }

   public SUpdateSplashConfReq(int plat, String json) {
      this.plat = plat;
      this.json = json;
   }

   public SUpdateSplashConfReq(int plat) {
      this.plat = plat;
   }

   @Override
   public void writeTo(JceOutputStream _os) {
      _os.write(this.plat, 0);
      _os.write(this.json, 1);
   }

   private static final long serialVersionUID = 0L;

   @Override
   public void readFrom(JceInputStream _is) {
      this.plat = _is.read(this.plat, 0, true);
      this.json = _is.readString(1, true);
   }
}
