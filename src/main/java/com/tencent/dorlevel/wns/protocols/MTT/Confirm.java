/*
 * Carries a short version, a session id string, a request id and an expected sequence id as JCE
 * tags 0 to 3. All four tags are required when reading and are written every time, so readFrom and
 * writeTo must keep the same tag numbers and types.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class Confirm
  extends JceStruct
{
  private static final long serialVersionUID = 0L;
  public int iExpectSequenceID = 0;
  public int iRequestID = 0;
  /**
   * Defaults to an empty string rather than null, so a Confirm built with the no-argument or
   * one-argument constructor still has a string to write at tag 1.
   */
  public String sSessionID = "";
  public short wVersion = 0;
  
  public Confirm() {}
  
  public Confirm(short wVersion)
  {
    this.wVersion = wVersion;
  }
  
  public Confirm(short wVersion, String sSessionID)
  {
    this.wVersion = wVersion;
    this.sSessionID = sSessionID;
  }
  
  public Confirm(short wVersion, String sSessionID, int iRequestID)
  {
    this.wVersion = wVersion;
    this.sSessionID = sSessionID;
    this.iRequestID = iRequestID;
  }
  
  public Confirm(short wVersion, String sSessionID, int iRequestID, int iExpectSequenceID)
  {
    this.wVersion = wVersion;
    this.sSessionID = sSessionID;
    this.iRequestID = iRequestID;
    this.iExpectSequenceID = iExpectSequenceID;
  }
  
  @Override
  public void readFrom(JceInputStream inputStream)
  {
    // The current field value is passed as the fallback, as the JCE primitive read signature
    // requires. Because the required flag is set, a missing tag fails instead of falling back.
    wVersion = inputStream.read(wVersion, 0, true);
    sSessionID = inputStream.readString(1, true);
    iRequestID = inputStream.read(iRequestID, 2, true);
    iExpectSequenceID = inputStream.read(iExpectSequenceID, 3, true);
  }
  
  @Override
  public void writeTo(JceOutputStream outputStream)
  {
    outputStream.write(wVersion, 0);
    outputStream.write(sSessionID, 1);
    outputStream.write(iRequestID, 2);
    outputStream.write(iExpectSequenceID, 3);
  }
}
