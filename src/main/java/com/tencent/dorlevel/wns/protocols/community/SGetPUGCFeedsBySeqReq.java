/*
 * Request with three optional strings, appId, seq and md5, at JCE tags 0, 1 and 2. Every
 * constructor first sets all three to empty strings and then overwrites only the ones it was
 * given. As a result, a field the caller leaves out stays an empty string rather than null.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetPUGCFeedsBySeqReq extends JceStruct {

  public  SGetPUGCFeedsBySeqReq() {
    this.appId = "";
    this.seq = "";
    this.md5 = "";
  }

  public  SGetPUGCFeedsBySeqReq(String appId) {
    this.appId = "";
    this.seq = "";
    this.md5 = "";
    this.appId = appId;
  }

  public  SGetPUGCFeedsBySeqReq(String appId, String seq) {
    this.appId = "";
    this.seq = "";
    this.md5 = "";
    this.appId = appId;
    this.seq = seq;
  }

  public  SGetPUGCFeedsBySeqReq(String appId, String seq, String md5) {
    this.appId = "";
    this.seq = "";
    this.md5 = "";
    this.appId = appId;
    this.seq = seq;
    this.md5 = md5;
  }

  @Override
  public void writeTo(JceOutputStream baseAdapterPlugin) {
    // Each null string is skipped, so the receiving side sees that tag as absent.
    if (this.appId != null) {
      baseAdapterPlugin.write(this.appId, 0);
    }
    if (this.seq != null) {
      baseAdapterPlugin.write(this.seq, 1);
    }
    if (this.md5 != null) {
      baseAdapterPlugin.write(this.md5, 2);
    }
  }

  @Override
  public void readFrom(JceInputStream baseData) {
    // Every string is read as optional, so a message that lacks any of these tags still decodes.
    this.appId = baseData.readString(0, false);
    this.seq = baseData.readString(1, false);
    this.md5 = baseData.readString(2, false);
  }

  public String appId;

  public String seq;

  public String md5;

  private static final long serialVersionUID = 0L;
}
