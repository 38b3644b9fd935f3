/*
 * Request that sends one SUinSession at JCE tag 0, with the same layout as SGetPartitionListExReq.
 * writeTo skips a null session, and readFrom treats the tag as optional.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetPartitionListReq extends JceStruct {

  public  SGetPartitionListReq() {
    this.session = null;
  }

  public  SGetPartitionListReq(SUinSession session) {
    this.session = session;
  }

  @Override
  public void writeTo(JceOutputStream baseAdapterPlugin) {
    if (this.session != null) {
      baseAdapterPlugin.write(this.session, 0);
    }
  }

  @Override
  public void readFrom(JceInputStream baseData) {
    this.session = (SUinSession) baseData.read(cache_session, 0, false);
  }

  public SUinSession session;

  /**
   * Default SUinSession built at class load. readFrom passes it so the reader knows the nested
   * struct type, and it is not modified here.
   */
  static SUinSession cache_session;
  private static final long serialVersionUID = 0L;
  static {
    cache_session = new SUinSession();
  }
}
