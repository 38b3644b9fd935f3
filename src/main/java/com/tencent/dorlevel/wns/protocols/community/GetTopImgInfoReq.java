/*
 * Encodes and decodes a request for top-image info: top_id as a long at JCE tag 0 and state as an
 * int at tag 1.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetTopImgInfoReq
  extends JceStruct
{
  private static final long serialVersionUID = 0L;
  public int state = 0;
  public long top_id = 0L;
  
  public GetTopImgInfoReq() {}
  
  public GetTopImgInfoReq(long top_id)
  {
    this.top_id = top_id;
  }
  
  public GetTopImgInfoReq(long top_id, int state)
  {
    this.top_id = top_id;
    this.state = state;
  }
  
  @Override
  public void readFrom(JceInputStream inputStream)
  {
    this.top_id = inputStream.read(this.top_id, 0, false);
    this.state = inputStream.read(this.state, 1, false);
  }
  
  @Override
  public void writeTo(JceOutputStream outputStream)
  {
    // Both fields are primitives, so both tags are written on every call, even when they hold 0.
    outputStream.write(this.top_id, 0);
    outputStream.write(this.state, 1);
  }
}
