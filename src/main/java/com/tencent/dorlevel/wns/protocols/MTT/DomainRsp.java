/*
 * Groups a string list and an int at tags 0 and 1 with four optional lists at tags 2 to 5, encoded
 * in the JCE tagged format. Tags 0 and 1 are required on read and always written. Tags 2 to 5 are
 * read without the required flag and written only when non-null. Each list tag is decoded against
 * a static one-entry prototype list that supplies the element type: strings for tags 0, 2, 3 and
 * 4, and ExtDomain structs for tag 5.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class DomainRsp
  extends JceStruct
{
  static ArrayList<String> cache_vDomain;
  static ArrayList<ExtDomain> cache_vExtDomain;
  static ArrayList<String> cache_vLbsDomain;
  static ArrayList<String> cache_vReportUrl;
  static ArrayList<String> cache_vStatUrl;
  private static final long serialVersionUID = 0L;
  public int iDomainTime = 0;
  public ArrayList<String> vDomain = null;
  public ArrayList<ExtDomain> vExtDomain = null;
  public ArrayList<String> vLbsDomain = null;
  public ArrayList<String> vReportUrl = null;
  public ArrayList<String> vStatUrl = null;
  
  static
  {
    // Each prototype list holds one element because the reader derives the element type from it.
    // In cache_vExtDomain, a default ExtDomain plays that role.
    cache_vDomain = new ArrayList();
    cache_vDomain.add("");
    cache_vStatUrl = new ArrayList();
    cache_vStatUrl.add("");
    cache_vReportUrl = new ArrayList();
    cache_vReportUrl.add("");
    cache_vLbsDomain = new ArrayList();
    cache_vLbsDomain.add("");
    cache_vExtDomain = new ArrayList();
    ExtDomain localExtDomain = new ExtDomain();
    cache_vExtDomain.add(localExtDomain);
  }
  
  /**
   * Each constructor sets fields in tag order and adds the next one. Any field not passed keeps
   * its default, null for lists and 0 for iDomainTime, and writeTo then omits a null optional
   * list.
   */
  public DomainRsp() {}
  
  public DomainRsp(ArrayList<String> vDomain)
  {
    this.vDomain = vDomain;
  }
  
  public DomainRsp(ArrayList<String> vDomain, int iDomainTime)
  {
    this.vDomain = vDomain;
    this.iDomainTime = iDomainTime;
  }
  
  public DomainRsp(ArrayList<String> vDomain, int iDomainTime, ArrayList<String> vStatUrl)
  {
    this.vDomain = vDomain;
    this.iDomainTime = iDomainTime;
    this.vStatUrl = vStatUrl;
  }
  
  public DomainRsp(ArrayList<String> vDomain, int iDomainTime, ArrayList<String> vStatUrl, ArrayList<String> vReportUrl)
  {
    this.vDomain = vDomain;
    this.iDomainTime = iDomainTime;
    this.vStatUrl = vStatUrl;
    this.vReportUrl = vReportUrl;
  }
  
  public DomainRsp(ArrayList<String> vDomain, int iDomainTime, ArrayList<String> vStatUrl, ArrayList<String> vReportUrl, ArrayList<String> vLbsDomain)
  {
    this.vDomain = vDomain;
    this.iDomainTime = iDomainTime;
    this.vStatUrl = vStatUrl;
    this.vReportUrl = vReportUrl;
    this.vLbsDomain = vLbsDomain;
  }
  
  public DomainRsp(ArrayList<String> vDomain, int iDomainTime, ArrayList<String> vStatUrl, ArrayList<String> vReportUrl, ArrayList<String> vLbsDomain, ArrayList<ExtDomain> vExtDomain)
  {
    this.vDomain = vDomain;
    this.iDomainTime = iDomainTime;
    this.vStatUrl = vStatUrl;
    this.vReportUrl = vReportUrl;
    this.vLbsDomain = vLbsDomain;
    this.vExtDomain = vExtDomain;
  }
  
  @Override
  public void readFrom(JceInputStream inputStream)
  {
    // Only tags 0 and 1 are required here. For example, input from a sender that filled only
    // vDomain and iDomainTime still decodes without error.
    vDomain = ((ArrayList)inputStream.read((Object)cache_vDomain, 0, true));
    iDomainTime = inputStream.read(iDomainTime, 1, true);
    vStatUrl = ((ArrayList)inputStream.read((Object)cache_vStatUrl, 2, false));
    vReportUrl = ((ArrayList)inputStream.read((Object)cache_vReportUrl, 3, false));
    vLbsDomain = ((ArrayList)inputStream.read((Object)cache_vLbsDomain, 4, false));
    vExtDomain = ((ArrayList)inputStream.read((Object)cache_vExtDomain, 5, false));
  }
  
  @Override
  public void writeTo(JceOutputStream outputStream)
  {
    outputStream.write(vDomain, 0);
    outputStream.write(iDomainTime, 1);
    // These null checks pair with the optional flags in readFrom: an unset list produces no tag at
    // all.
    if (vStatUrl != null) {
      outputStream.write(vStatUrl, 2);
    }
    if (vReportUrl != null) {
      outputStream.write(vReportUrl, 3);
    }
    if (vLbsDomain != null) {
      outputStream.write(vLbsDomain, 4);
    }
    if (vExtDomain != null) {
      outputStream.write(vExtDomain, 5);
    }
  }
}
