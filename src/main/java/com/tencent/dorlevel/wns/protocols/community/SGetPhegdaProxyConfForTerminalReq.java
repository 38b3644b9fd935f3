/*
 * Request wrapping an SPhegdaProxyConfReq as a nested struct at JCE tag 0. A null getConfReq is
 * skipped on write, and readFrom builds the nested struct from the type of cache_getConfReq.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetPhegdaProxyConfForTerminalReq extends JceStruct {

  public  SGetPhegdaProxyConfForTerminalReq() {
    this.getConfReq = null;
  }

  public  SGetPhegdaProxyConfForTerminalReq(SPhegdaProxyConfReq getConfReq) {
    this.getConfReq = getConfReq;
  }

  @Override
  public void writeTo(JceOutputStream baseAdapterPlugin) {
    if (this.getConfReq != null) {
      baseAdapterPlugin.write(this.getConfReq, 0);
    }
  }

  @Override
  public void readFrom(JceInputStream baseData) {
    this.getConfReq = (SPhegdaProxyConfReq) baseData.read(cache_getConfReq, 0, false);
  }

  public SPhegdaProxyConfReq getConfReq;

  /**
   * Created once at class load and shared by all instances. It is used only as the decoding
   * template for tag 0.
   */
  static SPhegdaProxyConfReq cache_getConfReq;
  private static final long serialVersionUID = 0L;
  static {
    cache_getConfReq = new SPhegdaProxyConfReq();
  }
}
