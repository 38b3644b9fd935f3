/*
 * Holds the reply to a count complaint request. The integer status under tag 0 is always written,
 * the error message under tag 1 is written only when not null, and readFrom decodes both as
 * optional.
 */
package com.tencent.dorlevel.wns.protocols.count_report;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SCountComplainRsp extends JceStruct {
  public int ret = 0;
  public String errMsg = "";

  public SCountComplainRsp() {

  }

  public SCountComplainRsp(int ret, String errMsg) {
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
