/*
 * Response wrapping a single SPUGCRes under JCE tag 0. A null res is not written, and readFrom
 * decodes the nested struct using the type given by cache_res.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetPUGCFeedsBySeqRsp extends JceStruct {

  public  SGetPUGCFeedsBySeqRsp() {
    this.res = null;
  }

  public  SGetPUGCFeedsBySeqRsp(SPUGCRes res) {
    this.res = res;
  }

  @Override
  public void writeTo(JceOutputStream baseAdapterPlugin) {
    if (this.res != null) {
      baseAdapterPlugin.write(this.res, 0);
    }
  }

  @Override
  public void readFrom(JceInputStream baseData) {
    this.res = (SPUGCRes) baseData.read(cache_res, 0, false);
  }

  public SPUGCRes res;

  /**
   * Default SPUGCRes, shared across instances, that serves as the type template when decoding tag
   * 0.
   */
  static SPUGCRes cache_res;
  private static final long serialVersionUID = 0L;
  static {
    cache_res = new SPUGCRes();
  }
}
