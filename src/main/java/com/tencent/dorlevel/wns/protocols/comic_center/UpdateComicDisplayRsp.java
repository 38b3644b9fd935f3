/*
 * Response body that pairs an int result code at tag 0 with a message string at tag 1, encoded and
 * decoded by matching tags.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class UpdateComicDisplayRsp extends JceStruct {
   private static final long serialVersionUID = 0L;
   public int ret = 0;
   public String errmsg = "";

   public UpdateComicDisplayRsp() {
   }

   public UpdateComicDisplayRsp(int ret, String errmsg) {
      this.ret = ret;
      this.errmsg = errmsg;
   }

   @Override
   public void writeTo(JceOutputStream _os) {
      _os.write(this.ret, 0);
      _os.write(this.errmsg, 1);
   }

   public UpdateComicDisplayRsp(int ret) {
      this.ret = ret;
   }

   @Override
   public void readFrom(JceInputStream _is) {
      this.ret = _is.read(this.ret, 0, true);
      this.errmsg = _is.readString(1, true);
   }
}
