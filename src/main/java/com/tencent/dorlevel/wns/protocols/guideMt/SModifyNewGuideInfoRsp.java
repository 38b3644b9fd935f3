/*
 * Replies to a modify request with a single string under tag 0, written only when not null and
 * read back as optional.
 */
package com.tencent.dorlevel.wns.protocols.guideMt;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SModifyNewGuideInfoRsp extends JceStruct {
  public String reserved = "";

  public SModifyNewGuideInfoRsp() {

  }

  public SModifyNewGuideInfoRsp(String reserved) {
    this.reserved = reserved;
  }

  public void writeTo(JceOutputStream _os) {
    if (this.reserved != null) {
      _os.write(this.reserved, 0);
    }
  }

  public void readFrom(JceInputStream _is) {
    this.reserved = _is.readString(0, false);
  }
}
