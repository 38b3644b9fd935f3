/*
 * Holds the reply to a danmu complaint. The status code under tag 0 is always written, the error
 * message under tag 1 only when not null, and readFrom decodes both as optional.
 */
package com.tencent.dorlevel.wns.protocols.danmaku;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SComplainDanmuRsp extends JceStruct {
  public int ret = 0;
  public String errMsg = "";

  public SComplainDanmuRsp() {

  }

  public SComplainDanmuRsp(int ret, String errMsg) {
    this.ret = ret;
    this.errMsg = errMsg;
  }

  public void writeTo(JceOutputStream _os) {
    _os.write(this.ret, 0);
    if (this.errMsg != null) {
      _os.write(this.errMsg, 1);
    }
  }

  public void readFrom(JceInputStream _is) {
    this.ret = _is.read(this.ret, 0, false);

    this.errMsg = _is.readString(1, false);
  }
}
