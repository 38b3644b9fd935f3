/*
 * Encodes and decodes a single long uin at JCE tag 0. writeTo always emits it, and readFrom keeps
 * the current value when the tag is absent.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetUserCurMedalIDReq
  extends JceStruct
{
  private static final long serialVersionUID = 0L;
  public long uin = 0L;
  
  public GetUserCurMedalIDReq() {}
  
  public GetUserCurMedalIDReq(long uin)
  {
    this.uin = uin;
  }
  
  @Override
  public void readFrom(JceInputStream inputStream)
  {
    this.uin = inputStream.read(this.uin, 0, false);
  }
  
  @Override
  public void writeTo(JceOutputStream outputStream)
  {
    outputStream.write(this.uin, 0);
  }
}
