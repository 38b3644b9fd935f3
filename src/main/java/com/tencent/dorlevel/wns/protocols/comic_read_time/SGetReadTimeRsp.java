/*
 * Holds the reply to the read-time query: a result code, an error message and a remaining-time
 * value, encoded as JCE tags 0, 1 and 2.
 */
package com.tencent.dorlevel.wns.protocols.comic_read_time;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetReadTimeRsp
  extends JceStruct
{
  private static final long serialVersionUID = 0L;
  public String errmsg = "";
  public int ret = 0;
  public long timeLeft = 0L;
  
  public SGetReadTimeRsp() {}
  
  public SGetReadTimeRsp(int ret)
  {
    this.ret = ret;
  }
  
  public SGetReadTimeRsp(int ret, String errmsg)
  {
    this.ret = ret;
    this.errmsg = errmsg;
  }
  
  public SGetReadTimeRsp(int ret, String errmsg, long timeLeft)
  {
    this.ret = ret;
    this.errmsg = errmsg;
    this.timeLeft = timeLeft;
  }
  
  @Override
  public void readFrom(JceInputStream in)
  {
    // Tags 0 and 1 are marked required and tag 2 optional. Each primitive read passes the field's
    // current value as the fallback, so a missing timeLeft keeps what the object already held.
    this.ret = in.read(this.ret, 0, true);
    this.errmsg = in.readString(1, true);
    this.timeLeft = in.read(this.timeLeft, 2, false);
  }
  
  @Override
  public void writeTo(JceOutputStream out)
  {
    out.write(this.ret, 0);
    out.write(this.errmsg, 1);
    out.write(this.timeLeft, 2);
  }
}
