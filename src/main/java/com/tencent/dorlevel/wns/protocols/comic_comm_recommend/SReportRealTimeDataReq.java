/*
 * A JCE request struct bundling a session, a ShareData record, a list of listData entries and two
 * ints under tags 0 to 4. The static cache objects are shared by every instance. readFrom hands
 * them to the stream as type templates for the struct and list fields, while writeTo skips any
 * null object field.
 */
package com.tencent.dorlevel.wns.protocols.comic_comm_recommend;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.dorlevel.wns.protocols.community.SUinSession;
import com.tencent.dorlevel.wns.protocols.community.listData;

import java.util.ArrayList;

public final class SReportRealTimeDataReq
  extends JceStruct
{
  /**
   * These statics are templates for readFrom only. They are created once per class, and every
   * instance's readFrom passes these same objects.
   */
  static SUinSession cache_session = new SUinSession();
  static ShareData cache_shareData = new ShareData();
  static ArrayList<listData> cache_dataList;
  public SUinSession session = null;
  public ShareData shareData = null;
  public ArrayList<listData> dataList = null;
  public int appType = 0;
  public int dispatchId = 0;
  
  /**
   * The list template holds exactly one listData so the reader can tell what element type to
   * decode for tag 2; an empty list would give it none.
   */
  static
  {
    cache_dataList = new ArrayList();
    listData data = new listData();
    cache_dataList.add(data);
  }
  
  public SReportRealTimeDataReq() {}
  
  public SReportRealTimeDataReq(SUinSession session, ShareData shareData, ArrayList<listData> dataList, int appType, int dispatchId)
  {
    this.session = session;
    this.shareData = shareData;
    this.dataList = dataList;
    this.appType = appType;
    this.dispatchId = dispatchId;
  }
  
  public void writeTo(com.qq.taf.jce.JceOutputStream stream)
  {
    // Each object field is written only when non-null, so a request built with the no-argument
    // constructor emits only tags 3 and 4.
    if (this.session != null) {
      stream.write(this.session, 0);
    }
    if (this.shareData != null) {
      stream.write(this.shareData, 1);
    }
    if (this.dataList != null) {
      stream.write(this.dataList, 2);
    }
    stream.write(this.appType, 3);
    stream.write(this.dispatchId, 4);
  }
  
  public void readFrom(com.qq.taf.jce.JceInputStream stream)
  {
    // The decoded values come back as Object and are cast to the field types; an absent tag is
    // allowed because the required flag is false.
    this.session = ((SUinSession)stream.read(cache_session, 0, false));
    this.shareData = ((ShareData)stream.read(cache_shareData, 1, false));
    this.dataList = ((ArrayList)stream.read(cache_dataList, 2, false));
    this.appType = stream.read(this.appType, 3, false);
    this.dispatchId = stream.read(this.dispatchId, 4, false);
  }
}
