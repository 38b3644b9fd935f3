/*
 * Delete request laid out exactly like the gray-delete request: type at tag 0, id at tag 1 and
 * multi-channel flag at tag 2. The two ints are always encoded, and the id is omitted when null.
 */
package com.tencent.dorlevel.wns.protocols.comic_app_mainpage_admin;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SDeleteModuleReq extends JceStruct {
   private static final long serialVersionUID = 0L;
   public int type = 0;
   public String id = "";
   public int fromMultiChannel = 0;

   public SDeleteModuleReq() {
   }

   public SDeleteModuleReq(int type) {
      this.type = type;
   }

   public SDeleteModuleReq(int type, String id) {
      this.type = type;
      this.id = id;
   }

   public SDeleteModuleReq(int type, String id, int fromMultiChannel) {
      this.type = type;
      this.id = id;
      this.fromMultiChannel = fromMultiChannel;
   }

   @Override
   public void readFrom(JceInputStream inputStream) {
      // Tags are read in ascending order, matching writeTo. The int reads fall back to the field's
      // current value when a tag is absent.
      this.type = inputStream.read(this.type, 0, false);
      this.id = inputStream.readString(1, false);
      this.fromMultiChannel = inputStream.read(this.fromMultiChannel, 2, false);
   }

   @Override
   public void writeTo(JceOutputStream outputStream) {
      outputStream.write(this.type, 0);
      if(this.id != null) {
         outputStream.write(this.id, 1);
      }

      outputStream.write(this.fromMultiChannel, 2);
   }
}
