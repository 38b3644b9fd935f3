/*
 * Wraps a single nick string as a one-field JCE struct at tag 0. When nick is null, writeTo writes
 * nothing at all, leaving an empty struct on the wire.
 */
package com.tencent.dorlevel.wns.protocols.ComicAppSession;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SVisitorInfo extends JceStruct {
   private static final long serialVersionUID = 0;
   public String nick = "";

   public SVisitorInfo() {}

   public SVisitorInfo(String nick) {
      this.nick = nick;
   }

   @Override
   public void readFrom(JceInputStream input) {
      this.nick = input.readString(0, false);
   }

   @Override
   public void writeTo(JceOutputStream output) {
      if(this.nick != null) {
         output.write(this.nick, 0);
      }

   }
}
