/*
 * Encodes and decodes a medal-detail request: uin as a long at JCE tag 0 and medal_id as an int at
 * tag 1.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetUserLvMedalDetailReq
  extends JceStruct
{
  private static final long serialVersionUID = 0L;
  public int medal_id = 0;
  public long uin = 0L;
  
  public GetUserLvMedalDetailReq() {}
  
  public GetUserLvMedalDetailReq(long uin)
  {
    this.uin = uin;
  }
  
  public GetUserLvMedalDetailReq(long uin, int medal_id)
  {
    this.uin = uin;
    this.medal_id = medal_id;
  }
  
  @Override
  public void readFrom(JceInputStream inputStream)
  {
    this.uin = inputStream.read(this.uin, 0, false);
    this.medal_id = inputStream.read(this.medal_id, 1, false);
  }
  
  @Override
  public void writeTo(JceOutputStream outputStream)
  {
    // Both fields are written on every call, so a request built with only uin still sends medal_id
    // 0 at tag 1.
    outputStream.write(this.uin, 0);
    outputStream.write(this.medal_id, 1);
  }
}
