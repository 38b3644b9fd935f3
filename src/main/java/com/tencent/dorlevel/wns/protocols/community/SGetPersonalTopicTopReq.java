/*
 * Request carrying one long topicId at JCE tag 0. The value is always written, including 0, and a
 * missing tag on read keeps the current value.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetPersonalTopicTopReq extends JceStruct {

  public  SGetPersonalTopicTopReq() {
    this.topicId = 0L;
  }

  public  SGetPersonalTopicTopReq(long topicId) {
    this.topicId = topicId;
  }

  @Override
  public void writeTo(JceOutputStream baseAdapterPlugin) {
    baseAdapterPlugin.write(this.topicId, 0);
  }

  @Override
  public void readFrom(JceInputStream baseData) {
    this.topicId = baseData.read(this.topicId, 0, false);
  }

  public long topicId;

  private static final long serialVersionUID = 0L;
}
