/*
 * Holds a list of strings at required JCE tag 0, decoded against a static one-element prototype
 * list.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class DNSRsp
  extends JceStruct
{
  static ArrayList<String> cache_vIPList;
  private static final long serialVersionUID = 0L;
  public ArrayList<String> vIPList = null;
  
  static
  {
    // The reader takes the list's element type from the prototype's first entry, so this list
    // needs exactly one string entry; its value is never used as data.
    cache_vIPList = new ArrayList();
    cache_vIPList.add("");
  }
  
  public DNSRsp() {}
  
  public DNSRsp(ArrayList<String> vIPList)
  {
    this.vIPList = vIPList;
  }
  
  @Override
  public void readFrom(JceInputStream inputStream)
  {
    vIPList = ((ArrayList)inputStream.read((Object)cache_vIPList, 0, true));
  }
  
  @Override
  public void writeTo(JceOutputStream outputStream)
  {
    outputStream.write(vIPList, 0);
  }
}
