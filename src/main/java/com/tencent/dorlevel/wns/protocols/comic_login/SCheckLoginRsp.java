/*
 * A JCE response struct with a return code, a message, an SUidSessionExt, a long server_time and a
 * signature string under tags 0 to 4. writeTo always emits the two numeric fields and skips the
 * null ones. readFrom reads every tag as optional, using a shared static template for the nested
 * struct.
 */
package com.tencent.dorlevel.wns.protocols.comic_login;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.dorlevel.wns.protocols.ComicAppSession.SUidSessionExt;

public final class SCheckLoginRsp
  extends JceStruct
{
  static SUidSessionExt cache_session_data_ext = new SUidSessionExt();
  public int ret = 0;
  public String errmsg = "";
  public SUidSessionExt session_data_ext = null;
  public long server_time = 0L;
  public String im_cloud_user_sign = "";
  
  public SCheckLoginRsp() {}
  
  public SCheckLoginRsp(int ret, String errmsg, SUidSessionExt session_data_ext, long server_time, String im_cloud_user_sign)
  {
    this.ret = ret;
    this.errmsg = errmsg;
    this.session_data_ext = session_data_ext;
    this.server_time = server_time;
    this.im_cloud_user_sign = im_cloud_user_sign;
  }
  
  public void writeTo(com.qq.taf.jce.JceOutputStream stream)
  {
    stream.write(this.ret, 0);
    if (this.errmsg != null) {
      stream.write(this.errmsg, 1);
    }
    if (this.session_data_ext != null) {
      stream.write(this.session_data_ext, 2);
    }
    // server_time is written with the long overload and read back with a long fallback, so tag 3
    // is never skipped on write even when it is 0.
    stream.write(this.server_time, 3);
    if (this.im_cloud_user_sign != null) {
      stream.write(this.im_cloud_user_sign, 4);
    }
  }
  
  public void readFrom(com.qq.taf.jce.JceInputStream stream)
  {
    this.ret = stream.read(this.ret, 0, false);
    this.errmsg = stream.readString(1, false);
    // Tag 2 is decoded through the shared template; a missing tag does not fail the read.
    this.session_data_ext = ((SUidSessionExt)stream.read(cache_session_data_ext, 2, false));
    this.server_time = stream.read(this.server_time, 3, false);
    this.im_cloud_user_sign = stream.readString(4, false);
  }
}
