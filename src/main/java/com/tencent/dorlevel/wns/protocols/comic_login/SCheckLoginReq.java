/*
 * A JCE request struct that wraps one optional SUidSession under tag 0. writeTo omits it when
 * null, and readFrom decodes it through a shared static template.
 */
package com.tencent.dorlevel.wns.protocols.comic_login;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.dorlevel.wns.protocols.ComicAppSession.SUidSession;

public final class SCheckLoginReq
  extends JceStruct
{
  /**
   * This template is created once for the class and reused by every readFrom call as the type to
   * decode tag 0 into.
   */
  static SUidSession cache_session_data_app = new SUidSession();
  
  public SUidSession session_data_app = null;
  
  public SCheckLoginReq() {}
  
  public SCheckLoginReq(SUidSession session_data_app)
  {
    this.session_data_app = session_data_app;
  }
  
  public void writeTo(com.qq.taf.jce.JceOutputStream stream)
  {
    if (this.session_data_app != null) {
      stream.write(this.session_data_app, 0);
    }
  }
  
  public void readFrom(com.qq.taf.jce.JceInputStream stream)
  {
    // The required flag is false, so a stream without tag 0 still decodes.
    this.session_data_app = ((SUidSession)stream.read(cache_session_data_app, 0, false));
  }
}
