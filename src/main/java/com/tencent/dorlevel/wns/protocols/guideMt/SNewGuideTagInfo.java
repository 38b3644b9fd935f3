/*
 * Describes one guide tag, with a name under tag 0 and a cover URL under tag 1. writeTo skips
 * either field when it is null, and readFrom decodes both as optional. It is also the element type
 * of SNewGuideRspInfo's tag list.
 */
package com.tencent.dorlevel.wns.protocols.guideMt;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SNewGuideTagInfo extends JceStruct {
  public String name = "";
  public String cover_url = "";

  public SNewGuideTagInfo() {

  }

  public SNewGuideTagInfo(String name, String cover_url) {
    this.name = name;
    this.cover_url = cover_url;
  }

  public void writeTo(JceOutputStream _os) {
    if (this.name != null) {
      _os.write(this.name, 0);
    }
    if (this.cover_url != null) {
      _os.write(this.cover_url, 1);
    }
  }

  public void readFrom(JceInputStream _is) {
    this.name = _is.readString(0, false);

    this.cover_url = _is.readString(1, false);
  }
}
