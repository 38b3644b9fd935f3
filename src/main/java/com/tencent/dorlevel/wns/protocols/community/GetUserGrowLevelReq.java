/*
 * Encodes and decodes a single long uid at JCE tag 0. writeTo always emits it, and readFrom keeps
 * the current uid when the tag is absent.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetUserGrowLevelReq
  extends JceStruct
{
  private static final long serialVersionUID = 0L;
  public long uid = 0L;
  
  public GetUserGrowLevelReq() {}
  
  public GetUserGrowLevelReq(long uid)
  {
    this.uid = uid;
  }
  
  @Override
  public void readFrom(JceInputStream inputStream)
  {
    this.uid = inputStream.read(this.uid, 0, false);
  }
  
  @Override
  public void writeTo(JceOutputStream outputStream)
  {
    outputStream.write(this.uid, 0);
  }
}
