/*
 * Carries the report result as a code at tag 0 and an error message at tag 1, both written on
 * every call.
 */
package com.tencent.dorlevel.wns.protocols.comic_read_time;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SReportPicReadTimeRsp
  extends JceStruct
{
  private static final long serialVersionUID = 0L;
  public String errmsg = "";
  public int ret = 0;
  
  public SReportPicReadTimeRsp() {}
  
  public SReportPicReadTimeRsp(int ret)
  {
    this.ret = ret;
  }
  
  public SReportPicReadTimeRsp(int ret, String errmsg)
  {
    this.ret = ret;
    this.errmsg = errmsg;
  }
  
  @Override
  public void readFrom(JceInputStream in)
  {
    // Both tags are required, so the JCE stream rejects a message lacking either one instead of
    // keeping the defaults.
    this.ret = in.read(this.ret, 0, true);
    this.errmsg = in.readString(1, true);
  }
  
  @Override
  public void writeTo(JceOutputStream out)
  {
    out.write(this.ret, 0);
    out.write(this.errmsg, 1);
  }
}
