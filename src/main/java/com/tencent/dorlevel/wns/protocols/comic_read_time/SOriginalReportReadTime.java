/*
 * Wraps a list of per-picture read-time records as JCE tag 0. Decoding uses the shared static
 * cacheReportList as the element template, and encoding leaves the tag out while reportList is
 * null.
 */
package com.tencent.dorlevel.wns.protocols.comic_read_time;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SOriginalReportReadTime
  extends JceStruct
{
  /**
   * Shared by every instance and every decode, so its single element must not be removed or
   * replaced.
   */
  static ArrayList<SPicReadTimeInfo> cacheReportList = new ArrayList();
  private static final long serialVersionUID = 0L;
  public ArrayList<SPicReadTimeInfo> reportList = null;
  
  // Prototype element telling the reader which type the list holds
  static
  {
    SPicReadTimeInfo info = new SPicReadTimeInfo();
    cacheReportList.add(info);
  }
  
  public SOriginalReportReadTime() {}
  
  public SOriginalReportReadTime(ArrayList<SPicReadTimeInfo> reportList)
  {
    this.reportList = reportList;
  }
  
  @Override
  public void readFrom(JceInputStream in)
  {
    // Optional tag. The unchecked cast relies on the template list to yield SPicReadTimeInfo
    // elements.
    this.reportList = ((ArrayList)in.read((Object)cacheReportList, 0, false));
  }
  
  @Override
  public void writeTo(JceOutputStream out)
  {
    if (this.reportList != null) {
      out.write(this.reportList, 0);
    }
  }
}
