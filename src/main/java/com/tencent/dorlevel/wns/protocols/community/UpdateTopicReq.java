/*
 * Request struct carrying a session, a numeric id and replacement text on tags 0, 1 and 2. Every
 * tag is optional on read. writeTo skips the session and the text when they are null but always
 * writes id.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class UpdateTopicReq extends JceStruct {

   /**
    * Template telling in.read to decode tag 0 as an SUinSession. The static block initializes it,
    * so it is ready before the first readFrom.
    */
   static SUinSession cache_session;
   private static final long serialVersionUID = 0L;
   public long id = 0L;
   public SUinSession session = null;
   public String updateContent = "";


   public UpdateTopicReq() {}

   public UpdateTopicReq(SUinSession session) {
      this.session = session;
   }

   public UpdateTopicReq(SUinSession session, long id) {
      this.session = session;
      this.id = id;
   }

   public UpdateTopicReq(SUinSession session, long id, String updateContent) {
      this.session = session;
      this.id = id;
      this.updateContent = updateContent;
   }

   @Override
   public void writeTo(JceOutputStream out) {
      if(this.session != null) {
         out.write(this.session, 0);
      }

      out.write(this.id, 1);
      if(this.updateContent != null) {
         out.write(this.updateContent, 2);
      }

   }

   @Override
   public void readFrom(JceInputStream in) {
      this.session = (SUinSession)in.read(cache_session, 0, false);
      this.id = in.read(this.id, 1, false);
      this.updateContent = in.readString(2, false);
   }

   static {
      cache_session = new SUinSession();
   }
}
