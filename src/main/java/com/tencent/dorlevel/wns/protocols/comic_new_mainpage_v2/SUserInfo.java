/*
 * Holds a nick and a face string and moves them through a JCE tagged stream, with nick at tag 0
 * and face at tag 1. writeTo and readFrom use the same tag numbers, so each side can read what the
 * other wrote.
 */
package com.tencent.dorlevel.wns.protocols.comic_new_mainpage_v2;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SUserInfo extends JceStruct {
   private static final long serialVersionUID = 0L;
   public String nick = "";
   public String face = "";

   public SUserInfo() {
   }

   public SUserInfo(String nick) {
      this.nick = nick;
   }

   public SUserInfo(String nick, String face) {
      this.nick = nick;
      this.face = face;
   }

   @Override
   public void writeTo(JceOutputStream out) {
      // A null string is skipped instead of written, so the stream then lacks that tag.
      if(this.nick != null) {
         out.write(this.nick, 0);
      }

      if(this.face != null) {
         out.write(this.face, 1);
      }

   }

   @Override
   public void readFrom(JceInputStream in) {
      this.nick = in.readString(0, false);
      this.face = in.readString(1, false);
   }
}
