/*
 * Describes one domain and port as a required string at JCE tag 0 and a required int at tag 1.
 * writeTo emits them in the same order that readFrom expects.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class DNSReq
  extends JceStruct
{
  private static final long serialVersionUID = 0L;
  public int iPort = 0;
  public String sDomain = "";
  
  public DNSReq() {}
  
  public DNSReq(String sDomain)
  {
    this.sDomain = sDomain;
  }
  
  public DNSReq(String sDomain, int iPort)
  {
    this.sDomain = sDomain;
    this.iPort = iPort;
  }
  
  @Override
  public void readFrom(JceInputStream inputStream)
  {
    sDomain = inputStream.readString(0, true);
    iPort = inputStream.read(iPort, 1, true);
  }
  
  @Override
  public void writeTo(JceOutputStream outputStream)
  {
    outputStream.write(sDomain, 0);
    outputStream.write(iPort, 1);
  }
}
