/*
 * Asks to change a user's new-guide data, carrying the session under tag 0, an SNewGuideReqInfo
 * payload under tag 1 and an integer merge_flag under tag 2. writeTo skips the two object fields
 * when they are null but always writes merge_flag, and readFrom reads all three tags back as
 * optional.
 */
package com.tencent.dorlevel.wns.protocols.guideMt;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.dorlevel.wns.protocols.community.SUinSession;

public final class SModifyNewGuideInfoReq extends JceStruct {
  static SUinSession cache_session = new SUinSession();
  /**
   * Static templates only; the decoder uses them to learn the struct types for tags 0 and 1.
   */
  static SNewGuideReqInfo cache_new_guide = new SNewGuideReqInfo();

  public SUinSession session = null;
  public SNewGuideReqInfo new_guide = null;
  public int merge_flag = 0;

  public SModifyNewGuideInfoReq() {

  }

  public SModifyNewGuideInfoReq(SUinSession session, SNewGuideReqInfo new_guide, int merge_flag) {
    this.session = session;
    this.new_guide = new_guide;
    this.merge_flag = merge_flag;
  }

  public void writeTo(JceOutputStream _os) {
    if (this.session != null) {
      _os.write(this.session, 0);
    }
    if (this.new_guide != null) {
      _os.write(this.new_guide, 1);
    }
    _os.write(this.merge_flag, 2);
  }

  public void readFrom(JceInputStream _is) {
    this.session = (SUinSession) _is.read(cache_session, 0, false);

    this.new_guide = (SNewGuideReqInfo) _is.read(cache_new_guide, 1, false);

    this.merge_flag = _is.read(this.merge_flag, 2, false);
  }
}
