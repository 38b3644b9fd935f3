/*
 * Wraps a session struct, its extension struct, an error message and a result code into one JCE
 * struct. The session and extension are nested at tags 0 and 1, ahead of errmsg and ret.
 */
package com.tencent.dorlevel.wns.protocols.ComicAppSession;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SUidSessionContent extends JceStruct {
   /**
    * These static instances are only handed to input.read as type samples, telling the stream
    * which struct class to decode at tags 0 and 1.
    */
   static SUidSession cache_session = new SUidSession();
   static SUidSessionExt cache_session_ext = new SUidSessionExt();
   private static final long serialVersionUID = 0;
   public String errmsg = "";
   public int ret = 0;
   /**
    * Both nested structs start null, so a default instance writes only tags 2 and 3.
    */
   public SUidSession session = null;
   public SUidSessionExt session_ext = null;

   public SUidSessionContent() {}

   public SUidSessionContent(SUidSession session) {
      this.session = session;
   }

   public SUidSessionContent(SUidSession session, SUidSessionExt session_ext) {
      this.session = session;
      this.session_ext = session_ext;
   }

   public SUidSessionContent(SUidSession session, SUidSessionExt session_ext, String errmsg) {
      this.session = session;
      this.session_ext = session_ext;
      this.errmsg = errmsg;
   }

   public SUidSessionContent(SUidSession session, SUidSessionExt session_ext, String errmsg, int ret) {
      this.session = session;
      this.session_ext = session_ext;
      this.errmsg = errmsg;
      this.ret = ret;
   }

   @Override
   public void readFrom(JceInputStream input) {
      // The result of input.read is cast to the expected struct type and stored in the field,
      // replacing any nested struct set earlier.
      this.session = (SUidSession)input.read(cache_session, 0, false);
      this.session_ext = (SUidSessionExt)input.read(cache_session_ext, 1, false);
      this.errmsg = input.readString(2, false);
      this.ret = input.read(this.ret, 3, false);
   }

   @Override
   public void writeTo(JceOutputStream output) {
      if(this.session != null) {
         output.write(this.session, 0);
      }

      if(this.session_ext != null) {
         output.write(this.session_ext, 1);
      }

      if(this.errmsg != null) {
         output.write(this.errmsg, 2);
      }

      // ret is always written, even when errmsg and both nested structs were skipped.
      output.write(this.ret, 3);
   }
}
