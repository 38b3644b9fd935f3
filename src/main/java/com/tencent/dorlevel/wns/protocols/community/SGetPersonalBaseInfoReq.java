/*
 * Request with a single context string at JCE tag 0, which the no-argument constructor sets to
 * empty and writeTo omits when null.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetPersonalBaseInfoReq extends JceStruct {

  public  SGetPersonalBaseInfoReq() {
    this.context = "";
  }

  public  SGetPersonalBaseInfoReq(String context) {
    this.context = context;
  }

  @Override
  public void writeTo(JceOutputStream baseAdapterPlugin) {
    // Only a non-null context is encoded, and readFrom treats tag 0 as optional.
    if (this.context != null) {
      baseAdapterPlugin.write(this.context, 0);
    }
  }

  @Override
  public void readFrom(JceInputStream baseData) {
    this.context = baseData.readString(0, false);
  }

  public String context;

  private static final long serialVersionUID = 0L;
}
