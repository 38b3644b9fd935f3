/*
 * Encodes and decodes a serial-list reply as JCE tagged fields: the result code at tag 0, the
 * message at tag 1 and a SerialInfo list at tag 2. readFrom and writeTo must keep these tag
 * numbers in step with each other.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetSerialRsp
  extends JceStruct
{
  static ArrayList<SerialInfo> cache_serialList;
  private static final long serialVersionUID = 0L;
  public String errMsg = "";
  public int ret = 0;
  public ArrayList<SerialInfo> serialList = null;
  
  static
  {
    // The single SerialInfo entry serves as the element template when tag 2 is decoded.
    cache_serialList = new ArrayList();
    SerialInfo serialInfo = new SerialInfo();
    cache_serialList.add(serialInfo);
  }
  
  public GetSerialRsp() {}
  
  public GetSerialRsp(int ret)
  {
    this.ret = ret;
  }
  
  public GetSerialRsp(int ret, String errMsg)
  {
    this.ret = ret;
    this.errMsg = errMsg;
  }
  
  public GetSerialRsp(int ret, String errMsg, ArrayList<SerialInfo> serialList)
  {
    this.ret = ret;
    this.errMsg = errMsg;
    this.serialList = serialList;
  }
  
  @Override
  public void readFrom(JceInputStream inputStream)
  {
    // Passing the current ret as the fallback means a reply without tag 0 leaves ret unchanged,
    // which is 0 on a fresh instance.
    this.ret = inputStream.read(this.ret, 0, false);
    this.errMsg = inputStream.readString(1, false);
    this.serialList = ((ArrayList)inputStream.read((Object)cache_serialList, 2, false));
  }
  
  @Override
  public void writeTo(JceOutputStream outputStream)
  {
    outputStream.write(this.ret, 0);
    if (this.errMsg != null) {
      outputStream.write(this.errMsg, 1);
    }
    if (this.serialList != null) {
      outputStream.write(this.serialList, 2);
    }
  }
}
