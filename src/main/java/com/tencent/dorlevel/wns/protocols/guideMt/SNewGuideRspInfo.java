/*
 * Groups guide tags, with an integer type under tag 0 and a list of SNewGuideTagInfo entries under
 * tag 1. The list is omitted on write when null, and both tags are read back as optional.
 */
package com.tencent.dorlevel.wns.protocols.guideMt;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SNewGuideRspInfo extends JceStruct {
  static ArrayList<SNewGuideTagInfo> cache_tag_info;

  static {
    // One default SNewGuideTagInfo goes into the template so the decoder knows to build
    // SNewGuideTagInfo elements for tag 1.
    cache_tag_info = new ArrayList<SNewGuideTagInfo>();
    SNewGuideTagInfo tagInfo = new SNewGuideTagInfo();
    cache_tag_info.add(tagInfo);
  }

  public int type = 0;
  public ArrayList<SNewGuideTagInfo> tag_info = null;

  public SNewGuideRspInfo() {

  }

  public SNewGuideRspInfo(int type, ArrayList<SNewGuideTagInfo> tag_info) {
    this.type = type;
    this.tag_info = tag_info;
  }

  public void writeTo(JceOutputStream _os) {
    _os.write(this.type, 0);
    if (this.tag_info != null) {
      _os.write(this.tag_info, 1);
    }
  }

  public void readFrom(JceInputStream _is) {
    this.type = _is.read(this.type, 0, false);

    this.tag_info = (ArrayList<SNewGuideTagInfo>) _is.read(cache_tag_info, 1, false);
  }
}
