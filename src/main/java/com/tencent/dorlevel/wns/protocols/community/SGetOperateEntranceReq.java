/*
 * Request message holding one string, context, which JCE encodes under tag 0 and decodes from tag
 * 0. The no-argument constructor starts it as an empty string.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetOperateEntranceReq extends JceStruct {

  public  SGetOperateEntranceReq() {
    this.context = "";
  }

  public  SGetOperateEntranceReq(String context) {
    this.context = context;
  }

  @Override
  public void writeTo(JceOutputStream baseAdapterPlugin) {
    // A null context writes nothing, so tag 0 is simply absent from the encoded message.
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
