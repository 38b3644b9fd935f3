/*
 * Request for statistics over a list of Long time values, an optional company string and a numeric
 * uin, encoded as JCE tags 0, 1 and 2 in that order. Each constructor fills the fields its
 * arguments leave out with defaults: a null list, an empty company and a zero uin. readFrom
 * mirrors writeTo tag for tag and uses cache_dataTimeList as the list element template.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetOuterManualCheckTopicStatReq extends JceStruct {

  public  SGetOuterManualCheckTopicStatReq() {
    this.dataTimeList = null;
    this.company = "";
    this.uin = 0L;
  }

  public  SGetOuterManualCheckTopicStatReq(ArrayList<Long> dataTimeList) {
    this.company = "";
    this.uin = 0L;
    this.dataTimeList = dataTimeList;
  }

  public  SGetOuterManualCheckTopicStatReq(ArrayList<Long> dataTimeList, String company) {
    this.uin = 0L;
    this.dataTimeList = dataTimeList;
    this.company = company;
  }

  public  SGetOuterManualCheckTopicStatReq(ArrayList<Long> dataTimeList, String company, long uin) {
    this.dataTimeList = dataTimeList;
    this.company = company;
    this.uin = uin;
  }

  @Override
  public void writeTo(JceOutputStream baseAdapterPlugin) {
    if (this.dataTimeList != null) {
      baseAdapterPlugin.write(this.dataTimeList, 0);
    }
    if (this.company != null) {
      baseAdapterPlugin.write(this.company, 1);
    }
    // uin is a primitive, so tag 2 is always written, even when it is zero.
    baseAdapterPlugin.write(this.uin, 2);
  }

  @Override
  public void readFrom(JceInputStream baseData) {
    this.dataTimeList = (ArrayList) baseData.read(cache_dataTimeList, 0, false);
    this.company = baseData.readString(1, false);
    // Passing the current uin as the default means a missing tag 2 leaves the field unchanged
    // instead of failing the read.
    this.uin = baseData.read(this.uin, 2, false);
  }

  public ArrayList<Long> dataTimeList;

  public String company;

  public long uin;

  /**
   * A single boxed zero tells the JCE reader to decode the list elements as Long.
   */
  static ArrayList<Long> cache_dataTimeList;
  private static final long serialVersionUID = 0L;
  static {
    Long defaultTime = 0L;
    cache_dataTimeList = new ArrayList<>();
    cache_dataTimeList.add(defaultTime);
  }
}
