/*
 * Builds the report request that uploads a batch of SPicReadTimeInfo records as tag 0, together
 * with a readParams string as tag 1. Both are skipped on write when null and are optional on read.
 */
package com.tencent.dorlevel.wns.protocols.comic_read_time;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SReportPicReadTimeReq
  extends JceStruct
{
  /**
   * Follows the same template pattern as SOriginalReportReadTime but is a separate static list.
   * Its one element is only a type sample and is shared by all decodes.
   */
  static ArrayList<SPicReadTimeInfo> cacheReportList = new ArrayList();
  private static final long serialVersionUID = 0L;
  public String readParams = "";
  public ArrayList<SPicReadTimeInfo> reportList = null;
  
  // Prototype element telling the reader which type the list holds
  static
  {
    SPicReadTimeInfo info = new SPicReadTimeInfo();
    cacheReportList.add(info);
  }
  
  public SReportPicReadTimeReq() {}
  
  public SReportPicReadTimeReq(ArrayList<SPicReadTimeInfo> reportList)
  {
    this.reportList = reportList;
  }
  
  public SReportPicReadTimeReq(ArrayList<SPicReadTimeInfo> reportList, String readParams)
  {
    this.reportList = reportList;
    this.readParams = readParams;
  }
  
  @Override
  public void readFrom(JceInputStream in)
  {
    // Tag 0 is read before tag 1, matching the write order in writeTo.
    this.reportList = ((ArrayList)in.read((Object)cacheReportList, 0, false));
    this.readParams = in.readString(1, false);
  }
  
  @Override
  public void writeTo(JceOutputStream out)
  {
    if (this.reportList != null) {
      out.write(this.reportList, 0);
    }
    if (this.readParams != null) {
      out.write(this.readParams, 1);
    }
  }
}
