/*
 * Encodes and decodes a tag-list query as JCE tagged fields: an SUinSession at tag 0, a long type
 * at tag 1 and a query string at tag 2.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetTagListReq
  extends JceStruct
{
  static SUinSession cache_session;
  private static final long serialVersionUID = 0L;
  public String query = "";
  public SUinSession session = null;
  public long type = 0L;
  
  static
  {
    // Template instance that tells the stream to decode tag 0 as an SUinSession.
    cache_session = new SUinSession();
  }
  
  public GetTagListReq() {}
  
  public GetTagListReq(SUinSession session)
  {
    this.session = session;
  }
  
  public GetTagListReq(SUinSession session, long type)
  {
    this.session = session;
    this.type = type;
  }
  
  public GetTagListReq(SUinSession session, long type, String query)
  {
    this.session = session;
    this.type = type;
    this.query = query;
  }
  
  @Override
  public void readFrom(JceInputStream inputStream)
  {
    this.session = ((SUinSession)inputStream.read(cache_session, 0, false));
    this.type = inputStream.read(this.type, 1, false);
    this.query = inputStream.readString(2, false);
  }
  
  @Override
  public void writeTo(JceOutputStream outputStream)
  {
    // Null reference fields are left out of the output. type is always written, so even a default
    // request carries tag 1 with value 0.
    if (this.session != null) {
      outputStream.write(this.session, 0);
    }
    outputStream.write(this.type, 1);
    if (this.query != null) {
      outputStream.write(this.query, 2);
    }
  }
}
