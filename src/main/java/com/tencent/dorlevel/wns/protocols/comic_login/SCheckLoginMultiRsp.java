/*
 * A JCE response struct with a return code, a message, an SUidSession and an SUidSessionExt under
 * tags 0 to 3. The two static cache objects act as read templates for the nested structs. Every
 * field is optional on read, and every non-int field is skipped on write when null.
 */
package com.tencent.dorlevel.wns.protocols.comic_login;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.dorlevel.wns.protocols.ComicAppSession.SUidSession;
import com.tencent.dorlevel.wns.protocols.ComicAppSession.SUidSessionExt;

public final class SCheckLoginMultiRsp
  extends JceStruct
{
  /**
   * These static templates are shared across all instances; readFrom passes them to the stream
   * instead of the instance fields, which may be null.
   */
  static SUidSession cache_session_data_app = new SUidSession();
  static SUidSessionExt cache_session_data_ext = new SUidSessionExt();
  public int ret = 0;
  public String errmsg = "";
  public SUidSession session_data_app = null;
  public SUidSessionExt session_data_ext = null;
  
  public SCheckLoginMultiRsp() {}
  
  public SCheckLoginMultiRsp(int ret, String errmsg, SUidSession session_data_app, SUidSessionExt session_data_ext)
  {
    this.ret = ret;
    this.errmsg = errmsg;
    this.session_data_app = session_data_app;
    this.session_data_ext = session_data_ext;
  }
  
  public void writeTo(com.qq.taf.jce.JceOutputStream stream)
  {
    stream.write(this.ret, 0);
    if (this.errmsg != null) {
      stream.write(this.errmsg, 1);
    }
    // Each nested session is written only when present. A response carrying just ret and errmsg
    // therefore stops after tag 1.
    if (this.session_data_app != null) {
      stream.write(this.session_data_app, 2);
    }
    if (this.session_data_ext != null) {
      stream.write(this.session_data_ext, 3);
    }
  }
  
  public void readFrom(com.qq.taf.jce.JceInputStream stream)
  {
    this.ret = stream.read(this.ret, 0, false);
    this.errmsg = stream.readString(1, false);
    // The nested structs are decoded through their templates and cast back. Tags 2 and 3 may both
    // be missing without failing the read.
    this.session_data_app = ((SUidSession)stream.read(cache_session_data_app, 2, false));
    this.session_data_ext = ((SUidSessionExt)stream.read(cache_session_data_ext, 3, false));
  }
}
