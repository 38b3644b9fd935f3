/*
 * Holds a channel identifier and a display name, and converts them to and from the JCE tagged
 * binary form. readFrom and writeTo use the same tag numbers: 0 for the id and 1 for the name.
 */
package com.tencent.dorlevel.wns.protocols.comic_app_mainpage_admin;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SChannelItem extends JceStruct {
   private static final long serialVersionUID = 0L;
   public String channelId = "";
   public String channelName = "";

   public SChannelItem() {
   }

   public SChannelItem(String channelId) {
      this.channelId = channelId;
   }

   public SChannelItem(String channelId, String channelName) {
      this.channelId = channelId;
      this.channelName = channelName;
   }

   @Override
   public void readFrom(JceInputStream inputStream) {
      this.channelId = inputStream.readString(0, false);
      this.channelName = inputStream.readString(1, false);
   }

   /**
    * Null strings are skipped rather than written, so a field set to null is simply absent from
    * the encoded message.
    */
   @Override
   public void writeTo(JceOutputStream outputStream) {
      if(this.channelId != null) {
         outputStream.write(this.channelId, 0);
      }

      if(this.channelName != null) {
         outputStream.write(this.channelName, 1);
      }

   }
}
