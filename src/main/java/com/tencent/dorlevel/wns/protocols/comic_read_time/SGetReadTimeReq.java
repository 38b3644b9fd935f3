/*
 * Carries a read-time query request made of three strings over JCE tagged encoding. Tags 0
 * (actId), 1 (beginTime) and 2 (endTime) must stay the same in writeTo, in readFrom and on the
 * peer.
 */
package com.tencent.dorlevel.wns.protocols.comic_read_time;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetReadTimeReq
  extends JceStruct
{
  private static final long serialVersionUID = 0L;
  public String actId = "";
  public String beginTime = "";
  public String endTime = "";
  
  public SGetReadTimeReq() {}
  
  public SGetReadTimeReq(String actId)
  {
    this.actId = actId;
  }
  
  public SGetReadTimeReq(String actId, String beginTime)
  {
    this.actId = actId;
    this.beginTime = beginTime;
  }
  
  public SGetReadTimeReq(String actId, String beginTime, String endTime)
  {
    this.actId = actId;
    this.beginTime = beginTime;
    this.endTime = endTime;
  }
  
  @Override
  public void readFrom(JceInputStream in)
  {
    // All three tags are optional on read, so a message that lacks any of them still decodes.
    this.actId = in.readString(0, false);
    this.beginTime = in.readString(1, false);
    this.endTime = in.readString(2, false);
  }
  
  @Override
  public void writeTo(JceOutputStream out)
  {
    // A null string is skipped rather than written, which leaves that tag out of the encoded
    // message.
    if (this.actId != null) {
      out.write(this.actId, 0);
    }
    if (this.beginTime != null) {
      out.write(this.beginTime, 1);
    }
    if (this.endTime != null) {
      out.write(this.endTime, 2);
    }
  }
}
