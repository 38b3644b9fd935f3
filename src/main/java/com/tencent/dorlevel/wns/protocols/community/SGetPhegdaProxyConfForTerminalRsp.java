/*
 * Response wrapping an SPhegdaProxyConfRsp as a nested struct at JCE tag 0. A null getConfRsp is
 * skipped on write, and readFrom treats the tag as optional, building the value from the type of
 * cache_getConfRsp.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetPhegdaProxyConfForTerminalRsp extends JceStruct {

  public  SGetPhegdaProxyConfForTerminalRsp() {
    this.getConfRsp = null;
  }

  public  SGetPhegdaProxyConfForTerminalRsp(SPhegdaProxyConfRsp getConfRsp) {
    this.getConfRsp = getConfRsp;
  }

  @Override
  public void writeTo(JceOutputStream baseAdapterPlugin) {
    if (this.getConfRsp != null) {
      baseAdapterPlugin.write(this.getConfRsp, 0);
    }
  }

  @Override
  public void readFrom(JceInputStream baseData) {
    this.getConfRsp = (SPhegdaProxyConfRsp) baseData.read(cache_getConfRsp, 0, false);
  }

  public SPhegdaProxyConfRsp getConfRsp;

  /**
   * Created once at class load and shared by all instances. It is used only as the decoding
   * template for tag 0.
   */
  static SPhegdaProxyConfRsp cache_getConfRsp;
  private static final long serialVersionUID = 0L;
  static {
    cache_getConfRsp = new SPhegdaProxyConfRsp();
  }
}
