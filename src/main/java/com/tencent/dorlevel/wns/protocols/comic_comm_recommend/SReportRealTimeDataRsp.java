/*
 * A JCE response struct with a return code under tag 0 and a message under tag 1, both optional on
 * read and null-guarded on write.
 */
package com.tencent.dorlevel.wns.protocols.comic_comm_recommend;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SReportRealTimeDataRsp
  extends JceStruct
{
  public int ret = 0;
  public String errmsg = "";
  
  public SReportRealTimeDataRsp() {}
  
  public SReportRealTimeDataRsp(int ret, String errmsg)
  {
    this.ret = ret;
    this.errmsg = errmsg;
  }
  
  public void writeTo(com.qq.taf.jce.JceOutputStream stream)
  {
    stream.write(this.ret, 0);
    if (this.errmsg != null) {
      stream.write(this.errmsg, 1);
    }
  }
  
  public void readFrom(com.qq.taf.jce.JceInputStream stream)
  {
    this.ret = stream.read(this.ret, 0, false);
    // Unlike ret, this read passes no fallback, so the "" initializer is not offered as a default.
    this.errmsg = stream.readString(1, false);
  }
}
