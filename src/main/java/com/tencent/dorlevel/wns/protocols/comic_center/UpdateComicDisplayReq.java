/*
 * Request body with a string id at tag 0 and an int isShow at tag 1; writeTo and readFrom use the
 * same two tags.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class UpdateComicDisplayReq extends JceStruct {
   private static final long serialVersionUID = 0L;
   public String id = "";
   public int isShow = 0;

   public UpdateComicDisplayReq() {
   }

   public UpdateComicDisplayReq(String id, int isShow) {
      this.id = id;
      this.isShow = isShow;
   }

   @Override
   public void writeTo(JceOutputStream _os) {
      _os.write(this.id, 0);
      _os.write(this.isShow, 1);
   }

   public UpdateComicDisplayReq(String id) {
      this.id = id;
   }

   @Override
   public void readFrom(JceInputStream _is) {
      this.id = _is.readString(0, true);
      this.isShow = _is.read(this.isShow, 1, true);
   }
}
