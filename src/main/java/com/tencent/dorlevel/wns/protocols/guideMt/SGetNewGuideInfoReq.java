/*
 * Requests new-guide info and carries only the user session under tag 0. writeTo omits that tag
 * when the session is null, and readFrom decodes it as optional using the shared static template.
 */
package com.tencent.dorlevel.wns.protocols.guideMt;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.dorlevel.wns.protocols.community.SUinSession;

public final class SGetNewGuideInfoReq extends JceStruct {
  static SUinSession cache_session = new SUinSession();

  public SUinSession session = null;

  public SGetNewGuideInfoReq() {

  }

  public SGetNewGuideInfoReq(SUinSession session) {
    this.session = session;
  }

  public void writeTo(JceOutputStream _os) {
    if (this.session != null) {
      _os.write(this.session, 0);
    }
  }

  public void readFrom(JceInputStream _is) {
    this.session = (SUinSession) _is.read(cache_session, 0, false);
  }
}
