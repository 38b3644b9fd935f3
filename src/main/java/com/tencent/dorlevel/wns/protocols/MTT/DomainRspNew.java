/*
 * Holds a list of ExtDomain structs plus three ints as JCE tags 0 to 3, and every tag is optional
 * when read. The int reads pass the current field value as the fallback, so a message missing tag
 * 2 leaves iStatus at its initial -1, while missing tags 1 or 3 keep 0. writeTo omits the list
 * when it is null but always writes the three ints.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class DomainRspNew
  extends JceStruct
{
  static ArrayList<ExtDomain> cache_vDomain;
  private static final long serialVersionUID = 0L;
  public int iDomainTime = 0;
  public int iDomainVer = 0;
  /**
   * Starts at -1 rather than 0. After readFrom, a value of -1 means either tag 2 was absent or the
   * sender wrote -1.
   */
  public int iStatus = -1;
  public ArrayList<ExtDomain> vDomain = null;
  
  static
  {
    // The single default ExtDomain gives the reader the element type for decoding tag 0.
    cache_vDomain = new ArrayList();
    ExtDomain localExtDomain = new ExtDomain();
    cache_vDomain.add(localExtDomain);
  }
  
  public DomainRspNew() {}
  
  public DomainRspNew(ArrayList<ExtDomain> vDomain)
  {
    this.vDomain = vDomain;
  }
  
  public DomainRspNew(ArrayList<ExtDomain> vDomain, int iDomainTime)
  {
    this.vDomain = vDomain;
    this.iDomainTime = iDomainTime;
  }
  
  public DomainRspNew(ArrayList<ExtDomain> vDomain, int iDomainTime, int iStatus)
  {
    this.vDomain = vDomain;
    this.iDomainTime = iDomainTime;
    this.iStatus = iStatus;
  }
  
  public DomainRspNew(ArrayList<ExtDomain> vDomain, int iDomainTime, int iStatus, int iDomainVer)
  {
    this.vDomain = vDomain;
    this.iDomainTime = iDomainTime;
    this.iStatus = iStatus;
    this.iDomainVer = iDomainVer;
  }
  
  @Override
  public void readFrom(JceInputStream inputStream)
  {
    vDomain = ((ArrayList)inputStream.read((Object)cache_vDomain, 0, false));
    iDomainTime = inputStream.read(iDomainTime, 1, false);
    iStatus = inputStream.read(iStatus, 2, false);
    iDomainVer = inputStream.read(iDomainVer, 3, false);
  }
  
  @Override
  public void writeTo(JceOutputStream outputStream)
  {
    if (vDomain != null) {
      outputStream.write(vDomain, 0);
    }
    outputStream.write(iDomainTime, 1);
    outputStream.write(iStatus, 2);
    outputStream.write(iDomainVer, 3);
  }
}
