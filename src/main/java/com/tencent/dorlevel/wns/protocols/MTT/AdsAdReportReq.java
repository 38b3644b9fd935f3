/*
 * Wraps a user-info struct and a list of ad report entries for JCE encoding under tags 0 and 1.
 * writeTo skips either field when it is null, and readFrom decodes both as optional. readFrom uses
 * the static cache objects as type templates: a blank AdsUserInfo for tag 0 and a one-element list
 * for tag 1.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class AdsAdReportReq extends JceStruct
{
  private static final long serialVersionUID = 0L;
  public AdsUserInfo stAdsUserInfo;
  public ArrayList<AdReportInfo> vstAdReportInfo;
  
  public AdsAdReportReq()
  {
    this.stAdsUserInfo = null;
    this.vstAdReportInfo = null;
  }
  
  /**
   * The report list is not passed here and stays null, so writeTo will leave tag 1 out.
   */
  public AdsAdReportReq(AdsUserInfo stAdsUserInfo)
  {
    this.stAdsUserInfo = null;
    this.vstAdReportInfo = null;
    this.stAdsUserInfo = stAdsUserInfo;
  }
  
  public AdsAdReportReq(AdsUserInfo stAdsUserInfo, ArrayList<AdReportInfo> vstAdReportInfo)
  {
    this.stAdsUserInfo = null;
    this.vstAdReportInfo = null;
    this.stAdsUserInfo = stAdsUserInfo;
    this.vstAdReportInfo = vstAdReportInfo;
  }
  
  @Override
  public void writeTo(JceOutputStream out)
  {
    if (this.stAdsUserInfo != null) {
      out.write(this.stAdsUserInfo, 0);
    }
    if (this.vstAdReportInfo != null) {
      out.write(this.vstAdReportInfo, 1);
    }
  }
  
  @Override
  public void readFrom(JceInputStream in)
  {
    this.stAdsUserInfo = ((AdsUserInfo)in.read(cache_stAdsUserInfo, 0, false));
    // The single AdReportInfo in the cache list tells the reader which element type to decode.
    this.vstAdReportInfo = ((ArrayList)in.read((Object) cache_vstAdReportInfo, 1, false));
  }
  
  static AdsUserInfo cache_stAdsUserInfo = new AdsUserInfo();
  static ArrayList<AdReportInfo> cache_vstAdReportInfo;
  
  static
  {
    cache_vstAdReportInfo = new ArrayList();
    AdReportInfo info = new AdReportInfo();
    cache_vstAdReportInfo.add(info);
  }
}
