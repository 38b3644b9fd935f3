/*
 * Encodes and decodes a current-medal-info request: uin as a long at JCE tag 0 and mode as an int
 * at tag 1.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetUserCurMedalInfoReq
  extends JceStruct
{
  private static final long serialVersionUID = 0L;
  public int mode = 0;
  public long uin = 0L;
  
  public GetUserCurMedalInfoReq() {}
  
  public GetUserCurMedalInfoReq(long uin)
  {
    this.uin = uin;
  }
  
  public GetUserCurMedalInfoReq(long uin, int mode)
  {
    this.uin = uin;
    this.mode = mode;
  }
  
  @Override
  public void readFrom(JceInputStream inputStream)
  {
    this.uin = inputStream.read(this.uin, 0, false);
    // When the input has no tag 1, mode keeps its current value, which is 0 on a fresh instance.
    this.mode = inputStream.read(this.mode, 1, false);
  }
  
  @Override
  public void writeTo(JceOutputStream outputStream)
  {
    outputStream.write(this.uin, 0);
    outputStream.write(this.mode, 1);
  }
}
